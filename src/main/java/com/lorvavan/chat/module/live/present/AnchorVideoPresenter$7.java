package com.lorvavan.chat.module.live.present;

/**
 * Forwards each emitted Boolean straight to the view's follow visibility.
 */
public final class AnchorVideoPresenter$7 implements io.reactivex.functions.Consumer {
    final AnchorVideoPresenter presenter;
    public AnchorVideoPresenter$7(AnchorVideoPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void accept(Object o) throws Exception {
        Boolean isFollow = (Boolean)o;
        presenter.view.setFollowVisible(isFollow);
    }
}
