/*
 * Runs several unrelated jobs, chosen by an integer kind and by which method is called, against a
 * payload whose type depends on both. execute() does database work on a LogStorage: it reads the
 * dropped-event counts, removes dropped-event data older than a cutoff, clears the dropped-event
 * table and stamps the metrics upload time, or loads the transport contexts that have events and
 * schedules each one. handleCommitContent turns content committed by an input method, handed over
 * by ContentCommitConnection, into a receive-content call on a View payload. launchPurchaseFlow
 * either copies an offer price into a String array or drives the billing client through its
 * capability checks to a buy intent for each product. handlePurchaseResult submits each returned
 * purchase token to the billing client and shows a dialog chosen by purchase value or response
 * code.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import app.callbacks.CursorResultMapper;

import billingapi.BillingLogFactory;
import billingapi.BillingLogger;
import billingapi.BillingOutcome;
import billingapi.BillingResults;
import billingapi.BuyIntentCallable;
import billingapi.BuyIntentWithExtrasCallable;
import billingapi.OfferDetails;
import billingapi.PlayBillingClient;
import billingapi.ProductInfo;
import billingapi.ProductParams;
import billingapi.PurchaseFlowParams;
import billingapi.ReplacementParams;

import cache.SizedCache;

import com.dorderia.alzheimergamesmatch.R;
import com.dorderia.alzheimergamesmatch.Support;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.G0_2;
import com.google.android.gms.internal.play_billing.o_2;

import encoding.ResponseCodeMapper;

import handlers.ConsumeTimeoutHandler;

import holders.PurchaseTokenHolder;

import inputcompat.ContentCommitRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import mappers.ResultRowMapper;

import metrics.DroppedEventCounts;

import org.json.JSONObject;

import params.ProductDetailsParamsBuilder;

import persistence.DatabaseHost;
import persistence.DatabaseTaskHost;
import persistence.DroppedEventsCleanupTask;
import persistence.LogStorage;

import scheduling.LogStorageOwner;
import scheduling.TransportContextsLoader;

import sync.ResultListener;

import tasks.TaskCallable;

import transport.PurchaseRecord;

import util.Preconditions;

import viewcompat.ContentInfoBuilderApi31;
import viewcompat.ContentInfoBuilderLegacy;
import viewcompat.ContentInfoCompatBuilder;
import viewcompat.ViewContentCompat;

/**
 * A single class serves two roles: a TaskCallable for execute() and a ResultListener for purchase
 * results. Each instance is meant for one role, picked by the kind and the payload it is given.
 * Every branch casts payload to the type it expects, so a kind paired with the wrong payload type
 * fails with ClassCastException at that branch's first cast.
 */
public final class BillingTask implements TaskCallable, ResultListener {
    /**
     * execute() branches on 5, 6 and 7, and sends any other value to the transport-context loader.
     * launchPurchaseFlow branches on 2 and sends any other value to the purchase launch.
     * handleCommitContent and handlePurchaseResult never read it.
     */
    public final int kind;
    /**
     * Its type depends on the call and the kind: LogStorage, LogStorageOwner or
     * TransportContextsLoader for execute(), View for handleCommitContent, String[] or
     * PurchaseTokenHolder for launchPurchaseFlow, and Support for handlePurchaseResult.
     */
    public final Object payload;

