package com.lorvavan.chat.module.live.present;

public final class AnchorVideoPresenter$5 implements io.reactivex.functions.Consumer {
    final AnchorVideoPresenter presenter;
    public AnchorVideoPresenter$5(AnchorVideoPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void accept(Object o) throws Exception {
        // On error the value falls back to 0, matching the empty-response case.
        presenter.view.setAnchorUid(0L);
    }
}
