package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.BottomBar;
import com.lorvavan.chat.ui.widgets.Toolbar;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

/**
 * Views and variables of activity_cloud_album_upload.xml.
 */
public abstract class ActivityCloudAlbumUploadBinding extends ViewDataBinding {

    public final Toolbar titleBar;

    public final OneRecyclerView recyclerView;

    public final TextView btnConfirm;

    public final AlbumIncludedBinding layoutEmpty;

    public final BottomBar bottomBar;

    public final ProgressBar progressBar;

    public final TextView tvProgress;

    public final LinearLayout uploadingLayout;

    public final LinearLayout rootLayout;

    protected ActivityCloudAlbumUploadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Toolbar titleBar
            , OneRecyclerView recyclerView
            , TextView btnConfirm
            , AlbumIncludedBinding layoutEmpty
            , BottomBar bottomBar
            , ProgressBar progressBar
            , TextView tvProgress
            , LinearLayout uploadingLayout
            , LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.btnConfirm = btnConfirm;
        this.layoutEmpty = layoutEmpty;
        this.bottomBar = bottomBar;
        this.progressBar = progressBar;
        this.tvProgress = tvProgress;
        this.uploadingLayout = uploadingLayout;
        this.rootLayout = rootLayout;
    }
}
