/*
 * Error handler for the prize-draw request. It posts null to the view model's draw LiveData to
 * signal failure to observers, then prints the stack trace.
 */
package com.lorvavan.chat.module.dialog;

import io.reactivex.functions.Consumer;

final class DrawErrorConsumer implements Consumer {

    final PrizeViewModel viewModel;
    DrawErrorConsumer(PrizeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object throwable) throws Exception {
        viewModel.drawPrizeLiveData.setValue(null);
        ((Throwable)throwable).printStackTrace();
    }
}
