package app.callbacks;

import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.logging.Logger;

/**
 * Kind 0 waits a second and then updates a text view and hides a progress bar; any other kind
 * hands an event to a transport backend.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object owner;

    public final Object first;
    public final Object second;
    public final Object third;

    public BackgroundTask(Object owner, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    // If the sleep is interrupted, the stack trace is printed and the update still
                    // goes ahead.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ((l0.a_2) this.owner).a();
                String[] strArr = (String[]) this.second;
                ((TextView) first).setText(strArr[0]);
                ((ProgressBar) this.third).setVisibility(8);
                return;

            default:
                p0.i_2 transportContext = (p0.i_2) first;
                CursorResultMapper cursorResultMapper = (CursorResultMapper) second;
                p0.h_2 event = (p0.h_2) third;
                u0.b scheduler = (u0.b) owner;
                scheduler.getClass();
                Logger logger = u0.b.f;
                // Errors during scheduling are logged and not rethrown, so the posting thread
                // keeps running.
                try {
                    q0.g_2 backend = scheduler.c.a(transportContext.a);
                    // An unknown backend name only logs a warning; the exception is created but
                    // never thrown.
                    if (backend == null) {
                        String str = "Transport backend '" + transportContext.a + "' is not registered";
                        logger.warning(str);
                        new IllegalArgumentException(str);
                    } else {
                        p0.h_2 decoratedEvent = ((n0.b) backend).a(event);
                        x0.c_2 guard = scheduler.e;
                        u0.a_2 task = new u0.a_2(scheduler, transportContext, decoratedEvent, 0);
                        ((w0.j_2) guard).g(task);
                    }
                    cursorResultMapper.getClass();
                    return;
                } catch (Exception ex) {
                    logger.warning("Error scheduling event " + ex.getMessage());
                    cursorResultMapper.getClass();
                    return;
                }
        }
    }
}
