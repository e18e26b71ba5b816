/*
 * Abstract data-binding base exposing a video player layout's views: an ExoVideoView, a mask
 * ImageView, an overlay FrameLayout, a ProgressBar and a TableLayout. Subclasses such as
 * VideoViewBinding look them up and pass them to the constructor, which assigns them in parameter
 * order.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableLayout;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.video.ExoVideoView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    // views
    public final TableLayout hudView;
    public final ImageView maskImage;
    public final FrameLayout layer;
    public final ProgressBar progressBar;
    public final ExoVideoView videoView;

    protected VideoPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TableLayout hudView, ImageView maskImage, FrameLayout layer, ProgressBar progressBar, ExoVideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.hudView = hudView;
        this.maskImage = maskImage;
        this.layer = layer;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }
}
