/*
 * RxJava completion action whose run method does nothing when invoked.
 */
package com.lorvavan.chat.module.api;

import io.reactivex.functions.Action;

final class ApiProvider$39 implements Action {
    ApiProvider$39() {
    }

    public final void run() throws Exception {
    }
}
