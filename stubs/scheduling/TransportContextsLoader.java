package scheduling;

import persistence.DatabaseHost;

/**
 * Stand-in for the billing library's start-up rescheduler: the store it loads the transport
 * contexts from and the scheduler it hands them to; written from BillingTask.
 */
public final class TransportContextsLoader {
    public final DatabaseHost store;
    public final UploadScheduler scheduler;

    public TransportContextsLoader(DatabaseHost store, UploadScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
