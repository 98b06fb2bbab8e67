/*
 * Runs one of three delayed actions on the game screen, chosen by kind when it is posted to a
 * Handler: drop a card pair from the grid, restart the activity, or show the reset and menu
 * buttons again. It reads and writes MainActivity fields directly when it runs.
 */
package app.callbacks;

import android.view.View;

import com.dorderia.alzheimergamesmatch.MainActivity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final MainActivity mainActivity;

    public ActivityRunnable(MainActivity mainActivity, int i) {
        this.kind = i;
        this.mainActivity = mainActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // cardCount is read when this runs, not when it is posted. The click path has
                // already lowered it by two, so these two indices are the pair it shrank, and
                // state 2 marks them as off the grid.
                mainActivity.cardGrid.removeView(mainActivity.cardViews[mainActivity.cardCount]);
                mainActivity.cardGrid.removeView(mainActivity.cardViews[mainActivity.cardCount + 1]);
                mainActivity.cardStates[mainActivity.cardCount] = 2;
                mainActivity.cardStates[mainActivity.cardCount + 1] = 2;
                return;

            case 1:
                // The game restarts by finishing this activity and launching its own intent again.
                // gameInProgress is cleared first, as on the level-button and win paths.
                mainActivity.gameInProgress = false;
                mainActivity.finish();
                mainActivity.startActivity(mainActivity.getIntent());
                return;

            default:
                mainActivity.resetButton.setVisibility(View.VISIBLE);
                mainActivity.resetButton.setClickable(true);

                mainActivity.menuButton.setVisibility(View.VISIBLE);
                mainActivity.menuButton.setClickable(true);
                return;
        }
    }
}
