package text;

/**
 * Stand-in for Material's text-drawable delegate interface; written from this app's callers, which
 * only cast it to the chip drawable that implements it.
 */
public interface BillingServiceClient {
}
