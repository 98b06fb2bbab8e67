package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx's CardView; written from this app's callers: a frame that holds one card's
 * views.
 */
public class CardView extends FrameLayout {
    /**
     * Reads no card attributes; androidx's CardView applies corner radius and elevation.
     */
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
