/*
 * Handles the reply to the first remaining-plays request, made when the show screen initializes.
 * It stores the returned count under the "show_fruit_remain" key, which ShowFragment reads before
 * each spin; a failure leaves the stored value unchanged.
 */
package com.lorvavan.chat.module.show;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

final class InitRemainCallback implements ApiCallback {

    final ShowFragment fragment;

    InitRemainCallback(ShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object pojo) {
        VCProto.ShowRemainingActionResponse response = (VCProto.ShowRemainingActionResponse) pojo;
        new StringBuilder().append("requestFruitsRemain success ").append(response);

        ConfigManager.getInstance().putInt("show_fruit_remain", response.remaining);
    }

    @Override
    public final void onFail(String errMsg) {
    }
}
