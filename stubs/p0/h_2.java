package p0;

import java.util.Map;

/**
 * Stand-in for the billing library's log event; written from BackgroundTask and the backend n0.b:
 * the payload to upload and the metadata a backend adds to it.
 */
public final class h_2 {
    public final byte[] payload;
    public final Map<String, String> metadata;

    public h_2(byte[] payload, Map<String, String> metadata) {
        this.payload = payload;
        this.metadata = metadata;
    }
}
