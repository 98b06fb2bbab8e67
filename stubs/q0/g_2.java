package q0;

/**
 * Stand-in for the billing library's transport backend type, which the backend registry returns
 * and BackgroundTask uses as an n0.b; written from BackgroundTask.
 */
public interface g_2 {
}
