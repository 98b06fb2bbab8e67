package x0;

/**
 * Stand-in for the billing library's synchronization guard type, which the scheduler u0.b holds
 * and BackgroundTask uses as a w0.j_2; written from BackgroundTask.
 */
public interface c_2 {
}
