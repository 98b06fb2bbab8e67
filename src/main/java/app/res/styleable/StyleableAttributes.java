/*
 * Groups fixed int arrays under one class, each a public static final field with no code acting on
 * it. Every array, checked one by one, is strictly ascending, so none repeats a value and values
 * beginning 168 come before those beginning 213. A value's position is its index, so inserting or
 * removing an entry moves every later index by one, and a value shared by several arrays usually
 * sits at a different index in each.
 */
package app.res.styleable;

/**
 * Abstract with only static members, so the arrays are read through the class name and no instance
 * is needed.
 */
public abstract class StyleableAttributes {

  /**
   * Twenty-nine values. The run 2130968905 to 2130968910 also appears in buttonBarAttrs, and
   * 2130969518 sits at index 22 here, index 17 in buttonBarAttrs and index 4 in rangeSliderAttrs.
   */
  public static final int[] chipAttrs =
      new int[] {
        2130968655,
        2130968662,
        2130968663,
        2130968905,
        2130968906,
        2130968907,
        2130968908,
        2130968909,
        2130968910,
        2130968951,
        2130968978,
        2130968979,
        2130969013,
        2130969138,
        2130969146,
        2130969152,
        2130969153,
        2130969157,
        2130969177,
        2130969201,
        2130969331,
        2130969463,
        2130969518,
        2130969537,
        2130969538,
        2130969682,
        2130969686,
        2130969826,
        2130969840
      };

  /**
   * One value, so 0 is its only valid index; any other index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] popupAttrs =
      new int[] {
        16842931
      };

  /**
   * Also one value long and read only at index 0; its value differs from the one in popupAttrs.
   */
  public static final int[] dialogAttrs =
      new int[] {
        16843071
      };

  /**
   * Six values. The first two equal the first two of chipAttrs, while 2130969138, 2130969686 and
   * 2130969840 sit at indices 3, 4 and 5 here but at 13, 26 and 28 in chipAttrs.
   */
  public static final int[] compoundButtonAttrs =
      new int[] {
        2130968655,
        2130968662,
        2130968820,
        2130969138,
        2130969686,
        2130969840
      };

  /**
   * Eight values; the first, 16842994, is also at index 1 of timePickerAttrs.
   */
  public static final int[] seekBarAttrs =
      new int[] {
        16842994,
        2130968730,
        2130968733,
        2130969320,
        2130969321,
        2130969459,
        2130969621,
        2130969629
      };

  public static final int[] progressAttrs =
      new int[] {
        16843033,
        2130969652,
        2130969823,
        2130969824
      };

  /**
   * Four values; 16843074 is at index 0 here but at index 2 in navigationAttrs.
   */
  public static final int[] switchAttrs =
      new int[] {
        16843074,
        2130969817,
        2130969818,
        2130969819
      };

  /**
   * Seven values, all beginning 168. The first, 16842804, also opens bottomSheetAttrs and
   * searchViewAttrs at index 0.
   */
  public static final int[] textAttrs =
      new int[] {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
      };

  /**
   * Twenty-two values. 2130969115, 2130969124, 2130969735 and 2130969790 are at indices 16, 17, 20
   * and 21 here but are the last four, indices 12 to 15, of imageViewAttrs.
   */
  public static final int[] bottomSheetAttrs =
      new int[] {
        16842804,
        2130968648,
        2130968649,
        2130968650,
        2130968651,
        2130968652,
        2130968991,
        2130968992,
        2130968993,
        2130968994,
        2130968996,
        2130968997,
        2130968998,
        2130968999,
        2130969017,
        2130969079,
        2130969115,
        2130969124,
        2130969230,
        2130969313,
        2130969735,
        2130969790
      };

  /**
   * 127 values, the longest array; only the first two begin 168, so index 2 onward holds values
   * beginning 213. 2130969152 also appears in chipAttrs at index 15.
   */
  public static final int[] materialButtonAttrs =
      new int[] {
        16842839,
        16842926,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968616,
        2130968620,
        2130968621,
        2130968622,
        2130968623,
        2130968646,
        2130968703,
        2130968722,
        2130968723,
        2130968724,
        2130968725,
        2130968726,
        2130968735,
        2130968736,
        2130968766,
        2130968777,
        2130968833,
        2130968834,
        2130968835,
        2130968837,
        2130968838,
        2130968839,
        2130968840,
        2130968865,
        2130968867,
        2130968889,
        2130968920,
        2130968969,
        2130968974,
        2130968975,
        2130968981,
        2130968986,
        2130969004,
        2130969005,
        2130969009,
        2130969010,
        2130969012,
        2130969152,
        2130969171,
        2130969316,
        2130969317,
        2130969318,
        2130969319,
        2130969322,
        2130969323,
        2130969324,
        2130969325,
        2130969326,
        2130969327,
        2130969328,
        2130969329,
        2130969330,
        2130969493,
        2130969494,
        2130969495,
        2130969517,
        2130969519,
        2130969545,
        2130969547,
        2130969548,
        2130969549,
        2130969574,
        2130969579,
        2130969581,
        2130969582,
        2130969640,
        2130969641,
        2130969698,
        2130969758,
        2130969760,
        2130969761,
        2130969762,
        2130969764,
        2130969765,
        2130969766,
        2130969767,
        2130969778,
        2130969779,
        2130969843,
        2130969844,
        2130969846,
        2130969847,
        2130969885,
        2130969900,
        2130969901,
        2130969902,
        2130969903,
        2130969904,
        2130969905,
        2130969906,
        2130969907,
        2130969908,
        2130969909
      };

