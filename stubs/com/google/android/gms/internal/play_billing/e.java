package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.Collection;

/**
 * Stand-in for the Play Billing library's unmodifiable list; written from this app's callers: m
 * copies a collection.
 */
public final class e extends AbstractList<Object> {
    public final Object[] items;

    public e(Object[] items) {
        this.items = items;
    }

    public static e m(Collection<?> collection) {
        return new e(collection.toArray());
    }

    @Override
    public final Object get(int index) {
        return items[index];
    }

    @Override
    public final int size() {
        return items.length;
    }
}
