/*
 * Holds the chat bar fragment's views: a container frame, follow and message buttons, the connect
 * and video layouts and the video text. It also holds the binding of the included no-relation
 * scene. The constructor stores each one once and registers the scene binding as contained by this
 * one, which links the two bindings for rebinding.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.like.LikeButton;

public abstract class FragmentChatBarBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ViewChatBarSceneNoRelationBaseBinding noRelationScene;

    @NonNull
    public final LikeButton followButton;

    @NonNull
    public final ImageButton messageButton;

    @NonNull
    public final LinearLayout connectLayout;

    @NonNull
    public final FrameLayout videoLayout;

    @NonNull
    public final TextView videoText;

    /**
     * The three FrameLayout and LinearLayout arguments sit among views of other types, so a
     * subclass must keep this exact order; container and videoLayout are both FrameLayout and
     * would swap silently.
     */
    protected FragmentChatBarBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container,
                                         ViewChatBarSceneNoRelationBaseBinding noRelationScene, LikeButton followButton,
                                         ImageButton messageButton, LinearLayout connectLayout, FrameLayout videoLayout,
                                         TextView videoText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.noRelationScene = noRelationScene;
        // This must run after noRelationScene is assigned. Marking the scene as contained sends
        // its rebind requests up to this binding rather than letting it schedule them on its own.
        setContainedBinding(this.noRelationScene);
        this.followButton = followButton;
        this.messageButton = messageButton;
        this.connectLayout = connectLayout;
        this.videoLayout = videoLayout;
        this.videoText = videoText;
    }
}
