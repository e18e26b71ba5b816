package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.camera.CameraActivity;

import com.mumu.videochat.india.R;

/**
 * Binds sticker_item.xml. The callers configure the views from code, so a bind pass only clears the
 * pending flags.
 */
public final class StickerItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tips_text, 1);
        sViewsWithIds.put(R.id.camera_surface, 2);
        sViewsWithIds.put(R.id.capture_button, 3);
        sViewsWithIds.put(R.id.camera_content, 4);
        sViewsWithIds.put(R.id.layer_frame, 5);
        sViewsWithIds.put(R.id.close_button, 6);
        sViewsWithIds.put(R.id.switch_camera_button, 7);
        sViewsWithIds.put(R.id.frame_layout, 8);
    }

    public final TextView tipsText;
    public final View cameraSurface;
    public final TextView captureButton;
    public final LinearLayout cameraContent;
    public final FrameLayout layerFrame;
    public final TextView closeButton;
    public final TextView switchCameraButton;
    public final FrameLayout frameLayout;

    private final LinearLayout mboundView0;
    private CameraActivity activity;
    private boolean videoMode;
    private Object selected;
    private boolean locked;
    private boolean showBadge;
    private Object downloaded;
    private Object downloading;
    private Object width;

    // Bit 0: activity, Bit 1: videoMode, Bit 2: selected, Bit 3: locked, Bit 4: showBadge, Bit 5: downloaded, Bit 6: downloading, Bit 7: width, bit 8 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public StickerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private StickerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tipsText = (TextView) bindings[1];
        this.cameraSurface = (View) bindings[2];
        this.captureButton = (TextView) bindings[3];
        this.cameraContent = (LinearLayout) bindings[4];
        this.layerFrame = (FrameLayout) bindings[5];
        this.closeButton = (TextView) bindings[6];
        this.switchCameraButton = (TextView) bindings[7];
        this.frameLayout = (FrameLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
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
        if (1 == variableId) {
            setActivity((CameraActivity) variable);
        }
        else if (37 == variableId) {
            setVideoMode((Boolean) variable);
        }
        else if (26 == variableId) {
            setSelected((Object) variable);
        }
        else if (17 == variableId) {
            setLocked((Boolean) variable);
        }
        else if (27 == variableId) {
            setShowBadge((Boolean) variable);
        }
        else if (10 == variableId) {
            setDownloaded((Object) variable);
        }
        else if (11 == variableId) {
            setDownloading((Object) variable);
        }
        else if (38 == variableId) {
            setWidth((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setActivity(CameraActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public final void setVideoMode(boolean videoMode) {
        this.videoMode = videoMode;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public final void setSelected(Object selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    public final void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    public final void setDownloaded(Object downloaded) {
        this.downloaded = downloaded;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public final void setDownloading(Object downloading) {
        this.downloading = downloading;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public final void setWidth(Object width) {
        this.width = width;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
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
