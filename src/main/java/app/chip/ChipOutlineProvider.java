package app.chip;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

import compat.OutlineHelper;

public final class ChipOutlineProvider extends ViewOutlineProvider {
  public final Chip chip;

  public ChipOutlineProvider(Chip chip) {
    super();
    this.chip = chip;
  }

  @Override
  public final void getOutline(View view, Outline outline) {
    ChipDrawable chipDrawable = chip.chipDrawable;

    // Before the chip has a chip drawable, fall back to the default outline so nothing is
    // dereferenced while it is null.
    if(chipDrawable != null) chipDrawable.getOutline(outline);
    else OutlineHelper.applyDefaultOutline(outline);
  }
}
