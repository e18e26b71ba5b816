package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

/**
 * Binds layout_anchor_sms_status.xml. The callers configure the views from code, so a bind pass
 * only clears the pending flags.
 */
public final class LayoutAnchorSmsStatusBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rule_button, 1);
        sViewsWithIds.put(R.id.progress_text, 2);
        sViewsWithIds.put(R.id.progress1, 3);
        sViewsWithIds.put(R.id.progress2, 4);
        sViewsWithIds.put(R.id.progress3, 5);
        sViewsWithIds.put(R.id.progress4, 6);
        sViewsWithIds.put(R.id.progress5, 7);
        sViewsWithIds.put(R.id.progress6, 8);
        sViewsWithIds.put(R.id.level1_coins, 9);
        sViewsWithIds.put(R.id.level1_left, 10);
        sViewsWithIds.put(R.id.level1_right, 11);
        sViewsWithIds.put(R.id.level2_coins, 12);
        sViewsWithIds.put(R.id.level2_left, 13);
        sViewsWithIds.put(R.id.level2_right, 14);
        sViewsWithIds.put(R.id.level3_coins, 15);
        sViewsWithIds.put(R.id.level3_left, 16);
        sViewsWithIds.put(R.id.level3_right, 17);
        sViewsWithIds.put(R.id.level4_coins, 18);
        sViewsWithIds.put(R.id.level4_left, 19);
        sViewsWithIds.put(R.id.level4_right, 20);
    }

    // Wraps the whole reward panel: tapping it opens the rules, hiding it hides the panel.
    public final LinearLayout ruleButton;

    public final TextView progressText;

    public final View progress1;

    public final View progress2;

    public final View progress3;

    public final View progress4;

    public final View progress5;

    public final View progress6;

    public final TextView level1Coins;

    public final View level1Left;

    public final View level1Right;

    public final TextView level2Coins;

    public final View level2Left;

    public final View level2Right;

    public final TextView level3Coins;

    public final View level3Left;

    public final View level3Right;

    public final TextView level4Coins;

    public final View level4Left;

    public final View level4Right;


    private final LinearLayout mboundView0;

    // bit 0 marks a full rebind; -1 marks everything dirty.
    private long mDirtyFlags = -1L;

    public LayoutAnchorSmsStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private LayoutAnchorSmsStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ruleButton = (LinearLayout) bindings[1];
        this.progressText = (TextView) bindings[2];
        this.progress1 = (View) bindings[3];
        this.progress2 = (View) bindings[4];
        this.progress3 = (View) bindings[5];
        this.progress4 = (View) bindings[6];
        this.progress5 = (View) bindings[7];
        this.progress6 = (View) bindings[8];
        this.level1Coins = (TextView) bindings[9];
        this.level1Left = (View) bindings[10];
        this.level1Right = (View) bindings[11];
        this.level2Coins = (TextView) bindings[12];
        this.level2Left = (View) bindings[13];
        this.level2Right = (View) bindings[14];
        this.level3Coins = (TextView) bindings[15];
        this.level3Left = (View) bindings[16];
        this.level3Right = (View) bindings[17];
        this.level4Coins = (TextView) bindings[18];
        this.level4Left = (View) bindings[19];
        this.level4Right = (View) bindings[20];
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
