package app.callbacks;

/**
 * Posted a card delay after a pair is found: kind 0 means both cards took the pictures of queued
 * cards, so both turn to show them and can be tapped again; kinds 1 and 2 shrink both cards away.
 * Kind 0 is also posted twice the card delay after a mismatch, to turn both cards back to their
 * pictures and let them be tapped again.
 */
public final class TilePairTask implements Runnable {
    public final int kind;
    public final TileView first;
    public final TileView second;

    public TilePairTask(TileView first, TileView second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Only kind 0 makes the cards tappable again.
        switch (kind) {
            case 0:
                this.first.flipDelayed();
                this.first.setClickable(true);
                this.second.flipDelayed();
                this.second.setClickable(true);
                return;

            // Kinds 1, 2 and any other kind but 0 shrink both cards, and neither is made clickable
            // again.
            default:
                this.first.shrink();
                this.second.shrink();
                return;
        }
    }
}
