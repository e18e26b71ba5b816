package com.lorvavan.chat.module.api;

import io.b.d.a_2;

final class ApiProvider$42 implements a_2 {
    ApiProvider$42() {
    }

    public final void run() throws Exception {
    }
}
