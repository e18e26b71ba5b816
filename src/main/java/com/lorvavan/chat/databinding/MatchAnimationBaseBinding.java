/*
 * Holds the views of a match animation screen: a constraint root, two avatar frames with their
 * rounded avatars, a Lottie animation view, a content text and an icon. A subclass finds the views
 * and passes them in, and the constructor only stores them in final public fields.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class MatchAnimationBaseBinding extends ViewDataBinding {

    public final ConstraintLayout matchRoot;
    public final FrameLayout myAvatarFrame;
    public final FrameLayout anchorAvatarFrame;
    public final RoundedImageView myAvatar;
    public final RoundedImageView anchorAvatar;
    public final LottieAnimationView matchAnimation;
    public final TextView matchContent;
    public final ImageView matchIcon;

    protected MatchAnimationBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        ConstraintLayout matchRoot, FrameLayout myAvatarFrame, FrameLayout anchorAvatarFrame,
                                        RoundedImageView myAvatar, RoundedImageView anchorAvatar, LottieAnimationView matchAnimation,
                                        TextView matchContent, ImageView matchIcon) {
        // The base class gets the root and the observed-field count first. The eight view
        // references stay fixed after construction, so replacing a view means building a new
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.matchRoot = matchRoot;
        this.myAvatarFrame = myAvatarFrame;
        this.anchorAvatarFrame = anchorAvatarFrame;
        this.myAvatar = myAvatar;
        this.anchorAvatar = anchorAvatar;
        this.matchAnimation = matchAnimation;
        this.matchContent = matchContent;
        this.matchIcon = matchIcon;
    }
}
