package app.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;
import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;

/**
 * kind decides how target is cast. 0 means a Chip and any other value means a TextDrawableHelper; a
 * mismatched pair throws ClassCastException.
 */
public final class ChipFontCallback extends TextAppearanceFontCallback {
  public final int kind;
  public final Object target;

  public ChipFontCallback(int kind, Object target) {
    super();
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onFontRetrievalFailed(int reason) {
    // For kind 0 this callback changes nothing.
    switch(kind) {
      case 0:
        break;
      default:
        TextDrawableHelper helper = (TextDrawableHelper) target;
        helper.sizeDirty = true;
        // If the weak reference is already cleared, only the dirty flag is set.
        TextDrawableHelper.TextDrawableDelegate reference = (TextDrawableHelper.TextDrawableDelegate) helper.delegateReference.get();
        if(reference != null) {
          ChipDrawable chipDrawable = (ChipDrawable) reference;
          chipDrawable.onTextSizeChange();
          chipDrawable.invalidateSelf();
        }
    }
  }

  private final void reset(int i) {
  }

  @Override
  public final void onFontRetrieved(Typeface typeface, boolean openedFromCache) {
    switch(kind) {
      case 0:
        Chip chip = (Chip) target;
        ChipDrawable drawable = chip.chipDrawable;
        // When shouldDrawText is set, the drawable's text replaces the chip's. Re-setting it, then
        // requestLayout, makes the chip measure again.
        chip.setText(drawable.shouldDrawText ? drawable.text : chip.getText());
        chip.requestLayout();
        chip.invalidate();
        break;
      default:
        // A cached typeface leaves the helper untouched.
        if(!openedFromCache) {
          TextDrawableHelper helper = (TextDrawableHelper) target;
          helper.sizeDirty = true;
          TextDrawableHelper.TextDrawableDelegate reference = (TextDrawableHelper.TextDrawableDelegate) helper.delegateReference.get();
          if(reference != null) {
            ChipDrawable chipDrawable = (ChipDrawable) reference;
            chipDrawable.onTextSizeChange();
            chipDrawable.invalidateSelf();
          }
        }
    }
  }
}
