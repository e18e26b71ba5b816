/*
 * Base binder for chat message rows that holds the row listener and offers static helpers to open
 * profiles and fill avatars. The peer-side helpers read ChatManager's selectedMessage, so they act
 * on whichever conversation is currently selected and return without action when it or its profile
 * is null. Special accounts get bundled icons; every other profile loads its avatar URL.
 */
package com.lorvavan.chat.module.chat.content.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.module.mine.UserDetailActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.support.mvvm.bindingadapter.BindingAdapters;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public abstract class BaseMessageViewHolder<VDB extends ViewDataBinding, T> extends BaseItemBinder<T, VDB> {

    /**
     * Set once in the constructor; public, so subclasses and other code can read or replace it.
     */
    public MessageItemListener itemClickListener;

    public BaseMessageViewHolder(MessageItemListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Opens the profile for ChatManager.selectedMessage. Does nothing with no selected chat or
     * profile, or when the peer jid equals the official jid or the pay-help service name.
     */
    public static void openPeerProfile(Context context) {
        ConversationItem currentChat = ChatManager.getInstance().selectedMessage;
        if (currentChat == null || currentChat.profile == null) {
            return;
        }

        String jid = currentChat.profile.getJId();
        if (TextUtils.equals(jid, co.weldania.core.AppConfig.getInstance().getOfficialJid())) {
            return;
        }

        if (TextUtils.equals(jid, XMPPManager.shared().getPayHelpServiceName())) {
            return;
        }

        UserDetailActivity.startWithJid(context, jid, "chat_page", UIHelper.getRoot(context));
    }

    public static void openSelfProfile(Context context) {
        // Unlike openPeerProfile there is no special-account check; both open the detail page with
        // the same "chat_page" source.
        String jid = co.weldania.core.ChatSdk.currentUser().getEntityID();
        UserDetailActivity.startWithJid(context, jid, "chat_page", UIHelper.getRoot(context));
    }

    protected static void bindCurrentAvatar(ImageView iv) {
        if (iv == null){
            return;
        }

        // With no selected chat the view keeps whatever image it showed before, which on a
        // recycled row is the previous avatar.
        ConversationItem currentChat = ChatManager.getInstance().selectedMessage;
        if (currentChat == null || currentChat.profile == null) {
            return;
        }

        bindAvatar(iv, currentChat.profile);
    }

    /**
     * Fixed local icons are checked in order: the official jid, the pay-help service, then the manager
     * jid; anyone else loads avatarUrl. Unlike bindCurrentAvatar, imageView is not null-checked.
     */
    public static void bindAvatar(ImageView imageView, UserProfile profile) {
        // A null profile leaves the image unchanged.
        if (profile == null) {
            return;
        }

        if (TextUtils.equals(profile.getJId(), co.weldania.core.AppConfig.getInstance().getOfficialJid())) {
            imageView.setImageResource(R.drawable.ic_office);
            return;
        }
        if (TextUtils.equals(profile.getJId(), XMPPManager.shared().getPayHelpServiceName())) {
            imageView.setImageResource(R.drawable.ic_recharge_service);
            return;
        }
        if (TextUtils.equals(profile.getJId(), InfoCacheManager.getInstance().getManagerJid())) {
            imageView.setImageResource(R.drawable.icon_my_manager);
            return;
        }
        // Reached only when the jid matches none of the three special ids; TextUtils.equals treats
        // two nulls as equal, so a null jid takes the icon of any special id that is also null.
        BindingAdapters.setAvatar(imageView, profile.getAvatarUrl());
    }
}
