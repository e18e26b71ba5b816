/*
 * Click listener that opens BillingActivity from the stored Activity with the source label
 * "Learn_more"; the clicked view is not used.
 */
package com.lorvavan.chat.module.live;

import android.app.Activity;
import android.view.View;

import com.lorvavan.chat.module.billing.vip.BillingActivity;

public final class LearnMoreClickListener implements View.OnClickListener {

    final Activity activity;

    public LearnMoreClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        BillingActivity.start(activity, "Learn_more");
    }

}
