/*
 * Handles the reply to the request ShowFragment sends after a non-VIP user's result has started
 * playing. On success it logs the new remaining count and stores it under "show_fruit_remain",
 * which gates the next spin. On failure it logs zero with a failed flag and leaves the stored
 * count as it was.
 */
package com.lorvavan.chat.module.show;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

final class ResetRemainCallback implements ApiCallback {

    final ShowFragment fragment;

    ResetRemainCallback(ShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object pojo) {
        VCProto.ShowRemainingActionResponse response = (VCProto.ShowRemainingActionResponse) pojo;
        new StringBuilder().append("requestFruitsRemain success ").append(response);

        AnalyticsReporter.logShowReduceRemainResult(response.remaining, true);

        ConfigManager.getInstance().putInt("show_fruit_remain", response.remaining);
    }

    @Override
    public final void onFail(String errMsg) {
        AnalyticsReporter.logShowReduceRemainResult(0, false);
    }
}
