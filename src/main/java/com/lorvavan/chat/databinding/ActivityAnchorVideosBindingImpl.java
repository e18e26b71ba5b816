package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.ChatBarView;
import com.lorvavan.chat.ui.widgets.CircleIndicatorEx;
import com.lorvavan.chat.ui.widgets.CountDownView;
import com.lorvavan.chat.ui.widgets.HollowLayout;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;

import com.mumu.videochat.india.R;

/**
 * Binds activity_anchor_videos.xml. The callers configure the views from code, so a bind pass only
 * clears the pending flags.
 */
public final class ActivityAnchorVideosBindingImpl extends BaseChatPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_image, 1);
        sViewsWithIds.put(R.id.count_down_view, 2);
        sViewsWithIds.put(R.id.chat_bar_view, 3);
        sViewsWithIds.put(R.id.hollow_layout, 4);
        sViewsWithIds.put(R.id.circle_indicator, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.top_icon, 7);
        sViewsWithIds.put(R.id.bottom_icon, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
        sViewsWithIds.put(R.id.title_text, 10);
        sViewsWithIds.put(R.id.subtitle_text, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
    }

    private final LinearLayout mboundView0;

    // bit 0 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ActivityAnchorVideosBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAnchorVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (CountDownView) bindings[2]
            , (ChatBarView) bindings[3]
            , (HollowLayout) bindings[4]
            , (CircleIndicatorEx) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (RtlViewPager) bindings[12]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
