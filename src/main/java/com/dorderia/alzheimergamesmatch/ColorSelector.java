/*
 * Shows a starting color as red, green and blue seek bar positions and numbers, next to up to six
 * stored recent colors, and on pause saves the current selection to the app's default
 * SharedPreferences. onCreate finds the views and gives each control a listener built from this
 * activity and an int code. onResume then reloads everything from the launching intent and the
 * preferences. onPause writes selectedColor under the intent's key when it differs from the
 * starting color. The public fields are the state the listeners and this activity share.
 */
package com.dorderia.alzheimergamesmatch;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import callbacks.ColorClickListener;
import callbacks.ColorSeekBarListener;

public class ColorSelector extends Activity {
  /**
   * With no COLOR extra the start color is 0, so Color.red, green and blue all give 0 and every
   * seek bar starts at 0.
   */
  public final static int defaultColor = 0;

  /**
   * The 0 to 255 components of the color, first taken from initialColor in onResume and shown on
   * the seek bars and text views.
   */
  public int redValue, greenValue, blueValue;

  public SeekBar redSeekBar, greenSeekBar, blueSeekBar;
  public TextView redValueText, greenValueText, blueValueText;

  /**
   * oldColorView keeps showing the starting color while newColorView shows selectedColor; in the
   * layout they are view2 and view1 respectively.
   */
  public ImageView oldColorView, newColorView;

  /**
   * Six slots kept in step with savedColor1 to savedColor6; a slot whose color equals the
   * empty-slot color is hidden.
   */
  public ImageView savedColorView1, savedColorView2, savedColorView3;
  public ImageView savedColorView4, savedColorView5, savedColorView6;

  public ImageView paletteSwatch1, paletteSwatch2;
  public ImageView paletteSwatch14, paletteSwatch15, paletteSwatch16;
  public ImageView paletteSwatch17, paletteSwatch18, paletteSwatch19;
  public ImageView paletteSwatch20, paletteSwatch21, paletteSwatch11, paletteSwatch22;
  public ImageView paletteSwatch23, paletteSwatch24, paletteSwatch25;
  public ImageView paletteSwatch26, paletteSwatch27, paletteSwatch28;

  /**
   * Their click listeners get codes 7, 10, 8, 12, 9 and 13 for buttons 1 to 6, not in button
   * order.
   */
  public Button actionButton1, actionButton2, actionButton3;
  public Button actionButton4, actionButton5, actionButton6;

  /**
   * receivedColor is the intent's color and the baseline onPause compares against, and
   * initialColor holds the same value for the old-color view. selectedColor is assigned in this
   * class only in onResume, so any other value it has by onPause was set from outside.
   */
  public int receivedColor, initialColor, selectedColor;
  /**
   * Cached copies of preferences color1 to color6, newest first, read in onResume and reused by
   * onPause for the duplicate check and the shift.
   */
  public int savedColor1, savedColor2, savedColor3;
  public int savedColor4, savedColor5, savedColor6;

  /**
   * Assigned in onResume, which the lifecycle runs before onPause, so onPause has it after the
   * first resume.
   */
  public SharedPreferences preferences;

  /**
   * The preference key from the SET extra; onPause writes the color under it and a true flag under
   * the same key plus "Changed", which becomes "nullChanged" when the extra is absent.
   */
  public String settingName;

