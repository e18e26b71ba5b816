package com.lorvavan.chat.module.messages.conversations;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.dao.VideoHistoryInfo;

import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.DeleteConversationPopupBinding;
import com.lorvavan.chat.databinding.RecyclerPageBindingBase;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.MessageSender;
import com.lorvavan.chat.module.home.HomeViewPager;
import com.lorvavan.chat.module.live.LiveManager;
import com.lorvavan.chat.module.messages.MessagesFragment;
import com.lorvavan.chat.module.messages.threadlist.MessagesRepository;
import com.lorvavan.chat.module.messages.threadlist.ThreadChangeListener;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.module.messages.item.PinnedThreadItem;
import com.lorvavan.chat.module.messages.listener.MessageClickActionListener;
import com.lorvavan.chat.module.notify.NotifyManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * Shared list behaviour. It registers as a thread listener and a live listener in tryLazyInit and
 * unregisters both in onDestroy.
 */
public abstract class BaseConversationListFragment extends BindingVisibilityFragment<RecyclerPageBindingBase> implements LiveManager.LiveDataListener, ThreadChangeListener, ConversationListView, MessageClickActionListener {

    public MessagesFragment.MessageCountListener conversationData;
    protected MultiTypeAdapter adapter;
    public RecyclerView.OnScrollListener scrollListener;

    private DeleteConversationPopupBinding deletePopupBinding;
    private PopupWindow deletePopup;

