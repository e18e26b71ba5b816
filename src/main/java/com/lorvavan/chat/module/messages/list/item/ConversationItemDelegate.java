package com.lorvavan.chat.module.messages.list.item;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.weldania.xmpp.XMPPManager;

import com.zenralix.base.AppContext;
import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.MessageItemBaseBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.message.GiftMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LorvaVanRelationMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VideoCallMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage;
import com.lorvavan.chat.module.chat.message.MessageItemFactory;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.module.messages.listener.MessageClickActionListener;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.AgeUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

/**
 * Binds one conversation row: time, name, avatar, last-message summary and unread count.
 */
public final class ConversationItemDelegate extends BaseItemDelegate {

    /**
     * Read again on every bind, so a change of the current user shows up on the next bind.
     */
    private String currentUserId;

    public ConversationItemDelegate(MessageClickActionListener presenter) {
        super(presenter);
    }

    @Override
    public final int getBindingVariableId() {
        return 38;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.item_conversation;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        BindingViewHolder<MessageItemBaseBinding> viewHolder = (BindingViewHolder<MessageItemBaseBinding>) holder;
        try {
            // Any exception from this step is swallowed so that onHolderRecycled is always
            // reached.
            com.bumptech.glide.Glide.with(viewHolder.binding.mIcon).clear(viewHolder.binding.mIcon);
        } catch (Exception ignore) {
        }
        super.onHolderRecycled(viewHolder);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindConversation((BindingViewHolder<MessageItemBaseBinding>) holder, (ConversationItem) item);
    }

    @Override
    public final void bind(BindingViewHolder holder, Object item) {
        bindConversation(holder, (ConversationItem) item);
    }

