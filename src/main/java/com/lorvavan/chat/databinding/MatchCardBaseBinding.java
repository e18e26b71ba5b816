/*
 * Declares the view references and the matchInfo variable of a match card layout for a concrete
 * binding to fill. The constructor forwards root and localFieldCount to ViewDataBinding and
 * assigns each view argument to the public final field of the same name. Callers therefore reach
 * views directly instead of looking them up. Setting matchInfo is left abstract, and the protected
 * field is visible to subclasses.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavan.chat.module.match.MatchFragment;
import com.lorvavan.chat.ui.widgets.AnimationRoundImageView;
import com.lorvavan.chat.ui.widgets.DislikeCountDownView;
import com.lorvavan.chat.ui.widgets.NumberRunningTextView;
import com.lorvavan.chat.ui.widgets.RoundFrameLayout;
import com.lorvavan.chat.ui.widgets.SwitchTextView;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLinearLayout;
import com.lorvavan.chat.ui.widgets.camera.CameraView;
import com.lorvavan.chat.ui.widgets.newcard.CardPanelLayout;

public abstract class MatchCardBaseBinding extends ViewDataBinding {
    /**
     * Each field is final and set only in the constructor, so it holds whatever view the subclass
     * passed, including null if null was passed.
     */
    public final BasicButtonLinearLayout basicButtonLayout;
    public final RoundFrameLayout roundFrameLayout;
    public final AnimationRoundImageView avatarImage;
    public final DislikeCountDownView dislikeCountDown;
    public final CameraView cameraView;
    public final TextView hintText;
    public final TextView subtitleText;
    public final LottieAnimationView lottieAnimation;
    public final LinearLayout actionLayout;
    public final ConstraintLayout contentLayout;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final SwitchTextView switchText;
    public final ConstraintLayout infoLayout;
    public final NumberRunningTextView numberText;
    public final TextView statusText;
    public final TextView timerText;
    public final TextView titleText;
    public final LottieAnimationView matchLottie;
    public final ImageView likeIcon;
    public final ConstraintLayout cardLayout;
    public final ImageView closeIcon;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View divider;
    public final TextView distanceText;
    public final LinearLayout tagLayout;
    public final TextView nameText;
    public final ConstraintLayout bottomPanel;
    public final LinearLayout giftLayout;
    public final FrameLayout frameContainer;
    /**
     * Has the same type as basicButtonLayout; only the constructor position distinguishes the two.
     */
    public final BasicButtonLinearLayout sendButton;
    public final CardPanelLayout cardPanel;
    public final LinearLayout footerLayout;
    public final NumberRunningTextView countText;

    /**
     * Typed as MatchFragment. Nothing here reads or writes it, so its value depends on the
     * subclass's setMatchInfo.
     */
    protected MatchFragment matchInfo;
    /**
     * Several parameters share a type (TextView, LinearLayout, ConstraintLayout, ImageView,
     * LottieAnimationView, NumberRunningTextView and BasicButtonLinearLayout), so the compiler
     * cannot catch a swapped argument. A subclass must pass views in exactly this order, or fields
     * will point at the wrong views.
     */
    protected MatchCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , BasicButtonLinearLayout basicButtonLayout
        , RoundFrameLayout roundFrameLayout
        , AnimationRoundImageView avatarImage
        , DislikeCountDownView dislikeCountDown
        , CameraView cameraView
        , TextView hintText
        , TextView subtitleText
        , LottieAnimationView lottieAnimation
        , LinearLayout actionLayout
        , ConstraintLayout contentLayout
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        , SwitchTextView switchText
        , ConstraintLayout infoLayout
        , NumberRunningTextView numberText
        , TextView statusText
        , TextView timerText
        , TextView titleText
        , LottieAnimationView matchLottie
        , ImageView likeIcon
        , ConstraintLayout cardLayout
        , ImageView closeIcon
        , View divider
        , TextView distanceText
        , LinearLayout tagLayout
        , TextView nameText
        , ConstraintLayout bottomPanel
        , LinearLayout giftLayout
        , FrameLayout frameContainer
        , BasicButtonLinearLayout sendButton
        , CardPanelLayout cardPanel
        , LinearLayout footerLayout
        , NumberRunningTextView countText
    ) {
        // This call must come first; ViewDataBinding uses localFieldCount to size its tracking of
        // observed fields.
        super(bindingComponent, root, localFieldCount);
        this.basicButtonLayout = basicButtonLayout;
        this.roundFrameLayout = roundFrameLayout;
        this.avatarImage = avatarImage;
        this.dislikeCountDown = dislikeCountDown;
        this.cameraView = cameraView;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.lottieAnimation = lottieAnimation;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.switchText = switchText;
        this.infoLayout = infoLayout;
        this.numberText = numberText;
        this.statusText = statusText;
        this.timerText = timerText;
        this.titleText = titleText;
        this.matchLottie = matchLottie;
        this.likeIcon = likeIcon;
        this.cardLayout = cardLayout;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.distanceText = distanceText;
        this.tagLayout = tagLayout;
        this.nameText = nameText;
        this.bottomPanel = bottomPanel;
        this.giftLayout = giftLayout;
        this.frameContainer = frameContainer;
        this.sendButton = sendButton;
        this.cardPanel = cardPanel;
        this.footerLayout = footerLayout;
        // Only references are stored; no view is configured or changed in this constructor.
        this.countText = countText;
    }
    /**
     * Each concrete binding decides how matchInfo is stored and applied.
     */
    public abstract void setMatchInfo(MatchFragment matchInfo);
}
