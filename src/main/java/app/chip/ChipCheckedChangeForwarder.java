package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
  public final Chip chip;

  public ChipCheckedChangeForwarder(Chip chip) {
    this.chip = chip;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // The listener is read from chip.onCheckedChangeListenerInternal on every event, so one set
    // later still gets called. A null listener means nobody is told.
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListenerInternal;

    if (onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(buttonView, isChecked);

  }
}
