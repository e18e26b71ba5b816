/*
 * Holds typed references to the six views of a video profile layout, among them a guideline, an
 * ExoVideoView and a NoFocusScrollView, for VideoProfileBindingImpl to fill; it binds no
 * variables.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.NoFocusScrollView;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.ui.widgets.video.ExoVideoView;

public abstract class VideoProfileBinding extends ViewDataBinding {

    public final RoundedImageView avatarImage;
    public final ImageView backgroundImage;
    public final Guideline guideline;
    public final ImageView maskImage;
    public final NoFocusScrollView scrollView;
    public final ExoVideoView videoView;

    /**
     * The guideline comes first here, though it sits in slot 6 of the subclass's bindings array;
     * callers must follow this parameter order rather than the field order.
     */
    protected VideoProfileBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, Guideline guideline, RoundedImageView avatarImage, ImageView backgroundImage, ImageView maskImage, NoFocusScrollView scrollView, ExoVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.avatarImage = avatarImage;
        this.backgroundImage = backgroundImage;
        this.maskImage = maskImage;
        this.scrollView = scrollView;
        this.videoView = videoView;
    }
}
