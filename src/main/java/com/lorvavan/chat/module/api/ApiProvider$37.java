/*
 * RxJava consumer for a login response; accept only appends the response to a fresh StringBuilder
 * and returns.
 */
package com.lorvavan.chat.module.api;

import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

final class ApiProvider$37 implements Consumer<VCProto.LoginResponse> {
    ApiProvider$37() {
    }

    public final void accept(VCProto.LoginResponse loginResponse) throws Exception {
        new StringBuilder().append(loginResponse);
    }
}
