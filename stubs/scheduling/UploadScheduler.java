package scheduling;

import transport.PurchaseRecord;

/**
 * Stand-in for the billing library's upload scheduler; written from BillingTask, which asks it to
 * schedule the upload of a transport context's events as the given attempt.
 */
public interface UploadScheduler {
    void schedule(PurchaseRecord transportContext, int attempt);
}
