// Stand-in for Google Play Billing's BillingClientStateListener (com.android.billingclient.api): told when startConnection has finished.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
