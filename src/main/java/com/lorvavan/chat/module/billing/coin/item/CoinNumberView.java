/*
 * Shows the user's coin balance. bindData reads the current account info once, and while the view
 * is attached it listens to InfoCacheManager and rewrites the count on each account change.
 * Registering in onAttachedToWindow and removing in onDetachedFromWindow tie the listener to the
 * window lifetime.
 */
package com.lorvavan.chat.module.billing.coin.item;

import android.content.Context;

import com.lorvavan.chat.databinding.ViewUserCoinBaseBinding;
import com.lorvavan.chat.module.billing.vip.BaseView;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

public class CoinNumberView extends BaseView<ViewUserCoinBaseBinding, Object> implements AccountInfoListener {

    public CoinNumberView(Context context) {
        super(context);
    }

    @Override
    public void bindData(Object data) {

        mDataBinding.userCoin.setText(String.valueOf(AccountUtils.getInstance().getCoins(AccountUtils.getAccountInfo())));
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {

        // Ignores changes that arrive before the binding exists or that carry no account data.
        if (mDataBinding == null || accountInfo == null) {
            return;
        }

        mDataBinding.userCoin.setText(String.valueOf(AccountUtils.getCoins(accountInfo)));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The singleton keeps a reference to this view until the matching removal in
        // onDetachedFromWindow.
        InfoCacheManager.getInstance().addAccountInfoListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        InfoCacheManager.getInstance().removeAccountInfoListener(this);
    }

    @Override
    public int getBindLayout() {
        return R.layout.view_coins_number;
    }

    @Override
    public void init() {}
}
