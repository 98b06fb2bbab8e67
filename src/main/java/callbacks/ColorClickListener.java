package callbacks;

import android.graphics.Color;
import android.view.View;

import com.dorderia.alzheimergamesmatch.ColorSelector;
import com.dorderia.alzheimergamesmatch.R;

/**
 * Palette kinds select a preset color: 0 black, 2 teal, 14 dark blue, 15 white, 16 sky blue,
 * 17 light green, 18 silver, 19 brown, 20 dark green, 21 dark red, 11 pink, 22 yellow, 23 cyan,
 * 24 purple, 25 blue, 26 orange, 27 violet, 28 amber. Kinds 29, 1, 3, 4, 5 and 6 select saved
 * colors 1 to 6. Kinds 7 and 10 step red down and up, 8 and 12 green, 9 and 13 blue, each within
 * 0 to 255 by moving the channel's bar.
 */
public final class ColorClickListener implements View.OnClickListener {
  public final int kind;
  public final ColorSelector colorSelector;

  public ColorClickListener(ColorSelector colorSelector, int i) {
    this.kind = i;
    this.colorSelector = colorSelector;
  }

  @Override
  public final void onClick(View view) {
    // Kinds are not in order: 1, 3 to 6 and 29 are saved colors, 11 is a preset, and any kind not
    // listed, 13 among them, steps blue up.
    switch (kind) {
      case 0:
        selectColor(colorSelector.getResources().getColor(R.color.black));
        return;
      case 2:
        selectColor(colorSelector.getResources().getColor(R.color.teal));
        return;
      case 14:
        selectColor(colorSelector.getResources().getColor(R.color.darkBlue));
        return;
      case 15:
        selectColor(colorSelector.getResources().getColor(R.color.white));
        return;
      case 16:
        selectColor(colorSelector.getResources().getColor(R.color.skyBlue));
        return;
      case 17:
        selectColor(colorSelector.getResources().getColor(R.color.lightGreen));
        return;
      case 18:
        selectColor(colorSelector.getResources().getColor(R.color.silver));
        return;
      case 19:
        selectColor(colorSelector.getResources().getColor(R.color.brown));
        return;
      case 20:
        selectColor(colorSelector.getResources().getColor(R.color.darkGreen));
        return;
      case 21:
        selectColor(colorSelector.getResources().getColor(R.color.darkRed));
        return;
      case 11:
        selectColor(colorSelector.getResources().getColor(R.color.pink));
        return;
      case 22:
        selectColor(colorSelector.getResources().getColor(R.color.yellow));
        return;
      case 23:
        selectColor(colorSelector.getResources().getColor(R.color.cyan));
        return;
      case 24:
        selectColor(colorSelector.getResources().getColor(R.color.purple));
        return;
      case 25:
        selectColor(colorSelector.getResources().getColor(R.color.blue));
        return;
      case 26:
        selectColor(colorSelector.getResources().getColor(R.color.orange));
        return;
      case 27:
        selectColor(colorSelector.getResources().getColor(R.color.violet));
        return;
      case 28:
        selectColor(colorSelector.getResources().getColor(R.color.amber));
        return;
      case 29:
        selectColor(colorSelector.savedColor1);
        return;
      case 1:
        selectColor(colorSelector.savedColor2);
        return;
      case 3:
        selectColor(colorSelector.savedColor3);
        return;
      case 4:
        selectColor(colorSelector.savedColor4);
        return;
      case 5:
        selectColor(colorSelector.savedColor5);
        return;
      case 6:
        selectColor(colorSelector.savedColor6);
        return;
      // The buttons only move a bar, which holds itself within 0 to 255; its ColorSeekBarListener
      // updates the number and the color.
      case 7:
        // This reads redValue, which the red bar's listener writes, so the step starts from the
        // bar's last reported position.
        colorSelector.redSeekBar.setProgress(colorSelector.redValue - 1);
        return;
      case 10:
        colorSelector.redSeekBar.setProgress(colorSelector.redValue + 1);
        return;
      case 8:
        colorSelector.greenSeekBar.setProgress(colorSelector.greenValue - 1);
        return;
      case 12:
        colorSelector.greenSeekBar.setProgress(colorSelector.greenValue + 1);
        return;
      case 9:
        colorSelector.blueSeekBar.setProgress(colorSelector.blueValue - 1);
        return;
      default:
        colorSelector.blueSeekBar.setProgress(colorSelector.blueValue + 1);
        return;
    }
  }

  /**
   * Moves the three bars to the color's channels, which updates the numbers, then makes the color
   * itself the selected one, since a bar that is already in place calls no listener.
   */
  public final void selectColor(int color) {
    // Each move fires its bar's listener, so the preview passes through mixed colors: from black
    // to 0xFF8040C0, it goes to red 128, then green 64, then blue 192.
    colorSelector.redSeekBar.setProgress(Color.red(color));
    colorSelector.greenSeekBar.setProgress(Color.green(color));
    colorSelector.blueSeekBar.setProgress(Color.blue(color));
    // This must come after the three moves, which overwrite selectedColor with an opaque
    // Color.rgb. Only here does the alpha the bars cannot hold reach selectedColor. A bar already
    // in place fires nothing, so without this line an unchanged color would never be selected.
    colorSelector.selectedColor = color;
    colorSelector.newColorView.setBackgroundColor(color);
  }
}
