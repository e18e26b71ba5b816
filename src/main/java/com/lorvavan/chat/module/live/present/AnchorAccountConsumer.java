/*
 * Handles an account-service response by showing the anchor's charms on the presenter's view. It
 * falls back to 0 when the status is not 1, or when the first account entry or its anchor account
 * is missing.
 */
package com.lorvavan.chat.module.live.present;

import com.lorvavan.chat.protocol.nano.VCProto;

public final class AnchorAccountConsumer implements io.reactivex.functions.Consumer {
    final AnchorVideoPresenter presenter;
    public AnchorAccountConsumer(AnchorVideoPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public final void accept(Object o) throws Exception {
        VCProto.AccountServiceResponse response = (VCProto.AccountServiceResponse) o;
        // Only the first accountInfo entry is read, and any further entries are ignored.
        if (response != null && response.status == 1
                && response.accountInfo != null && response.accountInfo.length > 0
                && response.accountInfo[0].anchorAccount != null) {

            presenter.view.setAnchorCharms(response.accountInfo[0].anchorAccount.charms);
        } else {
            presenter.view.setAnchorCharms(0L);
        }
    }
}
