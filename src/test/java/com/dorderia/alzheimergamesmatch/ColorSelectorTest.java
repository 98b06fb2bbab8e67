/*
 * Robolectric tests for ColorSelector, opened the way the app opens it. MainActivity's options tap
 * starts Settings, Settings' background colour row starts the selector, and the intent captured
 * from that start builds it. Tests drive the seek bars, the step buttons, the palette swatches and
 * the saved slots, then use assertSelected to check that the selected colour, the three channel
 * numbers, the bars and the preview all agree. The last test pauses the selector so its choice
 * reaches default SharedPreferences, then resumes Settings to see the choice picked up.
 */
package com.dorderia.alzheimergamesmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ColorSelectorTest {

  /** Opens ColorSelector with the intent Settings makes for its background colour row. */
  static ActivityController<ColorSelector> openFrom(Settings settings) {
    settings.findViewById(R.id.setBGColorImg).performClick();
    // getNextStartedActivity hands back the intent the click just started; setup runs create,
    // start and resume, so the selector's views and fields are ready on return.
    return Robolectric.buildActivity(ColorSelector.class,
        shadowOf(settings).getNextStartedActivity()).setup();
  }

  static ColorSelector open() {
    // Each call builds a fresh MainActivity and Settings, and keeps only the selector.
    return openFrom(SettingsTest.openSettings().get()).get();
  }

  static int background(ColorSelector selector, int id) {
    // Casts the background to ColorDrawable, so a view whose background is any other drawable
    // fails here with ClassCastException.
    return ((ColorDrawable) selector.findViewById(id).getBackground()).getColor();
  }

  /** Checks the selected colour, the three numbers and the new-colour preview. */
  static void assertSelected(ColorSelector selector, int color) {
    assertEquals(color, selector.selectedColor);
    // view1 is the new-colour preview; view2, checked in the first test, keeps the colour the
    // selector received.
    assertEquals(color, background(selector, R.id.view1));
    // Splits the colour into its 8-bit channels: Color.rgb(10, 20, 30) gives 10, 20 and 30, and
    // each must appear as decimal text and as its bar's progress.
    int[] channels = {Color.red(color), Color.green(color), Color.blue(color)};
    TextView[] numbers = {selector.redValueText, selector.greenValueText, selector.blueValueText};
    SeekBar[] bars = {selector.redSeekBar, selector.greenSeekBar, selector.blueSeekBar};
    for (int i = 0; i < 3; i++) {
      assertEquals(String.valueOf(channels[i]), numbers[i].getText().toString());
      assertEquals(channels[i], bars[i].getProgress());
    }
  }

  @Test
  public void barsSetTheChannelsAndThePreview() {
    ColorSelector selector = open();
    // Read before the bars move, so the last assert can show the received-colour view is left
    // unchanged.
    int received = selector.receivedColor;
    // A programmatic setProgress still calls the bar's change listener, with fromUser false, but
    // only when the progress actually changes.
    selector.redSeekBar.setProgress(10);
    selector.greenSeekBar.setProgress(20);
    selector.blueSeekBar.setProgress(30);
    assertEquals(10, selector.redValue);
    assertEquals(20, selector.greenValue);
    assertEquals(30, selector.blueValue);
    assertSelected(selector, Color.rgb(10, 20, 30));
    assertEquals(received, background(selector, R.id.view2));
  }

  @Test
  public void buttonsStepTheirChannelWithinZeroTo255() {
    ColorSelector selector = open();
    // Puts red at the top, green at the bottom and blue mid-range, so the taps can probe both
    // clamps and a plain step.
    selector.redSeekBar.setProgress(255);
    selector.greenSeekBar.setProgress(0);
    selector.blueSeekBar.setProgress(128);
    // Each row holds a button id and the expected red, green and blue after that tap, applied one
    // after another. btn2 leaves red at its cap of 255 and btn1 lowers it to 254. btn3 leaves
    // green at its floor of 0 and btn4 raises it to 1. btn5 lowers blue to 127 and btn6 raises it
    // back to 128.
    int[][] taps = {
        {R.id.btn2, 255, 0, 128}, {R.id.btn1, 254, 0, 128},
        {R.id.btn3, 254, 0, 128}, {R.id.btn4, 254, 1, 128},
        {R.id.btn5, 254, 1, 127}, {R.id.btn6, 254, 1, 128}};
    for (int[] tap : taps) {
      selector.findViewById(tap[0]).performClick();
      assertSelected(selector, Color.rgb(tap[1], tap[2], tap[3]));
    }
  }

  @Test
  public void paletteSwatchesShowAndSelectThePresetColours() {
    ColorSelector selector = open();
    // Swatches in the order onCreate sets their listeners; colours in the order onPause lists them.
    int[] swatches = {R.id.paletteSwatch1, R.id.paletteSwatch2, R.id.paletteSwatch14,
        R.id.paletteSwatch15, R.id.paletteSwatch16, R.id.paletteSwatch17, R.id.paletteSwatch18,
        R.id.paletteSwatch19, R.id.paletteSwatch20, R.id.paletteSwatch21, R.id.paletteSwatch11,
        R.id.paletteSwatch22, R.id.paletteSwatch23, R.id.paletteSwatch24, R.id.paletteSwatch25,
        R.id.paletteSwatch26, R.id.paletteSwatch27, R.id.paletteSwatch28};
    // Colour resource ids, each paired with the swatch at the same index; they are resolved below,
    // so the test holds whatever the resources contain.
    int[] colors = {2131099682, 2131100444, 2131099762, 2131100455, 2131100435, 2131100200,
        2131100434, 2131099760, 2131099763, 2131099767, 2131100423, 2131100456, 2131099761,
        2131100424, 2131099683, 2131100420, 2131100452, 2131099677};
    for (int i = 0; i < swatches.length; i++) {
      int color = selector.getResources().getColor(colors[i]);
      // Each swatch must show its preset before the tap and make that preset the selected colour
      // after it.
      assertEquals(color, background(selector, swatches[i]));
      selector.findViewById(swatches[i]).performClick();
      assertSelected(selector, color);
    }
  }

  @Test
  public void savedSlotsSelectTheirColours() {
    // The slots are written and committed before open(), so ColorSelector finds them when it is
    // created. commit writes synchronously, unlike apply.
    SharedPreferences.Editor editor =
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
    for (int slot = 1; slot <= 6; slot++) {
      // Gives each slot a distinct colour: slot 3 stores rgb(3, 30, 120), and slot 6, the largest,
      // stores rgb(6, 60, 240), still within 0 to 255.
      editor.putInt("color" + slot, Color.rgb(slot, 10 * slot, 40 * slot));
    }
    editor.commit();
    ColorSelector selector = open();
    int[] slots = {R.id.viewSaved1, R.id.viewSaved2, R.id.viewSaved3, R.id.viewSaved4,
        R.id.viewSaved5, R.id.viewSaved6};
    for (int slot = 1; slot <= 6; slot++) {
      int color = Color.rgb(slot, 10 * slot, 40 * slot);
      assertEquals(color, background(selector, slots[slot - 1]));
      selector.findViewById(slots[slot - 1]).performClick();
      assertSelected(selector, color);
    }
  }

  @Test
  public void leavingStoresTheColourForSettingsAndTheRecentList() {
    ActivityController<Settings> settingsController = SettingsTest.openSettings();
    Settings settings = settingsController.get();
    ActivityController<ColorSelector> controller = openFrom(settings);
    // Pauses Settings as the system does when the selector comes on top, so the resume that
    // follows runs Settings' onResume and reads the stored result.
    settingsController.pause();
    // Colour a recent slot is expected to hold when no chosen colour has filled it, read from
    // resources rather than hard-coded.
    int empty = settings.getResources().getColor(2131100455);
    ColorSelector selector = controller.get();
    selector.redSeekBar.setProgress(12);
    selector.greenSeekBar.setProgress(34);
    selector.blueSeekBar.setProgress(56);
    // Pausing the selector is the step that stores the colour; moving the bars alone saves
    // nothing.
    controller.pause();
    settingsController.resume();
    int made = Color.rgb(12, 34, 56);
    assertEquals(made, settings.backColor);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
    assertTrue(prefs.getBoolean("backColorChanged", false));
    // The new colour fills only the first recent slot, while color2 still holds the empty colour.
    assertEquals(made, prefs.getInt("color1", 0));
    assertEquals(empty, prefs.getInt("color2", 0));
    // A preset colour is stored for the setting but does not join the recent colours.
    controller = openFrom(settings);
    controller.get().findViewById(R.id.paletteSwatch1).performClick();
    controller.pause();
    assertEquals(settings.getResources().getColor(2131099682), prefs.getInt("backColor", 0));
    // color1 and color2 are unchanged, so the recent list did not shift when the preset was
    // stored.
    assertEquals(made, prefs.getInt("color1", 0));
    assertEquals(empty, prefs.getInt("color2", 0));
  }
}
