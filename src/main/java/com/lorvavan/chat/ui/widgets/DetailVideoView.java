/*
 * A three-column grid of video covers inside a FlexboxLayout under a "private videos" title. Cell
 * size and margin are computed once at construction from the screen width. setData rebuilds the
 * grid with one item per video, and each item appears either as a blurred cover with a lock or as
 * a plain cover. Item clicks are forwarded with their index to an optional
 * AdapterView.OnItemClickListener.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import co.weldania.core.types.AnchorVideoInfo;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.lorvavan.chat.databinding.AlbumViewBinding;
import com.lorvavan.chat.databinding.DetailVideoItemBinding;
import com.lorvavan.chat.support.glide.config.GlideRequests;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.List;

public class DetailVideoView extends FrameLayout {

    private static final int MARGIN = 12;
    private static final int COLUMNS = 3;
    private int mSize;
    private int mMargin;
    private AlbumViewBinding mBinding;

    public DetailVideoView(Context context) {
        this(context, null);
    }

    public DetailVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int screenWidth = UIHelper.getScreenWidth(context);
        mMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(MARGIN);
        // Cell side = (screen width - 2 margins - 2 x 16dp) / 3, using integer division. For
        // example, a 1080px screen at density 3 gives (1080 - 72 - 96) / 3 = 304px.
        mSize = (screenWidth - (mMargin * 2) - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(16f) * 2) / COLUMNS;


        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_album, this, true);
        mBinding.albumTitle.setText(R.string.private_videos);
        mBinding.albumAction.setVisibility(GONE);
    }

    public void setData(List<AnchorVideoInfo> pictures) {
        // The container is cleared first, so repeated calls replace the grid. pictures must not be
        // null.
        mBinding.albumContainer.removeAllViews();
        for (int index = 0; index < pictures.size(); index++) {
            AnchorVideoInfo picture = pictures.get(index);
            // An item counts as locked when picture.videoUrl is empty. picture.thumbnailUrl is used as the cover
            // path.
            addBitmap(picture.thumbnailUrl, TextUtils.isEmpty(picture.videoUrl), index);
        }
    }

    public void addBitmap(String path, boolean needUnlock, int index) {

        DetailVideoItemBinding itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.view_detail_video, null,false);

        if (needUnlock) {
            itemBinding.ivLock.setVisibility(VISIBLE);
            ImageView view = itemBinding.ivVideoCover;
            // A locked item's cover is blurred with radius 60. When the path is empty no load
            // starts and the view keeps whatever the layout shows.
            if (view != null && !TextUtils.isEmpty(path)) {
                ((GlideRequests) Glide.with(view.getContext()))
                        .load(path)
                        .transform(new jp.wasabeef.glide.transformations.BlurTransformation(60))
                        .into(view);
            }
        } else {
            itemBinding.ivLock.setVisibility(GONE);
            GlideUtils.loadImage(itemBinding.ivVideoCover, path);
            // Unlocked items also lose the frame background.
            itemBinding.coverFrame.setBackground(null);
        }

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(mSize, mSize);
        // The third cell of each row gets no right margin. Every cell gets a top margin.
        if (index % COLUMNS == 2) {
            params.setMargins(0, mMargin, 0, 0);
        } else {
            params.setMargins(0, mMargin, mMargin, 0);
        }

        View itemView = itemBinding.getRoot();
        itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The index is captured when the item is built. The parent argument is null and
                // the id is 0, so the listener must rely on position alone.
                mOnItemClickListener.onItemClick(null, itemView, index, 0);
            }
        });

        mBinding.albumContainer.addView(itemView, params);
    }

    /**
     * While this is null, item clicks do nothing.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        mOnItemClickListener = l;
    }
}
