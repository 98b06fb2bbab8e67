/*
 * Handles clicks on the Settings screen, with one action per kind. Kinds open Support or a link
 * from string resources, choose a card size mode, or open a color selector for one named color.
 * Others toggle switches, step the minimum and maximum level, or set the card size and delay seek
 * bars. It reads and writes Settings fields directly. Where a level step could cross the other
 * level, it moves both so the minimum never exceeds the maximum.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.dorderia.alzheimergamesmatch.Settings;
import com.dorderia.alzheimergamesmatch.Support;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Settings settings;

    public SettingsClickListener(Settings settings, int i) {
        this.kind = i;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                settings.startActivity(new Intent(settings, Support.class));
                return;
            }
            case 1: {
                // applySizeMode runs only when the mode changes, compared case-insensitively, and
                // a null sizeMode counts as a change. The check box is set either way, so a
                // repeated tap just checks it again. Kinds 3 and 4 work the same for medium and
                // large.
                String current = settings.sizeMode;
                if (!"small".equalsIgnoreCase(current)) {
                    settings.applySizeMode("small");
                }
                settings.smallSizeCheckBox.setChecked(true);
                return;
            }
            case 2: {
                // The link is read from a string resource and opened with ACTION_VIEW. Kind 14
                // opens the same resource, and kinds 17 and 18 open others.
                settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getString(2131820581))));
                return;
            }
            case 3: {
                String current = settings.sizeMode;
                if (!"medium".equalsIgnoreCase(current)) {
                    settings.applySizeMode("medium");
                }
                settings.mediumSizeCheckBox.setChecked(true);
                return;
            }
            case 4: {
                String current = settings.sizeMode;
                if (!"large".equalsIgnoreCase(current)) {
                    settings.applySizeMode("large");
                }
                settings.largeSizeCheckBox.setChecked(true);
                return;
            }
            // Each color has two kinds with the same effect, so two listeners can open one
            // selector.
            case 5:
                settings.openColorSelector("backColor", settings.backColor);
                return;
            case 6:
                settings.openColorSelector("backColor", settings.backColor);
                return;
            case 7:
                settings.openColorSelector("selectedCardColor", settings.selectedCardColor);
                return;
            case 8:
                settings.openColorSelector("selectedCardColor", settings.selectedCardColor);
                return;
            case 9:
                settings.openColorSelector("matchedCardColor", settings.matchedCardColor);
                return;
            case 10:
                settings.openColorSelector("matchedCardColor", settings.matchedCardColor);
                return;
            case 11: {
                // The level fields must hold plain integers; any other text makes Integer.valueOf
                // throw NumberFormatException here.
                int value = Integer.valueOf(String.valueOf(settings.minimumLevelText.getText())).intValue();
                // Raising the minimum stops at defaultMaximumLevel and pushes the maximum up with
                // it, so minimum 5 and maximum 5 both become 6.
                if (value < settings.defaultMaximumLevel) {
                    int next = value + 1;
                    String text = Integer.toString(next);
                    settings.minimumLevelText.setText(text);
                    if (next > Integer.valueOf(String.valueOf(settings.maximumLevelText.getText())).intValue()) {
                        settings.maximumLevelText.setText(text);
                        return;
                    }
                    return;
                }
                return;
            }
            case 12:
                settings.openColorSelector("notMatchedCardColor", settings.notMatchedCardColor);
                return;
            case 13:
                settings.openColorSelector("notMatchedCardColor", settings.notMatchedCardColor);
                return;
            case 14: {
                settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getString(2131820581))));
                return;
            }
            case 15:
                settings.openColorSelector("scoreboardColor", settings.scoreboardColor);
                return;
            case 16:
                settings.openColorSelector("scoreboardColor", settings.scoreboardColor);
                return;
            case 17: {
                settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getString(2131820784))));
                return;
            }
            case 18: {
                settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getString(2131820796))));
                return;
            }
            case 19: {
                SwitchCompat switchCompat = settings.cardSoundSwitch;
                // Each switch kind only inverts the checked state through setChecked, so any
                // change listener on the switch sees the new value.
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            }
            case 20: {
                SwitchCompat switchCompat = settings.mismatchedSoundSwitch;
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            }
            case 21: {
                SwitchCompat switchCompat = settings.endOfGameSwitch;
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            }
            case 22: {
                int value = Integer.valueOf(String.valueOf(settings.maximumLevelText.getText())).intValue();
                // Lowering the maximum stops at defaultMinimumLevel and pulls the minimum down
                // with it, so maximum 3 and minimum 3 both become 2.
                if (value > settings.defaultMinimumLevel) {
                    int previous = value - 1;
                    String text = Integer.toString(previous);
                    settings.maximumLevelText.setText(text);
                    if (previous < Integer.valueOf(String.valueOf(settings.minimumLevelText.getText())).intValue()) {
                        settings.minimumLevelText.setText(text);
                        return;
                    }
                    return;
                }
                return;
            }
            case 23: {
                SwitchCompat switchCompat = settings.afterMaxLevelSwitch;
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            }
            case 24: {
                int value = Integer.valueOf(String.valueOf(settings.minimumLevelText.getText())).intValue();
                // Lowering the minimum or raising the maximum cannot cross the other level, so
                // only the default bound is checked.
                if (value > settings.defaultMinimumLevel) {
                    settings.minimumLevelText.setText(Integer.toString(value - 1));
                    return;
                }
                return;
            }
            case 25: {
                int value = Integer.valueOf(String.valueOf(settings.maximumLevelText.getText())).intValue();
                if (value < settings.defaultMaximumLevel) {
                    settings.maximumLevelText.setText(Integer.toString(value + 1));
                    return;
                }
                return;
            }
            // Kinds 26 to 28 set the card size bar to 0, 1 or 2. The default kind sets the delay
            // bar to 0, and SettingsProgressClickListener sets it to 1 or 2.
            case 26:
                settings.cardSizeSeekBar.setProgress(0);
                return;
            case 27:
                settings.cardSizeSeekBar.setProgress(1);
                return;
            case 28:
                settings.cardSizeSeekBar.setProgress(2);
                return;
            default:
                settings.delaySeekBar.setProgress(0);
                return;
        }
    }
}
