package persistence;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the billing library's view of a store by its database; written from BillingTask's callers. */
public interface DatabaseHost {
    SQLiteDatabase getDatabase();
}