    public BillingTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object execute() {
        Object payload = this.payload;
        switch (kind) {
            case 5: {
                // The payload must be a LogStorage; the DatabaseHost cast only narrows the type
                // before the cast to LogStorage.
                LogStorage logStorage = (LogStorage) (DatabaseHost) payload;
                // Calling getClass() on a null payload throws NullPointerException here, before
                // any database work starts.
                logStorage.getClass();
                int defaultCount = DroppedEventCounts.defaultCount;
                // The four-slot cache and the empty map are handed to ResultRowMapper together
                // with the storage. mapCursor applies that mapper to the query cursor, and its
                // result is returned as the DroppedEventCounts.
                SizedCache sizedCache = new SizedCache(4);
                HashMap hashMap = new HashMap<>();
                SQLiteDatabase database = logStorage.getDatabase();
                database.beginTransaction();
                DroppedEventCounts droppedEventCounts;
                try {
                    // Reads every row of log_event_dropped with no filter, as three columns:
                    // source, reason and count. An empty table still goes through the mapper.
                    droppedEventCounts = (DroppedEventCounts) LogStorage.mapCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new ResultRowMapper(logStorage, hashMap, sizedCache, 3));
                    // Without this mark, endTransaction in the finally block would roll back
                    // instead of commit.
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return droppedEventCounts;
            }
            case 6: {
                LogStorage logStorage = (LogStorage) (DatabaseTaskHost) payload;
                // The cutoff is the current clock time minus the configured clean-up age. For
                // example, a time of 1,000,000 and a cleanUpAge of 100,000 give 900,000, which is
                // passed to DroppedEventsCleanupTask as its age boundary.
                long cutoff = logStorage.clock.getTime() - logStorage.config.cleanUpAge;
                // runInTransaction returns whatever the cleanup task returns, cast to Integer; the
                // transaction handling lives inside LogStorage, not here.
                Integer num = (Integer) logStorage.runInTransaction(new DroppedEventsCleanupTask(logStorage, cutoff));
                // A null count throws NullPointerException here rather than being returned to the
                // caller.
                num.getClass();
                return num;
            }
            case 7: {
                // For this kind the payload is a LogStorageOwner, and its storage field must hold
                // a LogStorage.
                LogStorage logStorage = (LogStorage) ((LogStorageOwner) payload).storage;
                SQLiteDatabase database = logStorage.getDatabase();
                database.beginTransaction();
                try {
                    // The delete and the timestamp update run in one transaction, so the dropped
                    // counts are cleared and the upload time is written together, or neither is
                    // applied.
                    database.compileStatement("DELETE FROM log_event_dropped").execute();
                    // The current time is concatenated into the SQL as a numeric literal, with no
                    // bound argument.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + logStorage.clock.getTime()).execute();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return null;
            }
            default: {
                // Any kind other than 5, 6 or 7 lands here and expects a TransportContextsLoader
                // whose store is a LogStorage.
                TransportContextsLoader loader = (TransportContextsLoader) payload;
                SQLiteDatabase database = ((LogStorage) loader.store).getDatabase();
                database.beginTransaction();
                ArrayList arrayList;
                try {
                    // Joining with events keeps only the contexts that have at least one event.
                    // DISTINCT stops a context from appearing once per event.
                    Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                    try {
                        arrayList = new ArrayList<>();
                        while (cursor.moveToNext()) {
                            // One record is built per row from the backend name, the priority and
                            // the extras.
                            BillingServiceClient builder = PurchaseRecord.builder();
                            builder.setBackendName(cursor.getString(1));
                            // The stored integer priority is turned back into a value through
                            // ResponseCodeMapper.fromCode.
                            builder.setPriority(ResponseCodeMapper.fromCode(cursor.getInt(2)));
                            String extras = cursor.getString(3);
                            // Extras are stored as Base64 text and decoded with default flags (0).
                            // A null column leaves extras null instead of passing null to the
                            // decoder.
                            builder.extras = extras == null ? null : Base64.decode(extras, 0);
                            arrayList.add(builder.build());
                        }
                    } finally {
                        // The cursor is closed even when decoding a row throws, and before the
                        // transaction is ended.
                        cursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // Scheduling happens after the transaction has ended, so the scheduler's own work
                // is not inside this read transaction. Each context is scheduled with 1 as the
                // second argument.
                for (PurchaseRecord purchaseRecord : (ArrayList<PurchaseRecord>) arrayList) {
                    loader.scheduler.schedule(purchaseRecord, 1);
                }
                return null;
            }
        }
    }

    /**
     * Returns true only when the view consumes all of the committed content, and false otherwise
     * so the caller can fall back. The flags argument is checked for the 0x1 bit,
     * InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION. The request's impl is cast to
     * ContentInfoHolder for reading the URI and description.
     */
    public boolean handleCommitContent(ContentCommitRequest contentCommitRequest, int i, Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25 and above, with the grant flag set, the read permission must be requested
        // before the content is used. If that request throws, the failure is logged and false is
        // returned, so ContentCommitConnection passes the commit to the wrapped connection.
        if (sdkInt >= 25 && (i & 1) != 0) {
            try {
                ((ContentInfoHolder) contentCommitRequest.impl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((ContentInfoHolder) contentCommitRequest.impl).getInputContentInfo();
            // Copying opts into a new Bundle keeps the caller's bundle from being changed, and a
            // null opts becomes an empty bundle so the put below has a target.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // The InputContentInfo is attached under this key so that content receivers can get
            // back the original object and its permission grant.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        ContentInfoCompatBuilder contentInfoCompatBuilder;
        ContentInfoHolder contentInfoHolder = (ContentInfoHolder) contentCommitRequest.impl;
        // A ClipData with a single item is built from the content's description and content URI.
        ClipData clipData = new ClipData(contentInfoHolder.getDescription(), new ClipData.Item(contentInfoHolder.getContentUri()));
        // On API 31 and above the builder backed by the platform is used; below that the legacy
        // builder is used. Both get the same clip and the same source argument, 2.
        if (sdkInt >= 31) {
            contentInfoCompatBuilder = new ContentInfoBuilderApi31(clipData, 2);
        } else {
            contentInfoCompatBuilder = new ContentInfoBuilderLegacy(clipData, 2);
        }
        contentInfoCompatBuilder.setLinkUri(contentInfoHolder.getLinkUri());
        contentInfoCompatBuilder.setExtras(bundle);
        // The payload must be the target View. performReceiveContent returns whatever content is
        // left over, so null means everything was consumed and the commit counts as handled.
        return ViewContentCompat.performReceiveContent((View) this.payload, contentInfoCompatBuilder.build()) == null;
    }

    /**
     * With kind 2 the payload is a String array and only a price is extracted; any other kind
     * launches a purchase flow for each product in turn. For a purchase launch, every failure is
     * logged and passed to deliverResult, then the loop moves on to the next product.
     */
    public void launchPurchaseFlow(ArrayList arrayList) {
        switch (kind) {
            case 2:
                // Slot 0 of the payload array is overwritten for each product, so the last
                // product's price wins. For example, prices "1.99" and then "2.99" leave "2.99".
                // An empty list leaves the array unchanged.
                for (ProductInfo productInfo : (ArrayList<ProductInfo>) arrayList) {
                    OfferDetails offerDetails = productInfo.getOfferDetails();
                    // A product without offer details throws NullPointerException here, before any
                    // price is written for that product.
                    Objects.requireNonNull(offerDetails);
                    String formattedPrice = offerDetails.formattedPrice;
                    ((String[]) this.payload)[0] = formattedPrice;
                }
                return;
            default: {
                PurchaseTokenHolder purchaseTokenHolder = (PurchaseTokenHolder) this.payload;
                // A null payload throws NullPointerException here, before any product is
                // processed.
                purchaseTokenHolder.getClass();
                for (ProductInfo productInfo : (ArrayList<ProductInfo>) arrayList) {
                    ProductDetailsParamsBuilder productDetailsParamsBuilder = new ProductDetailsParamsBuilder(20, false);
                    productDetailsParamsBuilder.productDetails = productInfo;
                    // The offer token is copied only when the product has offer details and their
                    // token is non-null; otherwise the builder keeps its default token.
                    if (productInfo.getOfferDetails() != null) {
                        productInfo.getOfferDetails().getClass();
                        String offerToken = productInfo.getOfferDetails().offerToken;
                        if (offerToken != null) {
                            productDetailsParamsBuilder.offerToken = offerToken;
                        }
                    }
                    ProductInfo productDetails = (ProductInfo) productDetailsParamsBuilder.productDetails;
                    if (productDetails == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    // Products with subscriptionOffers set are subscriptions, and they cannot be
                    // bought without an offer token. Any other product type may go on with a null
                    // token.
                    if (productDetails.subscriptionOffers != null && (String) productDetailsParamsBuilder.offerToken == null) {
                        throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                    }
                    // The list holds exactly one ProductParams for each product, so the emptiness
                    // and mixed-type checks below run against a one-element list here.
                    List paramsList = Arrays.asList(new ProductParams[]{new ProductParams(productDetailsParamsBuilder)});
                    ArrayList arrayList2 = new ArrayList<>(paramsList);
                    boolean hasProducts = !arrayList2.isEmpty();
                    if (!hasProducts) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    ProductParams firstProductParams = (ProductParams) arrayList2.get(0);
                    // Types are compared only from the second element on, against the first.
                    // play_pass_subs is allowed to mix with any type.
                    for (int i = 0; i < arrayList2.size(); i++) {
                        ProductParams productParams = (ProductParams) arrayList2.get(i);
                        if (productParams == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                        if (i != 0) {
                            ProductInfo product = productParams.product;
                            if (!product.productType.equals(firstProductParams.product.productType) && !product.productType.equals("play_pass_subs")) {
                                throw new IllegalArgumentException("All products should have same ProductType.");
                            }
                        }
                    }
                    // optString returns an empty string when packageName is missing, so products
                    // without the key compare equal to each other. If either side is
                    // play_pass_subs, the check is skipped.
                    String packageName = firstProductParams.product.json.optString("packageName");
                    for (ProductParams productParams : (ArrayList<ProductParams>) arrayList2) {
                        if (!firstProductParams.product.productType.equals("play_pass_subs") && !productParams.product.productType.equals("play_pass_subs")
                                && !packageName.equals(productParams.product.json.optString("packageName"))) {
                            throw new IllegalArgumentException("All products must have the same package name.");
                        }
                    }
                    PurchaseFlowParams billingFlowParams = new PurchaseFlowParams();
                    // True when the first product's JSON has a non-empty packageName. Because it
                    // is one of the extra parameters tested later, any such product needs
                    // extraParamsSupported on the client.
                    billingFlowParams.hasPackageName = hasProducts && !((ProductParams) arrayList2.get(0)).product.json.optString("packageName").isEmpty();
                    billingFlowParams.accountId = null;
                    billingFlowParams.profileId = null;
                    // Both arguments are null literals, so hasOldPurchase is 0 and
                    // hasOriginalTransaction is false; the conflict check below cannot fire on
                    // this path.
                    int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean hasOriginalTransaction = !TextUtils.isEmpty(null);
                    if (hasOldPurchase != 0 && hasOriginalTransaction) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    // All replacement fields are left at null or zero, so none of the replacement
                    // keys are added to the buy-intent bundle further on.
                    ReplacementParams subscriptionUpdateParams = new ReplacementParams();
                    subscriptionUpdateParams.oldPurchaseToken = null;
                    subscriptionUpdateParams.replacementMode = 0;
                    subscriptionUpdateParams.prorationMode = 0;
                    subscriptionUpdateParams.originalTransactionId = null;
                    billingFlowParams.replacementParams = subscriptionUpdateParams;
                    billingFlowParams.skuDetailsList = new ArrayList<>();
                    billingFlowParams.personalizedOffer = false;
                    billingFlowParams.productParamsList = com.google.android.gms.internal.play_billing.e.m(arrayList2);
                    // The PurchaseTokenHolder wraps the Support activity. Its billingManager is
                    // the client that runs the flow, and the activity itself is used to start the
                    // purchase screen.
                    Support support = (Support) purchaseTokenHolder.value;
                    PlayBillingClient billingClientImpl = support.billingManager;
                    // The flow goes on only when a purchase listener is registered with the
                    // client. Otherwise the else branch at the end logs listenerMissing with code
                    // 12 and delivers no result.
                    if (billingClientImpl.listenerHolder != null && (BillingTask) billingClientImpl.listenerHolder.listener != null) {
                        // A client that is not ready yields serviceDisconnected: it is logged with
                        // code 2 and delivered, and no buy intent is requested.
                        if (!billingClientImpl.isReady()) {
                            BillingLogger billingLogger = billingClientImpl.logger;
                            BillingOutcome disconnected = BillingResults.serviceDisconnected;
                            G0_2 logEntry = BillingLogFactory.create(2, 2, disconnected);
                            ((BillingServiceClient) billingLogger).log(logEntry);
                            billingClientImpl.deliverResult(disconnected);
                        } else {
                            ArrayList arrayList3 = new ArrayList<>();
                            // skuDetailsList was just set to an empty list, so arrayList3 is empty
                            // and the value passed to Preconditions.consume is null.
                            arrayList3.addAll(billingFlowParams.skuDetailsList);
                            com.google.android.gms.internal.play_billing.e productParamsList = billingFlowParams.productParamsList;
                            Iterator it = arrayList3.iterator();
                            Preconditions.consume(it.hasNext() ? it.next() : null);
                            Iterator it2 = productParamsList.iterator();
                            // Only the first ProductParams decides the productId and productType
                            // sent with the buy intent; any further products reach the service
                            // through the additional-SKU lists.
                            ProductParams launchParams = (ProductParams) (it2.hasNext() ? it2.next() : null);
                            ProductInfo launchProduct = launchParams.product;
                            String productId = launchProduct.productId;
                            String productType = launchProduct.productType;
                            // A "subs" product on a client without subscription support fails with
                            // subscriptionsNotSupported, logged with code 9.
                            if (productType.equals("subs") && !billingClientImpl.subscriptionsSupported) {
                                o_2.e("BillingClient", "Current client doesn't support subscriptions.");
                                BillingLogger billingLogger = billingClientImpl.logger;
                                BillingOutcome unsupported = BillingResults.subscriptionsNotSupported;
                                G0_2 logEntry = BillingLogFactory.create(9, 2, unsupported);
                                ((BillingServiceClient) billingLogger).log(logEntry);
                                billingClientImpl.deliverResult(unsupported);
                            } else {
                                ReplacementParams replacementParams;
                                PlayBillingClient client;
                                BillingLogger failureLogger;
                                BillingOutcome failure;
                                int failureCode;
                                // Any extra parameter makes the buy intent need
                                // extraParamsSupported. That includes a packageName on the first
                                // product, through hasPackageName. When support is missing, the
                                // shared tail at the end logs extraParamsNotSupported with code
                                // 18. For example, a product whose JSON has packageName set, on a
                                // client without extra-params support, ends there.
                                if ((billingFlowParams.accountId != null || billingFlowParams.profileId != null || (String) (replacementParams = billingFlowParams.replacementParams).originalTransactionId != null || replacementParams.replacementMode != 0
                                        || replacementParams.prorationMode != 0 || billingFlowParams.hasPackageName || billingFlowParams.personalizedOffer) && !billingClientImpl.extraParamsSupported) {
                                    client = billingClientImpl;
                                    o_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                    failureLogger = client.logger;
                                    failure = BillingResults.extraParamsNotSupported;
                                    failureCode = 18;
                                } else {
                                    BillingOutcome unsupported;
                                    // The multi-item check counts arrayList3, the SKU-details
                                    // list, not the product params.
                                    if (arrayList3.size() > 1 && !billingClientImpl.multiItemSupported) {
                                        o_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                        BillingLogger billingLogger = billingClientImpl.logger;
                                        unsupported = BillingResults.multiItemNotSupported;
                                        G0_2 logEntry = BillingLogFactory.create(19, 2, unsupported);
                                        ((BillingServiceClient) billingLogger).log(logEntry);
                                        billingClientImpl.deliverResult(unsupported);
                                        continue;
                                    }
                                    // Any non-empty product-params list needs
                                    // productDetailsSupported, or the purchase fails with
                                    // productDetailsNotSupported, logged with code 20.
                                    if (!productParamsList.isEmpty() && !billingClientImpl.productDetailsSupported) {
                                        o_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                        BillingLogger billingLogger = billingClientImpl.logger;
                                        unsupported = BillingResults.productDetailsNotSupported;
                                        G0_2 logEntry = BillingLogFactory.create(20, 2, unsupported);
                                        ((BillingServiceClient) billingLogger).log(logEntry);
                                        billingClientImpl.deliverResult(unsupported);
                                        continue;
                                    }
                                    Activity activity;
                                    Future future;
                                    int logCode;
                                    // A client with extra-params support gets a buy intent built
                                    // with a Bundle of extras. Otherwise the plain
                                    // BuyIntentCallable further down is used, with only the
                                    // product id and type.
                                    if (billingClientImpl.extraParamsSupported) {
                                        boolean pendingPurchases = billingClientImpl.pendingPurchasesEnabled;
                                        boolean alternativeBilling = billingClientImpl.alternativeBillingEnabled;
                                        String libraryVersion = billingClientImpl.libraryVersion;
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putString("playBillingLibraryVersion", libraryVersion);
                                        ReplacementParams requestReplacement = billingFlowParams.replacementParams;
                                        int prorationMode = requestReplacement.prorationMode;
                                        // prorationMode takes priority. replacementMode is written
                                        // under the same "prorationMode" key only when
                                        // prorationMode is 0, and neither is written when both are
                                        // 0.
                                        if (prorationMode != 0) {
                                            bundle2.putInt("prorationMode", prorationMode);
                                        } else {
                                            int replacementMode = requestReplacement.replacementMode;
                                            if (replacementMode != 0) {
                                                bundle2.putInt("prorationMode", replacementMode);
                                            }
                                        }
                                        // The account and profile ids are added only when they are
                                        // non-empty, so null and "" are both left out of the
                                        // bundle.
                                        if (!TextUtils.isEmpty(billingFlowParams.accountId)) {
                                            bundle2.putString("accountId", billingFlowParams.accountId);
                                        }
                                        if (!TextUtils.isEmpty(billingFlowParams.profileId)) {
                                            bundle2.putString("obfuscatedProfileId", billingFlowParams.profileId);
                                        }
                                        if (billingFlowParams.personalizedOffer) {
                                            bundle2.putBoolean("isOfferPersonalizedByDeveloper", true);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle2.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }
                                        if (!TextUtils.isEmpty((String) billingFlowParams.replacementParams.oldPurchaseToken)) {
                                            bundle2.putString("oldSkuPurchaseToken", (String) billingFlowParams.replacementParams.oldPurchaseToken);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle2.putString("oldSkuPurchaseId", null);
                                        }
                                        if (!TextUtils.isEmpty((String) billingFlowParams.replacementParams.originalTransactionId)) {
                                            bundle2.putString("originalExternalTransactionId", (String) billingFlowParams.replacementParams.originalTransactionId);
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle2.putString("paymentsPurchaseParams", null);
                                        }
                                        // The pending-purchase and alternative-billing flags come
                                        // from the client's settings, not from the flow params,
                                        // and are added only when true.
                                        if (pendingPurchases) {
                                            bundle2.putBoolean("enablePendingPurchases", true);
                                        }
                                        if (alternativeBilling) {
                                            bundle2.putBoolean("enableAlternativeBilling", true);
                                        }
                                        if (!arrayList3.isEmpty()) {
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            Iterator it3 = arrayList3.iterator();
                                            if (it3.hasNext()) {
                                                Preconditions.consume(it3.next());
                                                throw null;
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle2.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (arrayList3.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(arrayList3.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(arrayList3.size() - 1);
                                                if (1 < arrayList3.size()) {
                                                    Preconditions.consume(arrayList3.get(1));
                                                    throw null;
                                                }
                                                bundle2.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle2.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                            activity = support;
                                        } else {
                                            // With one product, size - 1 is 0, so both additional
                                            // lists stay empty and are never put into the bundle.
                                            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerTokens = new ArrayList<>();
                                            ArrayList<String> serializedDocIds = new ArrayList<>();
                                            activity = support;
                                            // Every product adds its offer token, even a null one,
                                            // so the token list lines up index by index with the
                                            // products. Details tokens and doc ids are added only
                                            // when non-empty. Products after the first are also
                                            // listed as additional SKUs and types. For example,
                                            // three products give three offer tokens and two
                                            // additional SKUs.
                                            for (int i3 = 0; i3 < productParamsList.size(); i3++) {
                                                ProductParams productParams = (ProductParams) productParamsList.get(i3);
                                                ProductInfo product = productParams.product;
                                                if (!product.detailsToken.isEmpty()) {
                                                    skuDetailsTokens.add(product.detailsToken);
                                                }
                                                offerTokens.add(productParams.offerToken);
                                                if (!TextUtils.isEmpty(product.serializedDocId)) {
                                                    serializedDocIds.add(product.serializedDocId);
                                                }
                                                if (i3 > 0) {
                                                    additionalSkus.add(((ProductParams) productParamsList.get(i3)).product.productId);
                                                    additionalSkuTypes.add(((ProductParams) productParamsList.get(i3)).product.productType);
                                                }
                                            }
                                            // This branch always writes the offer-token list,
                                            // which is why the check just below needs
                                            // offerTokenSupported whenever product params were
                                            // used.
                                            bundle2.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle2.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (!serializedDocIds.isEmpty()) {
                                                bundle2.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                bundle2.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle2.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }
                                        // When the bundle carries offer tokens and the client
                                        // cannot accept them, the launch fails with
                                        // offerTokenNotSupported, logged with code 21.
                                        if (bundle2.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClientImpl.offerTokenSupported) {
                                            BillingLogger billingLogger = billingClientImpl.logger;
                                            unsupported = BillingResults.offerTokenNotSupported;
                                            G0_2 logEntry = BillingLogFactory.create(21, 2, unsupported);
                                            ((BillingServiceClient) billingLogger).log(logEntry);
                                            billingClientImpl.deliverResult(unsupported);
                                            continue;
                                        }
                                        int skuPackageSet;
                                        // skuPackageSet records whether the first product's
                                        // packageName was written to the bundle; the API-version
                                        // choice below reads it.
                                        if (!TextUtils.isEmpty(launchParams.product.json.optString("packageName"))) {
                                            bundle2.putString("skuPackageName", launchParams.product.json.optString("packageName"));
                                            skuPackageSet = 1;
                                        } else {
                                            skuPackageSet = 0;
                                        }
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle2.putString("accountName", null);
                                        }
                                        // When the activity was started with a PROXY_PACKAGE
                                        // extra, that package name is forwarded together with its
                                        // installed versionName. If the package is not installed,
                                        // the text "package not found" is sent instead and the
                                        // launch goes on. A null intent is logged and skipped.
                                        Intent activityIntent = activity.getIntent();
                                        if (activityIntent == null) {
                                            o_2.e("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = activityIntent.getStringExtra("PROXY_PACKAGE");
                                            bundle2.putString("proxyPackage", proxyPackage);
                                            try {
                                                bundle2.putString("proxyPackageVersion", billingClientImpl.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException nameNotFound) {
                                                bundle2.putString("proxyPackageVersion", "package not found");
                                            }
                                        }
                                        // Buy-intent API version depends on the features the client supports
                                        int apiVersion = billingClientImpl.productDetailsSupported && !productParamsList.isEmpty() ? 17 : billingClientImpl.packageNameSupported && skuPackageSet != 0 ? 15 : billingClientImpl.pendingPurchasesEnabled ? 9 : 6;
                                        // For example, a client without productDetailsSupported,
                                        // with packageNameSupported and with skuPackageName
                                        // written, gets 15. A client with none of the three gets
                                        // 6. The callable is submitted with a 5000 ms timeout on
                                        // the main handler, and submit returning null means it
                                        // could not be queued.
                                        future = (client = billingClientImpl).submit(new BuyIntentWithExtrasCallable(billingClientImpl, apiVersion, productId, productType, billingFlowParams, bundle2), 5000L, null, client.mainHandler);
                                        // The log codes 78 and 80 are used only if the service
                                        // returns an error code with a null response bundle; see
                                        // the override below.
                                        logCode = 78;
                                    } else {
                                        client = billingClientImpl;
                                        activity = support;
                                        // The plain buy intent passes only the product id, the
                                        // product type and 2, with the same 5000 ms timeout.
                                        future = client.submit(new BuyIntentCallable(client, productId, productType, 2), 5000L, null, client.mainHandler);
                                        logCode = 80;
                                    }
                                    Exception failureCause;
                                    // TimeoutException and CancellationException leave this block
                                    // through break launch and reach the serviceTimeout tail (code
                                    // 4). Any other exception is logged as serviceDisconnected
                                    // with code 5. A null future gives serviceDisconnected with
                                    // code 25.
                                    launch: {
                                        try {
                                            try {
                                                if (future == null) {
                                                    BillingLogger billingLogger = client.logger;
                                                    BillingOutcome disconnected = BillingResults.serviceDisconnected;
                                                    G0_2 logEntry = BillingLogFactory.create(25, 2, disconnected);
                                                    ((BillingServiceClient) billingLogger).log(logEntry);
                                                    client.deliverResult(disconnected);
                                                    continue;
                                                }
                                                // Waits at most 5000 ms for the service's response
                                                // bundle; running out of time throws
                                                // TimeoutException, which is handled by the labelled
                                                // block.
                                                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                                int responseCode = o_2.a("BillingClient", response);
                                                String debugMessage = o_2.c("BillingClient", response);
                                                // A non-zero response code stops this product: a
                                                // BillingOutcome is built from the debug message and
                                                // the code, then logged and delivered, and no
                                                // activity is started.
                                                if (responseCode != 0) {
                                                    o_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                                    BillingOutcome outcome = BillingResults.of(debugMessage, responseCode);
                                                    BillingLogger billingLogger = client.logger;
                                                    // A non-null response bundle replaces the branch's
                                                    // log code with 23, so 78 or 80 stays only when the
                                                    // response is null.
                                                    if (response != null) {
                                                        logCode = 23;
                                                    }
                                                    G0_2 logEntry = BillingLogFactory.create(logCode, 2, outcome);
                                                    ((BillingServiceClient) billingLogger).log(logEntry);
                                                    client.deliverResult(outcome);
                                                    continue;
                                                }
                                                // The buy intent returned in the response is wrapped
                                                // for ProxyBillingActivity, which is then started
                                                // from the Support activity.
                                                Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                                intent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                activity.startActivity(intent);
                                            } catch (TimeoutException timeout) {
                                                failureCause = timeout;
                                                break launch;
                                            } catch (CancellationException cancellation) {
                                                failureCause = cancellation;
                                                break launch;
                                            }
                                        } catch (Exception exception) {
                                            o_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", exception);
                                            BillingLogger billingLogger = client.logger;
                                            BillingOutcome disconnected = BillingResults.serviceDisconnected;
                                            G0_2 logEntry = BillingLogFactory.create(5, 2, disconnected);
                                            ((BillingServiceClient) billingLogger).log(logEntry);
                                            client.deliverResult(disconnected);
                                            continue;
                                        }
                                        BillingOutcome okResult = BillingResults.ok;
                                        continue;
                                    }
                                    // Reached only through break launch, after a timeout or
                                    // cancellation while waiting for the buy intent.
                                    o_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", failureCause);
                                    failureLogger = client.logger;
                                    failure = BillingResults.serviceTimeout;
                                    failureCode = 4;
                                }
                                // A shared tail for the two paths that set failureCode: extras not
                                // supported (18) and timeout (4). Both are logged and delivered
                                // the same way.
                                G0_2 logEntry = BillingLogFactory.create(failureCode, 2, failure);
                                ((BillingServiceClient) failureLogger).log(logEntry);
                                client.deliverResult(failure);
                            }
                        }
                    } else {
                        BillingLogger billingLogger = billingClientImpl.logger;
                        G0_2 logEntry = BillingLogFactory.create(12, 2, BillingResults.listenerMissing);
                        ((BillingServiceClient) billingLogger).log(logEntry);
                    }
                }
                return;
            }
        }
    }

    /**
     * The payload must be the Support activity, which supplies the strings, the dialogs and the
     * billing client. A success code with a non-null list handles each purchase. Any other code,
     * or a success code with a null list, shows a single error dialog chosen by the code.
     */
    public void handlePurchaseResult(BillingOutcome billingResult, List list) {
        int counter = Support.ZERO_VALUE;
        Support support = (Support) this.payload;
        support.getClass();
        int responseCode = billingResult.responseCode;
        if (responseCode == 0 && list != null) {
            for (Purchase purchase : (List<Purchase>) list) {
                JSONObject json = purchase.c;
                // The token is read from "token", falling back to "purchaseToken" when that key is
                // missing.
                String optString = json.optString("token", json.optString("purchaseToken"));
                if (optString == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                PurchaseTokenHolder purchaseTokenHolder = new PurchaseTokenHolder();
                purchaseTokenHolder.value = optString;
                CursorResultMapper cursorResultMapper = new CursorResultMapper(0);
                PlayBillingClient billingClientImpl = support.billingManager;
                // A client that is not ready logs serviceDisconnected (2, 4) and submits nothing
                // for the token. The dialog below is still shown for this purchase.
                if (!billingClientImpl.isReady()) {
                    BillingLogger billingLogger = billingClientImpl.logger;
                    G0_2 logEntry = BillingLogFactory.create(2, 4, BillingResults.serviceDisconnected);
                    ((BillingServiceClient) billingLogger).log(logEntry);
                } else if (billingClientImpl.submit(new BuyIntentCallable(billingClientImpl, purchaseTokenHolder, cursorResultMapper, 0), 30000L, new ConsumeTimeoutHandler(billingClientImpl, cursorResultMapper, purchaseTokenHolder), billingClientImpl.currentHandler()) == null) {
                    BillingOutcome serviceState = billingClientImpl.getServiceState();
                    BillingLogger billingLogger = billingClientImpl.logger;
                    G0_2 logEntry = BillingLogFactory.create(25, 4, serviceState);
                    ((BillingServiceClient) billingLogger).log(logEntry);
                }
                String string;
                int messageId;
                String string2;
                // The dialog is chosen from the value of purchase.b(): 1 shows success with the
                // restart message, 2 shows success with the deferred message, and 0 shows an error
                // with try again. Any other value shows no dialog for this purchase.
                if (purchase.b() == 1) {
                    string = support.getString(R.string.iap_message_success);
                    messageId = R.string.iap_message_restart;
                    string2 = support.getString(messageId);
                } else if (purchase.b() != 2) {
                    if (purchase.b() != 0) {
                        continue;
                    }
                    string = support.getString(R.string.iap_title_error);
                    string2 = support.getString(R.string.iap_message_tryagain);
                } else {
                    string = support.getString(R.string.iap_message_success);
                    messageId = R.string.iap_message_deferred;
                    string2 = support.getString(messageId);
                }
                support.showAlertDialog(string, string2);
            }
        } else {
            String string;
            int messageId;
            String string2;
            // Code 7 shows already purchased, -2 shows feature not supported and 3 shows billing
            // unavailable. Code 1 returns with no dialog. Every other code, including 0 with a
            // null list, shows the generic try-again error.
            if (responseCode == 7) {
                string = support.getString(R.string.iap_title_error);
                messageId = R.string.iap_message_alreadypurchased;
                string2 = support.getString(messageId);
            } else if (responseCode == -2) {
                string = support.getString(R.string.iap_title_error);
                messageId = R.string.iap_message_feature_not_supported;
                string2 = support.getString(messageId);
            } else if (responseCode != 3) {
                if (responseCode == 1) {
                    return;
                }
                string = support.getString(R.string.iap_title_error);
                string2 = support.getString(R.string.iap_message_tryagain);
            } else {
                string = support.getString(R.string.iap_title_error);
                messageId = R.string.iap_message_billingunavailable;
                string2 = support.getString(messageId);
            }
            support.showAlertDialog(string, string2);
        }
    }
}
