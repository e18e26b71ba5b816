package com.lorvavan.chat.module.api;

import android.util.Log;

import io.b.d.f_2;

final class ApiProvider$38 implements f_2<Throwable> {
    ApiProvider$38() {
    }

    public final void accept(Throwable th) throws Exception {
        Log.getStackTraceString(th);
    }
}
