package com.lorvavan.chat.module.api;

import com.lorvavan.chat.protocol.nano.VCProto;

import io.b.d.f_2;

final class ApiProvider$40 implements f_2<VCProto.MainInfoResponse> {
    ApiProvider$40() {
    }

    public final void accept(VCProto.MainInfoResponse mainInfoResponse) throws Exception {
        new StringBuilder("MainInfoResponse:").append(mainInfoResponse == null ? "null" : mainInfoResponse.toString());
    }
}
