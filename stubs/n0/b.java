package n0;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import p0.h_2;

/**
 * Stand-in for the billing library's transport backend; written from BackgroundTask. a decorates an
 * event: it returns a new event with the same payload whose metadata also names the device's SDK
 * level and model.
 */
public final class b implements q0.g_2 {
    public h_2 a(h_2 event) {
        Map<String, String> metadata = new HashMap<>(event.metadata);
        metadata.put("sdk_version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        return new h_2(event.payload, metadata);
    }
}
