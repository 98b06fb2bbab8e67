/*
 * Shows the game's settings screen and keeps it in step with the default SharedPreferences.
 * onCreate reads the stored text size mode before the activity is built, so it can pick the theme,
 * then binds every widget and attaches click listeners, each tagged with an integer code. onResume
 * loads the stored values into the int fields and the widgets. onPause compares the widgets with
 * those fields and writes a changed flag for each setting, plus the new value when it differs.
 * applySizeMode and openColorSelector are the entry points the listeners can use to leave or
 * restart the screen.
 */
package com.dorderia.alzheimergamesmatch;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.callbacks.SettingsClickListener;
import app.callbacks.SettingsProgressClickListener;

public class Settings extends Activity {

    public SharedPreferences prefs;
    public SwitchCompat afterMaxLevelSwitch, cardSoundSwitch, mismatchedSoundSwitch, endOfGameSwitch;
    public TextView minimumLevelText, maximumLevelText,
            minimumLevelHint, maximumLevelHint, helpLabel,
            resetLabel, clearLabel, optionLabelOne, optionLabelTwo,
            optionLabelThree, optionLabelFour, optionLabelFive, optionLabelSix,
            optionLabelSeven, optionLabelEight, optionLabelNine;
    public SeekBar cardSizeSeekBar, delaySeekBar;
    public int cardSizeOption, cardDelayOption, backColor, selectedCardColor,
            matchedCardColor, notMatchedCardColor, scoreboardColor,
            defaultMinimumLevel, defaultMaximumLevel, minimumLevel, maximumLevel;
    public ImageView backColorView, selectedColorView, matchedColorView, notMatchedColorView, scoreboardColorView;
    public Button minimumLevelUpButton, maximumLevelUpButton,
            minimumLevelDownButton, maximumLevelDownButton;
    public CheckBox smallSizeCheckBox, mediumSizeCheckBox, largeSizeCheckBox;
    public TextView sizeSmallLabel, sizeMediumLabel, sizeLargeLabel;
    public String sizeMode;
    public static final int ZERO_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The size mode defaults to "medium" when nothing is stored yet.
        sizeMode = prefs.getString("settingsSizeMode", "medium");
        // Any value other than "small" or "medium", including an unknown string, falls through to
        // the large-text theme. The theme must be set before super.onCreate and setContentView, or
        // the layout is inflated with the default theme.
        if ("small".equalsIgnoreCase(sizeMode)) {
            setTheme(R.style.AppThemeSmallText);
        } else if ("medium".equalsIgnoreCase(sizeMode)) {
            setTheme(R.style.AppThemeMediumText);
        } else {
            setTheme(R.style.AppThemeLargeText);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // These resource integers are the default level bounds; onResume uses them as fallbacks
        // and shows them in the level hints.
        defaultMinimumLevel = getResources().getInteger(R.integer.minimum_game_level);
        defaultMaximumLevel = getResources().getInteger(R.integer.maximum_game_level);
        //Main components' assignments
        cardSizeSeekBar = findViewById(R.id.setGameSizeBar);
        delaySeekBar = findViewById(R.id.setGameDelayBar);
        backColorView = findViewById(R.id.setBGColorImg);
        selectedColorView = findViewById(R.id.setSelectedCardColorImg);
        matchedColorView = findViewById(R.id.setMatchedCardColorImg);
        notMatchedColorView = findViewById(R.id.setNotMatchedCardColorImg);
        scoreboardColorView = findViewById(R.id.setScoreboardColorImg);
        helpLabel = findViewById(R.id.helpLbl);
        resetLabel = findViewById(R.id.highScoresResetLbl);
        clearLabel = findViewById(R.id.clearCachedDataLbl);
        sizeSmallLabel = findViewById(R.id.sizeSmallLbl);
        sizeMediumLabel = findViewById(R.id.sizeMediumLbl);
        sizeLargeLabel = findViewById(R.id.sizeLargeLbl);
        minimumLevelUpButton = findViewById(R.id.setMinimumGameLevelUp);
        minimumLevelDownButton = findViewById(R.id.setMinimumGameLevelDown);
        maximumLevelUpButton = findViewById(R.id.setMaximumGameLevelUp);
        maximumLevelDownButton = findViewById(R.id.setMaximumGameLevelDown);
        minimumLevelText = findViewById(R.id.setMinimumGameLevelTxt);
        maximumLevelText = findViewById(R.id.setMaximumGameLevelTxt);
        minimumLevelHint = findViewById(R.id.setMinimumGameLevelHint);
        maximumLevelHint = findViewById(R.id.setMaximumGameLevelHint);
        afterMaxLevelSwitch = findViewById(R.id.scAfterMaxLevel);
        optionLabelOne = findViewById(R.id.set_score_option1_lbl);
        optionLabelTwo = findViewById(R.id.set_score_option2_lbl);
        optionLabelThree = findViewById(R.id.set_score_option3_lbl);
        optionLabelFour = findViewById(R.id.set_score_option4_lbl);
        optionLabelFive = findViewById(R.id.set_score_option5_lbl);
        cardSoundSwitch = findViewById(R.id.scCardSound);
        mismatchedSoundSwitch = findViewById(R.id.scMismatchedSound);
        endOfGameSwitch = findViewById(R.id.scEndOfTheGame);
        optionLabelSix = findViewById(R.id.set_score_option6_lbl);
        optionLabelSeven = findViewById(R.id.set_score_option7_lbl);
        optionLabelEight = findViewById(R.id.set_score_option8_lbl);
        optionLabelNine = findViewById(R.id.set_score_option9_lbl);
        smallSizeCheckBox = findViewById(R.id.sizeSmallChk);
        mediumSizeCheckBox = findViewById(R.id.sizeMediumChk);
        largeSizeCheckBox = findViewById(R.id.sizeLargeChk);

        // The banner test option field is hidden whenever the configured banner unit ID equals the
        // test unit ID.
        if (getString(R.string.floatingBannerUnitID).equals(getString(R.string.floatingBannerTestUnitID))) {
            findViewById(R.id.bannerAdTestOptionField).setVisibility(View.GONE);
        }

        String version = getResources().getString(R.string.versionTitle) + " " + getResources().getString(R.string.version);
        TextView versionTextView = findViewById(R.id.version);
        versionTextView.setText(version);

        //Click listeners
        findViewById(R.id.setBack).setOnClickListener(new SettingsClickListener(this, 0));
        // As with the back button just above, each SettingsClickListener receives this activity
        // and an integer code. Across the whole method the codes 0 through 29 are each used
        // exactly once, so a new listener needs an unused code.
        findViewById(R.id.clear_cached_data_button).setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(R.id.setHelpLbl).setOnClickListener(new SettingsClickListener(this, 14));
        findViewById(R.id.set_score_option1_rsp).setOnClickListener(new SettingsClickListener(this, 17));
        findViewById(R.id.setHighScoresResetLbl).setOnClickListener(new SettingsClickListener(this, 18));
        optionLabelNine.setOnClickListener(new SettingsClickListener(this, 19));
        optionLabelEight.setOnClickListener(new SettingsClickListener(this, 20));
        optionLabelSeven.setOnClickListener(new SettingsClickListener(this, 21));
        optionLabelSix.setOnClickListener(new SettingsClickListener(this, 23));
        minimumLevelUpButton.setOnClickListener(new SettingsClickListener(this, 24));
        maximumLevelUpButton.setOnClickListener(new SettingsClickListener(this, 11));
        minimumLevelDownButton.setOnClickListener(new SettingsClickListener(this, 22));
        maximumLevelDownButton.setOnClickListener(new SettingsClickListener(this, 25));
        sizeSmallLabel.setOnClickListener(new SettingsClickListener(this, 26));
        sizeMediumLabel.setOnClickListener(new SettingsClickListener(this, 27));
        sizeLargeLabel.setOnClickListener(new SettingsClickListener(this, 28));
        helpLabel.setOnClickListener(new SettingsClickListener(this, 29));


        // SettingsProgressClickListener has its own numbering, 0 and 1, separate from the
        // SettingsClickListener codes.
        resetLabel.setOnClickListener(new SettingsProgressClickListener(this, 0));
        clearLabel.setOnClickListener(new SettingsProgressClickListener(this, 1));
        smallSizeCheckBox.setOnClickListener(new SettingsClickListener(this, 1));
        mediumSizeCheckBox.setOnClickListener(new SettingsClickListener(this, 3));
        largeSizeCheckBox.setOnClickListener(new SettingsClickListener(this, 4));
        backColorView.setOnClickListener(new SettingsClickListener(this, 5));
        optionLabelTwo.setOnClickListener(new SettingsClickListener(this, 6));
        selectedColorView.setOnClickListener(new SettingsClickListener(this, 7));
        optionLabelThree.setOnClickListener(new SettingsClickListener(this, 8));
        matchedColorView.setOnClickListener(new SettingsClickListener(this, 9));
        optionLabelFour.setOnClickListener(new SettingsClickListener(this, 10));
        notMatchedColorView.setOnClickListener(new SettingsClickListener(this, 12));
        optionLabelFive.setOnClickListener(new SettingsClickListener(this, 13));
        scoreboardColorView.setOnClickListener(new SettingsClickListener(this, 15));
        optionLabelOne.setOnClickListener(new SettingsClickListener(this, 16));

    }

