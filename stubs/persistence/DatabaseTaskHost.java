package persistence;

import tasks.TaskCallable;

/** Stand-in for the billing library's view of a store that runs tasks in a transaction; written from BillingTask. */
public interface DatabaseTaskHost {
    Object runInTransaction(TaskCallable task);
}
