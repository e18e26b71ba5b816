/*
 * RxJava error consumer; accept turns the throwable into stack trace text with
 * Log.getStackTraceString.
 */
package com.lorvavan.chat.module.api;

import android.util.Log;

import io.reactivex.functions.Consumer;

final class ApiProvider$41 implements Consumer<Throwable> {
    ApiProvider$41() {
    }

    public final void accept(Throwable th) throws Exception {
        Log.getStackTraceString(th);
    }
}