    /**
     * Stores the new size mode and then restarts the activity with its own intent, because the
     * theme is only chosen in onCreate. apply() updates the in-memory preferences at once, so the
     * new instance reads the new mode even if the disk write has not finished. finish() also
     * triggers onPause on this instance, which saves the other widget states first.
     */
    public final void applySizeMode(String mode) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("settingsSizeMode", mode);
        editor.apply();
        Intent i = getIntent();
        finish();
        startActivity(i);
    }

    /**
     * Opens ColorSelector with the setting type under the extra "SET" and the current color under
     * "COLOR". Because onResume re-reads every color, any value stored while ColorSelector is in
     * front shows up on return.
     */
    public final void openColorSelector(String type, int currentColor) {
        Intent i = new Intent(Settings.this, ColorSelector.class);
        i.putExtra("SET", type);
        i.putExtra("COLOR", currentColor);
        startActivity(i);
    }

    @Override
    public final void onPause() {
        super.onPause();
        SharedPreferences.Editor editor = prefs.edit();
        // The baseline is the value loaded in onResume, not the stored preference at the time of
        // pausing. For example, if 1 was loaded and the bar now sits at 2, the code writes
        // isCardSizeChanged=true and cardSizeOption=2. If the bar is back at 1, only the flag is
        // written, as false, and the stored value is left alone.
        if (cardSizeOption != cardSizeSeekBar.getProgress()) {
            editor.putBoolean("isCardSizeChanged", true);
            editor.putInt("cardSizeOption", cardSizeSeekBar.getProgress());
        } else editor.putBoolean("isCardSizeChanged", false);
        if (cardDelayOption != delaySeekBar.getProgress()) {
            editor.putBoolean("isCardDelayChanged", true);
            editor.putInt("cardDelayOption", delaySeekBar.getProgress());
        } else editor.putBoolean("isCardDelayChanged", false);
        // The level text is parsed back to an int, so these TextViews must always hold plain
        // integer text; anything else makes Integer.parseInt throw a NumberFormatException during
        // onPause. For example, if the stored minimum was 3 and the text now reads "4", the code
        // writes isMinimumGameLevelChanged=true and minimumGameLevelOption=4.
        if (minimumLevel != Integer.parseInt(String.valueOf(minimumLevelText.getText()))) {
            editor.putBoolean("isMinimumGameLevelChanged", true);
            editor.putInt("minimumGameLevelOption", Integer.parseInt(String.valueOf(minimumLevelText.getText())));
        } else editor.putBoolean("isMinimumGameLevelChanged", false);
        if (maximumLevel != Integer.parseInt(String.valueOf(maximumLevelText.getText()))) {
            editor.putBoolean("isMaximumGameLevelChanged", true);
            editor.putInt("maximumGameLevelOption", Integer.parseInt(String.valueOf(maximumLevelText.getText())));
        } else editor.putBoolean("isMaximumGameLevelChanged", false);
        // The switch states are written unconditionally on every pause and get no changed flag.
        editor.putBoolean("scAfterMaxLevel", afterMaxLevelSwitch.isChecked());
        editor.putBoolean("scCardSound", cardSoundSwitch.isChecked());
        editor.putBoolean("scMismatchedSound", mismatchedSoundSwitch.isChecked());
        editor.putBoolean("scEndOfTheGame", endOfGameSwitch.isChecked());
        editor.apply();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The preferences are fetched again here and every value below is re-read on each resume,
        // so edits made while another activity was in front are reflected.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Fallbacks differ per switch: after-max-level starts on, while the three sound switches
        // start off.
        afterMaxLevelSwitch.setChecked(prefs.getBoolean("scAfterMaxLevel", true));
        cardSoundSwitch.setChecked(prefs.getBoolean("scCardSound", false));
        mismatchedSoundSwitch.setChecked(prefs.getBoolean("scMismatchedSound", false));
        endOfGameSwitch.setChecked(prefs.getBoolean("scEndOfTheGame", false));
        // With no stored value, the minimum level defaults to one above the resource minimum,
        // while the maximum uses the resource maximum as is. For example, a resource minimum of 1
        // shows 2 in the field, but "(1)" in the hint.
        minimumLevel = prefs.getInt("minimumGameLevelOption", defaultMinimumLevel + 1);
        maximumLevel = prefs.getInt("maximumGameLevelOption", defaultMaximumLevel);
        // The card size and delay bars both fall back to position 1. The loaded values are kept in
        // fields because onPause uses them as the baseline to detect changes.
        cardSizeOption = prefs.getInt("cardSizeOption", 1);
        cardSizeSeekBar.setProgress(cardSizeOption);
        cardDelayOption = prefs.getInt("cardDelayOption", 1);
        delaySeekBar.setProgress(cardDelayOption);
        backColor = prefs.getInt("backColor", getResources().getColor(R.color.colorPrimaryDark));
        selectedCardColor = prefs.getInt("selectedCardColor", getResources().getColor(R.color.selected_card_color));
        matchedCardColor = prefs.getInt("matchedCardColor", getResources().getColor(R.color.matched_card_color));
        notMatchedCardColor = prefs.getInt("notMatchedCardColor", getResources().getColor(R.color.not_matched_card_color));
        scoreboardColor = prefs.getInt("scoreboardColor", getResources().getColor(R.color.colorPrimary));
        sizeMode = prefs.getString("settingsSizeMode", "medium");
        CheckBox selectedSizeOption;
        // This is the same three-way choice as in onCreate, with unknown modes treated as large.
        // Only the matching box is checked here; the others keep whatever state the layout gave
        // them.
        if ("small".equalsIgnoreCase(sizeMode)) {
            selectedSizeOption = smallSizeCheckBox;
        } else if ("medium".equalsIgnoreCase(sizeMode)) {
            selectedSizeOption = mediumSizeCheckBox;
        } else {
            selectedSizeOption = largeSizeCheckBox;
        }
        selectedSizeOption.setChecked(true);
        backColorView.setBackgroundColor(backColor);
        selectedColorView.setBackgroundColor(selectedCardColor);
        matchedColorView.setBackgroundColor(matchedCardColor);
        notMatchedColorView.setBackgroundColor(notMatchedCardColor);
        scoreboardColorView.setBackgroundColor(scoreboardColor);
        // The level fields are filled from ints, which keeps the text parseable for the comparison
        // in onPause.
        String minimumGameLevelTxt = Integer.toString(minimumLevel);
        minimumLevelText.setText(minimumGameLevelTxt);
        String maximumGameLevelTxt = Integer.toString(maximumLevel);
        maximumLevelText.setText(maximumGameLevelTxt);
        // Each hint appends the resource default in parentheses, for example "(10)" when the
        // maximum resource value is 10.
        String minimumHint = getResources().getString(R.string.minimumGameLevelHint) + " (" + defaultMinimumLevel + ")";
        minimumLevelHint.setText(minimumHint);
        String maximumHint = getResources().getString(R.string.maximumGameLevelHint) + " (" + defaultMaximumLevel + ")";
        maximumLevelHint.setText(maximumHint);
    }
}
