/*
 * Gathers the views of a live video call screen into public final fields, so a concrete subclass
 * wires them once and calling code uses them directly. The protected constructor passes the
 * binding component, root view and observed-field count to ViewDataBinding, then stores every view
 * in argument order. Two arguments are whole bindings of included layouts rather than views, and
 * the constructor registers both as contained bindings. The LiveCallFragment reference sits in a
 * protected field, and the subclass supplies it through the abstract setLiveFragment.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.live.fragment.LiveCallFragment;

/**
 * Abstract because the layout mapping, dirty tracking and the fragment setter are all left to a
 * subclass.
 */
public abstract class LiveRoomBindingBase extends ViewDataBinding {
    /**
     * Protected, so besides a subclass's setLiveFragment any class in this package can assign it;
     * it holds null until something does.
     */
    protected LiveCallFragment mLiveFragment;
    public final android.widget.FrameLayout backgroundContainer;
    public final android.widget.ImageView backgroundImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.FrameLayout bottomContainer;
    /**
     * An included layout's binding, not a view. Its type is FragmentWaitingBinding, which
     * UserCardBinding in this package extends, so a UserCardBinding instance fits this field.
     */
    public final com.lorvavan.chat.databinding.FragmentWaitingBinding baseBinding;
    public final android.widget.FrameLayout countdownContainer;
    public final com.lorvavan.chat.module.live.view.CountDownView countDownView;
    public final com.lorvavan.chat.ui.widgets.RippleBackground rippleBackground;
    public final com.lorvavan.chat.module.live.view.EmojisView emojisView;
    public final android.widget.FrameLayout giftContainer;
    public final com.lorvavan.chat.ui.widgets.FloatLayout floatLayout;
    public final com.lorvavan.chat.module.live.view.GiftsView giftsView;
    public final com.lorvavan.chat.module.live.view.VideoChatInputView inputView;
    public final com.lorvavan.chat.ui.widgets.drawable.RoundedImageView roundedAvatar;
    /**
     * cameraButton, giftButton, emojiButton, stickerButton, beautyButton, chatButton, shareButton
     * and moreButton share one type. closeButton, a plain ImageView, sits between stickerButton
     * and beautyButton in the parameter list.
     */
    public final com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView cameraButton;
    public final com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView giftButton;
    public final com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView emojiButton;
    public final com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView stickerButton;
    public final android.widget.ImageView closeButton;
    public final com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView beautyButton;
    public final com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView chatButton;
    public final com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView shareButton;
    public final com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView moreButton;
    public final android.widget.ImageView backImage;
    public final android.widget.LinearLayout bottomBar;
    public final com.lorvavan.chat.module.live.view.RechargeView rechargeView;
    public final com.lorvavan.chat.module.chat.content.MessageChatRecycleView messageRecycler;
    public final com.lorvavan.chat.ui.widgets.SwitchBox switchBox;
    public final com.lorvavan.chat.module.live.view.SpecialBeautyView beautyView;
    public final com.lorvavan.chat.module.live.view.StickerView stickerView;
    /**
     * tipText, clockText, coinText, priceText and nameText sit next to each other in the parameter
     * list with the same type, so this run is where a swap is easiest to miss.
     */
    public final android.widget.TextView tipText;
    public final android.widget.TextView clockText;
    public final android.widget.TextView coinText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView nameText;
    public final android.view.View maskView;
    public final android.widget.FrameLayout topContainer;
    public final android.view.View shadowView;
    public final android.widget.FrameLayout messageContainer;
    /**
     * This Space comes from androidx.legacy.widget, a different class from android.widget.Space,
     * so only a view of that legacy class can be passed here.
     */
    public final androidx.legacy.widget.Space space;
    public final android.widget.ImageView logoImage;
    public final com.lorvavan.chat.ui.widgets.PrivateChatView privateChatView;
    /**
     * A second included binding, typed VideoProfileBinding; it is separate from the inputView
     * field, which holds a VideoChatInputView.
     */
    public final com.lorvavan.chat.databinding.VideoProfileBinding inputBinding;
    public final android.widget.LinearLayout footerLayout;
    /**
     * closeButton and ivClose are separate ImageView fields, so either view can be passed where
     * the other is expected without a compile error.
     */
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivRecharge;
    /**
     * anchorOnlyView, anchorOnlyBar and userOnlyView are plain containers, two FrameLayouts and a
     * LinearLayout; the constructor only stores them and sets no visibility.
     */
    public final android.widget.FrameLayout anchorOnlyView;
    public final android.widget.LinearLayout anchorOnlyBar;
    public final android.widget.FrameLayout userOnlyView;
    public final android.widget.TextView callTip;

