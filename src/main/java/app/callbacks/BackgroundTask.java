/*
 * Runs one of two jobs chosen by kind, with untyped owner, first, second and third inputs that
 * each branch casts. Kind 0 sleeps one second and calls a() on the owner. It then shows the first
 * entry of a string array in a TextView and hides a ProgressBar. Any other kind treats the owner
 * as an EventScheduler and looks up the transport backend named by the context. That backend
 * decorates the event, and the result goes to a PersistEventTask run inside the scheduler's
 * guarded critical section.
 */
package app.callbacks;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.logging.Logger;

import persistence.StoreGuard;

import scheduling.EventScheduler;
import scheduling.PersistEventTask;

import sync.SynchronizationGuard;

import transport.CctTransportBackend;
import transport.LogEvent;
import transport.TransportBackend;
import transport.TransportContext;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object owner;

    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Callers must pass objects that match the casts of the chosen kind; a wrong type fails with
     * ClassCastException only when run() executes.
     */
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
                    // An interrupt is only printed, so the UI updates below still run after a
                    // shorter wait.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                ((l0.a_2) this.owner).a();
                String[] description = (String[]) this.second;
                ((TextView) first).setText(description[0]);
                ((ProgressBar) this.third).setVisibility(View.GONE);
                return;

            default:
                TransportContext transportContext = (TransportContext) first;
                CursorResultMapper cursorResultMapper = (CursorResultMapper) second;
                LogEvent event = (LogEvent) third;
                EventScheduler scheduler = (EventScheduler) owner;
                scheduler.getClass();
                Logger logger = EventScheduler.LOGGER;
                try {
                    // Backends are keyed by the context's backendName; when no backend is
                    // registered, a warning is logged and the event is not persisted.
                    TransportBackend backend = scheduler.backendRegistry.get(transportContext.backendName);
                    if (backend == null) {
                        String str = "Transport backend '" + transportContext.backendName + "' is not registered";
                        logger.warning(str);
                        new IllegalArgumentException(str);
                    } else {
                        LogEvent decoratedEvent = ((CctTransportBackend) backend).decorate(event);
                        SynchronizationGuard guard = scheduler.guard;
                        // The decorated event, not the original, is handed to PersistEventTask,
                        // and runCriticalSection runs that task under the store's guard.
                        PersistEventTask task = new PersistEventTask(scheduler, transportContext, decoratedEvent, 0);
                        ((StoreGuard) guard).runCriticalSection(task);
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
