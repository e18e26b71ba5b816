/*
 * Callback that receives the cached account info each time it changes.
 */
package com.lorvavan.chat.module.user;

import com.lorvavan.chat.protocol.nano.VCProto;

public interface AccountInfoListener {

    void onChange(final VCProto.AccountInfo accountInfo);
}
