/*
 * Shows a paged list of related anchors that the server returns 20 at a time, with the jid of the
 * last anchor received used as the cursor for the next page. tryLazyInit registers a retry on the
 * empty view, this fragment as a like listener, a local refresh broadcast receiver and a
 * visibility listener, and onDestroy undoes each of these. lazyInit gives the recycler two load
 * callbacks: one starts again from an empty cursor and replaces the list, and the other continues
 * from the cursor and appends only anchors not already listed. showStatus stops both recycler
 * spinners and chooses between the like-specific empty view and the generic status view.
 * Subclasses supply the list type sent to the server and whether the list is the user's own likes.
 */
package com.lorvavan.chat.module.like;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.BaseBindingFragment;
import com.lorvavan.chat.base.VisibilityListener;
import com.lorvavan.chat.databinding.EmptyRecyclerBindingBase;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.dialog.BlockUtils;
import com.lorvavan.chat.module.discovery.model.DiscoveryAnchor;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.ValidityChecker;
import com.lorvavan.chat.ui.widgets.onerecycler.HolderFactory;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerHolder;
import com.lorvavan.chat.utility.AppLogger;
import com.lorvavan.chat.utility.CollectionUtils;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class LikeBaseFragment extends BaseBindingFragment<EmptyRecyclerBindingBase> implements ValidityChecker, LikeStateManager.LikeListener {
    /**
     * Cleared by the first showStatus call, so the first result shown never asks the status view
     * to scroll to the top.
     */
    private boolean firstLoad = true;
    /**
     * Paging cursor: the jid of the last anchor in the latest non-empty page, where an empty
     * string requests the first page.
     */
    private String lastJid = "";
    /**
     * Whether the server reported anchors beyond the last page, and so whether load-more stays
     * enabled.
     */
    private boolean hasMore = false;
    /**
     * A refresh that was deferred because the fragment was hidden, and that runs on the next
     * visibility change.
     */
    protected boolean needRefresh = false;
    /**
     * Set once a page has been shown; until then like changes only mark needRefresh.
     */
    protected boolean dataReady = false;

    /**
     * Refreshes at once when the fragment's visible flag is set, and otherwise only records that a
     * refresh is pending.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && TextUtils.equals(intent.getAction(), "com.mumu.videochat.india.ACTION_REFRESH_DISCOVERY")) {
                if (visible) {
                    refresh();
                } else {
                    needRefresh = true;
                }
            }
        }
    };

    /**
     * Clears the flag before refreshing, so a deferred refresh runs once however many visibility
     * changes follow.
     */
    private void onVisibilityChanged(boolean visible) {
        if (needRefresh) {
            needRefresh = false;
            refresh();
        }
    }

    /**
     * Held in a field so that onDestroy can remove this same instance.
     */
    private VisibilityListener visibilityCallback = visible -> onVisibilityChanged(visible);

    /**
     * True only when an adapter exists and holds at least one anchor.
     */
    private boolean hasAdapterData() {
        List<DiscoveryAnchor> list = getAdapterList();
        return (list != null && !list.isEmpty());
    }

    /**
     * Returns null until the binding and the recycler's adapter exist, so callers must handle
     * null.
     */
    final List<DiscoveryAnchor> getAdapterList() {
        if (binding == null) return null;
        if (binding.recyclerView.getAdapter() == null) return null;
        return binding.recyclerView.getAdapter().items;
    }

    @Override
    public final boolean isValid() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_like;
    }

    /**
     * Called after tryLazyInit has made its registrations, and ends by starting the first load.
     */
    @Override
    public final void lazyInit() {
        binding.recyclerView.init(() -> {
            // When offline, the offline status is shown and nothing is requested, and the cursor
            // keeps its value.
            if (!NetworkUtils.isNetworkAvailable(App.getInstance())) {
                showStatus(0);
                return;
            }
            // Resetting the cursor makes setEnabled(true) fetch the first page, whose result then
            // replaces the list.
            lastJid = "";
            setEnabled(true);
        }, () -> setEnabled(false), new HolderFactory<DiscoveryAnchor>() {
            @Override
            public final boolean matches(int position, Object data) {
                return data instanceof DiscoveryAnchor;
            }

            @Override
            public final OneRecyclerHolder<DiscoveryAnchor> createHolder(ViewGroup parent) {
                // "followed" becomes the holder's tab name, which its click analytics report.
                return new LikeViewHolder(parent, "followed", isMyLikeList());
            }
        });
        ((SimpleItemAnimator) binding.recyclerView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        // first load, once the page is first shown
        refresh();
    }

    /**
     * Each registration made here is removed again in onDestroy, which keeps the singleton
     * LikeStateManager and the broadcast manager from calling into a destroyed fragment.
     */
    @Override
    public void tryLazyInit() {

        // The launching activity's "count" extra is logged with the page-show event only when it
        // is non-empty.
        String unreadCount = getActivity().getIntent().getStringExtra("count");
        if (!TextUtils.isEmpty(unreadCount)) {
            AnalyticsReporter.logFollowedPageShow(unreadCount);
        }

        binding.emptyView.setListener(view -> {
            refresh();
        });

        LikeStateManager.getInstance().addListeners(this);

        LocalBroadcastManager.getInstance(App.getInstance()).registerReceiver(refreshReceiver, new IntentFilter("com.mumu.videochat.india.ACTION_REFRESH_DISCOVERY"));

        addVisibilityListener(visibilityCallback);

        super.tryLazyInit();
    }

    /**
     * Sent as the list type of the related-anchors request.
     */
    protected abstract int getListType();

    /**
     * Controls the empty-view wording, the filtering of blocked anchors and the detail-screen
     * source used by the holders.
     */
    protected abstract boolean isMyLikeList();

    /**
     * A status of 1 means an empty result and shows the like empty view. Other values, such as 0
     * when offline or 2 on a failed request, go to the generic status view. For example, status 2
     * while rows are already listed passes hasData as true.
     */
    protected final void showStatus(int status) {
        binding.recyclerView.stopRefreshing();
        binding.recyclerView.stopLoadingMore();

        if (status == 1) {
            binding.emptyView.setVisibility(View.GONE);
            binding.likeShipEmptyView.setILike(isMyLikeList());
            // VIP state counts only when a user profile is cached.
            binding.likeShipEmptyView.setVIP(InfoCacheManager.getInstance().userProfile != null && AccountUtils.getInstance().isVip());
            binding.likeShipEmptyView.showEmptyData();
        } else {
            boolean hasData = status != 1 && hasAdapterData();
            // Scrolls to the top only after the first result, and only while the fragment is
            // resumed and visible to the user.
            boolean needScrollToTop = !firstLoad && isResumed() && getUserVisibleHint();
            binding.emptyView.showStatus(status, hasData, needScrollToTop, false);
            binding.likeShipEmptyView.hide();
        }

        firstLoad = false;
    }

    /**
     * With enable true, the page returned replaces the list. With enable false, its new anchors
     * are appended. Offline, load-more is disabled and the offline status is shown. The request
     * asks for 20 anchors after lastJid and is bound to the fragment's lifecycle until DESTROY.
     */
    protected final void setEnabled(boolean enable) {
        if (!NetworkUtils.isNetworkAvailable(App.getInstance())) {
            binding.recyclerView.setLoadMoreEnabled(false);
            showStatus(0);
            return;
        }
        ApiHelper.requestRelatedAnchorsList(bindUntilEvent(FragmentEvent.DESTROY), getListType(), lastJid, 20, new ApiCallback<VCProto.RelatedAnchorsResponse>() {
            @Override
            public void onSuccess(VCProto.RelatedAnchorsResponse response) {
                // A null response or a status of -1 counts as an empty list: load-more stops and
                // the empty view is shown.
                if (response == null || response.status == -1) {
                    hasMore = false;
                    showStatus(1);
                    return;
                }
                // The cursor only changes on a non-empty page; an empty page leaves the cursor
                // as it was and turns hasMore off.
                if (response.anchorInfo != null && response.anchorInfo.length > 0) {
                    lastJid = response.anchorInfo[response.anchorInfo.length - 1].jid;
                    // A restAnchorNumber above zero means that more anchors follow this page.
                    hasMore = response.restAnchorNumber > 0;
                } else {
                    hasMore = false;
                }
                binding.emptyView.setVisibility(View.GONE);
                // Arrays.asList is fixed-size, so the page is copied into an ArrayList that
                // removeBlockedAnchors can shrink.
                List<VCProto.AnchorInfo> anchorInfos = new ArrayList<>(Arrays.asList(response.anchorInfo));
                // Blocked anchors are filtered only from the user's own like list, and if
                // filtering throws, the error is logged and the unfiltered page is shown.
                try {
                    if (isMyLikeList()) {
                        BlockUtils.removeBlockedAnchors(anchorInfos);
                    }
                } catch (Exception e) {
                    AppLogger.logError(e);
                }
                // Read before the new page is applied, so that it reflects the list as it was
                // before this response.
                boolean noData = !hasAdapterData();
                List<DiscoveryAnchor> anchors = new ArrayList<>();
                for (VCProto.AnchorInfo anchorInfo : anchorInfos) {
                    anchors.add(DiscoveryAnchor.fromAnchorInfo(anchorInfo));
                }


                binding.recyclerView.setLoadMoreEnabled(hasMore);

                // Replaces the list when it is empty or when this is a fresh load, and otherwise
                // appends after removing duplicates.
                if (noData || enable) {
                    showAnchors(anchors);
                } else {
                    // Append only anchors whose jid is not already in the list
                    RxSchedulers.subscribe(Observable.create(new ObservableOnSubscribe<List<DiscoveryAnchor>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<DiscoveryAnchor>> emitter) throws Exception {
                            // Example: the adapter holds jids A and B, and the page brings B
                            // and C; only C is appended.
                            Set<String> idSet = new HashSet<>();
                            List<DiscoveryAnchor> anchorInfos =getAdapterList();
                            for (DiscoveryAnchor anchorInfo : anchorInfos) {
                                idSet.add(anchorInfo.jid);
                            }
                            List<DiscoveryAnchor> newAnchors = new ArrayList<>();
                            for (DiscoveryAnchor anchor : anchors) {
                                if (!idSet.contains(anchor.jid))
                                    newAnchors.add(anchor);
                            }
                            emitter.onNext(newAnchors);
                        }
                    }), result -> binding.recyclerView.addData(result));
                }

            }

            @Override
            public void onFail(String errCode) {
                // Every failure shows status 2, and the cursor and hasMore stay unchanged, so a
                // retry asks for the same page.
                showStatus(2);
            }
        });
    }

    /**
     * Marks the data as ready even for an empty page, which then shows the like empty view through
     * status 1.
     */
    protected final void showAnchors(List<DiscoveryAnchor> anchors) {
        dataReady = true;
        binding.recyclerView.setDataNoDealWithEmptyView(anchors);
        if (anchors == null || anchors.isEmpty()) {
            showStatus(1);
        } else {
            binding.likeShipEmptyView.hide();
        }
    }

    /**
     * Does nothing before the binding exists; otherwise it triggers the recycler's refresh, whose
     * callback resets the cursor.
     */
    public final void refresh() {
        if (binding == null || binding.recyclerView == null) return;
        binding.recyclerView.onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LikeStateManager.getInstance().removeListeners(this);
        LocalBroadcastManager.getInstance(App.getInstance()).unregisterReceiver(refreshReceiver);
        removeVisibilityListener(visibilityCallback);
    }

    /**
     * Removes, in place, every entry of the adapter's list whose jid equals the given anchor's, then
     * returns that same list. A null or empty list is returned as is.
     */
    protected final List<DiscoveryAnchor> removeItem(DiscoveryAnchor anchor) {
        // Unlike getAdapterList, assumes that the binding and the adapter already exist.
        List<DiscoveryAnchor> datas = binding.recyclerView.getAdapter().items;
        if (CollectionUtils.isNotEmpty(datas)) {
            Iterator<DiscoveryAnchor> iterator = datas.iterator();
            while (iterator.hasNext()) {
                DiscoveryAnchor data = iterator.next();

                // TextUtils.equals treats two nulls as equal, so an anchor with a null jid removes
                // every entry whose jid is null.
                if (TextUtils.equals(data.jid, anchor.jid)) {
                    iterator.remove();
                }
            }
        }
        return datas;
    }

}