    private void bindConversation(final BindingViewHolder<MessageItemBaseBinding> holder,
                                  final ConversationItem item) {
        super.bind(holder, item);
        currentUserId = co.weldania.core.AppConfig.getInstance().getOfficialJid();

        // The time is shown only when the content has a message and a non-zero databaseId, and
        // that id is what gets formatted. Otherwise INVISIBLE keeps the row's layout space.
        if (item.content != null && item.content.getMessage() != null && item.content.databaseId != 0) {
            holder.binding.mTimeView.setVisibility(View.VISIBLE);
            holder.binding.mTimeView.setText(AgeUtils.formatTime(item.content.databaseId, AgeUtils.FORMAT));
        } else {
            holder.binding.mTimeView.setVisibility(View.INVISIBLE);
        }

        // The name's width limit is set on every bind. The margin is based on 200, or 216 for VIP
        // profiles, so the value differs between recycled rows.
        int maxUserNameWidth = UIHelper.getScreenWidth(App.getInstance());
        int nMarginDP = 200;
        if (item.profile != null && item.profile.isVip()) {
            nMarginDP += 16;
        }
        maxUserNameWidth -= com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(nMarginDP);
        holder.binding.mNameView.setMaxWidth(maxUserNameWidth);
        // The order matters. The user's own thread and the pay help service get fixed icons and
        // names before the profile is consulted. A row with no profile gets an empty name and a
        // placeholder avatar.
        if (isSameUser(item, currentUserId)) {
            holder.binding.mIcon.setImageResource(R.drawable.ic_office);
            holder.binding.mNameView.setText(AppContext.context.getString(R.string.official));
        } else if (isSameUser(item, XMPPManager.shared().getPayHelpServiceName())) {
            holder.binding.mIcon.setImageResource(R.drawable.ic_recharge_service);
            holder.binding.mNameView.setText(AppContext.context.getString(R.string.recharge_service_name));
        } else if (item.profile != null) {
            holder.binding.mNameView.setText(item.profile.getName());
            BindingAdapters.loadImage(holder.binding.mIcon, item.profile.getAvatarUrl());
        } else {
            holder.binding.mNameView.setText("");
            holder.binding.mIcon.setImageResource(R.drawable.ic_empty_conversation);
        }

        // last message
        if (item != null && item.getThread() != null) {
            ChatMessageItem d1 = item.content;
            // When content is not set, the summary is built from the thread's last message.
            if (d1 == null) {
                d1 = MessageItemFactory.createItem(item.getThread().lastMessage());
            }

            if (d1 == null) {
                holder.binding.mLastMessageView.setText("");
            } else {
                // Paired cases show the same summary. Types that are not listed do not set the
                // text.
                switch (d1.messageType.index) {
                    case 11:
                    case 12:
                        // Each cast relies on the type index matching the message class. A
                        // mismatch throws ClassCastException.
                        TranslatableBaseMessage d2 = (TranslatableBaseMessage) d1;
                        holder.binding.mLastMessageView.setText(d2.translatedText);
                        break;
                    case 21:
                    case 22:
                        holder.binding.mLastMessageView.setText(AppContext.context.getString(R.string.voice_message));
                        break;
                    case 31:
                    case 32:
                        holder.binding.mLastMessageView.setText(AppContext.context.getString(R.string.video_message));
                        break;
                    case 41:
                    case 42:
                        holder.binding.mLastMessageView.setText(AppContext.context.getString(R.string.image_message));
                        break;
                    case 51:
                    case 52:
                        holder.binding.mLastMessageView.setText(AppContext.context.getString(R.string.short_video_message));
                        break;
                    case 61:
                    case 62:
                        holder.binding.mLastMessageView.setText(AppContext.context.getString(R.string.sticker_message));
                        break;
                    case 71:
                    case 72:
                        holder.binding.mLastMessageView.setText(AppContext.context.getString(R.string.gift_message));
                        break;
                    case 110:
                    case 111:
                        holder.binding.mLastMessageView.setText(AppContext.context.getString(R.string.invite_video_chat_message));
                        break;
                    case 401:
                        VideoCallMessage videoCallMessage = (VideoCallMessage) d1;
                        holder.binding.mLastMessageView.setText(videoCallMessage.text);
                        break;
                    case 501:
                    case 502:
                        VoiceMessage noticeMessage = (VoiceMessage) d1;
                        holder.binding.mLastMessageView.setText(noticeMessage.text);
                        break;
                    case 601:
                        LorvaVanRelationMessage d = (LorvaVanRelationMessage) d1;
                        holder.binding.mLastMessageView.setText(d.translatedText);
                        break;
                    case 602:
                        holder.binding.mLastMessageView.setText(((GiftMessage) d1).text);
                        break;
                    default:
                        break;
                }
            }
        }
        // Counts above 99 are capped: 150 shows "99+", while 99 shows "99". The badge's visibility
        // is not set here.
        holder.binding.mBadgeView.setText(item.unreadCount > 99 ? "99+" : String.valueOf(item.unreadCount));

        holder.binding.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Only when a presenter exists: the click is forwarded, then the badge is hidden
                // and the bound item's count is set to 0, so the next bind shows 0.
                if (presenter != null) {
                    presenter.onItemClick(item);
                    holder.binding.mBadgeView.setVisibility(View.INVISIBLE);

                    holder.binding.getItem().unreadCount = 0;
                }
            }
        });
        holder.binding.mRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View v) {
                // A long press goes to the presenter, which offers to delete the conversation.
                if (presenter != null) {
                    presenter.onItemLongClick(item, v);
                }
                return presenter != null;
            }
        });


    }

    /**
     * Row taps are handled by the itemRoot listener set in bindConversation.
     */
    @Override
    public final void onClick(View view) {
    }

    /**
     * Returns false when the conversation or its thread is null. TextUtils.equals treats two nulls
     * as equal, so a null entity id matches a null userId.
     */
    private static boolean isSameUser(ConversationItem conversation, String userId) {
        return conversation != null &&
                conversation.getThread() != null &&
                TextUtils.equals(conversation.getThread().getEntityID(), userId);
    }

    /**
     * Long presses are handled by the itemRoot listener set in bindConversation.
     */
    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