  @Override
  public final void onResume() {
    super.onResume();

    // The intent is reread on every resume, so coming back to the activity resets initialColor and
    // selectedColor to the intent's COLOR, even after onPause saved a different selection.
    settingName = getIntent().getStringExtra("SET");
    receivedColor = getIntent().getIntExtra("COLOR", defaultColor);

    preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

    initialColor = selectedColor = receivedColor;
    oldColorView.setBackgroundColor(initialColor);
    newColorView.setBackgroundColor(selectedColor);

    redValue = Color.red(initialColor);
    greenValue = Color.green(initialColor);
    blueValue = Color.blue(initialColor);

    redSeekBar.setProgress(redValue);
    greenSeekBar.setProgress(greenValue);
    blueSeekBar.setProgress(blueValue);

    redValueText.setText(String.valueOf(redValue));
    greenValueText.setText(String.valueOf(greenValue));
    blueValueText.setText(String.valueOf(blueValue));

    // Missing preference slots read as this resource color, and a slot equal to it counts as empty
    // and is hidden. The same resource is in onPause's preset list, so it is never pushed into the
    // recent colors as a real entry.
    int emptySlotColor = getResources().getColor(2131100455);

    savedColor1 = preferences.getInt("color1", emptySlotColor);
    savedColor2 = preferences.getInt("color2", emptySlotColor);
    savedColor3 = preferences.getInt("color3", emptySlotColor);
    savedColor4 = preferences.getInt("color4", emptySlotColor);
    savedColor5 = preferences.getInt("color5", emptySlotColor);
    savedColor6 = preferences.getInt("color6", emptySlotColor);

    // View.GONE frees the slot's space in the layout; each slot is set both ways because a view
    // hidden on an earlier resume must be shown again once its slot fills.
    if (savedColor1 == emptySlotColor) savedColorView1.setVisibility(View.GONE);
    else { savedColorView1.setVisibility(View.VISIBLE); savedColorView1.setBackgroundColor(savedColor1); }
    if (savedColor2 == emptySlotColor) savedColorView2.setVisibility(View.GONE);
    else { savedColorView2.setVisibility(View.VISIBLE); savedColorView2.setBackgroundColor(savedColor2); }
    if (savedColor3 == emptySlotColor) savedColorView3.setVisibility(View.GONE);
    else { savedColorView3.setVisibility(View.VISIBLE); savedColorView3.setBackgroundColor(savedColor3); }
    if (savedColor4 == emptySlotColor) savedColorView4.setVisibility(View.GONE);
    else { savedColorView4.setVisibility(View.VISIBLE); savedColorView4.setBackgroundColor(savedColor4); }
    if (savedColor5 == emptySlotColor) savedColorView5.setVisibility(View.GONE);
    else { savedColorView5.setVisibility(View.VISIBLE); savedColorView5.setBackgroundColor(savedColor5); }
    if (savedColor6 == emptySlotColor) savedColorView6.setVisibility(View.GONE);
    else { savedColorView6.setVisibility(View.VISIBLE); savedColorView6.setBackgroundColor(savedColor6); }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    // The views found below come from this layout and must exist before onResume, which uses them
    // directly.
    setContentView(2131492892);

    redSeekBar = findViewById(R.id.sbRed);
    greenSeekBar = findViewById(R.id.sbGreen);
    blueSeekBar = findViewById(R.id.sbBlue);

    newColorView = findViewById(R.id.view1);
    oldColorView = findViewById(R.id.view2);

    savedColorView1 = findViewById(R.id.viewSaved1);
    savedColorView2 = findViewById(R.id.viewSaved2);
    savedColorView3 = findViewById(R.id.viewSaved3);
    savedColorView4 = findViewById(R.id.viewSaved4);
    savedColorView5 = findViewById(R.id.viewSaved5);
    savedColorView6 = findViewById(R.id.viewSaved6);

    paletteSwatch1 = findViewById(R.id.paletteSwatch1);
    paletteSwatch2 = findViewById(R.id.paletteSwatch2);
    paletteSwatch14 = findViewById(R.id.paletteSwatch14);
    paletteSwatch15 = findViewById(R.id.paletteSwatch15);
    paletteSwatch16 = findViewById(R.id.paletteSwatch16);
    paletteSwatch17 = findViewById(R.id.paletteSwatch17);
    paletteSwatch23 = findViewById(R.id.paletteSwatch23);
    paletteSwatch24 = findViewById(R.id.paletteSwatch24);
    paletteSwatch25 = findViewById(R.id.paletteSwatch25);
    paletteSwatch26 = findViewById(R.id.paletteSwatch26);
    paletteSwatch27 = findViewById(R.id.paletteSwatch27);
    paletteSwatch28 = findViewById(R.id.paletteSwatch28);
    paletteSwatch18 = findViewById(R.id.paletteSwatch18);
    paletteSwatch19 = findViewById(R.id.paletteSwatch19);
    paletteSwatch20 = findViewById(R.id.paletteSwatch20);
    paletteSwatch21 = findViewById(R.id.paletteSwatch21);
    paletteSwatch11 = findViewById(R.id.paletteSwatch11);
    paletteSwatch22 = findViewById(R.id.paletteSwatch22);

    actionButton1 = findViewById(R.id.btn1);
    actionButton2 = findViewById(R.id.btn2);
    actionButton3 = findViewById(R.id.btn3);
    actionButton4 = findViewById(R.id.btn4);
    actionButton5 = findViewById(R.id.btn5);
    actionButton6 = findViewById(R.id.btn6);

    redValueText = findViewById(R.id.redRGB);
    greenValueText = findViewById(R.id.greenRGB);
    blueValueText = findViewById(R.id.blueRGB);

    // The red bar's listener gets code 0, green 1 and blue 2.
    redSeekBar.setOnSeekBarChangeListener(new ColorSeekBarListener(this, 0));
    greenSeekBar.setOnSeekBarChangeListener(new ColorSeekBarListener(this, 1));
    blueSeekBar.setOnSeekBarChangeListener(new ColorSeekBarListener(this, 2));

    // Thirty click listeners use the codes 0 to 29, each exactly once. The codes don't follow the
    // view numbering: savedColorView1 gets 29 and paletteSwatch2 gets 2, while savedColorView2
    // gets 1.
    paletteSwatch1.setOnClickListener(new ColorClickListener(this, 0));
    paletteSwatch2.setOnClickListener(new ColorClickListener(this, 2));
    paletteSwatch14.setOnClickListener(new ColorClickListener(this, 14));
    paletteSwatch15.setOnClickListener(new ColorClickListener(this, 15));
    paletteSwatch16.setOnClickListener(new ColorClickListener(this, 16));
    paletteSwatch17.setOnClickListener(new ColorClickListener(this, 17));
    paletteSwatch18.setOnClickListener(new ColorClickListener(this, 18));
    paletteSwatch19.setOnClickListener(new ColorClickListener(this, 19));
    paletteSwatch20.setOnClickListener(new ColorClickListener(this, 20));
    paletteSwatch21.setOnClickListener(new ColorClickListener(this, 21));
    paletteSwatch11.setOnClickListener(new ColorClickListener(this, 11));
    paletteSwatch22.setOnClickListener(new ColorClickListener(this, 22));
    paletteSwatch23.setOnClickListener(new ColorClickListener(this, 23));
    paletteSwatch24.setOnClickListener(new ColorClickListener(this, 24));
    paletteSwatch25.setOnClickListener(new ColorClickListener(this, 25));
    paletteSwatch26.setOnClickListener(new ColorClickListener(this, 26));
    paletteSwatch27.setOnClickListener(new ColorClickListener(this, 27));
    paletteSwatch28.setOnClickListener(new ColorClickListener(this, 28));
    savedColorView1.setOnClickListener(new ColorClickListener(this, 29));
    savedColorView2.setOnClickListener(new ColorClickListener(this, 1));
    savedColorView3.setOnClickListener(new ColorClickListener(this, 3));
    savedColorView4.setOnClickListener(new ColorClickListener(this, 4));
    savedColorView5.setOnClickListener(new ColorClickListener(this, 5));
    savedColorView6.setOnClickListener(new ColorClickListener(this, 6));
    actionButton1.setOnClickListener(new ColorClickListener(this, 7));
    actionButton3.setOnClickListener(new ColorClickListener(this, 8));
    actionButton5.setOnClickListener(new ColorClickListener(this, 9));
    actionButton2.setOnClickListener(new ColorClickListener(this, 10));
    actionButton4.setOnClickListener(new ColorClickListener(this, 12));
    actionButton6.setOnClickListener(new ColorClickListener(this, 13));
  }

