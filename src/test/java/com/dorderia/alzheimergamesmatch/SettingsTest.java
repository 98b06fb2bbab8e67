/*
 * Robolectric tests for the Settings screen, opened by MainActivity's options tap as the game
 * does. Tests tap labels and buttons and read the bars, switches, level numbers and started
 * intents. They then pause the controller so Settings writes its choices and its changed flags to
 * default SharedPreferences. Covered are card size and delay, the minimum and maximum level
 * steppers, option switches, text-size themes, colour rows that open ColorSelector, outside links
 * and the back button, and a screen left untouched.
 */
package com.dorderia.alzheimergamesmatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  /** Opens Settings the way the game does: a tap on MainActivity's options area. */
  static ActivityController<Settings> openSettings() {
    // Sets up a whole MainActivity only to produce the intent; the assert confirms the tap targets
    // Settings.
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    main.findViewById(R.id.optionLayout).performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(Settings.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(Settings.class, intent).setup();
  }

  static SharedPreferences prefs(Settings settings) {
    return PreferenceManager.getDefaultSharedPreferences(settings);
  }

  static void click(Settings settings, int id, int times) {
    for (int i = 0; i < times; i++) {
      settings.findViewById(id).performClick();
    }
  }

  static int number(Settings settings, int id) {
    // Throws NumberFormatException if the label text is not a plain integer.
    return Integer.parseInt(((TextView) settings.findViewById(id)).getText().toString());
  }

  @Test
  public void sizeAndDelayLabelsSetTheBarsAndAreSaved() {
    ActivityController<Settings> controller = openSettings();
    Settings settings = controller.get();
    SeekBar[] bars = {settings.cardSizeSeekBar, settings.delaySeekBar};
    // Each step: label, bar (0 size, 1 delay), value it sets.
    int[][] steps = {
        {R.id.sizeSmallLbl, 0, 0}, {R.id.sizeMediumLbl, 0, 1}, {R.id.sizeLargeLbl, 0, 2},
        {R.id.helpLbl, 1, 0}, {R.id.highScoresResetLbl, 1, 1}, {R.id.clearCachedDataLbl, 1, 2}};
    // Each click moves only its own bar. Both bars end at 2, which is what pause then saves.
    for (int[] step : steps) {
      click(settings, step[0], 1);
      assertEquals(step[2], bars[step[1]].getProgress());
    }
    controller.pause();
    SharedPreferences prefs = prefs(settings);
    assertTrue(prefs.getBoolean("isCardSizeChanged", false));
    assertEquals(2, prefs.getInt("cardSizeOption", -1));
    assertTrue(prefs.getBoolean("isCardDelayChanged", false));
    assertEquals(2, prefs.getInt("cardDelayOption", -1));
  }

  @Test
  public void levelButtonsKeepMinimumAtOrBelowMaximumWithinBounds() {
    ActivityController<Settings> controller = openSettings();
    Settings settings = controller.get();
    int low = settings.getResources().getInteger(R.integer.minimum_game_level);
    int high = settings.getResources().getInteger(R.integer.maximum_game_level);
    // There are high - low + 1 levels, so span taps reach either bound from any start, with at
    // least one extra tap to show the value stops there.
    int span = high - low + 2;
    // Kind 22 lowers the maximum to its bound, pushing the minimum down with it.
    click(settings, R.id.setMinimumGameLevelDown, span);
    assertEquals(low, number(settings, R.id.setMaximumGameLevelTxt));
    assertEquals(low, number(settings, R.id.setMinimumGameLevelTxt));
    // Kind 11 raises the minimum, pulling the maximum up.
    click(settings, R.id.setMaximumGameLevelUp, 1);
    assertEquals(low + 1, number(settings, R.id.setMinimumGameLevelTxt));
    assertEquals(low + 1, number(settings, R.id.setMaximumGameLevelTxt));
    // Kind 24 lowers only the minimum and stops at its bound.
    click(settings, R.id.setMinimumGameLevelUp, span);
    assertEquals(low, number(settings, R.id.setMinimumGameLevelTxt));
    assertEquals(low + 1, number(settings, R.id.setMaximumGameLevelTxt));
    // Kind 25 raises only the maximum and stops at its bound.
    click(settings, R.id.setMaximumGameLevelDown, span);
    assertEquals(high, number(settings, R.id.setMaximumGameLevelTxt));
    assertEquals(low, number(settings, R.id.setMinimumGameLevelTxt));
    // Raising the minimum all the way stops at the maximum bound.
    click(settings, R.id.setMaximumGameLevelUp, span);
    assertEquals(high, number(settings, R.id.setMinimumGameLevelTxt));
    assertEquals(high, number(settings, R.id.setMaximumGameLevelTxt));
    controller.pause();
    SharedPreferences prefs = prefs(settings);
    assertTrue(prefs.getBoolean("isMinimumGameLevelChanged", false));
    // Only the minimum is recorded: it is flagged and saved as high, while the maximum has no flag
    // and no key.
    assertEquals(high, prefs.getInt("minimumGameLevelOption", -1));
    assertFalse(prefs.getBoolean("isMaximumGameLevelChanged", true));
    assertFalse(prefs.contains("maximumGameLevelOption"));
  }

  @Test
  public void optionLabelsToggleTheSwitchesThatAreSaved() {
    ActivityController<Settings> controller = openSettings();
    Settings settings = controller.get();
    // The after-max switch starts checked. An odd number of taps flips a switch, so the single
    // taps and the triple tap each leave their switch flipped: scAfterMaxLevel ends false and the
    // other three keys end true.
    assertTrue(settings.afterMaxLevelSwitch.isChecked());
    click(settings, R.id.set_score_option6_lbl, 1);
    click(settings, R.id.set_score_option7_lbl, 1);
    click(settings, R.id.set_score_option8_lbl, 1);
    click(settings, R.id.set_score_option9_lbl, 3);
    controller.pause();
    SharedPreferences prefs = prefs(settings);
    assertFalse(prefs.getBoolean("scAfterMaxLevel", true));
    assertTrue(prefs.getBoolean("scEndOfTheGame", false));
    assertTrue(prefs.getBoolean("scMismatchedSound", false));
    assertTrue(prefs.getBoolean("scCardSound", false));
  }

  @Test
  public void textSizeBoxesRestartSettingsInTheirTheme() {
    Settings medium = openSettings().get();
    float mediumSize = medium.helpLabel.getTextSize();
    // The tap saves the mode, finishes Settings and starts it again; the new instance's smaller
    // text shows the saved mode was applied.
    medium.smallSizeCheckBox.performClick();
    assertTrue(medium.isFinishing());
    assertEquals("small", prefs(medium).getString("settingsSizeMode", null));
    Intent restart = shadowOf(medium).getNextStartedActivity();
    Settings small = Robolectric.buildActivity(Settings.class, restart).setup().get();
    assertTrue(small.smallSizeCheckBox.isChecked());
    assertTrue(small.helpLabel.getTextSize() < mediumSize);
    // From the small theme, the large box restarts Settings again, with text larger than the
    // medium default.
    small.largeSizeCheckBox.performClick();
    restart = shadowOf(small).getNextStartedActivity();
    Settings large = Robolectric.buildActivity(Settings.class, restart).setup().get();
    assertTrue(large.helpLabel.getTextSize() > mediumSize);
  }

  @Test
  public void colorRowsOpenColorSelectorWithTheirSettingAndColor() {
    Settings settings = openSettings().get();
    // Each row holds the image id, the label id and the colour field read before any click; both
    // views of a row must send the same SET key and COLOR extra.
    int[][] rows = {
        {R.id.setBGColorImg, R.id.set_score_option2_lbl, settings.backColor},
        {R.id.setSelectedCardColorImg, R.id.set_score_option3_lbl, settings.selectedCardColor},
        {R.id.setMatchedCardColorImg, R.id.set_score_option4_lbl, settings.matchedCardColor},
        {R.id.setNotMatchedCardColorImg, R.id.set_score_option5_lbl, settings.notMatchedCardColor},
        {R.id.setScoreboardColorImg, R.id.set_score_option1_lbl, settings.scoreboardColor}};
    String[] keys = {"backColor", "selectedCardColor", "matchedCardColor", "notMatchedCardColor",
        "scoreboardColor"};
    for (int row = 0; row < rows.length; row++) {
      for (int view = 0; view < 2; view++) {
        click(settings, rows[row][view], 1);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ColorSelector.class.getName(), intent.getComponent().getClassName());
        assertEquals(keys[row], intent.getStringExtra("SET"));
        // The fallback of 1 means a missing COLOR extra fails unless the expected colour is itself
        // 1.
        assertEquals(rows[row][2], intent.getIntExtra("COLOR", 1));
      }
    }
  }

  @Test
  public void linksOpenTheirPagesAndBackOpensSupport() {
    Settings settings = openSettings().get();
    // Each row holds a view id and a string resource whose value is the page address; the first
    // two views share one string.
    int[][] links = {
        {R.id.clear_cached_data_button, 2131820581}, {R.id.setHelpLbl, 2131820581},
        {R.id.set_score_option1_rsp, 2131820784}, {R.id.setHighScoresResetLbl, 2131820796}};
    for (int[] link : links) {
      click(settings, link[0], 1);
      Intent intent = shadowOf(settings).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      assertEquals(Uri.parse(settings.getString(link[1])), intent.getData());
    }
    // The back control opens Support.
    click(settings, R.id.setBack, 1);
    assertEquals(Support.class.getName(),
        shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    // The version line joins the title and the version with a single space.
    assertEquals(settings.getString(R.string.versionTitle) + " " + settings.getString(R.string.version),
        ((TextView) settings.findViewById(R.id.version)).getText().toString());
    assertEquals(View.GONE, settings.findViewById(R.id.bannerAdTestOptionField).getVisibility());
  }

  @Test
  public void leavingUntouchedSetsNoChangedFlag() {
    ActivityController<Settings> controller = openSettings();
    controller.pause();
    SharedPreferences prefs = prefs(controller.get());
    // The fallback of true means each flag must have been written as false on pause, not merely
    // left absent.
    assertFalse(prefs.getBoolean("isCardSizeChanged", true));
    assertFalse(prefs.getBoolean("isCardDelayChanged", true));
    assertFalse(prefs.getBoolean("isMinimumGameLevelChanged", true));
    assertFalse(prefs.contains("cardSizeOption"));
  }
}
