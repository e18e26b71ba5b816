/*
 * Success handler for the prize-draw request. It casts the result to DrawPrizeResponse and posts
 * it to the view model's drawPrizeLiveData.
 */
package com.lorvavan.chat.module.dialog;

import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

final class DrawPrizeConsumer implements Consumer {

    final PrizeViewModel viewModel;
    DrawPrizeConsumer(PrizeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object result) throws Exception {
        VCProto.DrawPrizeResponse response = (VCProto.DrawPrizeResponse) result;
        new StringBuilder("request prize result ").append(response);
        // Only status 1 counts as success. A null response or any other status posts null, the
        // same value the error handler posts.
        if(response != null && response.status == 1) {
            viewModel.drawPrizeLiveData.setValue(response);
        } else {
            viewModel.drawPrizeLiveData.setValue(null);
        }
    }
}
