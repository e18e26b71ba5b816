package com.lorvavan.chat.module.live.present;

/**
 * Ignores the received value and always unmutes the view, reversing $8.
 */
public final class AnchorVideoPresenter$9 implements io.reactivex.functions.Consumer {
    final AnchorVideoPresenter presenter;
    public AnchorVideoPresenter$9(AnchorVideoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object o) throws Exception {
        presenter.view.setMuted(false);
    }

}
