package persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import mappers.CursorMapper;

import tasks.TaskCallable;

/**
 * Stand-in for the billing library's SQLite event store; written from this app's callers. It owns
 * the database of the log transport: transport contexts, the events stored under them (with their
 * metadata), the dropped-event counts per log source and reason, and the time of the last metrics
 * upload. A null name keeps the database in memory.
 */
public final class LogStorage extends SQLiteOpenHelper implements DatabaseHost, DatabaseTaskHost {
    /** Source of the current time in milliseconds. */
    public interface Clock {
        long getTime();
    }

    /** Settings of the store: cleanUpAge is how old, in milliseconds, an event may grow. */
    public static final class Config {
        public final long cleanUpAge;

        public Config(long cleanUpAge) {
            this.cleanUpAge = cleanUpAge;
        }
    }

    public final Clock clock;
    public final Config config;

    public LogStorage(Context context, String name, Clock clock, Config config) {
        super(context, name, null, 1);
        this.clock = clock;
        this.config = config;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL,"
                + " priority INTEGER NOT NULL DEFAULT 0, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL"
                + " REFERENCES transport_contexts(_id) ON DELETE CASCADE, timestamp_ms INTEGER NOT NULL, payload BLOB)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL"
                + " REFERENCES events(_id) ON DELETE CASCADE, name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL,"
                + " events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        db.execSQL("INSERT INTO global_log_event_state (last_metrics_upload_ms) VALUES (?)", new Object[] {clock.getTime()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only version 1 exists.
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Hands the cursor to the mapper and closes it afterwards, returning what the mapper made. */
    public static Object mapCursor(Cursor cursor, CursorMapper mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Runs the task inside one transaction, committed only when the task returns normally. */
    @Override
    public Object runInTransaction(TaskCallable task) {
        SQLiteDatabase database = getDatabase();
        database.beginTransaction();
        try {
            Object result = task.execute();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}
