package persistence;

import sync.SynchronizationGuard;

import tasks.TaskCallable;

/**
 * Stand-in for the billing library's synchronization guard over the event store; written from
 * BackgroundTask. runCriticalSection runs a task inside one transaction of the store and returns what it returned.
 */
public final class StoreGuard implements SynchronizationGuard {
    public final LogStorage storage;

    public StoreGuard(LogStorage storage) {
        this.storage = storage;
    }

    public Object runCriticalSection(TaskCallable task) {
        return storage.runInTransaction(task);
    }
}
