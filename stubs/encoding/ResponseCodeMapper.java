package encoding;

/**
 * Stand-in for the billing library's mapping between stored priority codes and priorities; written
 * from BillingTask. A code is the priority's position in Priority.
 */
public final class ResponseCodeMapper {
    public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

    public static Priority fromCode(int code) {
        return Priority.values()[code];
    }
}
