/*
 * A binding for a video view with final references to an image, an ExoVideoView and a FrameLayout
 * container. It declares no variables. Subclasses find the three views and pass them to the
 * constructor, which only stores them.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.video.ExoVideoView;

public abstract class VideoBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final ExoVideoView videoView;

    public final FrameLayout container;

    protected VideoBinding(DataBindingComponent _bindingComponent,
                           View _root,
                           int _localFieldCount,
                           ImageView imageView,
                           ExoVideoView videoView,
                           FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.videoView = videoView;
        this.container = container;
    }
}
