/*
 * Holds the four action buttons of the alternate bar card (dislike, like, message and video chat)
 * as final fields set once by a subclass constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageButton;

public abstract class ViewBarCardAltBaseBinding extends ViewDataBinding {

    @NonNull
    public final StateAnimatorImageButton dislikeButton;

    @NonNull
    public final StateAnimatorImageButton likeButton;

    @NonNull
    public final StateAnimatorImageButton messageButton;

    @NonNull
    public final StateAnimatorImageButton videoChatButton;

    /**
     * All four buttons share a type, so the parameter order dislike, like, message, video chat is
     * the only thing that decides which field gets which view.
     */
    protected ViewBarCardAltBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        StateAnimatorImageButton dislikeButton, StateAnimatorImageButton likeButton,
                                        StateAnimatorImageButton messageButton, StateAnimatorImageButton videoChatButton) {
        super(bindingComponent, root, localFieldCount);
        this.dislikeButton = dislikeButton;
        this.likeButton = likeButton;
        this.messageButton = messageButton;
        this.videoChatButton = videoChatButton;
    }
}
