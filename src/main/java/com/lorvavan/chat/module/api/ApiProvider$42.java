/*
 * RxJava completion action; its run method has an empty body.
 */
package com.lorvavan.chat.module.api;

import io.reactivex.functions.Action;

final class ApiProvider$42 implements Action {
    ApiProvider$42() {
    }

    public final void run() throws Exception {
    }
}
