package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

/**
 * Binds view_windows.xml. The callers configure the views from code, so a bind pass only clears the
 * pending flags.
 */
public final class WindowsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(12, new String[]{"item_windows", "item_windows", "item_windows"}, new int[]{8, 9, 10}, new int[]{R.layout.item_windows, R.layout.item_windows, R.layout.item_windows});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.call_button1, 2);
        sViewsWithIds.put(R.id.call_button2, 3);
        sViewsWithIds.put(R.id.call_button3, 4);
        sViewsWithIds.put(R.id.card_view1, 5);
        sViewsWithIds.put(R.id.card_view2, 6);
        sViewsWithIds.put(R.id.card_view3, 7);
        sViewsWithIds.put(R.id.flash_view, 11);
        sViewsWithIds.put(R.id.windows_layout, 12);
    }

    public final LinearLayout container;
    public final View callButton1;
    public final View callButton2;
    public final View callButton3;
    public final View cardView1;
    public final View cardView2;
    public final View cardView3;
    public final ShowVideoBaseBinding window1;
    public final ShowVideoBaseBinding window2;
    public final ShowVideoBaseBinding window3;
    public final FrameLayout flashView;
    public final LinearLayout windowsLayout;

    private final FrameLayout mboundView0;

    // bit 0 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public WindowsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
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
        this.window1 = (ShowVideoBaseBinding) bindings[8];
        this.window2 = (ShowVideoBaseBinding) bindings[9];
        this.window3 = (ShowVideoBaseBinding) bindings[10];
        this.flashView = (FrameLayout) bindings[11];
        this.windowsLayout = (LinearLayout) bindings[12];
        this.mboundView0 = (FrameLayout) bindings[0];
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
