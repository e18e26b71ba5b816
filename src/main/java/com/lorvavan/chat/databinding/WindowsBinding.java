package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.ShimmerFrameLayout;

import com.mumu.videochat.india.R;

/**
 * Binds view_windows.xml. The callers configure the views from code, so a bind pass only clears the
 * pending flags.
 */
public final class WindowsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, new String[]{"activity_gudie_video", "activity_gudie_video"}, new int[]{9, 10}, new int[]{R.layout.activity_gudie_video, R.layout.activity_gudie_video});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.call_button1, 2);
        sViewsWithIds.put(R.id.call_button2, 3);
        sViewsWithIds.put(R.id.call_button3, 4);
        sViewsWithIds.put(R.id.card_view1, 5);
        sViewsWithIds.put(R.id.card_view2, 6);
        sViewsWithIds.put(R.id.card_view3, 7);
        sViewsWithIds.put(R.id.window1, 8);
        sViewsWithIds.put(R.id.flash_view, 11);
        sViewsWithIds.put(R.id.info_layout, 12);
        sViewsWithIds.put(R.id.name_text, 13);
        sViewsWithIds.put(R.id.age_text, 14);
        sViewsWithIds.put(R.id.country_text, 15);
        sViewsWithIds.put(R.id.cover_view, 16);
        sViewsWithIds.put(R.id.loading_layout, 17);
        sViewsWithIds.put(R.id.shimmer_layout, 18);
        sViewsWithIds.put(R.id.status_text, 19);
        sViewsWithIds.put(R.id.next_hint, 20);
        sViewsWithIds.put(R.id.who_layout, 21);
        sViewsWithIds.put(R.id.content, 22);
        sViewsWithIds.put(R.id.live_video_view, 23);
        sViewsWithIds.put(R.id.video_view, 24);
        sViewsWithIds.put(R.id.windows_layout, 25);
    }

    public final LinearLayout container;
    public final View callButton1;
    public final View callButton2;
    public final View callButton3;
    public final View cardView1;
    public final View cardView2;
    public final View cardView3;
    public final View window1;
    public final VideoBinding window2;
    public final VideoBinding window3;
    public final FrameLayout flashView;
    public final LinearLayout infoLayout;
    public final TextView nameText;
    public final TextView ageText;
    public final TextView countryText;
    public final View coverView;
    public final LinearLayout loadingLayout;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView statusText;
    public final TextView nextHint;
    public final LinearLayout whoLayout;
    public final LinearLayout content;
    public final View liveVideoView;
    public final View videoView;
    public final LinearLayout windowsLayout;

    private final LinearLayout mboundView0;

    // bit 0 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public WindowsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private WindowsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[1];
        this.callButton1 = (View) bindings[2];
        this.callButton2 = (View) bindings[3];
        this.callButton3 = (View) bindings[4];
        this.cardView1 = (View) bindings[5];
        this.cardView2 = (View) bindings[6];
        this.cardView3 = (View) bindings[7];
        this.window1 = (View) bindings[8];
        this.window2 = (VideoBinding) bindings[9];
        this.window3 = (VideoBinding) bindings[10];
        this.flashView = (FrameLayout) bindings[11];
        this.infoLayout = (LinearLayout) bindings[12];
        this.nameText = (TextView) bindings[13];
        this.ageText = (TextView) bindings[14];
        this.countryText = (TextView) bindings[15];
        this.coverView = (View) bindings[16];
        this.loadingLayout = (LinearLayout) bindings[17];
        this.shimmerLayout = (ShimmerFrameLayout) bindings[18];
        this.statusText = (TextView) bindings[19];
        this.nextHint = (TextView) bindings[20];
        this.whoLayout = (LinearLayout) bindings[21];
        this.content = (LinearLayout) bindings[22];
        this.liveVideoView = (View) bindings[23];
        this.videoView = (View) bindings[24];
        this.windowsLayout = (LinearLayout) bindings[25];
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
