/*
 * Error handler for the recharge-prize request. It posts null to rechargePrizeLiveData, the same
 * failure value the success handler uses, then prints the stack trace.
 */
package com.lorvavan.chat.module.dialog;

import io.reactivex.functions.Consumer;

final class RechargeErrorConsumer implements Consumer {

    final PrizeViewModel viewModel;
    RechargeErrorConsumer(PrizeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        viewModel.rechargePrizeLiveData.setValue(null);
        ((Throwable)throwable).printStackTrace();
    }
}
