/*
 * Binds a match filter panel to a MatchFilterView so that two icons close or confirm the filter.
 * setFilterView, or setVariable with id 2, stores the view, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x8 instead. executeBindings points two reusable listeners at the
 * current view and attaches them to the start and end icons. Ids 33 and 69 only store a city name
 * and a keyword string.
 */
package com.lorvavan.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mumu.videochat.india.R;

public final class MatchFilterBinding2 extends MatchFilterBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private FilterConfirmListener confirmListener;
    private FilterClosedListener closeListener;
    /**
     * Bit 0x1 means the filter view changed and bit 0x8 means a full refresh. The starting value
     * -1 has every bit set until the constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_filter_head, 3);
        viewsWithIds.put(R.id.flow_layout_language, 4);
        viewsWithIds.put(R.id.tv_filter_start_age, 5);
        viewsWithIds.put(R.id.tv_filter_end_age, 6);
        viewsWithIds.put(R.id.seek_bar_filter_age, 7);
        viewsWithIds.put(R.id.rg_filter_video, 8);
        viewsWithIds.put(R.id.rb_video_all, 9);
        viewsWithIds.put(R.id.rb_video_have_videos, 10);
        viewsWithIds.put(R.id.rb_video_no_videos, 11);
    }

    public MatchFilterBinding2(DataBindingComponent bindingComponent, View root) {
        // Twelve slots are needed. Slots 0 to 2 hold a LinearLayout and two ImageViews located by
        // binding tag, and slots 3 to 11 hold the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private MatchFilterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.lorvavan.chat.ui.widgets.FlowLayout) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RadioButton) bindings[9]
                , (android.widget.RadioButton) bindings[10]
                , (android.widget.RadioButton) bindings[11]
                , (android.widget.RadioGroup) bindings[8]
                , (com.lorvavan.chat.ui.widgets.rangeseekbar.RangeSeekBar) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        // Clears the binding tags of the two icons and the panel now that the array has been
        // resolved.
        this.mIconStart.setTag(null);
        this.mIconEnd.setTag(null);
        this.mFilterPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 33 and 69 store their string without setting a dirty bit, so no rebind follows. An
        // unknown id returns false and changes nothing, and a value of the wrong type for a known
        // id throws ClassCastException.
        if (2 == variableId) {
            setFilterView((com.lorvavan.chat.module.match.MatchFilterView) variable);
        } else if (33 == variableId) {
            mCityName = (java.lang.String) variable;
        } else if (69 == variableId) {
            mKeyword = (java.lang.String) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFilterView(com.lorvavan.chat.module.match.MatchFilterView FilterView) {
        // The field is written before the bit is set, so the pass that requestRebind schedules
        // reads the new view. notifyPropertyChanged(2) tells observers of property 2 about the
        // change.
        this.mFilterView = FilterView;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lorvavan.chat.module.match.MatchFilterView filterView = mFilterView;
        android.view.View.OnClickListener FilterViewClickFilterClosedAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener FilterViewClickFilterConfirmAndroidViewViewOnClickListener = null;

        // 0x9 is 0x1 | 0x8, so both a new filter view and invalidateAll lead here. With a null
        // filter view, both listener variables stay null.
        if ((dirtyFlags & 0x9L) != 0) {

                if (filterView != null) {
                    // read FilterView::clickFilterConfirm
                    if (confirmListener == null) {
                        // Each listener is created once and then retargeted, so repeated rebinds
                        // reuse the same objects.
                        confirmListener = new FilterConfirmListener();
                    }
                    confirmListener.filterView = filterView;

                    FilterViewClickFilterConfirmAndroidViewViewOnClickListener = confirmListener;
                }

                if (filterView != null) {
                    // read FilterView::clickFilterClosed
                    if (closeListener == null) {
                        closeListener = new FilterClosedListener();
                    }
                    closeListener.filterView = filterView;

                    FilterViewClickFilterClosedAndroidViewViewOnClickListener = closeListener;
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Null listeners are applied too, which removes click handling from both icons when
            // the filter view is null. The start icon closes the filter and the end icon confirms
            // it.
            this.mIconStart.setOnClickListener(FilterViewClickFilterClosedAndroidViewViewOnClickListener);
            this.mIconEnd.setOnClickListener(FilterViewClickFilterConfirmAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards a click to clickFilterConfirm. It is attached only after filterView is set to a
     * non-null view, so onClick always has a target.
     */
    public static class FilterConfirmListener implements android.view.View.OnClickListener{
        private com.lorvavan.chat.module.match.MatchFilterView filterView;
        @Override
        public void onClick(android.view.View arg0) {
            this.filterView.clickFilterConfirm(arg0);
        }
    }

    /**
     * Same pattern for clickFilterClosed; this listener goes on the start icon.
     */
    public static class FilterClosedListener implements android.view.View.OnClickListener{
        private com.lorvavan.chat.module.match.MatchFilterView filterView;
        @Override
        public void onClick(android.view.View arg0) {
            this.filterView.clickFilterClosed(arg0);
        }
    }
}
