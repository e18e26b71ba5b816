/*
 * Abstract data-binding base holding final references to a list screen's views: a OneRecyclerView,
 * an EmptyView, a tip LinearLayout, four TextViews and a divider. A concrete subclass such as
 * TitledEmptyRecyclerBinding looks the views up and hands them to the constructor, so callers
 * reach them as plain fields instead of searching the hierarchy.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.EmptyView;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerView;

public abstract class EmptyRecyclerBinding extends ViewDataBinding {

    // views
    public final View bottomDivider;
    public final EmptyView emptyView;
    public final LinearLayout tipLayout;
    public final OneRecyclerView recyclerView;
    public final TextView belowHintText;
    public final TextView headHintText;
    public final TextView hintText;
    public final TextView titleText;

    /**
     * Arguments are assigned by position, so a subclass must pass views in exactly this order;
     * swapping two TextViews would still compile but bind the wrong text view.
     */
    protected EmptyRecyclerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, View bottomDivider, EmptyView emptyView, LinearLayout tipLayout, OneRecyclerView recyclerView, TextView belowHintText, TextView headHintText, TextView hintText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.bottomDivider = bottomDivider;
        this.emptyView = emptyView;
        this.tipLayout = tipLayout;
        this.recyclerView = recyclerView;
        this.belowHintText = belowHintText;
        this.headHintText = headHintText;
        this.hintText = hintText;
        this.titleText = titleText;
    }
}
