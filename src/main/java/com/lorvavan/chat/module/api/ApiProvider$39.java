package com.lorvavan.chat.module.api;

import io.b.d.a_2;

final class ApiProvider$39 implements a_2 {
    ApiProvider$39() {
    }

    public final void run() throws Exception {
    }
}
