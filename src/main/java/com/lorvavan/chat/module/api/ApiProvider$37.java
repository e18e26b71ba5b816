package com.lorvavan.chat.module.api;

import com.lorvavan.chat.protocol.nano.VCProto;

import io.b.d.f_2;

final class ApiProvider$37 implements f_2<VCProto.LoginResponse> {
    ApiProvider$37() {
    }

    public final void accept(VCProto.LoginResponse loginResponse) throws Exception {
        new StringBuilder().append(loginResponse);
    }
}
