package com.lorvavan.chat.module.live.present;

/**
 * Takes no value and sets the view muted. $9 sets it back.
 */
public final class AnchorVideoPresenter$8 implements io.reactivex.functions.Action {
    final AnchorVideoPresenter presenter;
    public AnchorVideoPresenter$8(AnchorVideoPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void run() throws Exception {
        presenter.view.setMuted(true);
    }
}
