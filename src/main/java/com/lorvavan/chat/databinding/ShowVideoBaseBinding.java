package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.show.player.ShowVideoWrapPlayer;
import com.lorvavan.chat.ui.widgets.ShimmerFrameLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Views and variables of item_windows.xml; ShowVideoItemBinding binds them.
 */
public abstract class ShowVideoBaseBinding extends ViewDataBinding {

    public final View coverView;

    public final ShowVideoWrapPlayer videoView;

    public final Guideline guide;

    public final ImageView snapshotImage;

    public final Group infoLayout;

    public final ImageView ivLoading;

    public final ImageView whoLayout;

    public final ConstraintLayout loadingLayout;

    public final ShimmerFrameLayout shimmerLayout;

    public final TextView ageText;

    public final TextView statusText;

    public final TextView nextHint;

    public final TextView nameText;

    public final TextView countryText;

    public final TXCloudVideoView liveVideoView;

    public final ConstraintLayout content;

    protected ShowVideoBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , View coverView
            , ShowVideoWrapPlayer videoView
            , Guideline guide
            , ImageView snapshotImage
            , Group infoLayout
            , ImageView ivLoading
            , ImageView whoLayout
            , ConstraintLayout loadingLayout
            , ShimmerFrameLayout shimmerLayout
            , TextView ageText
            , TextView statusText
            , TextView nextHint
            , TextView nameText
            , TextView countryText
            , TXCloudVideoView liveVideoView
            , ConstraintLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverView = coverView;
        this.videoView = videoView;
        this.guide = guide;
        this.snapshotImage = snapshotImage;
        this.infoLayout = infoLayout;
        this.ivLoading = ivLoading;
        this.whoLayout = whoLayout;
        this.loadingLayout = loadingLayout;
        this.shimmerLayout = shimmerLayout;
        this.ageText = ageText;
        this.statusText = statusText;
        this.nextHint = nextHint;
        this.nameText = nameText;
        this.countryText = countryText;
        this.liveVideoView = liveVideoView;
        this.content = content;
    }
}
