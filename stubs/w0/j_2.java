package w0;

import persistence.LogStorage;

import tasks.TaskCallable;

/**
 * Stand-in for the billing library's synchronization guard over the event store; written from
 * BackgroundTask. g runs a task inside one transaction of the store and returns what it returned.
 */
public final class j_2 implements x0.c_2 {
    public final LogStorage storage;

    public j_2(LogStorage storage) {
        this.storage = storage;
    }

    public Object g(TaskCallable task) {
        return storage.runInTransaction(task);
    }
}
