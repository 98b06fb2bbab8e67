package scheduling;

import java.util.LinkedHashMap;
import java.util.Map;

import transport.PurchaseRecord;

/**
 * Stand-in for the billing library's upload scheduler, which hands uploads to the device's job
 * scheduler; written from BillingTask, which asks it to schedule the upload of a transport
 * context's events as the given attempt. It keeps each pending upload with its attempt.
 */
public class UploadScheduler {
    public final Map<PurchaseRecord, Integer> pending = new LinkedHashMap<>();

    public void schedule(PurchaseRecord transportContext, int attempt) {
        pending.put(transportContext, attempt);
    }
}
