package com.lorvavan.chat.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.generated.callback.ClickHandler;
import com.lorvavan.chat.module.camera.CameraPreviewActivity;

import com.mumu.videochat.india.R;

/**
 * Binds camera_preview_layout.xml. Clicks go through ClickHandler: confirm returns RESULT_OK to the
 * camera screen, close and retake leave the preview cancelled. The activity configures the other
 * views from code.
 */
public final class CameraPreviewLayoutBindingImpl extends CameraPreviewBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.retake_button, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        sViewsWithIds.put(R.id.preview_video, 4);
    }

    private final LinearLayout mboundView0;

    private final View.OnClickListener closeClickListener;

    private final View.OnClickListener retakeClickListener;

    private final View.OnClickListener confirmClickListener;

    // Bit 0: videoMode, Bit 1: activity, bit 2 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public CameraPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CameraPreviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (VideoView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source ids 1-3 select the branch in onClick; the listeners must exist before
        // invalidateAll queues the pass that installs them.
        closeClickListener = new ClickHandler(this, 1);
        retakeClickListener = new ClickHandler(this, 2);
        confirmClickListener = new ClickHandler(this, 3);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (37 == variableId) {
            setVideoMode((Boolean) variable);
        }
        else if (1 == variableId) {
            setActivity((CameraPreviewActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setVideoMode(boolean videoMode) {
        this.mVideoMode = videoMode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void setActivity(CameraPreviewActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are set only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(closeClickListener);
            this.retakeButton.setOnClickListener(retakeClickListener);
            this.confirmButton.setOnClickListener(confirmClickListener);
        }
    }

    /**
     * Reads mActivity at click time and does nothing when it is null, so clicks before
     * setActivity are dropped.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        CameraPreviewActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        // Close (1) and retake (2) finish with the default RESULT_CANCELED, which discards the
        // clip; confirm (3) hands it back.
        if (sourceId == 3) {
            activity.setResult(Activity.RESULT_OK);
        }
        activity.finish();
    }
}
