package viewcompat;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

/**
 * Stand-in for androidx core's ViewCompat.performReceiveContent; written from this app's callers.
 * From API 31 the ContentInfo goes through the view's own receive-content path (its listener, then
 * the view itself), which returns what it left, or null when it took everything. Below API 31 a
 * view has no such path, so the legacy payload is left whole.
 */
public final class ViewContentCompat {
    public static Object performReceiveContent(View view, Object payload) {
        if (Build.VERSION.SDK_INT >= 31) return view.performReceiveContent((ContentInfo) payload);
        // Unlike androidx, this ignores listeners set through ViewCompat.
        return payload;
    }
}
