/*
 * Lists the users who follow the current user, fetched in pages of 20 with a cursor.
 * Pull-to-refresh resets the cursor to -1 and loads the first page; retry reuses the current
 * cursor. For a non-anchor, each page is shown as soon as it arrives. For an anchor, the page's
 * entity IDs are first sent to the account service and each matching user gets its remaining
 * coins, and the page is still shown if that second call fails. showFollowList chooses between
 * replacing and appending by the cursor, and only then stores the next cursor from the server.
 */
package com.lorvavan.chat.module.mine;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityListBinding;
import com.lorvavan.chat.model.FollowListInfo;
import com.lorvavan.chat.model.VipUser;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.mine.adapter.FollowViewHolder;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.ui.widgets.onerecycler.HolderFactory;
import com.lorvavan.chat.ui.widgets.onerecycler.OneLoadingLayout;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerHolder;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

public class FollowerActivity extends VideoChatActivity<ActivityListBinding> {
    /**
     * This is the paging cursor. -1 means the first page; any other value is the last value the
     * server returned through info.getLast(). The refresh callback, the retry callback and
     * showFollowList all read it.
     */
    int lastId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public final String getDefaultRootName() {
        // This is the same string each FollowViewHolder is given below.
        return "followers";
    }

    @Override
    public final void initData() {
        // The count extra is optional. The page-show event is logged only when it is present and
        // not empty.
        String count = getIntent().getStringExtra("count");
        if (!TextUtils.isEmpty(count)) {
            AnalyticsReporter.logFollowersPageShow(count);
        }

        binding.toolbar.setTbTitle(R.string.follows);
        // The recycler gets three things in order: the refresh listener, the retry listener and
        // the holder factory.
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reset happens before the request. That way the request asks for the first
                // page, and both showFollowList and onFail replace the list rather than append to
                // it.
                lastId = -1;
                ApiHelper.requestFollowerList(bindUntilEvent(ActivityEvent.DESTROY),
                        lastId,
                        20,
                        addCallback(new ApiCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                final FollowListInfo info = (FollowListInfo) o;
                                // Non-anchors skip the coin lookup entirely.
                                if (!InfoCacheManager.isCurrentUserAnchor()) {
                                    showFollowList(info);
                                    return;
                                }

                                final List<VipUser> list = info.getList();
                                // One ID per user, in page order. An empty page gives an empty
                                // array, and the coin request is still sent.
                                String[] targetJids = new String[list.size()];
                                for (int i = 0; i < list.size(); i++) {
                                    targetJids[i] = list.get(i).getUser().getEntityID();
                                }

                                RequestParams params = RequestParams.create()
                                        .put("targetJid", targetJids)
                                        .put("action", StoragePaths.TAB_SECOND);
                                ApiProvider.requestAccountService(
                                        bindUntilEvent(ActivityEvent.DESTROY),
                                        params,
                                        addCallback(new ApiCallback() {
                                            @Override
                                            public void onSuccess(Object result) {
                                                VCProto.AccountServiceResponse response = (VCProto.AccountServiceResponse) result;
                                                VCProto.AccountInfo[] accountInfos = response.accountInfo;
                                                if (accountInfos != null) {
                                                    for (int i = 0; i < accountInfos.length; i++) {
                                                        VCProto.AccountInfo accountInfo = accountInfos[i];
                                                        // The inner search stops at the first user whose
                                                        // entity ID equals the account's jid, so only that
                                                        // user is updated. Accounts that match no user on
                                                        // the page are ignored.
                                                        for (VipUser entity : list) {
                                                            if (TextUtils.equals(entity.getUser().getEntityID(), accountInfo.jid)) {
                                                                entity.setRetainCoins(AccountUtils.getCoins(accountInfo));
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                                // The users were changed in place, so info now
                                                // carries the coins when it is shown.
                                                showFollowList(info);
                                            }

                                            @Override
                                            public void onFail(String error) {
                                                // A failed coin lookup still shows the page, only
                                                // without coin values.
                                                showFollowList(info);
                                            }
                                        }));

                            }

                            @Override
                            public void onFail(String errorMsg) {
                                // On failure, loading more is turned off. The recycler then
                                // receives null: through setData when the cursor is still -1,
                                // through addData otherwise.
                                binding.recyclerView.setLoadMoreEnabled(false);
                                if (lastId == -1) {
                                    binding.recyclerView.setData(null);
                                } else {
                                    binding.recyclerView.addData(null);
                                }
                            }
                        })
                );
            }
        }, new OneLoadingLayout.OnLoadingRetryListener() {
            @Override
            public void onRetry() {
                // Retry keeps the current cursor. After a failed refresh it is still -1, so the
                // first page is asked for again. After pages have loaded, it asks for the page
                // after the last one.
                ApiHelper.requestFollowerList(bindUntilEvent(ActivityEvent.DESTROY),
                        lastId,
                        20,
                        addCallback(new ApiCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                final FollowListInfo info = (FollowListInfo) o;
                                // Same handling as in the refresh path: a non-anchor shows the
                                // page without the coin lookup.
                                if (!InfoCacheManager.isCurrentUserAnchor()) {
                                    showFollowList(info);
                                    return;
                                }
                                final List<VipUser> list = info.getList();
                                // The IDs are collected in the same page order as in the refresh
                                // path.
                                String[] targetJids = new String[list.size()];
                                for (int i = 0; i < list.size(); i++) {
                                    targetJids[i] = list.get(i).getUser().getEntityID();
                                }
                                RequestParams params = RequestParams.create()
                                        .put("targetJid", targetJids)
                                        .put("action", StoragePaths.TAB_SECOND);
                                ApiProvider.requestAccountService(
                                        bindUntilEvent(ActivityEvent.DESTROY),
                                        params,
                                        addCallback(new ApiCallback() {
                                            @Override
                                            public void onSuccess(Object result) {
                                                VCProto.AccountServiceResponse response = (VCProto.AccountServiceResponse) result;
                                                VCProto.AccountInfo[] accountInfos = response.accountInfo;
                                                if (accountInfos != null) {
                                                    for (int i = 0; i < accountInfos.length; i++) {
                                                        VCProto.AccountInfo accountInfo = accountInfos[i];
                                                        for (VipUser entity : list) {
                                                            if (TextUtils.equals(entity.getUser().getEntityID(), accountInfo.jid)) {
                                                                // As above, only the first user with a matching ID
                                                                // gets the coins.
                                                                entity.setRetainCoins(AccountUtils.getCoins(accountInfo));
                                                                break;
                                                            }
                                                        }
                                                    }
                                                }
                                                showFollowList(info);
                                            }

                                            @Override
                                            public void onFail(String error) {
                                                // The page is shown even if the coin lookup fails.
                                                showFollowList(info);
                                            }
                                        }));
                            }

                            @Override
                            public void onFail(String errorMsg) {
                                // The same branch on the cursor as in the refresh failure decides
                                // whether null is set or appended.
                                binding.recyclerView.setLoadMoreEnabled(false);
                                if (lastId == -1) {
                                    binding.recyclerView.setData(null);
                                } else {
                                    binding.recyclerView.addData(null);
                                }
                            }
                        })
                );
            }
        }, new HolderFactory() {
            @Override
            public boolean accept(int type, Object data) {
                // Every item is accepted, so all rows use this one holder type.
                return true;
            }

            @Override
            public OneRecyclerHolder createHolder(ViewGroup parent) {
                // Each row is a FollowViewHolder tagged "followers", the same as
                // getDefaultRootName.
                return new FollowViewHolder(parent, "followers");
            }
        });
        binding.recyclerView.setEmptyText(R.string.follower_empty_tips);
        // Starts the first load through the recycler's refresh.
        binding.recyclerView.onRefresh();


    }

    protected final void showFollowList(FollowListInfo info) {
        // Load more follows the server's has-more flag for this page.
        binding.recyclerView.setLoadMoreEnabled(info.isHasMore());
        // The cursor is still -1 only for the first page. For example, if the first page returns
        // last 40, it replaces the list and the cursor becomes 40, so the next page is appended.
        if (lastId == -1) {
            binding.recyclerView.setData((List) info.getList());
        } else {
            binding.recyclerView.addData((List) info.getList());
        }
        // This runs after the data is applied, because the replace-or-append check above must read
        // the old cursor.
        lastId = info.getLast();
    }

}