  /**
   * One value, read only at index 0.
   */
  public static final int[] badgeAttrs =
      new int[] {
        2130968627
      };

  /**
   * Four values: one beginning 168, followed by three consecutive values beginning 213.
   */
  public static final int[] cardAttrs =
      new int[] {
        16843016,
        2130968763,
        2130968764,
        2130968765
      };

  public static final int[] fabAttrs =
      new int[] {
        16843015,
        2130968727,
        2130968737,
        2130968738
      };

  /**
   * Nine values. 16842927 at index 0 also opens buttonBarAttrs, 16842948 at index 1 is the first
   * value of extraChipAttrs, and 2130968979 at index 5 sits at index 11 in chipAttrs.
   */
  public static final int[] toolbarAttrs =
      new int[] {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968979,
        2130968984,
        2130969396,
        2130969616
      };

  public static final int[] tabAttrs =
      new int[] {
        16843436,
        16843437
      };

  /**
   * Six values; five of them also appear in textInputAttrs, but 16843232 does not.
   */
  public static final int[] spinnerAttrs =
      new int[] {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
      };

  /**
   * Twenty-three values: thirteen beginning 168 at indices 0 to 12, then ten beginning 213.
   */
  public static final int[] textInputAttrs =
      new int[] {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968591,
        2130968611,
        2130968613,
        2130968629,
        2130968904,
        2130969164,
        2130969165,
        2130969471,
        2130969614,
        2130969849
      };

  /**
   * Nine values; 16842926 at index 0 is also at index 1 of materialButtonAttrs.
   */
  public static final int[] menuAttrs =
      new int[] {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969534,
        2130969676
      };

  /**
   * Three values; 16843126 at index 0 is at index 1 in rangeSliderAttrs.
   */
  public static final int[] sliderAttrs =
      new int[] {
        16843126,
        16843465,
        2130969482
      };

  public static final int[] chipGroupAttrs =
      new int[] {
        2130969484,
        2130969491
      };

  /**
   * Twenty-nine values; 2130968664 at index 11 is also at index 1 of snackbarAttrs.
   */
  public static final int[] searchViewAttrs =
      new int[] {
        16842804,
        16842970,
        16843039,
        16843087,
        16843088,
        16843296,
        16843364,
        2130968633,
        2130968634,
        2130968647,
        2130968654,
        2130968664,
        2130968813,
        2130968894,
        2130968961,
        2130969133,
        2130969137,
        2130969145,
        2130969166,
        2130969232,
        2130969542,
        2130969543,
        2130969571,
        2130969572,
        2130969573,
        2130969681,
        2130969690,
        2130969879,
        2130969891
      };

  /**
   * Five values; the last, 2130969518, is shared with chipAttrs and buttonBarAttrs.
   */
  public static final int[] rangeSliderAttrs =
      new int[] {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969518
      };

  public static final int[] navigationAttrs =
      new int[] {
        16843044,
        16843045,
        16843074,
        2130969620,
        2130969646,
        2130969694,
        2130969695,
        2130969699,
        2130969811,
        2130969812,
        2130969813,
        2130969854,
        2130969864,
        2130969865
      };

  public static final int[] imageViewAttrs =
      new int[] {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969115,
        2130969124,
        2130969735,
        2130969790
      };

  /**
   * Thirty values, the two at indices 0 and 1 beginning 168 and the rest beginning 213.
   */
  public static final int[] buttonBarAttrs =
      new int[] {
        16842927,
        16843072,
        2130968728,
        2130968821,
        2130968822,
        2130968905,
        2130968906,
        2130968907,
        2130968908,
        2130968909,
        2130968910,
        2130969331,
        2130969333,
        2130969388,
        2130969397,
        2130969460,
        2130969461,
        2130969518,
        2130969682,
        2130969684,
        2130969685,
        2130969826,
        2130969830,
        2130969831,
        2130969832,
        2130969833,
        2130969834,
        2130969835,
        2130969837,
        2130969838
      };

  /**
   * Five values; 16842970 at index 1 is also in searchViewAttrs.
   */
  public static final int[] carouselAttrs =
      new int[] {
        16842752,
        16842970,
        2130969486,
        2130969489,
        2130969800
      };

  public static final int[] snackbarAttrs =
      new int[] {
        16842964,
        2130968664,
        2130968665
      };

  /**
   * Three values, all beginning 168; 16842960 at index 0 also appears in spinnerAttrs and
   * textInputAttrs.
   */
  public static final int[] timePickerAttrs =
      new int[] {
        16842960,
        16842994,
        16842995
      };
  /**
   * A public no-argument constructor, usable only by a subclass because the class is abstract.
   */
  public StyleableAttributes() {
  }
}
