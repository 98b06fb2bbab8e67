package q0;

import java.util.Map;

/**
 * Stand-in for the billing library's registry of transport backends; written from BackgroundTask:
 * a returns the backend registered under a name, or null when none is.
 */
public final class BackendRegistry {
    public final Map<String, g_2> backends;

    public BackendRegistry(Map<String, g_2> backends) {
        this.backends = backends;
    }

    public g_2 a(String name) {
        return backends.get(name);
    }
}
