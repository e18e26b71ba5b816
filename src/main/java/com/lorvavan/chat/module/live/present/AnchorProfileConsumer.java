/*
 * Passes a received UserProfile to the presenter's view for display. It does nothing on null, so a
 * profile shown earlier stays in place.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.model.UserProfile;

public final class AnchorProfileConsumer implements io.reactivex.functions.Consumer {
    final AnchorVideoPresenter presenter;
    public AnchorProfileConsumer(AnchorVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        UserProfile userProfile = (UserProfile) o;
        if (userProfile != null) {
            presenter.view.showUserProfile(userProfile);
        }
    }
}
