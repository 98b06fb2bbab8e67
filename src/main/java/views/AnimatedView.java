package views;

import android.content.Context;
import android.view.View;

/**
 * The view that every card tile is drawn on.
 */
public class AnimatedView extends View {
    public AnimatedView(Context context) {
        super(context);
    }
}
