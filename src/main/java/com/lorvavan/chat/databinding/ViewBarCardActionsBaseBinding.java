/*
 * Holds a bar card's four action buttons (dislike, like, message and video chat) as final fields
 * that a subclass constructor stores once.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageButton;

public abstract class ViewBarCardActionsBaseBinding extends ViewDataBinding {

    @NonNull
    public final StateAnimatorImageButton dislikeButton;

    @NonNull
    public final StateAnimatorImageButton likeButton;

    @NonNull
    public final StateAnimatorImageButton messageButton;

    @NonNull
    public final StateAnimatorImageButton videoChatButton;

    /**
     * Buttons are stored in parameter order: dislike, like, message, video chat.
     * ViewBarCardActionsBinding reads its slots in a different order, so it must map them
     * carefully.
     */
    protected ViewBarCardActionsBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                            StateAnimatorImageButton dislikeButton, StateAnimatorImageButton likeButton,
                                            StateAnimatorImageButton messageButton, StateAnimatorImageButton videoChatButton) {
        super(bindingComponent, root, localFieldCount);
        this.dislikeButton = dislikeButton;
        this.likeButton = likeButton;
        this.messageButton = messageButton;
        this.videoChatButton = videoChatButton;
    }
}
