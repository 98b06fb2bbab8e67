package q1;

/**
 * Stand-in for the billing library's cursor mapper type; written from CursorResultMapper and
 * LogStorage.mapCursor: b maps a Cursor to a value.
 */
public interface w_2 {
    Object b(Object obj);
}
