package app.callbacks;

import com.dorderia.alzheimergamesmatch.MainActivity;

/**
 * Kind 1 is posted twice the card delay after a mismatch: it turns both cards back to their
 * pictures and lets them be tapped again.
 */
public final class MismatchTask implements Runnable {
    public final int kind;
    public final MainActivity mainActivity;
    public final TileView first;
    public final TileView second;

    public MismatchTask(MainActivity mainActivity, TileView first, TileView second, int i) {
        this.kind = i;
        this.mainActivity = mainActivity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // The same turn back as a pair that took new pictures.
        new TilePairTask(this.first, this.second, 0).run();
    }
}
