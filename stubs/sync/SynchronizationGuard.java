package sync;

/**
 * Stand-in for the billing library's synchronization guard type, which the scheduler EventScheduler
 * holds and BackgroundTask uses as a StoreGuard; written from BackgroundTask.
 */
public interface SynchronizationGuard {
}
