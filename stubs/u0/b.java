package u0;

import java.util.logging.Logger;

import persistence.LogStorage;

import q0.BackendRegistry;

/**
 * Stand-in for the billing library's event scheduler, whose scheduling BackgroundTask runs; written
 * from BackgroundTask: f is its logger, c the backend registry, store the event store and e the
 * guard over that store.
 */
public final class b {
    public static final Logger f = Logger.getLogger(b.class.getName());

    public final BackendRegistry c;
    public final LogStorage store;
    public final x0.c_2 e;

    public b(BackendRegistry c, LogStorage store) {
        this.c = c;
        this.store = store;
        this.e = new w0.j_2(store);
    }
}
