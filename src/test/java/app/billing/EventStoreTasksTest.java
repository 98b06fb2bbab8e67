/*
 * Tests the storage kinds of BillingTask against a LogStorage whose clock reads the field now and
 * whose configured age is 3000 ms. Kind 5 reads dropped-event counts. Kind 6 purges old events.
 * Kind 7 clears the counts and stamps the upload time. Other kinds hand each transport context
 * that has events to a scheduler. Each test fills the tables with plain SQL, sets now, runs one
 * task and checks the returned value and the rows left behind.
 */
package app.billing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Base64;

import encoding.ResponseCodeMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import metrics.DroppedEventCounts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import persistence.LogStorage;

import scheduling.LogStorageOwner;
import scheduling.TransportContextsLoader;
import scheduling.UploadScheduler;

import transport.PurchaseRecord;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTasksTest {
    /**
     * The store's clock lambda reads this field on each call, so assigning it before execute
     * changes the time a task sees. The kind 5 test reports this starting value as its window
     * start.
     */
    private long now = 4_000L;
    private final LogStorage store = new LogStorage(RuntimeEnvironment.getApplication(), null, () -> now, new LogStorage.Config(3_000L));
    private final SQLiteDatabase db = store.getDatabase();
    private final TransportContextsLoader loader = new TransportContextsLoader(store, new UploadScheduler() {
        // The scheduler checks that no transaction is open when schedule is called. The loader
        // must therefore finish its database reads before it schedules anything.
        @Override
        public void schedule(PurchaseRecord transportContext, int attempt) {
            assertFalse(db.inTransaction());
            super.schedule(transportContext, attempt);
        }
    });
    /**
     * Maps each scheduled transport context to the attempt number it was scheduled with.
     */
    private final Map<PurchaseRecord, Integer> scheduled = loader.scheduler.pending;

    private void fill(String sql, Object... values) {
        db.execSQL(sql, values);
    }

    private void dropped(String logSource, int reason, long count) {
        fill("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)", logSource, reason, count);
    }

    private void event(long contextId, long timestampMs) {
        fill("INSERT INTO events (context_id, timestamp_ms) VALUES (?, ?)", contextId, timestampMs);
    }

    private long count(String table) {
        return DatabaseUtils.queryNumEntries(db, table);
    }

    @After
    public void closeStore() {
        store.close();
    }

    @Test
    public void kind5ReadsDroppedCountsPerLogSourceAndReason() {
        dropped("alpha", 1, 5);
        dropped("alpha", 2, 3);
        dropped("beta", 1, 7);
        now = 10_000L;
        // Counts are grouped by log source, then by reason. logSources lists the sources in the
        // order alpha, beta. The window runs from the starting clock value of 4000 to the current
        // 10000.
        DroppedEventCounts counts = (DroppedEventCounts) new BillingTask(5, store).execute();
        assertEquals(Map.of("alpha", Map.of(1, 5L, 2, 3L), "beta", Map.of(1, 7L)), counts.counts);
        assertEquals(List.of("alpha", "beta"), counts.logSources);
        assertEquals(4_000L, counts.windowStartMs);
        assertEquals(10_000L, counts.windowEndMs);
        assertFalse(db.inTransaction());
    }

    @Test
    public void kind6PurgesEventsOlderThanCleanUpAge() {
        fill("INSERT INTO transport_contexts (_id, backend_name) VALUES (?, ?)", 1, "cct");
        // Worked case: now is 10000 and the age is 3000, so the cutoff is 7000. Events at 6000 and
        // 6999 are deleted and 7000 is kept. The task therefore returns 2, and the oldest
        // remaining timestamp is 7000.
        for (long timestampMs : new long[] {6_000L, 6_999L, 7_000L, 9_000L}) {
            event(1, timestampMs);
        }
        now = 10_000L;
        assertEquals(2, new BillingTask(6, store).execute());
        assertEquals(7_000L, DatabaseUtils.longForQuery(db, "SELECT min(timestamp_ms) FROM events", null));
        assertEquals(2, count("events"));
    }

    @Test
    public void kind7ClearsCountsAndStampsUploadTime() {
        dropped("alpha", 1, 5);
        now = 12_345L;
        // Kind 7 takes a LogStorageOwner wrapping the store and returns null. It empties
        // log_event_dropped and writes the current time into global_log_event_state.
        assertNull(new BillingTask(7, new LogStorageOwner(store)).execute());
        assertEquals(0, count("log_event_dropped"));
        assertEquals(12_345L, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
    }

    @Test
    public void kind7KeepsCountsWhenStampFails() {
        dropped("alpha", 1, 5);
        // Dropping the state table makes the time stamp fail. The dropped counts must survive that
        // failure, and no transaction may be left open after the exception.
        db.execSQL("DROP TABLE global_log_event_state");
        assertThrows(SQLiteException.class, () -> new BillingTask(7, new LogStorageOwner(store)).execute());
        assertEquals(1, count("log_event_dropped"));
        assertFalse(db.inTransaction());
    }

    @Test
    public void otherKindsScheduleEachContextWithEventsOnce() {
        // Context 1 has priority 2 and extras stored as Base64 of "abc". Context 2 has priority 0
        // and no extras. Context 3 gets no events, so it must not be scheduled.
        fill("INSERT INTO transport_contexts (_id, backend_name, priority, extras) VALUES (?, ?, ?, ?)", 1, "cct", 2, Base64.encodeToString("abc".getBytes(), 0));
        fill("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (?, ?, ?)", 2, "log", 0);
        fill("INSERT INTO transport_contexts (_id, backend_name, priority) VALUES (?, ?, ?)", 3, "idle", 1);
        event(1, 1_000L);
        event(1, 2_000L);
        event(2, 3_000L);
        // Kind 8 takes the scheduling branch. Context 1 has two events but is scheduled once, and
        // both entries carry attempt 1. Priority 2 maps to HIGHEST and 0 to DEFAULT, the extras
        // come back decoded, and missing extras stay null.
        assertNull(new BillingTask(8, loader).execute());
        Map<String, PurchaseRecord> byName = new HashMap<>();
        for (PurchaseRecord record : scheduled.keySet()) {
            byName.put(record.backendName, record);
        }
        assertEquals(List.of(1, 1), List.copyOf(scheduled.values()));
        assertEquals(Set.of("cct", "log"), byName.keySet());
        PurchaseRecord cct = byName.get("cct");
        PurchaseRecord log = byName.get("log");
        assertEquals(ResponseCodeMapper.Priority.HIGHEST, cct.priority);
        assertArrayEquals("abc".getBytes(), cct.extras);
        assertEquals(ResponseCodeMapper.Priority.DEFAULT, log.priority);
        assertNull(log.extras);
    }

    @Test
    public void emptyStoreHasNothingToCountPurgeOrSchedule() {
        DroppedEventCounts counts = (DroppedEventCounts) new BillingTask(5, store).execute();
        assertTrue(counts.counts.isEmpty());
        assertTrue(counts.logSources.isEmpty());
        assertEquals(0, new BillingTask(6, store).execute());
        // Kind 0 also takes the scheduling branch. On an empty store it schedules nothing.
        assertNull(new BillingTask(0, loader).execute());
        assertTrue(scheduled.isEmpty());
    }
}
