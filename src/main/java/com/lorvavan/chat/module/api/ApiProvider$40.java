/*
 * RxJava consumer for a main-info response; accept builds text prefixed "MainInfoResponse:",
 * writing "null" for a null response, then returns.
 */
package com.lorvavan.chat.module.api;

import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

final class ApiProvider$40 implements Consumer<VCProto.MainInfoResponse> {
    ApiProvider$40() {
    }

    public final void accept(VCProto.MainInfoResponse mainInfoResponse) throws Exception {
        new StringBuilder("MainInfoResponse:").append(mainInfoResponse == null ? "null" : mainInfoResponse.toString());
    }
}
