// Stand-in for the Google Play Billing Library 1.x (com.android.billingclient:billing), whose 1.x
// builds no registry here serves: consume callback.
package com.android.billingclient.api;

public interface ConsumeResponseListener {

    void onConsumeResponse(int responseCode, String purchaseToken);
}
