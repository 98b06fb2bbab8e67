package mappers;

/**
 * Stand-in for the billing library's cursor mapper type; written from CursorResultMapper and
 * LogStorage.mapCursor: apply maps a Cursor to a value.
 */
public interface CursorMapper {
    Object apply(Object obj);
}
