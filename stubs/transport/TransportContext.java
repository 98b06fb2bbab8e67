package transport;

/**
 * Stand-in for the billing library's transport context as its scheduler gets it; written from
 * BackgroundTask: backendName is the name of the backend that uploads the context's events.
 */
public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
