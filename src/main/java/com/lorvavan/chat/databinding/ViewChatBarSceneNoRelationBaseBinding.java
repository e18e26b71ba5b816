/*
 * Holds the four action buttons of the no-relation chat bar scene (dislike, like, message and
 * video chat) as final fields. FragmentChatBarBinding keeps an instance of this type as its
 * included scene.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorImageButton;

public abstract class ViewChatBarSceneNoRelationBaseBinding extends ViewDataBinding {

    @NonNull
    public final StateAnimatorImageButton dislikeButton;

    @NonNull
    public final StateAnimatorImageButton likeButton;

    @NonNull
    public final StateAnimatorImageButton messageButton;

    @NonNull
    public final StateAnimatorImageButton videoChatButton;

    /**
     * The four buttons share a type, so callers must keep this parameter order exactly or fields
     * receive the wrong views.
     */
    protected ViewChatBarSceneNoRelationBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                                    StateAnimatorImageButton dislikeButton, StateAnimatorImageButton likeButton,
                                                    StateAnimatorImageButton messageButton, StateAnimatorImageButton videoChatButton) {
        super(bindingComponent, root, localFieldCount);
        this.dislikeButton = dislikeButton;
        this.likeButton = likeButton;
        this.messageButton = messageButton;
        this.videoChatButton = videoChatButton;
    }
}
