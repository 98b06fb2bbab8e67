package billingapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.billing.BillingServiceClient;

import com.google.android.gms.internal.play_billing.o_2;

import holders.ListenerHolder;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

import sync.ResultListener;

/**
 * Stand-in for the Play Billing library's billing client; written from this app's callers. Its
 * service is the store stand-in (BillingStore); l0.a_2 opens and ends the connection. The flags
 * say what the client may ask of the store: they are set from the API versions the store supports
 * when the connection is set up. Work runs on the client's own threads (submit).
 */
public class PlayBillingClient {
    public final Context context;
    public final ListenerHolder listenerHolder;
    public final BillingLogger logger = new BillingServiceClient();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "BillingClient");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * A fixed value; Play Billing's client reports its own library version.
     */
    public final String libraryVersion = "stand-in-1";
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int state;
    public volatile BillingStore service;
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean packageNameSupported;
    public boolean offerTokenSupported;
    public boolean productDetailsSupported;
    public boolean pendingPurchasesEnabled;
    public boolean alternativeBillingEnabled;

    public PlayBillingClient(Context context, ResultListener listener) {
        this.context = context.getApplicationContext();
        listenerHolder = listener == null ? null : new ListenerHolder(listener);
    }

    public final boolean isReady() {
        return state == 2 && service != null;
    }

    public final BillingOutcome getServiceState() {
        return isReady() ? BillingResults.ok : BillingResults.serviceDisconnected;
    }

    public final Handler currentHandler() {
        return Looper.myLooper() == null ? mainHandler : new Handler(Looper.myLooper());
    }

    /** Hands a result with no purchases to the purchase listener on the main thread. */
    public final void deliverResult(BillingOutcome result) {
        ResultListener listener = listenerHolder.listener;
        mainHandler.post(() -> listener.handlePurchaseResult(result, null));
    }

    /**
     * Runs the call on the client's threads; if it is not done after 95% of timeoutMillis, the
     * handler cancels it and runs onTimeout. Returns null when the client's threads are shut down.
     */
    public final Future submit(Callable callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        Future future;
        try {
            future = executor.submit(callable);
        } catch (RejectedExecutionException rejected) {
            o_2.f("BillingClient", "The billing client's threads are shut down.", rejected);
            return null;
        }
        handler.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                o_2.e("BillingClient", "A billing call timed out.");
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMillis * 0.95));
        return future;
    }
}
