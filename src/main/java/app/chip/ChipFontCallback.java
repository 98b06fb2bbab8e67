package app.chip;

import android.graphics.Typeface;

import com.google.android.gms.internal.play_billing.H_2;
import com.google.android.material.chip.Chip;

import text.BillingServiceClient;
import text.ContentInfoHolder;

/**
 * kind decides how target is cast. 0 means a Chip and any other value means a ContentInfoHolder; a
 * mismatched pair throws ClassCastException.
 */
public final class ChipFontCallback extends H_2 {
  public final int kind;
  public final Object target;

  public ChipFontCallback(int kind, Object target) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void H(int reason) {
    // For kind 0 this callback changes nothing.
    switch(kind) {
      case 0:
        break;
      default:
        ContentInfoHolder holder = (ContentInfoHolder) target;
        holder.sizeDirty = true;
        // If the weak reference is already cleared, only the dirty flag is set.
        BillingServiceClient reference = (BillingServiceClient) holder.delegateReference.get();
        if(reference != null) {
          ChipDrawable chipDrawable = (ChipDrawable) reference;
          chipDrawable.v();
          chipDrawable.invalidateSelf();
        }
    }
  }

  private final void reset(int i) {
  }

  @Override
  public final void I(Typeface typeface, boolean openedFromCache) {
    switch(kind) {
      case 0:
        Chip chip = (Chip) target;
        ChipDrawable thatChipDrawable = chip.f;
        // When E0 is set, the drawable's F replaces the text. Re-setting it, then requestLayout,
        // makes the chip measure again.
        chip.setText(thatChipDrawable.E0 ? thatChipDrawable.F : chip.getText());
        chip.requestLayout();
        chip.invalidate();
        break;
      default:
        // A cached typeface leaves the holder untouched.
        if(!openedFromCache) {
          ContentInfoHolder holder = (ContentInfoHolder) target;
          holder.sizeDirty = true;
          BillingServiceClient reference = (BillingServiceClient) holder.delegateReference.get();
          if(reference != null) {
            ChipDrawable chipDrawable = (ChipDrawable) reference;
            chipDrawable.v();
            chipDrawable.invalidateSelf();
          }
        }
    }
  }
}
