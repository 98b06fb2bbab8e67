package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.CompoundButton;

import app.chip.ChipAccessibilityHelper;
import app.chip.ChipCheckedChangeForwarder;
import app.chip.ChipDrawable;
import app.chip.ChipOutlineProvider;

/**
 * Stand-in for Material's Chip; written from this app's app.chip helpers, which it joins as the
 * library does: its accessibility delegate, outline provider and checked-change listener. The
 * close icon's bounds are the square at the chip's end.
 */
public class Chip extends CompoundButton {
  public static final Rect EMPTY_BOUNDS = new Rect();
  public ChipDrawable chipDrawable;
  public View.OnClickListener onCloseIconClickListener;
  public CompoundButton.OnCheckedChangeListener onCheckedChangeListenerInternal;
  public CharSequence closeIconContentDescription;

  public Chip(Context context) {
    super(context);
    setAccessibilityDelegate(new ChipAccessibilityHelper(this, this));
    setOutlineProvider(new ChipOutlineProvider(this));
    setOnCheckedChangeListener(new ChipCheckedChangeForwarder(this));
  }

  /**
   * Always the square at the right end, even right-to-left. Material's Chip asks its drawable for
   * these bounds.
   */
  public static Rect closeIconTouchBounds(Chip chip) {
    return new Rect(chip.getWidth() - chip.getHeight(), 0, chip.getWidth(), chip.getHeight());
  }

  /** Whether the chip has a close icon at all. */
  public boolean hasCloseIcon() {
    return chipDrawable != null && chipDrawable.closeIcon != null;
  }

  public CharSequence getCloseIconContentDescription() {
    return closeIconContentDescription;
  }
}
