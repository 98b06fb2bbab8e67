/*
 * A delayed UI step posted by the click handlers. Kinds 0 and 1 both set the progress bar to
 * value, and any other kind adds cardViews[value] back to the card grid. value is therefore a
 * percentage or a card index, depending on kind.
 */
package app.callbacks;

import com.dorderia.alzheimergamesmatch.MainActivity;

public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final MainActivity mainActivity;

    public final int value;

    public ProgressRunnable(MainActivity mainActivity, int i, int kind) {
        this.kind = kind;
        this.mainActivity = mainActivity;
        this.value = i;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.mainActivity.progressBar.setProgress(value);
                return;

            case 1:
                this.mainActivity.progressBar.setProgress(value);
                return;

            default:
                this.mainActivity.cardGrid.addView(this.mainActivity.cardViews[value]);
                return;
        }
    }
}
