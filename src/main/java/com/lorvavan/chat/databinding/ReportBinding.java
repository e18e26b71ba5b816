/*
 * Concrete binding for a report screen layout with 24 id-mapped views: a back icon and title,
 * three image frames each with a picture and delete icon, four rows each with a radio button, a
 * text field with a size label and two report actions. The static table assigns ids to slots 1 to
 * 24, mapBindings fills a 25-slot array, and the private constructor passes the slots to
 * ReportBase in its own argument order. One dirty flag records a pending rebind, and
 * executeBindings only clears it.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;
import com.mumu.videochat.india.R;

public final class ReportBinding extends ReportBase {
    private static final IncludedLayouts includes = null;

    /**
     * Slot numbers follow the order of the puts, from iv_back at 1 to view_report_and_block at 24;
     * slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 sets all bits, so a fresh binding reports pending bindings.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    @Override
    public final boolean setVariable(int i, Object obj) {
        return true;
    }

    static {
        viewsWithIds.put(R.id.iv_back, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.ll_images, 3);
        viewsWithIds.put(R.id.fl1, 4);
        viewsWithIds.put(R.id.iv1, 5);
        viewsWithIds.put(R.id.delete1, 6);
        viewsWithIds.put(R.id.fl2, 7);
        viewsWithIds.put(R.id.iv2, 8);
        viewsWithIds.put(R.id.delete2, 9);
        viewsWithIds.put(R.id.fl3, 10);
        viewsWithIds.put(R.id.iv3, 11);
        viewsWithIds.put(R.id.delete3, 12);
        viewsWithIds.put(R.id.ll_1, 13);
        viewsWithIds.put(R.id.rb_1, 14);
        viewsWithIds.put(R.id.ll_2, 15);
        viewsWithIds.put(R.id.rb_2, 16);
        viewsWithIds.put(R.id.ll_3, 17);
        viewsWithIds.put(R.id.rb_3, 18);
        viewsWithIds.put(R.id.ll_4, 19);
        viewsWithIds.put(R.id.rb_4, 20);
        viewsWithIds.put(R.id.et, 21);
        viewsWithIds.put(R.id.text_size, 22);
        viewsWithIds.put(R.id.view_report, 23);
        viewsWithIds.put(R.id.view_report_and_block, 24);
    }

    public ReportBinding(DataBindingComponent bindingComponent, View root) {
        // 25 is the root plus the 24 id slots; an id absent from the layout leaves its slot and
        // field null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private ReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order. The delete icons come first (slots 6, 9, 12), then the
        // EditText et (21), frames fl1 to fl3 (4, 7, 10), images iv1 to iv3 (5, 8, 11), iv_back
        // (1), rows ll_1 to ll_4 (13, 15, 17, 19), ll_images (3), radio buttons rb_1 to rb_4 (14,
        // 16, 18, 20), text_size (22), tv_title (2), view_report (23) and view_report_and_block
        // (24). A type mismatch in the layout throws at this cast.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[12], (EditText) bindings[21], (FrameLayout) bindings[4], (FrameLayout) bindings[7], (FrameLayout) bindings[10], (ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[11], (ImageView) bindings[1], (LinearLayout) bindings[13], (LinearLayout) bindings[15], (LinearLayout) bindings[17], (LinearLayout) bindings[19], (LinearLayout) bindings[3], (RadioButton) bindings[14], (RadioButton) bindings[16], (RadioButton) bindings[18], (RadioButton) bindings[20], (TextView) bindings[22], (TextView) bindings[2], (StateAnimatorButton) bindings[23], (StateAnimatorButton) bindings[24]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Single pending bit; requestRebind schedules executeBindings, which resets it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Locked so a flag written on another thread is seen.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
