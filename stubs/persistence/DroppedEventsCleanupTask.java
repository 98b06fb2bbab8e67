package persistence;

import android.database.sqlite.SQLiteStatement;

import tasks.TaskCallable;

/**
 * Stand-in for the billing library's clean-up of the event store; written from BillingTask. It
 * deletes the events stored before the cutoff (their metadata goes with them) and returns how many
 * went, as an Integer.
 */
public final class DroppedEventsCleanupTask implements TaskCallable {
    public final LogStorage logStorage;
    public final long cutoff;

    public DroppedEventsCleanupTask(LogStorage logStorage, long cutoff) {
        this.logStorage = logStorage;
        this.cutoff = cutoff;
    }

    @Override
    public Object execute() {
        try (SQLiteStatement statement = logStorage.getDatabase().compileStatement("DELETE FROM events WHERE timestamp_ms < ?")) {
            statement.bindLong(1, cutoff);
            return statement.executeUpdateDelete();
        }
    }
}
