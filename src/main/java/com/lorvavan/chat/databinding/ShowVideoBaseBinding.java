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

    public final View bgInfo;

    public final ShowVideoWrapPlayer exoVideo;

    public final Guideline guide;

    public final ImageView image;

    public final Group infos;

    public final ImageView ivLoading;

    public final ImageView ivWho;

    public final ConstraintLayout loading;

    public final ShimmerFrameLayout sfl;

    public final TextView tvAge;

    public final TextView tvLoading;

    public final TextView tvLoading2;

    public final TextView tvName;

    public final TextView tvSite;

    public final TXCloudVideoView video;

    protected ShowVideoBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , View bgInfo
            , ShowVideoWrapPlayer exoVideo
            , Guideline guide
            , ImageView image
            , Group infos
            , ImageView ivLoading
            , ImageView ivWho
            , ConstraintLayout loading
            , ShimmerFrameLayout sfl
            , TextView tvAge
            , TextView tvLoading
            , TextView tvLoading2
            , TextView tvName
            , TextView tvSite
            , TXCloudVideoView video) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgInfo = bgInfo;
        this.exoVideo = exoVideo;
        this.guide = guide;
        this.image = image;
        this.infos = infos;
        this.ivLoading = ivLoading;
        this.ivWho = ivWho;
        this.loading = loading;
        this.sfl = sfl;
        this.tvAge = tvAge;
        this.tvLoading = tvLoading;
        this.tvLoading2 = tvLoading2;
        this.tvName = tvName;
        this.tvSite = tvSite;
        this.video = video;
    }
}
