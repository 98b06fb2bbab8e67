package mappers;

import android.database.Cursor;
import android.database.DatabaseUtils;

import cache.SizedCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import metrics.DroppedEventCounts;

import persistence.LogStorage;

/**
 * Stand-in for the billing library's cursor mapper; written from BillingTask. Kind 3, the only kind
 * the app makes, maps the rows (log_source, reason, events_dropped_count) of log_event_dropped into
 * DroppedEventCounts: the counts go into the map per log source and reason, the sized cache keeps
 * the log sources in the order met, and the window runs from the store's last metrics upload to
 * its clock's time.
 */
public final class ResultRowMapper implements CursorMapper {
    public final int kind;
    public final LogStorage logStorage;
    public final HashMap<String, Map<Integer, Long>> map;
    public final SizedCache sizedCache;

    public ResultRowMapper(LogStorage logStorage, HashMap map, SizedCache sizedCache, int kind) {
        this.kind = kind;
        this.logStorage = logStorage;
        this.map = map;
        this.sizedCache = sizedCache;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            String logSource = cursor.getString(0);
            sizedCache.add(logSource);
            map.computeIfAbsent(logSource, source -> new HashMap<>()).put(cursor.getInt(1), cursor.getLong(2));
        }
        long windowStartMs = DatabaseUtils.longForQuery(logStorage.getDatabase(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null);
        return new DroppedEventCounts(map, new ArrayList<>(sizedCache), windowStartMs, logStorage.clock.getTime());
    }
}
