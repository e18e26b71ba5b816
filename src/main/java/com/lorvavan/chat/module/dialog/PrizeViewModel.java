/*
 * Holds the LiveData and RxJava subscriptions for the recharge-prize and prize-draw requests. The
 * consumers in this package post results or null into the LiveData, and onCleared disposes any
 * subscription that is still active.
 */
package com.lorvavan.chat.module.dialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.disposables.Disposable;

public class PrizeViewModel extends ViewModel {
    Disposable rechargeDisposable;
    MutableLiveData<VCProto.RechargePrizeResponse> rechargePrizeLiveData;

    Disposable drawDisposable;
    MutableLiveData<VCProto.DrawPrizeResponse> drawPrizeLiveData;

    /**
     * Only drawPrizeLiveData is created here. rechargePrizeLiveData stays null unless it is
     * assigned before the recharge consumers run.
     */
    public PrizeViewModel() {
        drawPrizeLiveData = new MutableLiveData<>();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        if (rechargeDisposable != null && !rechargeDisposable.isDisposed()) {
            rechargeDisposable.dispose();
        }

        if (drawDisposable != null && !drawDisposable.isDisposed()) {
            drawDisposable.dispose();
        }
    }
}
