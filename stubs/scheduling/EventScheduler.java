package scheduling;

import java.util.logging.Logger;

import persistence.LogStorage;
import persistence.StoreGuard;

import sync.SynchronizationGuard;

import transport.BackendRegistry;

/**
 * Stand-in for the billing library's event scheduler, whose scheduling BackgroundTask runs; written
 * from BackgroundTask: LOGGER is its logger, backendRegistry the backends by name, store the event
 * store and guard the guard over that store.
 */
public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    public final BackendRegistry backendRegistry;
    public final LogStorage store;
    public final SynchronizationGuard guard;

    public EventScheduler(BackendRegistry backendRegistry, LogStorage store) {
        this.backendRegistry = backendRegistry;
        this.store = store;
        this.guard = new StoreGuard(store);
    }
}
