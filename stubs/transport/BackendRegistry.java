package transport;

import java.util.Map;

/**
 * Stand-in for the billing library's registry of transport backends; written from BackgroundTask:
 * get returns the backend registered under a name, or null when none is.
 */
public final class BackendRegistry {
    public final Map<String, TransportBackend> backends;

    public BackendRegistry(Map<String, TransportBackend> backends) {
        this.backends = backends;
    }

    public TransportBackend get(String name) {
        return backends.get(name);
    }
}
