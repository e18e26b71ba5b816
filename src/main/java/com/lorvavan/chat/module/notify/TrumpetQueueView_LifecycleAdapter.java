/*
 * Routes lifecycle events to TrumpetQueueView: ON_START calls start and ON_STOP calls stop. Calls
 * made for any-event observers, and all other events, do nothing.
 */
package com.lorvavan.chat.module.notify;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class TrumpetQueueView_LifecycleAdapter implements GeneratedAdapter {

    final TrumpetQueueView mReceiver;

    TrumpetQueueView_LifecycleAdapter(TrumpetQueueView receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is given, a method runs only if approveCall accepts its name with call
            // type 1, which keeps the same method from being called twice for one event.
            if (!hasLogger || logger.approveCall("start", 1)) {
                mReceiver.start();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stop", 1)) {
                mReceiver.stop();
            }
            return;
        }
    }

}
