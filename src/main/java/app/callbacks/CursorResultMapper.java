/*
 * Maps a database Cursor to one result chosen by kind. Kind 2 returns the first column of the next
 * row as a Long, or null when no row is left. Every other kind returns whether the cursor holds
 * any rows.
 */
package app.callbacks;

import android.database.Cursor;

import mappers.CursorMapper;

import persistence.StoreFunction;

public final class CursorResultMapper implements CursorMapper, StoreFunction {
    public final int kind;

    public CursorResultMapper(int i) {
        this.kind = i;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor)obj;
        switch (kind) {
            case 2:
                if (!cursor.moveToNext()) {
                    return null;
                }
                return Long.valueOf(cursor.getLong(0));
            default:
                return Boolean.valueOf(cursor.getCount() > 0);
        }
    }
}
