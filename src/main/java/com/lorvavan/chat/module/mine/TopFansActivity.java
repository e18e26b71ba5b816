/*
 * Shows a paged ranking of fans loaded with ApiProvider.requestTopFans into a one-recycler list. A
 * pull-to-refresh resets page to 0 and loads. A retry reloads whatever page is stored. Both use
 * the same callback, which replaces the list when page is 0 and appends otherwise, then stores the
 * index the server returned as the next page. initData wires these listeners and starts the first
 * refresh. Each row is a FanViewHolder showing rank, avatar, name with an optional VIP icon, and
 * the weeklyTycoons count.
 */
package com.lorvavan.chat.module.mine;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityListBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.onerecycler.HolderFactory;
import com.lorvavan.chat.ui.widgets.onerecycler.OneLoadingLayout;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerHolder;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TopFansActivity extends VideoChatActivity<ActivityListBinding> {
    // Index of the next page to request; 0 means the list starts over.
    int page;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public final void initData() {
        AnalyticsReporter.logEvent("event_me_top_fans_page_show");
        this.binding.toolbar.setTbTitle(R.string.mine_top_fans);
        // init receives the refresh listener, the retry listener and the holder factory, in that
        // order.
        this.binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                TopFansActivity.this.page = 0;
                // bindUntilEvent(DESTROY) ties the request to this activity's lifecycle through
                // RxLifecycle, so it is disposed when the activity is destroyed.
                ApiProvider.requestTopFans(TopFansActivity.this.bindUntilEvent(ActivityEvent.DESTROY), TopFansActivity.this.page, TopFansActivity.this.addCallback(new ApiCallback() {
                    @Override
                    public final void onSuccess(Object obj) {
                        VCProto.RankResponse rankResponse = (VCProto.RankResponse) obj;
                        // Loading more stays enabled only while the response reports hasMore.
                        TopFansActivity.this.binding.recyclerView.setLoadMoreEnabled(rankResponse.hasMore);
                        VCProto.UserVCard[] userVCardArr = rankResponse.topFans;
                        List arrayList = new ArrayList();
                        // Copying into an ArrayList gives the recycler a resizable list rather
                        // than the fixed-size view that Arrays.asList returns.
                        arrayList.addAll(Arrays.asList(userVCardArr));
                        // A page of 0 means this is the first page, so its rows replace the list;
                        // any later page is appended.
                        if (TopFansActivity.this.page == 0) {
                            TopFansActivity.this.binding.recyclerView.setData(arrayList);
                        } else {
                            TopFansActivity.this.binding.recyclerView.addData(arrayList);
                        }
                        // The next page comes from the server's index, not from a local increment.
                        // For example, a refresh requests page 0; a response with index 1 makes
                        // the next request ask for page 1 and append its rows.
                        TopFansActivity.this.page = rankResponse.index;
                    }

                    @Override
                    public final void onFail(String str) {
                        // On failure, load-more is switched off and null goes through the same
                        // replace-or-append choice that a successful result takes.
                        TopFansActivity.this.binding.recyclerView.setLoadMoreEnabled(false);
                        if (TopFansActivity.this.page == 0) {
                            TopFansActivity.this.binding.recyclerView.setData(null);
                        } else {
                            TopFansActivity.this.binding.recyclerView.addData(null);
                        }
                    }
                }));
            }
        }, new OneLoadingLayout.OnLoadingRetryListener() {
            @Override
            public final void onRetry() {
                // A retry does not reset page, so it requests the page last stored by a successful
                // response. Its callback is identical to the refresh callback.
                ApiProvider.requestTopFans(TopFansActivity.this.bindUntilEvent(ActivityEvent.DESTROY), TopFansActivity.this.page, TopFansActivity.this.addCallback(new ApiCallback() {
                    @Override
                    public final void onSuccess(Object obj) {
                        VCProto.RankResponse rankResponse = (VCProto.RankResponse) obj;
                        TopFansActivity.this.binding.recyclerView.setLoadMoreEnabled(rankResponse.hasMore);
                        VCProto.UserVCard[] userVCardArr = rankResponse.topFans;
                        List arrayList = new ArrayList();
                        arrayList.addAll(Arrays.asList(userVCardArr));
                        if (TopFansActivity.this.page == 0) {
                            TopFansActivity.this.binding.recyclerView.setData(arrayList);
                        } else {
                            TopFansActivity.this.binding.recyclerView.addData(arrayList);
                        }
                        TopFansActivity.this.page = rankResponse.index;
                    }

                    @Override
                    public final void onFail(String str) {
                        TopFansActivity.this.binding.recyclerView.setLoadMoreEnabled(false);
                        if (TopFansActivity.this.page == 0) {
                            TopFansActivity.this.binding.recyclerView.setData(null);
                        } else {
                            TopFansActivity.this.binding.recyclerView.addData(null);
                        }
                    }
                }));
            }
        }, new HolderFactory() {
            @Override
            public final boolean accepts(int i, Object obj) {
                // Every item is accepted, so every row uses FanViewHolder.
                return true;
            }

            @Override
            public final OneRecyclerHolder createHolder(ViewGroup viewGroup) {
                return new FanViewHolder(viewGroup);
            }
        });
        this.binding.recyclerView.setEmptyText(R.string.top_fans_empty_tips);
        // Triggering the refresh listener directly performs the first load from page 0.
        this.binding.recyclerView.onRefresh();
    }

    /**
     * Binds one ranked fan row and opens that user's detail page when the row is tapped.
     */
    final class FanViewHolder extends OneRecyclerHolder {
        @Override
        public final void bindItem(int i, Object obj) {
            final VCProto.UserVCard userVCard = (VCProto.UserVCard) obj;
            // The listener is set again on each bind, so a recycled row opens the user it now
            // shows. The detail page is opened with source "top_fans".
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    UserDetailActivity.startWithJid(view.getContext(), userVCard.jid, "top_fans", null);
                }
            });
            TextView textView = (TextView) this.itemView.findViewById(R.id.tv_rank);
            ImageView imageView = (ImageView) this.itemView.findViewById(R.id.icon);
            TextView textView2 = (TextView) this.itemView.findViewById(R.id.tv_name);
            TextView textView3 = (TextView) this.itemView.findViewById(R.id.tv_charm);
            // The rank is the adapter position plus one, so position 0 shows "1".
            textView.setText(String.valueOf(i + 1));
            textView2.setText(userVCard.nickName);
            // Starting from null clears any VIP icon left on a recycled row. setCompoundDrawables
            // draws with the drawable's own bounds, so the VIP icon is first given a 14dp square.
            Drawable drawable = null;
            if (userVCard.isVip) {
                drawable = TopFansActivity.this.getResources().getDrawable(R.drawable.mine_vip);
                int iconSize = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(14.0f);
                drawable.setBounds(0, 0, iconSize, iconSize);
            }
            textView2.setCompoundDrawables(drawable, null, null, null);
            textView3.setText(String.valueOf(userVCard.weeklyTycoons));
            GlideUtils.loadAvatar(imageView, userVCard.avatarUrl);
        }

        public FanViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_top_fans);
        }
    }
}
