/*
 * Tests BackgroundTask kind 1, which passes an event and a transport context to EventScheduler for
 * storage, and tests CursorResultMapper. The store's clock always returns 5000, and the backend
 * registry knows only "cct". A known backend stores the event, its timestamp, its payload and its
 * metadata. An unknown backend only logs a warning and stores nothing.
 */
package app.callbacks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import persistence.LogStorage;

import scheduling.EventScheduler;

import transport.BackendRegistry;
import transport.CctTransportBackend;
import transport.LogEvent;
import transport.TransportContext;

@RunWith(RobolectricTestRunner.class)
public class EventSchedulingTest {
    /**
     * The fixed clock value becomes the stored event's timestamp_ms, as the first test checks.
     */
    private final LogStorage store = new LogStorage(RuntimeEnvironment.getApplication(), null, () -> 5_000L, new LogStorage.Config(3_000L));
    private final SQLiteDatabase db = store.getDatabase();
    private final EventScheduler scheduler = new EventScheduler(new BackendRegistry(Map.of("cct", new CctTransportBackend())), store);
    private final LogEvent event = new LogEvent("hello".getBytes(), Map.of("origin", "test"));

    private void schedule(String backendName) {
        // Runs the task synchronously on the test thread, with a kind 0 mapper and the shared
        // event.
        new BackgroundTask(scheduler, new TransportContext(backendName), new CursorResultMapper(0), event, 1).run();
    }

    @After
    public void closeStore() {
        store.close();
    }

    @Test
    public void defaultKindStoresTheDecoratedEventUnderItsBackend() {
        schedule("cct");
        // Joins each event to its transport context so the backend name can be read together with
        // the event row.
        Cursor cursor = db.rawQuery("SELECT t.backend_name, e.timestamp_ms, e.payload, e._id FROM events AS e, transport_contexts AS t WHERE e.context_id = t._id", new String[0]);
        assertEquals(1, cursor.getCount());
        cursor.moveToNext();
        assertEquals("cct", cursor.getString(0));
        assertEquals(5_000L, cursor.getLong(1));
        assertArrayEquals("hello".getBytes(), cursor.getBlob(2));
        // Metadata lives in a separate table keyed by event id. The id is read from the first
        // cursor before that cursor is closed.
        Cursor rows = db.rawQuery("SELECT name, value FROM event_metadata WHERE event_id = ?", new String[] {cursor.getString(3)});
        cursor.close();
        Map<String, String> metadata = new HashMap<>();
        while (rows.moveToNext()) {
            metadata.put(rows.getString(0), rows.getString(1));
        }
        rows.close();
        // The stored metadata is the event's own origin entry plus sdk_version and model taken
        // from the running device's Build values.
        assertEquals(Map.of("origin", "test", "sdk_version", String.valueOf(Build.VERSION.SDK_INT), "model", Build.MODEL), metadata);
    }

    @Test
    public void unknownBackendOnlyLogsAWarning() {
        List<String> warnings = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                warnings.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // LOGGER is static, so the capturing handler is removed in finally. Otherwise it would
        // keep collecting messages after this test.
        EventScheduler.LOGGER.addHandler(handler);
        try {
            schedule("missing");
        } finally {
            EventScheduler.LOGGER.removeHandler(handler);
        }
        assertEquals(List.of("Transport backend 'missing' is not registered"), warnings);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "events"));
    }

    @Test
    public void cursorResultMapperReadsLongsOrTellsWhetherThereAreRows() {
        db.execSQL("INSERT INTO transport_contexts (_id, backend_name) VALUES (?, ?)", new Object[] {1, "cct"});
        db.execSQL("INSERT INTO events (context_id, timestamp_ms) VALUES (?, ?), (?, ?)", new Object[] {1, 7_000L, 1, 9_000L});
        Cursor cursor = db.rawQuery("SELECT timestamp_ms FROM events ORDER BY timestamp_ms", new String[0]);
        // Kind 2 reads one long from the next row on each call and returns null once the rows run
        // out.
        CursorResultMapper longs = new CursorResultMapper(2);
        assertEquals(7_000L, longs.apply(cursor));
        assertEquals(9_000L, longs.apply(cursor));
        assertNull(longs.apply(cursor));
        // Kind 0 answers true even though the cursor has already been read to its end. Its answer
        // therefore does not depend on the cursor's position.
        assertEquals(true, new CursorResultMapper(0).apply(cursor));
        cursor.close();
        // No event is later than 9000, so the query has no rows and mapCursor with a kind 0 mapper
        // returns false.
        assertEquals(false, LogStorage.mapCursor(db.rawQuery("SELECT _id FROM events WHERE timestamp_ms > ?", new String[] {"9000"}), new CursorResultMapper(0)));
    }
}
