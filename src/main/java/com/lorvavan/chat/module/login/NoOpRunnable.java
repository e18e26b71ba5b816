/*
 * Empty Runnable used as the No action of LoginResponseCallback's account-switch prompt, so
 * declining only closes the dialog.
 */
package com.lorvavan.chat.module.login;

final class NoOpRunnable implements Runnable {
    final LoginResponseCallback owner;

    NoOpRunnable(LoginResponseCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
