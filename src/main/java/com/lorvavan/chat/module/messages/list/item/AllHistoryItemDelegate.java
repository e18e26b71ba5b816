/*
 * Binds the list row that previews recent video-call history and opens VideoHistoryActivity when
 * tapped. Both bind entry points go through bindHistory, which hides the three avatar slots, calls
 * LiveManager.refresh, sorts the history newest first and fills up to three slots.
 * showHistoryAvatar finds each entry's user, looking it up by jid when the entry carries none, and
 * loadAvatar loads that user's avatar in grey through GlideUtils.loadGray. The delegate's own
 * click handlers do nothing; the row's tap comes from a listener set on each bind.
 */
package com.lorvavan.chat.module.messages.list.item;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.dao.User;
import co.weldania.core.dao.VideoHistoryInfo;

import com.lorvavan.chat.databinding.ItemAllHistoryBinding;
import com.lorvavan.chat.module.live.LiveManager;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.module.messages.listener.MessageClickActionListener;
import com.lorvavan.chat.module.messages.videohistory.VideoHistoryActivity;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class AllHistoryItemDelegate extends BaseItemDelegate {
    @Override
    public final int getBindingVariableId() {
        return 38;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_all_history;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onHolderRecycled((BindingViewHolder<ItemAllHistoryBinding>) holder);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindHistory((BindingViewHolder<ItemAllHistoryBinding>) holder, (ConversationItem) item);
    }

    @Override
    public final void bind(BindingViewHolder holder, Object item) {
        bindHistory(holder, (ConversationItem) item);
    }

    public AllHistoryItemDelegate(MessageClickActionListener presenter) {
        super(presenter);
    }

    private void bindHistory(final BindingViewHolder<ItemAllHistoryBinding> holder,
                             final ConversationItem item) {
        super.bind(holder, item);

        ItemAllHistoryBinding binding = holder.binding;
        // All slots are hidden first, so a recycled row never keeps avatars from an earlier bind;
        // showHistoryAvatar makes visible only the slots it fills.
        binding.ivAvatar1.setVisibility(View.GONE);
        binding.ivAvatar2.setVisibility(View.GONE);
        binding.ivAvatar3.setVisibility(View.GONE);

        LiveManager.refresh();

        List<VideoHistoryInfo> videoHistoryInfoList = LiveManager.getVideoHistory();
        // A null or empty history leaves all three slots hidden.
        if (videoHistoryInfoList != null && videoHistoryInfoList.size() != 0) {
            // The list returned by LiveManager is sorted in place.
            Collections.sort(videoHistoryInfoList, new VideoHistoryTimeComparator());

            // The most recent entries fill the avatar slots from the last one backwards.
            int historySize = videoHistoryInfoList.size();
            // Worked cases: one entry goes to ivAvatar1; two put the newest in ivAvatar2 and the
            // next in ivAvatar1; five put the first three in ivAvatar3, ivAvatar2 and ivAvatar1
            // and skip the other two.
            if (historySize == 1) {
                AllHistoryItemDelegate.showHistoryAvatar(binding.ivAvatar1, videoHistoryInfoList.get(0));
            } else if (historySize == 2) {
                AllHistoryItemDelegate.showHistoryAvatar(binding.ivAvatar2, videoHistoryInfoList.get(0));

                AllHistoryItemDelegate.showHistoryAvatar(binding.ivAvatar1, videoHistoryInfoList.get(1));
            } else {
                AllHistoryItemDelegate.showHistoryAvatar(binding.ivAvatar3, videoHistoryInfoList.get(0));

                AllHistoryItemDelegate.showHistoryAvatar(binding.ivAvatar2, videoHistoryInfoList.get(1));

                AllHistoryItemDelegate.showHistoryAvatar(binding.ivAvatar1, videoHistoryInfoList.get(2));
            }
        }

        // Set again on every bind, replacing the listener from the row's previous bind.
        holder.binding.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                VideoHistoryActivity.start(v.getContext());
            }
        });

    }

    /**
     * The slot is made visible before loading. When the entry has no user, the user is looked up
     * by jid. If that still gives null, or anything throws, the slot is hidden again.
     */
    private static void showHistoryAvatar(ImageView imageView, VideoHistoryInfo videoHistoryInfo) {
        try {
            imageView.setVisibility(View.VISIBLE);
            User user = videoHistoryInfo.getUser();
            if (user == null) {
                co.weldania.core.UserDaoHelper.getInstance();
                user = co.weldania.core.UserDaoHelper.findUserByJid(videoHistoryInfo.getJId());
            }
            if (user != null) {
                AllHistoryItemDelegate.loadAvatar(imageView, user);
            } else {
                imageView.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
            imageView.setVisibility(View.GONE);
        }
    }

    private static void loadAvatar(ImageView imageView, User user) {
        GlideUtils.loadGray(imageView, user.getAvatarURL());
    }

    /**
     * Left empty because the row's tap is handled by the listener set in bindHistory.
     */
    @Override
    public final void onClick(View view) {

    }

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }

    final class VideoHistoryTimeComparator implements Comparator<VideoHistoryInfo> {

        /**
         * Long.compare avoids the overflow that subtracting two long start times could cause.
         */
        @Override
        public int compare(VideoHistoryInfo o1, VideoHistoryInfo o2) {
            // Newest first.
            return Long.compare(o2.getVideoStartTime(), o1.getVideoStartTime());
        }
    }
}
