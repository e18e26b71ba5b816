/*
 * Callback for each change to cached main info, including null after reset.
 */
package com.lorvavan.chat.module.user;

import com.lorvavan.chat.protocol.nano.VCProto;

public interface MainInfoListener {

    void onMainInfoChanged(final VCProto.MainInfoResponse mainInfo);
}
