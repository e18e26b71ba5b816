package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.MessageChatRecycleView;
import com.lorvavan.chat.module.chat.footer.MessageChatAnchorFooter;
import com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView;
import com.lorvavan.chat.module.chat.footer.sticker.EmojisView;
import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.FloatLayout;
import com.lorvavan.chat.ui.widgets.HollowLayout;

/**
 * Views and variables of fragment_message_anchor.xml; AnchorChatBinding binds them.
 */
public abstract class AnchorChatBaseBinding extends ViewDataBinding {

    public final MessageChatAnchorFooter chatFooter;

    public final MessageGiftsView chatGift;

    public final MessageChatHeader chatHeader;

    public final EmojisView chatSticker;

    public final RelativeLayout smsStatusContainer;

    public final TextView countDownTime;

    public final LinearLayout countDownView;

    public final FloatLayout floatLayout;

    public final LinearLayout gestureView;

    public final FrameLayout giftStickerContent;

    public final HollowLayout hollowLayout;

    public final LinearLayout hollowSendImage;

    public final LayoutAnchorSmsStatusBinding smsStatus;

    public final ImageView recordIconIv;

    public final TextView recordPromptTv;

    public final FrameLayout recordingStateView;

    public final MessageChatRecycleView recycleView;

    public final FrameLayout rootContent;

    public final FrameLayout rootLayout;

    public final TextView textCoinCountAnim;

    public final ImageView webpAnimView;

    protected AnchorChatBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , MessageChatAnchorFooter chatFooter
            , MessageGiftsView chatGift
            , MessageChatHeader chatHeader
            , EmojisView chatSticker
            , RelativeLayout smsStatusContainer
            , TextView countDownTime
            , LinearLayout countDownView
            , FloatLayout floatLayout
            , LinearLayout gestureView
            , FrameLayout giftStickerContent
            , HollowLayout hollowLayout
            , LinearLayout hollowSendImage
            , LayoutAnchorSmsStatusBinding smsStatus
            , ImageView recordIconIv
            , TextView recordPromptTv
            , FrameLayout recordingStateView
            , MessageChatRecycleView recycleView
            , FrameLayout rootContent
            , FrameLayout rootLayout
            , TextView textCoinCountAnim
            , ImageView webpAnimView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatFooter = chatFooter;
        this.chatGift = chatGift;
        this.chatHeader = chatHeader;
        this.chatSticker = chatSticker;
        this.smsStatusContainer = smsStatusContainer;
        this.countDownTime = countDownTime;
        this.countDownView = countDownView;
        this.floatLayout = floatLayout;
        this.gestureView = gestureView;
        this.giftStickerContent = giftStickerContent;
        this.hollowLayout = hollowLayout;
        this.hollowSendImage = hollowSendImage;
        this.smsStatus = smsStatus;
        this.recordIconIv = recordIconIv;
        this.recordPromptTv = recordPromptTv;
        this.recordingStateView = recordingStateView;
        this.recycleView = recycleView;
        this.rootContent = rootContent;
        this.rootLayout = rootLayout;
        this.textCoinCountAnim = textCoinCountAnim;
        this.webpAnimView = webpAnimView;
    }
}
