// Stand-in for the Google Play Billing Library 1.x (com.android.billingclient:billing), whose 1.x
// builds no registry here serves: connection callbacks.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(int responseCode);

    void onBillingServiceDisconnected();
}
