// Stand-in for Google Play Billing's BillingClient (com.android.billingclient.api). There is no Play
// billing service here, so this client answers UNPAID: it connects, describes any product it is
// asked about (productId and type only), but launchBillingFlow never completes a purchase; it
// answers BILLING_UNAVAILABLE (to the caller and to the PurchasesUpdatedListener, as the library
// does for a flow that cannot start). Only a test's own call to BillingTestHooks.approveNextPurchase()
// lets the next flow complete; such a purchase is then owned until consumed. Listeners are called
// on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    private static final int DISCONNECTED = 0;
    private static final int CONNECTED = 2;
    private static final int CLOSED = 3;

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int state = DISCONNECTED;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not connected.");
    }

    public boolean isReady() {
        return state == CONNECTED;
    }

    /**
     * Unlike the library, which binds to the Play service asynchronously and may later lose it,
     * this connects at once and stays connected, so onBillingServiceDisconnected is never called.
     * A closed client still answers SERVICE_DISCONNECTED.
     */
    public void startConnection(BillingClientStateListener listener) {
        final BillingResult r;
        if (state == CLOSED) {
            r = result(BillingResponseCode.SERVICE_DISCONNECTED, "Client was already closed and can't be reused.");
        } else {
            state = CONNECTED;
            r = result(BillingResponseCode.OK, "");
        }
        main.post(() -> listener.onBillingSetupFinished(r));
    }

    public void endConnection() {
        state = CLOSED;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!isReady()) {
            main.post(() -> listener.onSkuDetailsResponse(disconnected(), null));
            return;
        }
        if (params.getSkuType().isEmpty()) {
            main.post(() -> listener.onSkuDetailsResponse(
                    result(BillingResponseCode.DEVELOPER_ERROR, "SKU type can't be empty."), null));
            return;
        }
        final List<SkuDetails> details = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                details.add(new SkuDetails(new JSONObject().put("productId", sku)
                        .put("type", params.getSkuType()).toString()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    /**
     * Unlike the library, no purchase screen is shown and the activity is ignored: the outcome is
     * decided here, synchronously, and only then posted to the listener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult r;
        List<Purchase> bought = null;
        String sku = params.getSkuDetails().getSku();
        if (!isReady()) {
            r = disconnected();
        } else if (BillingTestHooks.owns(sku)) {
            r = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned.");
        } else if (BillingTestHooks.takeApproval()) {
            try {
                // Unlike the library, where Play issues the order id and purchase token, both are
                // made up here from one random UUID. consumeAsync later finds the purchase by this
                // token.
                String token = java.util.UUID.randomUUID().toString();
                JSONObject json = new JSONObject()
                        .put("orderId", "GPA.TEST-" + token.substring(0, 8))
                        .put("packageName", context.getPackageName())
                        .put("productId", sku)
                        .put("productIds", new JSONArray().put(sku))
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 1)
                        .put("purchaseToken", token)
                        .put("quantity", 1);
                if (params.getObfuscatedAccountId() != null) {
                    json.put("obfuscatedAccountId", params.getObfuscatedAccountId());
                }
                Purchase purchase = new Purchase(json.toString(), "");
                BillingTestHooks.own(sku, purchase);
                bought = Collections.singletonList(purchase);
                r = result(BillingResponseCode.OK, "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        } else {
            r = result(BillingResponseCode.BILLING_UNAVAILABLE, "No Play billing service: nothing can be bought here.");
        }
        final BillingResult delivered = r;
        final List<Purchase> purchases = bought;
        main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(delivered, purchases));
        return r;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        final String token = params.getPurchaseToken();
        final BillingResult r;
        if (!isReady()) {
            r = disconnected();
        } else if (BillingTestHooks.consume(token)) {
            r = result(BillingResponseCode.OK, "");
        } else {
            r = result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned.");
        }
        main.post(() -> listener.onConsumeResponse(r, token));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        if (!isReady()) {
            main.post(() -> listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        // Unlike the library, a SUBS query always answers an empty list. Test purchases are kept
        // by product id whatever their type, so a subscription product bought here shows up only
        // under INAPP.
        final List<Purchase> owned = SkuType.INAPP.equals(skuType) ? BillingTestHooks.owned() : new ArrayList<>();
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchases = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(context, listener);
        }
    }
}
