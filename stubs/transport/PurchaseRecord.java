package transport;

import app.billing.BillingServiceClient;

import encoding.ResponseCodeMapper;

/**
 * Stand-in for the billing library's transport context: the backend that uploads its events, their
 * priority and the backend's extras; written from BillingTask, which makes one through builder().
 */
public final class PurchaseRecord {
    public final String backendName;
    public final ResponseCodeMapper.Priority priority;
    public final byte[] extras;

    public PurchaseRecord(String backendName, ResponseCodeMapper.Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static BillingServiceClient builder() {
        return new BillingServiceClient();
    }
}
