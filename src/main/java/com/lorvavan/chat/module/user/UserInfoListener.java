/*
 * Receives the new user info whenever the cached value changes, including null.
 */
package com.lorvavan.chat.module.user;

import com.lorvavan.chat.protocol.nano.VCProto;

public interface UserInfoListener {

    void onUserInfoChanged(final VCProto.UserInfo userInfo);
}
