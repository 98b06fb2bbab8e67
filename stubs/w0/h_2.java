package w0;

/**
 * Stand-in for the billing library's function type of its guard package, which CursorResultMapper
 * implements; written from CursorResultMapper: b maps its argument to a value.
 */
public interface h_2 {
    Object b(Object obj);
}
