/*
 * Raw Rx Consumer that ignores its value; xmppLogin passes it with NoOpAction so the user update's
 * results are discarded.
 */
package com.lorvavan.chat.module.login;

import io.reactivex.functions.Consumer;

final class NoOpConsumer implements Consumer {
    @Override
    public void accept(Object o) throws Exception {
    }
}
