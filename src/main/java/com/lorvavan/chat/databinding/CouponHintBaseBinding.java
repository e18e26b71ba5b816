/*
 * Base binding for a screen with a coupon hint, an included toolbar, a progress bar, a list and a
 * value label. Subclasses supply the mapped views and implement setItem. The rebind logic reads
 * mItem from here.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CouponHintBaseBinding extends ViewDataBinding {
    public final TextView couponHint;
    public final ToolbarBinding toolbarBinding;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView valueText;
    /**
     * Last value given to setItem and read by the subclass's executeBindings. It may be null,
     * which the subclass shows as 0.
     */
    protected Long mItem;

    protected CouponHintBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    TextView couponHint, ToolbarBinding toolbarBinding, ProgressBar progressBar, RecyclerView recyclerView, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.couponHint = couponHint;
        this.toolbarBinding = toolbarBinding;
        // Registers the included toolbar binding with this one, so its rebind requests are routed
        // through this parent binding.
        setContainedBinding(this.toolbarBinding);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.valueText = valueText;
    }

    public abstract void setItem(Long item);

}
