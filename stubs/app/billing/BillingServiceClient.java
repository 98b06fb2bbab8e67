package app.billing;

import android.util.Log;

import billingapi.BillingLogger;

import com.google.android.gms.internal.play_billing.G0_2;

import encoding.ResponseCodeMapper;

import transport.PurchaseRecord;

/**
 * Stand-in for the Play Billing library's billing logger; written from this app's callers. It writes
 * each entry to the "BillingLogger" log tag. It is also the billing library's transport-context
 * builder that transport.PurchaseRecord.builder() returns: build() makes a PurchaseRecord of the
 * backend name, priority and extras set on it.
 */
public final class BillingServiceClient implements BillingLogger {
    @Override
    public final void log(G0_2 entry) {
        Log.w("BillingLogger", "reason " + entry.reason + ", operation " + entry.operation + ", response " + entry.result.responseCode + ": " + entry.result.debugMessage);
    }

    public String backendName;
    public ResponseCodeMapper.Priority priority;
    public byte[] extras;

    public void setBackendName(String backendName) {
        this.backendName = backendName;
    }

    public void setPriority(ResponseCodeMapper.Priority priority) {
        this.priority = priority;
    }

    public PurchaseRecord build() {
        return new PurchaseRecord(backendName, priority, extras);
    }
}
