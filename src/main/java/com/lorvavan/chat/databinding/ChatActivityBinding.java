package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.chat.content.MessageChatRecycleView;
import com.lorvavan.chat.module.chat.footer.MessageChatUserFooter;
import com.lorvavan.chat.module.chat.footer.gift.MessageGiftsView;
import com.lorvavan.chat.module.chat.footer.sticker.EmojisView;
import com.lorvavan.chat.module.chat.header.MessageChatHeader;
import com.lorvavan.chat.ui.widgets.FloatLayout;
import com.lorvavan.chat.ui.widgets.HollowLayout;

/**
 * Views and variables of fragment_message_content.xml; UserChatBinding binds them.
 */
public abstract class ChatActivityBinding extends ViewDataBinding {

    public final MessageChatUserFooter chatFooter;

    public final MessageGiftsView chatGift;

    public final MessageChatHeader chatHeader;

    public final EmojisView chatSticker;

    public final LinearLayout content;

    public final TextView countDownTime;

    public final LinearLayout countDownView;

    public final FloatLayout floatLayout;

    public final LinearLayout gestureView;

    public final FrameLayout giftStickerContent;

    public final TextView guideText;

    public final HollowLayout hollowLayout1;

    public final HollowLayout hollowLayout2;

    public final ConsumeFreeMessageRemainDialogBinding remainDialog;

    public final ImageView recordIconIv;

    public final TextView recordPromptTv;

    public final FrameLayout recordingStateView;

    public final MessageChatRecycleView recycleView;

    public final FrameLayout rootLayout;

    public final Space space;

    public final FrameLayout transitionGuide;

    public final ImageView webpAnimView;

    protected ChatActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , MessageChatUserFooter chatFooter
            , MessageGiftsView chatGift
            , MessageChatHeader chatHeader
            , EmojisView chatSticker
            , LinearLayout content
            , TextView countDownTime
            , LinearLayout countDownView
            , FloatLayout floatLayout
            , LinearLayout gestureView
            , FrameLayout giftStickerContent
            , TextView guideText
            , HollowLayout hollowLayout1
            , HollowLayout hollowLayout2
            , ConsumeFreeMessageRemainDialogBinding remainDialog
            , ImageView recordIconIv
            , TextView recordPromptTv
            , FrameLayout recordingStateView
            , MessageChatRecycleView recycleView
            , FrameLayout rootLayout
            , Space space
            , FrameLayout transitionGuide
            , ImageView webpAnimView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatFooter = chatFooter;
        this.chatGift = chatGift;
        this.chatHeader = chatHeader;
        this.chatSticker = chatSticker;
        this.content = content;
        this.countDownTime = countDownTime;
        this.countDownView = countDownView;
        this.floatLayout = floatLayout;
        this.gestureView = gestureView;
        this.giftStickerContent = giftStickerContent;
        this.guideText = guideText;
        this.hollowLayout1 = hollowLayout1;
        this.hollowLayout2 = hollowLayout2;
        this.remainDialog = remainDialog;
        this.recordIconIv = recordIconIv;
        this.recordPromptTv = recordPromptTv;
        this.recordingStateView = recordingStateView;
        this.recycleView = recycleView;
        this.rootLayout = rootLayout;
        this.space = space;
        this.transitionGuide = transitionGuide;
        this.webpAnimView = webpAnimView;
    }
}
