package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.model.UserProfile;

public final class AnchorVideoPresenter$6 implements io.reactivex.functions.Consumer {
    final AnchorVideoPresenter presenter;
    public AnchorVideoPresenter$6(AnchorVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        UserProfile userProfile = (UserProfile) o;
        // A null profile is ignored, so the view keeps what it last showed.
        if (userProfile != null) {
            presenter.view.showUserProfile(userProfile);
        }
    }
}
