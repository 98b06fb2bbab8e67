package transport;

/**
 * Stand-in for the billing library's transport backend type, which the backend registry returns
 * and BackgroundTask uses as a CctTransportBackend; written from BackgroundTask.
 */
public interface TransportBackend {
}
