package com.lorvavan.chat.module.live.present;

/**
 * Takes no value and reports the follow change done. FollowChangeErrorConsumer reports it failed.
 */
public final class FollowChangeDoneAction implements io.reactivex.functions.Action {
    final AnchorVideoPresenter presenter;
    public FollowChangeDoneAction(AnchorVideoPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void run() throws Exception {
        presenter.view.setFollowResult(true);
    }
}
