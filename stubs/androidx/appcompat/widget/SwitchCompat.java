package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Stand-in for AppCompat's SwitchCompat; written from this app's callers, which inflate it from a
 * layout and use setChecked and isChecked. The framework Switch does that work.
 */
public class SwitchCompat extends Switch {
    /**
     * Only this constructor; AppCompat's SwitchCompat also has one- and three-argument ones.
     */
    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
