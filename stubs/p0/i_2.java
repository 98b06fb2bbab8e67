package p0;

/**
 * Stand-in for the billing library's transport context as its scheduler gets it; written from
 * BackgroundTask: a is the name of the backend that uploads the context's events.
 */
public final class i_2 {
    public final String a;

    public i_2(String a) {
        this.a = a;
    }
}
