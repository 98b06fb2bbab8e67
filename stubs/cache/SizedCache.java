package cache;

import java.util.LinkedHashSet;

/**
 * Stand-in for the billing library's small sized collection; written from BillingTask, which makes
 * one with room for 4 entries. It keeps each entry once, in the order it first came.
 */
public final class SizedCache extends LinkedHashSet<String> {
    public SizedCache(int size) {
        super(size);
    }
}
