package com.lorvavan.chat.module.live.present;

/**
 * Ignores the received value and reports the follow change failed, unlike FollowChangeDoneAction.
 */
public final class FollowChangeErrorConsumer implements io.reactivex.functions.Consumer {
    final AnchorVideoPresenter presenter;
    public FollowChangeErrorConsumer(AnchorVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        presenter.view.setFollowResult(false);
    }

}
