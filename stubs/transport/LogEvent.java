package transport;

import java.util.Map;

/**
 * Stand-in for the billing library's log event; written from BackgroundTask and CctTransportBackend:
 * the payload to upload and the metadata a backend adds to it.
 */
public final class LogEvent {
    public final byte[] payload;
    public final Map<String, String> metadata;

    public LogEvent(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }
}
