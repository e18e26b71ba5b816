/*
 * Shows the local video-call history as a list. On lazy init it reads LiveManager's history on an
 * IO thread, drops entries without a jid, and wraps each one as a VideoHistoryItem with its
 * locally stored user. Back on the main thread it sorts them newest first and hands them to the
 * adapter. For anchor users it then asks the account service for each qualifying jid's VIP flag
 * and account time, and swipe-to-refresh repeats that request. The fragment registers as a
 * LiveManager listener so new calls appear at the top, and a long press opens a popup that removes
 * the row, deletes its database record and notifies every registered listener.
 */
package com.lorvavan.chat.module.messages.videohistory;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.weldania.core.UserDaoHelper;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;

import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.DeleteConversationPopupBinding;
import com.lorvavan.chat.databinding.RecyclerRefreshBinding2;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.live.LiveManager;
import com.lorvavan.chat.module.messages.listener.MessageClickActionListener;
import com.lorvavan.chat.module.messages.videohistory.adapter.VideoHistoryAdapter;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.storage.StoragePaths;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class VideoHistoryFragment extends BindingVisibilityFragment<RecyclerRefreshBinding2>
        implements LiveManager.LiveDataListener, MessageClickActionListener {

    public static VideoHistoryFragment newInstance() {
        return new VideoHistoryFragment();
    }

    /**
     * Built in tryLazyInit; its items list is edited in place here, and each edit is followed by
     * the matching notify call.
     */
    VideoHistoryAdapter adapter;
    /**
     * Optional external hook; the recycler's own scroll listener forwards state changes to it only
     * when it is non-null.
     */
    public RecyclerView.OnScrollListener scrollListener;
    /**
     * Created on the first long press and reused for every later one.
     */
    PopupWindow popupWindow;
    private DeleteConversationPopupBinding popupBinding;
    /**
     * 查询账户详情 RequestParams
     */
    private RequestParams requestParams;
    private final String targetJidKey;

    public VideoHistoryFragment() {
        targetJidKey = "targetJid";
    }

    @Override
    public final void tryLazyInit() {
        // Without cached user info nothing is loaded and only the empty view shows; the anchor
        // refresh setup and bottom padding below still run.
        if (InfoCacheManager.getInstance().getUserInfo() != null) {
            requestParams = new RequestParams();
            comparator = new StartTimeComparator();
            binding.emptyView.setPromptText(getString(R.string.video_history_empty));
            binding.emptyView.setEmptyImageRes(R.drawable.load_no_data_video_call);
            LiveManager.getInstance().addListener(this);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(
                    getContext()));
            ((SimpleItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    if (scrollListener != null) {
                        scrollListener.onScrollStateChanged(recyclerView, newState);
                    }
                }
            });

            adapter = new VideoHistoryAdapter(this);
            binding.recyclerView.setAdapter(adapter);

            // The history read and the conversion to items both run on an IO thread; only sorting
            // and adapter updates happen on the main thread.
            Observable.create(new ObservableOnSubscribe<List<VideoHistoryInfo>>() {
                @Override
                public void subscribe(ObservableEmitter<List<VideoHistoryInfo>> emitter) throws Exception {
                    emitter.onNext(LiveManager.getInstance().getHistoryList());
                }
            }).map(new Function<List<VideoHistoryInfo>, List<VideoHistoryItem>>() {
                @Override
                public List<VideoHistoryItem> apply(final List<VideoHistoryInfo> value) throws Exception {
                    List<VideoHistoryItem> converted = new ArrayList<>();
                    for (int i = 0; i < value.size(); i++) {
                        VideoHistoryInfo info = value.get(i);

                        // Rows with a null or empty jid are skipped because the user lookup, the
                        // account request and row clicks all key on the jid.
                        if (!(info == null || info.getJId() == null || TextUtils.isEmpty(info.getJId()))) {
                            converted.add(toItem(value.get(i), false));
                        }
                    }
                    return converted;
                }

            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<VideoHistoryItem>>() {
                        @Override
                        public void accept(List<VideoHistoryItem> infoList) throws Exception {
                            // An empty result leaves the adapter untouched and only shows the
                            // empty view.
                            if (infoList.size() > 0) {
                                // Sorting before setItems puts the newest call at index 0, which
                                // onHistoryAdded relies on when it inserts at the top.
                                Collections.sort(infoList, comparator);
                                adapter.setItems(infoList);
                                refreshAccountsIfLoggedIn(infoList);
                            } else {
                                binding.emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }

        // Pull-to-refresh is wired up only for anchors; for other users the refresh layout keeps
        // whatever state its layout defines.
        if (InfoCacheManager.isCurrentUserAnchor()) {
            binding.refreshLayout.setEnabled(true);
            binding.refreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
            binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // With rows that have a qualifying jid, the spinner stops in the request
                    // callbacks; otherwise it stops at once.
                    final List<VideoHistoryItem> items = adapter.items;
                    if (items != null && !items.isEmpty() && extractJids(items).length > 0) {
                        requestAccountStatus(items);
                    } else {
                        refreshList();
                    }
                }
            });
        }

        UIHelper.addPaddingBottom4List(binding.recyclerView);
    }

    /**
     * Reloads nothing; it only ends the loading indicator. Non-anchors get dismissLoading, while
     * anchors have the swipe spinner stopped.
     */
    protected final void refreshList() {
        if (!InfoCacheManager.isCurrentUserAnchor()) {
            dismissLoading();
        } else {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    private void refreshAccountsIfLoggedIn(List<VideoHistoryItem> items) {
        if (InfoCacheManager.isCurrentUserAnchor()) {
            requestAccountStatus(items);
        }
    }

    /**
     * Sends one account-service request for all qualifying jids in the given items and writes the
     * results back into those same item objects.
     */
    private void requestAccountStatus(final List<VideoHistoryItem> items) {
        String[] targetJID = extractJids(items);
        // With no qualifying jid no request is sent and the spinner is left alone, so callers that
        // need it stopped must check this first.
        if (targetJID.length > 0) {
            requestParams.put("targetJid", targetJID);
            requestParams.put("action", StoragePaths.TAB_SECOND);

            RxSchedulers.subscribe(ApiProvider.requestAccountService(requestParams),
                    new Consumer<VCProto.AccountServiceResponse>() {
                        @Override
                        public void accept(VCProto.AccountServiceResponse result) throws Exception {
                            new StringBuilder("VideoHistoryList requestAccountService result ").append(result.status);
                            // The indicator is stopped before the status check, so it ends on any
                            // response, successful or not.
                            refreshList();
                            if (result.status == 1) {
                                List<VCProto.AccountInfo> accountList = Arrays.asList(result.accountInfo);
                                // The items are the objects the adapter is showing, so setting
                                // their fields and calling notifyDataSetChanged redraws them. A
                                // jid with no matching account entry gets vip false.
                                for (int i = 0; i < items.size(); i++) {
                                    VideoHistoryItem item = items.get(i);
                                    VCProto.UserAccount account = findAccount(items.get(i).info.getJId(), accountList);
                                    final boolean vip = account != null && account.isVip;
                                    final long accountTime = AccountUtils.getAccountTime(account);
                                    item.vip = vip;
                                    item.accountTime = accountTime;
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            refreshList();
                        }
                    });
        }
    }

    /**
     * Keeps jids whose lowercase form starts with "user" or "anchor" and returns them in their
     * original case. For example, "User_12" is kept as "User_12", while "guest1" and empty jids
     * are dropped.
     */
    private static String[] extractJids(List<VideoHistoryItem> items) {
        List<String> jids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String jid = items.get(i).info.getJId();
            if (!TextUtils.isEmpty(jid)) {
                String lowerJid = jid.toLowerCase();
                if (lowerJid.startsWith("user") || lowerJid.startsWith("anchor")) {
                    jids.add(jid);
                }
            }
        }
        String[] idsArray = new String[jids.size()];
        jids.toArray(idsArray);
        return idsArray;
    }

    /**
     * The user comes from the local store by jid, and accountTime keeps its -1 default until an
     * account response fills it in.
     */
    private static VideoHistoryItem toItem(VideoHistoryInfo info, boolean vip) {
        VideoHistoryItem item = new VideoHistoryItem();
        item.info = info;
        item.vip = vip;
        item.user = UserDaoHelper.getInstance().findUserByJid(info.getJId());
        return item;
    }

    /**
     * Returns the user account of the first entry whose jid equals the given one exactly, with
     * case counted, or null if none matches.
     */
    private static VCProto.UserAccount findAccount(String jid, List list) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(((VCProto.AccountInfo) list.get(i)).jid, jid))
                return ((VCProto.AccountInfo) list.get(i)).userAccount;
        }
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_video_history;
    }

    @Override
    public final void onItemClick(Object item) {
        // Only a VideoHistoryInfo opens the user detail page; any other object type is ignored.
        if (item instanceof VideoHistoryInfo) {
            VideoHistoryInfo info = (VideoHistoryInfo) item;
            UserDetailActivity.startWithJid(getContext(), info.getJId(),
                    "video_history", getPageName());
        }
    }

    @Override
    public final void onDataDeleted(Long... ids) {

    }

    @Override
    public final void onHistoryAdded(VideoHistoryInfo info) {
        // The empty view is hidden before the info is checked, so it stays hidden even when the
        // entry is then rejected.
        if (binding.emptyView.getVisibility() == View.VISIBLE) {
            binding.emptyView.setVisibility(View.GONE);
        }
        if (info != null && info.getJId() != null && !TextUtils.isEmpty(info.getJId())) {
            VideoHistoryItem item = toItem(info, false);
            // The entry is inserted at the top because the list is kept newest first and a newly
            // added call is the newest.
            adapter.items.add(0, item);
            adapter.notifyItemInserted(0);
            if (InfoCacheManager.isCurrentUserAnchor()) {
                // A one-element list makes the account request cover only the new row.
                List<VideoHistoryItem> list = new ArrayList<>();
                list.add(item);
                refreshAccountsIfLoggedIn(list);
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with addListener in tryLazyInit.
        LiveManager.getInstance().removeListener(this);
    }

    StartTimeComparator comparator;

    /**
     * Orders items by video start time, newest first.
     */
    final class StartTimeComparator implements Comparator {
        private StartTimeComparator() {
        }

        @Override
        public final int compare(Object o1, Object o2) {
            VideoHistoryItem m1 = (VideoHistoryItem) o1;
            VideoHistoryItem m2 = (VideoHistoryItem) o2;
            // Sorts newest first. For example, with start times 100 for o1 and 200 for o2, 200 -
            // 100 > 0 returns 1, so the 200 item comes first.
            if (m2.info.getVideoStartTime() - m1.info.getVideoStartTime() == 0) {
                return 0;
            }
            if (m2.info.getVideoStartTime() - m1.info.getVideoStartTime() > 0) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    @Override
    public final void onItemLongClick(final Object item, final View view) {
        // The popup view and window are built once with a fixed 110x50 dp size. Making it
        // focusable and touchable outside lets a tap elsewhere dismiss it.
        if (popupWindow == null) {
            popupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popwindow_delete_conversation, null, false);
            popupWindow = new PopupWindow(popupBinding.root, NetworkUtils.dpToPx(getContext(), 110),
                    NetworkUtils.dpToPx(getContext(), 50));
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.update();
        }

        // Both listeners are set again on every long press so that they refer to the current row's
        // item and view.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setEnabled(true);
            }
        });

        popupBinding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoHistoryItem historyItem = (VideoHistoryItem) item;
                // indexOf finds the exact item object; the range check skips the list change when
                // the item is no longer present.
                int index = adapter.items.indexOf(historyItem);
                if (index >= 0 && index < adapter.items.size()) {
                    adapter.items.remove(index);
                    adapter.notifyItemRemoved(index);
                }
                if (adapter.items.isEmpty()) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                }
                LiveManager liveManager = LiveManager.getInstance();
                Long[] ids = {((VideoHistoryItem) item).info.getId()};
                // The database row is deleted by the record id in a transaction, whether or not
                // the item was still in the adapter.
                DaoCore.daoSession.getVideoHistoryInfoDao().deleteByKeyInTx(ids);
                if (liveManager.listeners != null && liveManager.listeners.size() > 0) {
                    for (LiveManager.LiveDataListener listener : liveManager.listeners) {
                        listener.onDataDeleted(ids);
                    }
                }
                popupWindow.dismiss();
            }
        });
        // The row stays disabled while the popup is open and is enabled again by the dismiss
        // listener.
        view.setEnabled(false);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // x is replaced with half the row width, and y moves to the row's bottom edge. For
        // example, a 720 px wide row at screen y 300 with a height of 100 puts the popup at (360,
        // 400).
        location[0] = view.getMeasuredWidth() / 2;
        location[1] += view.getMeasuredHeight();
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, location[0], location[1]);
    }
}