    @Override
    public void tryLazyInit() {
        MessagesRepository.getInstance().getEventDispatcher().listeners.add(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(getAdapter());
        // Only scroll-state changes are forwarded. scrollListener is read on every event, so it
        // can be set or cleared at any time.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }
        });
        binding.emptyView.hideRetry();
        binding.emptyView.setEmptyText(getString(R.string.reward_sms_empty));
        binding.emptyView.setEmptyImageRes(R.drawable.load_no_data_message);
        loadConversationSession();
        UIHelper.addPaddingBottom4List(binding.recyclerView);
        LiveManager.getInstance().addListener(this);
    }

    /**
     * If the jid is empty, nothing loads. Otherwise conversations load once thread creation ends,
     * whether it succeeds or fails.
     */
    protected void loadConversationSession() {
        String jid = co.weldania.core.AppConfig.getInstance().getOfficialJid();
        if (!TextUtils.isEmpty(jid)) {
            ChatManager.getInstance().getMessageSender();
            MessageSender.createThreadForJid(jid)
                    .subscribe(thread -> loadConversations(), e -> loadConversations());
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    protected final void showDeletePopup(final ConversationItem item, final View anchorView) {
        if (deletePopup == null) {
            deletePopupBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.popwindow_delete_conversation, null, false);
            deletePopup = new PopupWindow(deletePopupBinding.getRoot(), NetworkUtils.dpToPx(getContext(), 110), NetworkUtils.dpToPx(getContext(), 50));
            // Setting a background, here transparent, together with focusable and
            // outside-touchable lets a tap outside dismiss the popup.
            deletePopup.setBackgroundDrawable(new ColorDrawable(0));
            deletePopup.setFocusable(true);
            deletePopup.setOutsideTouchable(true);
            deletePopup.update();
        }
        // The popup is reused across items, so both listeners are bound again for each item. The
        // anchor stays disabled while the popup is open and is re-enabled on dismiss.
        deletePopup.setOnDismissListener(() -> anchorView.setEnabled(true));
        deletePopupBinding.getRoot().setOnClickListener(v -> {
            deletePopup.dismiss();
            co.weldania.core.ChatSdk.thread().deleteThread(item.getThread())
                    .subscribe(new DeleteConversationCallback(this, item));
        });
        anchorView.setEnabled(false);
        int[] offset = computePopupOffset(anchorView);
        deletePopup.showAtLocation(anchorView, Gravity.TOP | Gravity.START, offset[0], offset[1]);
    }

    /**
     * X is half the anchor width, not its screen x. Y is the anchor's bottom edge on screen. For
     * example, width 1080, top 300 and height 120 give (540, 420).
     */
    private static int[] computePopupOffset(View anchorView) {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int offsetX = anchorView.getMeasuredWidth() / 2;
        int offsetY = location[1] + anchorView.getMeasuredHeight();
        location[0] = offsetX;
        location[1] = offsetY;
        return location;
    }

    protected final void openChat(Object item) {
        if (item instanceof ConversationItem) {
            UserProfile profile = ((ConversationItem) item).profile;
            if (profile != null) {
                MessageChatActivity.startWithRoot(getContext(), profile.getJId(), "message", getPageName());
            }
        }
    }

    /**
     * Returns -1 when no conversation has that jid.
     */
    protected final int findPositionByJid(String jid) {
        for (int i = 0; i < getAdapter().items.size(); i++) {
            Object item = getAdapter().items.get(i);
            if (item instanceof ConversationItem) {
                ConversationItem convItem = (ConversationItem) item;
                if (convItem.profile != null && TextUtils.equals(jid, convItem.profile.getJId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public final void updateRewardStatus(VCProto.RewardSMSStatus rewardSMSStatus) {
        int position = findPositionByJid(rewardSMSStatus.userJid);
        if (position >= 0 && position < getAdapter().items.size()) {
            ((ConversationItem) getAdapter().items.get(position)).position = InfoCacheManager.isRewardSmsSuccess(rewardSMSStatus) ? 0 : InfoCacheManager.getRewardIncome(rewardSMSStatus.level);
            getAdapter().notifyItemChanged(position);
        }
    }

    /**
     * Cancels notifications tagged with the item's entityId first. If the item is not in the list,
     * indexOf gives -1 and nothing is removed.
     */
    public final void removeVisibilityListener(ConversationItem item) {
        NotifyManager.getInstance().cancelByTags(new String[]{item.entityId});
        removeConversationAt(adapter.items.indexOf(item));
    }

    public final void removeConversationAt(int position) {
        if (position >= 0 && position < getAdapter().items.size()) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            updateEmptyView();
            updateUnreadBadge(adapter.items);
        }
    }

    @Override
    public final void onThreadAdded(final ConversationItem item) {
        // Conversations with the manager jid are never shown.
        if (item == null || TextUtils.equals(item.entityId, InfoCacheManager.getInstance().getManagerJid())) {
            return;
        }
        addConversation(item);
    }

    @Override
    public final void onThreadUpdated(final ConversationItem item) {
        if (item == null || TextUtils.equals(item.entityId, InfoCacheManager.getInstance().getManagerJid())) {
            return;
        }
        addConversation(item);
    }

    private boolean isActive() {
        return isAdded() && !getActivity().isFinishing();
    }

    /**
     * Does nothing when the fragment is detached or the activity is finishing. The unread count
     * comes from the incoming list before the adapter is replaced.
     */
    protected final void updateList(List<Object> mixedItems) {
        if (isActive()) {
            updateUnreadBadge(mixedItems);
            adapter.items.clear();
            adapter.items.addAll(mixedItems);
            adapter.notifyDataSetChanged();
            updateEmptyView();
        }
    }

    private void updateEmptyView() {
        if (getAdapter().items.isEmpty()) {
            binding.emptyView.showEmptyData();
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }
    }

    protected final void refreshList() {
        if (isActive()) {
            adapter.notifyDataSetChanged();
            updateEmptyView();
            updateUnreadBadge(adapter.items);
        }
    }

    /**
     * The count goes to conversationData with the message tab index. If no listener is set, it is
     * dropped.
     */
    private void updateUnreadBadge(final List<Object> threadItems) {
        Observable.just((Object) threadItems)
                .map(threadItems1 -> countUnread(threadItems))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(countResult -> {
                    if (conversationData != null) {
                        conversationData.onUnreadMessageCountUpdate(countResult, HomeViewPager.INDEX_MESSAGE);
                    }
                });
    }

    /**
     * Any exception while iterating ends the loop, and the partial sum is returned.
     */
    private static int countUnread(List<Object> threadItems) {
        int result = 0;
        try {
            for (int i = 0; i < threadItems.size(); i++) {
                if (threadItems.get(i) instanceof ConversationItem) {
                    ConversationItem item = (ConversationItem) threadItems.get(i);
                    result += item == null ? 0 : item.unreadCount;
                }
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns the first entry whose entityId matches. Two null entityIds count as equal here.
     */
    protected final ConversationItem findConversation(final ConversationItem conversationItem) {
        for (int i = 0; i < adapter.items.size(); i++) {
            Object item = adapter.items.get(i);
            if (item instanceof ConversationItem) {
                ConversationItem convItem = (ConversationItem) item;
                if (TextUtils.equals(conversationItem.entityId, convItem.entityId)) {
                    return convItem;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            updateUnreadBadge(adapter.items);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessagesRepository.getInstance().getEventDispatcher().listeners.remove(this);
        LiveManager.getInstance().removeListener(this);
    }

    @Override
    public final void onHistoryAdded(VideoHistoryInfo videoHistoryInfo) {
        scrollPastHeader();
    }

    @Override
    public final void onDataDeleted(Long... longs) {
        scrollPastHeader();
    }

    /**
     * Notifies the first PinnedThreadItem. If there is none, the index equals the list size and
     * nothing is notified.
     */
    private void scrollPastHeader() {
        if (adapter == null || adapter.items.isEmpty()) {
            return;
        }
        int afterHeaderPosition = 0;
        for (Object item : adapter.items) {
            if (item instanceof PinnedThreadItem) {
                break;
            }
            afterHeaderPosition++;
        }
        if (afterHeaderPosition >= 0 && afterHeaderPosition < adapter.items.size()) {
            adapter.notifyItemChanged(afterHeaderPosition);
        }
    }

    /**
     * Anchors get ConversationListFragment. Everyone else, including the case with no user info
     * yet, gets ConversationListFragment2.
     */
    public static BaseConversationListFragment createConversationList() {
        if (InfoCacheManager.getInstance().getUserInfo() != null && InfoCacheManager.isCurrentUserAnchor()) {
            return new ConversationListFragment();
        } else {
            return new ConversationListFragment2();
        }
    }
}
