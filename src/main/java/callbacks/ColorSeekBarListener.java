package callbacks;

import android.graphics.Color;
import android.widget.SeekBar;

import com.dorderia.alzheimergamesmatch.ColorSelector;

/**
 * Kind 0 is the red bar, 1 the green bar and any other kind the blue bar. A move stores the
 * channel, shows it as a number and makes the three channels the selected, previewed color.
 */
public final class ColorSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  public final int kind;
  public final ColorSelector colorSelector;

  public ColorSeekBarListener(ColorSelector colorSelector, int i) {
    this.kind = i;
    this.colorSelector = colorSelector;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // Only the moved channel comes from the bar. The other two come from stored values, so those
    // must already match their bars.
    switch (kind) {
      case 0:
        colorSelector.redValue = progress;
        colorSelector.redValueText.setText(String.valueOf(progress));
        break;
      case 1:
        colorSelector.greenValue = progress;
        colorSelector.greenValueText.setText(String.valueOf(progress));
        break;
      default:
        colorSelector.blueValue = progress;
        colorSelector.blueValueText.setText(String.valueOf(progress));
        break;
    }
    // Color.rgb always gives an opaque color: 255, 128, 0 makes 0xFFFF8000.
    colorSelector.selectedColor =
        Color.rgb(colorSelector.redValue, colorSelector.greenValue, colorSelector.blueValue);
    colorSelector.newColorView.setBackgroundColor(colorSelector.selectedColor);
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
  }
}
