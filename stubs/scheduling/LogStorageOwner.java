package scheduling;

import persistence.DatabaseHost;

/**
 * Stand-in for the billing library's metrics uploader, of which BillingTask only reads the store it
 * holds; written from BillingTask.
 */
public final class LogStorageOwner {
    public final DatabaseHost storage;

    public LogStorageOwner(DatabaseHost storage) {
        this.storage = storage;
    }
}
