package app.callbacks;

import com.dorderia.alzheimergamesmatch.MainActivity;

/**
 * Kinds 0 and 1 set the progress bar to value; any other kind adds cardViews[value] back into the
 * grid.
 */
public final class ProgressRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public final int value;

    public ProgressRunnable(MainActivity mainActivity, int i, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.value = i;
    }

    @Override
    public final void run() {
        int value = this.value;
        switch (kind) {
            case 0:
                this.activity.progressBar.setProgress(value);
                return;

            case 1:
                this.activity.progressBar.setProgress(value);
                return;

            default:
                MainActivity mainActivity = this.activity;
                // Here value is an index into cardViews, not a percentage.
                mainActivity.cardGrid.addView(mainActivity.cardViews[value]);
                return;
        }
    }
}
