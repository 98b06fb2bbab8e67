package transport;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the billing library's transport backend; written from BackgroundTask. decorate adds to
 * an event: it returns a new event with the same payload whose metadata also names the device's SDK
 * level and model.
 */
public final class CctTransportBackend implements TransportBackend {
    public LogEvent decorate(LogEvent event) {
        Map<String, String> metadata = new HashMap<>(event.metadata);
        metadata.put("sdk_version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        return new LogEvent(event.payload, metadata);
    }
}
