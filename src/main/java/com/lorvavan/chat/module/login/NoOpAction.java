/*
 * Rx Action that does nothing; xmppLogin passes it when subscribing to the user update.
 */
package com.lorvavan.chat.module.login;

import io.reactivex.functions.Action;

final class NoOpAction implements Action {
    @Override
    public void run() throws Exception {
    }
}
