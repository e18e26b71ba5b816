package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.generated.callback.OnClickListener;

import com.mumu.videochat.india.R;

/**
 * Binds toolbar.xml. The callers configure the views from code, so a bind pass only clears the
 * pending flags.
 */
public final class ToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_confirm, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.toolbar_bg, 4);
        sViewsWithIds.put(R.id.right_view, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.action_button, 7);
        sViewsWithIds.put(R.id.close_button, 8);
        sViewsWithIds.put(R.id.back_button, 9);
        sViewsWithIds.put(R.id.action, 10);
        sViewsWithIds.put(R.id.back, 11);
        sViewsWithIds.put(R.id.iv_action, 12);
        sViewsWithIds.put(R.id.set_tb_title, 13);
        sViewsWithIds.put(R.id.set_target_name, 14);
        sViewsWithIds.put(R.id.set_confirm_icon_res, 15);
        sViewsWithIds.put(R.id.set_on_back_click_listener, 16);
        sViewsWithIds.put(R.id.set_confirm_enabled, 17);
        sViewsWithIds.put(R.id.set_on_confirm_click_listener, 18);
        sViewsWithIds.put(R.id.set_confirm_res, 19);
        sViewsWithIds.put(R.id.set_mode_listener, 20);
        sViewsWithIds.put(R.id.is_edit_mode, 21);
        sViewsWithIds.put(R.id.set_editable, 22);
    }

    public final ImageView ivConfirm;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final View toolbarBg;
    public final View rightView;
    public final TextView title;
    public final TextView actionButton;
    public final TextView closeButton;
    public final TextView backButton;
    public final View action;
    public final View back;
    public final ImageView ivAction;
    public final TextView setTbTitle;
    public final TextView setTargetName;
    public final View setConfirmIconRes;
    public final View setOnBackClickListener;
    public final View setConfirmEnabled;
    public final View setOnConfirmClickListener;
    public final View setConfirmRes;
    public final View setModeListener;
    public final View isEditMode;
    public final View setEditable;

    private final LinearLayout mboundView0;
    private Object tbTitle;
    private Object targetName;
    private int confirmIconRes;
    private OnClickListener onBackClickListener;
    private boolean confirmEnabled;
    private boolean onConfirmClickListener;
    private Object confirmRes;
    private Object modeListener;
    private boolean editable;
    private Object tag;

    // Bit 0: tbTitle, Bit 1: targetName, Bit 2: confirmIconRes, Bit 3: onBackClickListener, Bit 4: confirmEnabled, Bit 5: onConfirmClickListener, Bit 6: confirmRes, Bit 7: modeListener, Bit 8: editable, Bit 9: tag, bit 10 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.ivConfirm = (ImageView) bindings[1];
        this.ivBack = (ImageView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.toolbarBg = (View) bindings[4];
        this.rightView = (View) bindings[5];
        this.title = (TextView) bindings[6];
        this.actionButton = (TextView) bindings[7];
        this.closeButton = (TextView) bindings[8];
        this.backButton = (TextView) bindings[9];
        this.action = (View) bindings[10];
        this.back = (View) bindings[11];
        this.ivAction = (ImageView) bindings[12];
        this.setTbTitle = (TextView) bindings[13];
        this.setTargetName = (TextView) bindings[14];
        this.setConfirmIconRes = (View) bindings[15];
        this.setOnBackClickListener = (View) bindings[16];
        this.setConfirmEnabled = (View) bindings[17];
        this.setOnConfirmClickListener = (View) bindings[18];
        this.setConfirmRes = (View) bindings[19];
        this.setModeListener = (View) bindings[20];
        this.isEditMode = (View) bindings[21];
        this.setEditable = (View) bindings[22];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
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
        if (32 == variableId) {
            setTbTitle((Object) variable);
        }
        else if (31 == variableId) {
            setTargetName((Object) variable);
        }
        else if (7 == variableId) {
            setConfirmIconRes((Integer) variable);
        }
        else if (22 == variableId) {
            setOnBackClickListener((OnClickListener) variable);
        }
        else if (6 == variableId) {
            setConfirmEnabled((Boolean) variable);
        }
        else if (23 == variableId) {
            setOnConfirmClickListener((Boolean) variable);
        }
        else if (8 == variableId) {
            setConfirmRes((Object) variable);
        }
        else if (19 == variableId) {
            setModeListener((Object) variable);
        }
        else if (12 == variableId) {
            setEditable((Boolean) variable);
        }
        else if (30 == variableId) {
            setTag((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setTbTitle(Object tbTitle) {
        this.tbTitle = tbTitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    public final void setTargetName(Object targetName) {
        this.targetName = targetName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public final void setConfirmIconRes(int confirmIconRes) {
        this.confirmIconRes = confirmIconRes;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public final void setOnBackClickListener(OnClickListener onBackClickListener) {
        this.onBackClickListener = onBackClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    public final void setConfirmEnabled(boolean confirmEnabled) {
        this.confirmEnabled = confirmEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public final void setOnConfirmClickListener(boolean onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public final void setConfirmRes(Object confirmRes) {
        this.confirmRes = confirmRes;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public final void setModeListener(Object modeListener) {
        this.modeListener = modeListener;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public final void setTag(Object tag) {
        this.tag = tag;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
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
