/*
 * Success handler for the recharge-prize request. It casts the result to RechargePrizeResponse and
 * forwards it to rechargePrizeLiveData, which must already be non-null when this runs.
 */
package com.lorvavan.chat.module.dialog;

import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

final class RechargePrizeConsumer implements Consumer {

    final PrizeViewModel viewModel;
    RechargePrizeConsumer(PrizeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object result) throws Exception {
        VCProto.RechargePrizeResponse response = (VCProto.RechargePrizeResponse) result;
        new StringBuilder("request draw prize result ").append(response);
        // Status 1 posts the response. A null response or any other status posts null, which
        // observers cannot tell apart from a request error.
        if(response != null && response.status == 1) {
            viewModel.rechargePrizeLiveData.setValue(response);
        } else {
            viewModel.rechargePrizeLiveData.setValue(null);
        }
    }
}
