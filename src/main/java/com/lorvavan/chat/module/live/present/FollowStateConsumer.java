/*
 * Shows or hides the follow control on the presenter's view according to the received Boolean.
 */
package com.lorvavan.chat.module.live.present;

public final class FollowStateConsumer implements io.reactivex.functions.Consumer {
    final AnchorVideoPresenter presenter;
    public FollowStateConsumer(AnchorVideoPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void accept(Object o) throws Exception {
        Boolean isFollow = (Boolean)o;
        presenter.view.setFollowVisible(isFollow);
    }
}
