package scheduling;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import app.callbacks.CursorResultMapper;

import java.util.Map;

import persistence.LogStorage;

import tasks.TaskCallable;

import transport.LogEvent;
import transport.TransportContext;

/**
 * Stand-in for the billing library's task that persists an event; written from BackgroundTask,
 * which makes it with kind 0 and runs it under the scheduler's guard. It finds the transport
 * context with the event's backend name (adding it when missing), then stores the event at the
 * store's clock time with its payload and each metadata entry.
 */
public final class PersistEventTask implements TaskCallable {
    public final int kind;
    public final EventScheduler scheduler;
    public final TransportContext transportContext;
    public final LogEvent event;

    public PersistEventTask(EventScheduler scheduler, TransportContext transportContext, LogEvent event, int kind) {
        this.kind = kind;
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public Object execute() {
        SQLiteDatabase database = scheduler.store.getDatabase();
        Long contextId = (Long) LogStorage.mapCursor(database.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = 0 AND extras IS NULL", new String[] {transportContext.backendName}), new CursorResultMapper(2));
        if (contextId == null) {
            try (SQLiteStatement insertContext = database.compileStatement("INSERT INTO transport_contexts (backend_name) VALUES (?)")) {
                insertContext.bindString(1, transportContext.backendName);
                contextId = insertContext.executeInsert();
            }
        }
        // This stub has no storage limit. The library's store refuses events once full and counts
        // them as dropped.
        long eventId;
        try (SQLiteStatement insertEvent = database.compileStatement("INSERT INTO events (context_id, timestamp_ms, payload) VALUES (?, ?, ?)")) {
            insertEvent.bindLong(1, contextId);
            insertEvent.bindLong(2, scheduler.store.clock.getTime());
            insertEvent.bindBlob(3, event.payload);
            eventId = insertEvent.executeInsert();
        }
        try (SQLiteStatement insertMetadata = database.compileStatement("INSERT INTO event_metadata (event_id, name, value) VALUES (?, ?, ?)")) {
            for (Map.Entry<String, String> entry : event.metadata.entrySet()) {
                insertMetadata.bindLong(1, eventId);
                insertMetadata.bindString(2, entry.getKey());
                insertMetadata.bindString(3, entry.getValue());
                insertMetadata.executeInsert();
            }
        }
        return eventId;
    }
}
