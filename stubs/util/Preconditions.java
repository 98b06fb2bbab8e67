package util;

/**
 * Stand-in for the Play Billing library's check helper; written from this app's callers: consume
 * takes a value its caller reads from a list and drops (in this app always a missing one, null).
 */
public final class Preconditions {
    public static void consume(Object value) {
    }
}