    /**
     * Fifty-one arguments arrive by position, and many share a type: eight
     * StateAnimatorImageViews, eight TextViews and eight FrameLayouts. A subclass that swaps two of
     * the same type compiles and runs, but wires the wrong view to the field.
     */
    protected LiveRoomBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, int localFieldCount,
        android.widget.FrameLayout backgroundContainer, android.widget.ImageView backgroundImage, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.FrameLayout bottomContainer, com.lorvavan.chat.databinding.FragmentWaitingBinding baseBinding, android.widget.FrameLayout countdownContainer, com.lorvavan.chat.module.live.view.CountDownView countDownView, com.lorvavan.chat.ui.widgets.RippleBackground rippleBackground, com.lorvavan.chat.module.live.view.EmojisView emojisView, android.widget.FrameLayout giftContainer, com.lorvavan.chat.ui.widgets.FloatLayout floatLayout, com.lorvavan.chat.module.live.view.GiftsView giftsView, com.lorvavan.chat.module.live.view.VideoChatInputView inputView, com.lorvavan.chat.ui.widgets.drawable.RoundedImageView roundedAvatar, com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView cameraButton, com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView giftButton, com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView emojiButton, com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView stickerButton, android.widget.ImageView closeButton, com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView beautyButton, com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView chatButton, com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView shareButton, com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageView moreButton, android.widget.ImageView backImage, android.widget.LinearLayout bottomBar, com.lorvavan.chat.module.live.view.RechargeView rechargeView, com.lorvavan.chat.module.chat.content.MessageChatRecycleView messageRecycler, com.lorvavan.chat.ui.widgets.SwitchBox switchBox, com.lorvavan.chat.module.live.view.SpecialBeautyView beautyView, com.lorvavan.chat.module.live.view.StickerView stickerView, android.widget.TextView tipText, android.widget.TextView clockText, android.widget.TextView coinText, android.widget.TextView priceText, android.widget.TextView nameText, android.view.View maskView, android.widget.FrameLayout topContainer, android.view.View shadowView, android.widget.FrameLayout messageContainer, androidx.legacy.widget.Space space, android.widget.ImageView logoImage, com.lorvavan.chat.ui.widgets.PrivateChatView privateChatView, com.lorvavan.chat.databinding.VideoProfileBinding inputBinding, android.widget.LinearLayout footerLayout, android.widget.ImageView ivClose, android.widget.ImageView ivRecharge, android.widget.FrameLayout anchorOnlyView, android.widget.LinearLayout anchorOnlyBar, android.widget.FrameLayout userOnlyView, android.widget.TextView callTip) {
        // localFieldCount tells ViewDataBinding how many observed-field listener slots to
        // allocate; the subclass picks the number.
        super(bindingComponent, view, localFieldCount);
        this.backgroundContainer = backgroundContainer;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomContainer = bottomContainer;
        this.baseBinding = baseBinding;
        // Registers baseBinding as contained in this one, so a rebind the child requests is passed
        // up to this binding rather than scheduled by the child itself.
        setContainedBinding(baseBinding);
        this.countdownContainer = countdownContainer;
        this.countDownView = countDownView;
        this.rippleBackground = rippleBackground;
        this.emojisView = emojisView;
        this.giftContainer = giftContainer;
        this.floatLayout = floatLayout;
        this.giftsView = giftsView;
        this.inputView = inputView;
        this.roundedAvatar = roundedAvatar;
        this.cameraButton = cameraButton;
        this.giftButton = giftButton;
        this.emojiButton = emojiButton;
        this.stickerButton = stickerButton;
        this.closeButton = closeButton;
        this.beautyButton = beautyButton;
        this.chatButton = chatButton;
        this.shareButton = shareButton;
        this.moreButton = moreButton;
        this.backImage = backImage;
        this.bottomBar = bottomBar;
        this.rechargeView = rechargeView;
        this.messageRecycler = messageRecycler;
        this.switchBox = switchBox;
        this.beautyView = beautyView;
        this.stickerView = stickerView;
        this.tipText = tipText;
        this.clockText = clockText;
        this.coinText = coinText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.maskView = maskView;
        this.topContainer = topContainer;
        this.shadowView = shadowView;
        this.messageContainer = messageContainer;
        this.space = space;
        this.logoImage = logoImage;
        this.privateChatView = privateChatView;
        this.inputBinding = inputBinding;
        // Same registration for inputBinding, so both included layouts route their rebind requests
        // through this binding.
        setContainedBinding(inputBinding);
        this.footerLayout = footerLayout;
        this.ivClose = ivClose;
        this.ivRecharge = ivRecharge;
        this.anchorOnlyView = anchorOnlyView;
        this.anchorOnlyBar = anchorOnlyBar;
        this.userOnlyView = userOnlyView;
        this.callTip = callTip;
    }

    /**
     * The subclass implements this to hold the fragment in mLiveFragment.
     */
    public abstract void setLiveFragment(com.lorvavan.chat.module.live.fragment.LiveCallFragment LiveFragment);
}
