/*
 * Receives each profile broadcast by InfoCacheManager.notifyUserProfileListeners.
 */
package com.lorvavan.chat.module.user;

import com.lorvavan.chat.model.UserProfile;

public interface UserProfileListener {

    void onChange(final UserProfile userProfile);
}
