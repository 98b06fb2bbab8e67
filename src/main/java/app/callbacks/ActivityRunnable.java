package app.callbacks;

import android.view.ViewGroup;

import com.dorderia.alzheimergamesmatch.MainActivity;

/**
 * Posted from the click listener with a kind code: 0 drops the last two queued cards, 1 restarts
 * the activity, anything else shows the reset and menu buttons again.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public ActivityRunnable(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                ViewGroup group = mainActivity.cardGrid;
                int count = mainActivity.cardCount;
                TileView[] cards = mainActivity.cardViews;
                // Removes the views at cardCount and cardCount + 1, which are the two slots just
                // above the count after the listener has already lowered it by two.
                group.removeView(cards[count]);
                mainActivity.cardGrid.removeView(cards[mainActivity.cardCount + 1]);
                int[] states = mainActivity.cardStates;
                int index = mainActivity.cardCount;
                // State 2 marks both slots as gone from the grid, so later scans skip them.
                states[index] = 2;
                states[index + 1] = 2;
                return;

            case 1:
                int delay = MainActivity.cardDelayMs;
                mainActivity.gameInProgress = false;
                // Finishing and then starting the activity's own intent relaunches the game with
                // the level the listener has already updated.
                mainActivity.finish();
                mainActivity.startActivity(mainActivity.getIntent());
                return;

            default:
                mainActivity.resetButton.setVisibility(0);
                mainActivity.resetButton.setClickable(true);

                mainActivity.menuButton.setVisibility(0);
                mainActivity.menuButton.setClickable(true);
                return;
        }
    }
}
