/*
 * One public static constant of twelve strictly ascending values; its first, 16842948, also sits
 * at index 1 of toolbarAttrs.
 */
package extra;

public abstract class ExtraStyleableAttributes {

  public static final int[] extraChipAttrs =
      new int[] {
        16842948,
        16842987,
        16842993,
        2130969072,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969235,
        2130969560,
        2130969638,
        2130969653
      };
  public ExtraStyleableAttributes() {
  }
}
