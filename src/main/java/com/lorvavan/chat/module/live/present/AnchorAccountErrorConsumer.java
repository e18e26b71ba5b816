/*
 * Resets the anchor's charms display to 0 whatever value it receives, matching the fallback
 * AnchorAccountConsumer uses for an unusable response.
 */
package com.lorvavan.chat.module.live.present;

public final class AnchorAccountErrorConsumer implements io.reactivex.functions.Consumer {
    final AnchorVideoPresenter presenter;
    public AnchorAccountErrorConsumer(AnchorVideoPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void accept(Object o) throws Exception {
        presenter.view.setAnchorCharms(0L);
    }
}
