package persistence;

/**
 * Stand-in for the billing library's function type of its event store, which CursorResultMapper
 * implements; written from CursorResultMapper: apply maps its argument to a value.
 */
public interface StoreFunction {
    Object apply(Object obj);
}
