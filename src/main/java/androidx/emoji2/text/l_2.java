package androidx.emoji2.text;

import app.callbacks.TilePairTask;
import app.callbacks.TileView;

import com.dorderia.alzheimergamesmatch.MainActivity;

/**
 * Kind 1 is posted twice the card delay after a mismatch: it turns both cards back to their
 * pictures and lets them be tapped again.
 */
public final class l_2 implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final TileView first;
    public final TileView second;

    public l_2(MainActivity mainActivity, TileView first, TileView second, int i) {
        this.kind = i;
        this.activity = mainActivity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // The same turn back as a pair that took new pictures.
        new TilePairTask(this.first, this.second, 0).run();
    }
}
