// Stand-in for Google Play Billing's ConsumeResponseListener (com.android.billingclient.api): told whether a purchase token was consumed.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
