// Test-only part of the Google Play Billing stand-in (com.android.billingclient.api): the purchases
// the (absent) Play account owns. Nothing in the app calls approveNextPurchase(); without a test
// calling it, no purchase flow of the stand-in BillingClient ever completes.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingTestHooks {
    private static boolean approveNext;
    /** Owned, unconsumed purchases by product id. */
    private static final Map<String, Purchase> OWNED = new LinkedHashMap<>();

    private BillingTestHooks() {
    }

    /** For tests: the next launchBillingFlow completes with a purchase of its product. */
    public static synchronized void approveNextPurchase() {
        approveNext = true;
    }

    /** For tests: forgets a pending approval and every owned purchase. */
    public static synchronized void reset() {
        approveNext = false;
        OWNED.clear();
    }

    static synchronized boolean takeApproval() {
        boolean approved = approveNext;
        approveNext = false;
        return approved;
    }

    static synchronized boolean owns(String sku) {
        return OWNED.containsKey(sku);
    }

    static synchronized void own(String sku, Purchase purchase) {
        OWNED.put(sku, purchase);
    }

    static synchronized boolean consume(String token) {
        for (Map.Entry<String, Purchase> e : OWNED.entrySet()) {
            if (e.getValue().getPurchaseToken().equals(token)) {
                OWNED.remove(e.getKey());
                return true;
            }
        }
        return false;
    }

    static synchronized List<Purchase> owned() {
        return new ArrayList<>(OWNED.values());
    }
}
