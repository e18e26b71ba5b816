/*
 * Lists the users who like the current user and reloads the list when the account becomes VIP.
 * tryLazyInit records the VIP state and registers for account changes, and onDestroyView removes
 * that registration. onChange refreshes when an account that was not VIP at registration reports
 * isVip. A like event moves the anchor to the top of the list; before the data is ready it only
 * sets needRefresh.
 */
package com.lorvavan.chat.module.like;

import com.lorvavan.chat.module.discovery.model.DiscoveryAnchor;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.List;

public final class LikeMeFragment extends LikeBaseFragment
        implements AccountInfoListener, LikeStateManager.LikeListener {

    /**
     * Set only in tryLazyInit and never updated afterwards, so every later change reporting isVip
     * calls refresh again.
     */
    private boolean wasVip = false;

    @Override
    protected int getListType() {
        return 3;
    }

    @Override
    protected boolean isMyLikeList() {
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        LikeStateManager.getInstance().setVisible(false);
    }

    @Override
    public void tryLazyInit() {
        super.tryLazyInit();
        AccountUtils.refresh();
        wasVip = AccountUtils.isVip();
        InfoCacheManager.getInstance().addAccountInfoListener(this);
    }

    @Override
    public void onUnliked(DiscoveryAnchor anchor) {
    }

    @Override
    public void onLiked(DiscoveryAnchor anchor) {
        if (!dataReady) {
            needRefresh = true;
            return;
        }

        // The liked anchor is put back at index 0, so the newest like shows first.
        List<DiscoveryAnchor> list = removeItem(anchor);
        list.add(0, anchor);
        showAnchors(list);
    }

    @Override
    public void onChange(VCProto.AccountInfo accountInfo) {
        if (accountInfo != null && accountInfo.userAccount != null) {
            // update like me list, once user isVip is true
            if (!wasVip && accountInfo.userAccount.isVip) {
                refresh();
            }
        } else {
            return;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        InfoCacheManager.getInstance().removeAccountInfoListener(this);
    }

    @Override
    public void onLikeStatusChanged(int op, DiscoveryAnchor anchor) {

    }

    @Override
    public void onVisibleChanged(boolean visible) {
    }
}