  @Override
  public final void onPause() {
    super.onPause();

    // Nothing is written when the selection equals the starting color, so an unchanged visit
    // leaves the stored color and the Changed flag as they were.
    if (receivedColor != selectedColor) {
      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt(settingName, selectedColor);
      editor.putBoolean(settingName + "Changed", true);

      // The new color joins the recent colors only if it is neither a saved color nor a preset one.
      boolean colorsCheckResult =
          savedColor1 != selectedColor
              & savedColor2 != selectedColor
              & savedColor3 != selectedColor
              & savedColor4 != selectedColor
              & savedColor5 != selectedColor
              & savedColor6 != selectedColor
              & getResources().getColor(2131099682) != selectedColor
              & getResources().getColor(2131100444) != selectedColor
              & getResources().getColor(2131099762) != selectedColor
              & getResources().getColor(2131100455) != selectedColor
              & getResources().getColor(2131100435) != selectedColor
              & getResources().getColor(2131100200) != selectedColor
              & getResources().getColor(2131100434) != selectedColor
              & getResources().getColor(2131099760) != selectedColor
              & getResources().getColor(2131099763) != selectedColor
              & getResources().getColor(2131099767) != selectedColor
              & getResources().getColor(2131100423) != selectedColor
              & getResources().getColor(2131100456) != selectedColor
              & getResources().getColor(2131099761) != selectedColor
              & getResources().getColor(2131100424) != selectedColor
              & getResources().getColor(2131099683) != selectedColor
              & getResources().getColor(2131100420) != selectedColor
              & getResources().getColor(2131100452) != selectedColor
              & getResources().getColor(2131099677) != selectedColor;

      // The shift moves each stored color one slot down and drops the old color6. With stored A,
      // B, C and three empty slots, picking D stores D, A, B, C and two empty-slot values; empty
      // entries are written as the empty-slot color, so they stay hidden.
      if (colorsCheckResult) {
        editor.putInt("color1", selectedColor);
        editor.putInt("color2", savedColor1);
        editor.putInt("color3", savedColor2);
        editor.putInt("color4", savedColor3);
        editor.putInt("color5", savedColor4);
        editor.putInt("color6", savedColor5);
      }
      // apply() updates the in-memory preferences at once and writes to disk in the background,
      // committing the key, the Changed flag and any shift as one edit.
      editor.apply();
    }
  }
}
