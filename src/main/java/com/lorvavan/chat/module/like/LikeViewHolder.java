/*
 * Binds a DiscoveryAnchor to the LikeItemView it creates and handles taps on that view. A tap on
 * an anchor with a non-empty jid opens its detail screen when the view reports the anchor as
 * available, and otherwise shows the VIP dialog, then logs a click event. The constructor sets the
 * tab name and the list direction, and the direction is passed to the view before each bind.
 */
package com.lorvavan.chat.module.like;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import co.weldania.core.dao.User;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.discovery.model.DiscoveryAnchor;
import com.lorvavan.chat.module.home.HomeActivity;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerHolder;
import com.lorvavan.chat.utility.UIHelper;

public final class LikeViewHolder extends OneRecyclerHolder<DiscoveryAnchor> {

    /**
     * Used only in the analytics event for anchor clicks.
     */
    String tabName;
    boolean isMyLike;

    @Override
    public final void bindData(int position, DiscoveryAnchor anchor) {
        // The listener is set again on every bind, so a recycled view always acts on the anchor
        // currently bound to it.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jid = anchor.jid;
                User user = anchor.user;
                // A tap on an anchor with an empty jid does nothing, and no analytics event is
                // logged.
                if (TextUtils.isEmpty(jid)) return;
                LikeItemView view = (LikeItemView) itemView;
                if (view.isAnchorAvailable()) {
                    String source = isMyLike ? "i_like" : "like_me";
                    // Without a cached user, the detail screen is opened by jid. Otherwise the
                    // cached user is converted to a profile.
                    if (user == null) {
                        UserDetailActivity.startWithJid(itemView.getContext(), jid, source, UIHelper.getRoot(itemView.getContext()));
                    } else {
                        UserDetailActivity.startWithProfile(itemView.getContext(), UserProfile.convert(user), source, UIHelper.getRoot(itemView.getContext()));
                    }
                } else {
                    // The cast requires the item to be shown inside a HomeActivity.
                    view.showVIPDialog((HomeActivity) itemView.getContext());
                }
                // The click is logged whether the detail screen or the VIP dialog was shown.
                if (InfoCacheManager.isAnchor(jid)) {
                    AnalyticsReporter.logDiscoverStarListClick(tabName, jid);
                } else
                    AnalyticsReporter.logDiscoverFollowedClick(jid);
            }
        });
        LikeItemView view = (LikeItemView) itemView;
        view.setMyLiked(isMyLike);
        view.bindData(anchor);
    }

    public LikeViewHolder(ViewGroup parent, String tab_name,boolean isMyLike) {
        // The holder builds its own LikeItemView, which is why bindData can cast itemView to that
        // type.
        super(new LikeItemView(parent.getContext()));
        this.tabName = tab_name;
        this.isMyLike = isMyLike;
    }
}
