package billingapi;

/**
 * Stand-in for the store's catalogue of this app's products, which BillingStore answers from: one
 * product a line, with its id, type, price in micros, currency and offer token.
 */
public final class StoreCatalogue {
    public static final String LINES = """
            support_small inapp 990000 USD offer-support-small
            support_medium inapp 2990000 USD offer-support-medium
            support_large inapp 4990000 USD offer-support-large
            """;
}
