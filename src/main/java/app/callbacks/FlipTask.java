package app.callbacks;

/**
 * Posted at half a flip, while the card is edge-on, to swap its face: kind 0 shows the matched
 * colour, 1 the selected colour, 2 the card's picture again, 4 the not-matched colour; kinds 5 to
 * 8 are posted once the card holds a picture taken from a queued card: it turns to show it and can
 * be tapped again.
 */
public final class FlipTask implements Runnable {
    /**
     * Every kind but 0, 1, 2 and 4 takes the default branch, 3 among them, so kinds 5 to 8 need no
     * case of their own.
     */
    public final int kind;
    public final TileView tile;

    public FlipTask(TileView tileView, int i) {
        this.kind = i;
        this.tile = tileView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                tile.setBackground(tile.middleDrawable);
                return;

            case 1:
                tile.setBackground(tile.topDrawable);
                return;

            case 2:
                // Kind 2 restores the picture from a resource id, while the other kinds set one of
                // the tile's own drawables.
                tile.setBackgroundResource(tile.backgroundRes);
                return;

            case 4:
                tile.setBackground(tile.bottomDrawable);
                return;

            // The flip is started before the card is made tappable again.
            default:
                tile.flipDelayed();
                tile.setClickable(true);
                return;
        }
    }
}
