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
 * library does: its accessibility delegate, outline provider and checked-change listener. f is the
 * chip drawable, i the close icon's click listener, j the listener checked changes are passed to,
 * x the empty bounds, and a(chip) the close icon's bounds: the square at the chip's end.
 */
public class Chip extends CompoundButton {
  public static final Rect x = new Rect();
  public ChipDrawable f;
  public View.OnClickListener i;
  public CompoundButton.OnCheckedChangeListener j;
  public CharSequence closeIconContentDescription;

  public Chip(Context context) {
    super(context);
    setAccessibilityDelegate(new ChipAccessibilityHelper(this, this));
    setOutlineProvider(new ChipOutlineProvider(this));
    setOnCheckedChangeListener(new ChipCheckedChangeForwarder(this));
  }

  public static Rect a(Chip chip) {
    return new Rect(chip.getWidth() - chip.getHeight(), 0, chip.getWidth(), chip.getHeight());
  }

  /** Whether the chip has a close icon at all. */
  public boolean c() {
    return f != null && f.closeIcon != null;
  }

  public CharSequence getCloseIconContentDescription() {
    return closeIconContentDescription;
  }
}
