/*
 * Sets the delay seek bar on the Settings screen: kind 0 moves it to position 1 and any other kind
 * to 2. The position-0 kind is in SettingsClickListener.
 */
package app.callbacks;

import android.view.View;

import com.dorderia.alzheimergamesmatch.Settings;

public final class SettingsProgressClickListener implements View.OnClickListener {
    public final int kind;
    public final Settings settings;

    public SettingsProgressClickListener(Settings settings, int i) {
        this.kind = i;
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.settings.delaySeekBar.setProgress(1);
                return;
            default:
                this.settings.delaySeekBar.setProgress(2);
                return;
        }
    }
}
