/*
 * Declares the views of a filter panel and the state a concrete binding keeps for it. The views
 * are a flow layout of language choices, close and confirm buttons, the root and a header row. The
 * constructor stores each view once. Subclasses implement setFilter and keep the bound filter
 * view, message and title in the protected fields.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lorvavan.chat.module.match.HotFilterView;
import com.lorvavan.chat.ui.widgets.FlowLayout;

public abstract class HotFilterBaseBinding extends ViewDataBinding {

    public final FlowLayout flowLayoutLanguage;
    public final ImageView btnClose;
    public final ImageView btnConfirm;
    public final LinearLayout rootLayout;
    public final LinearLayout llFilterHead;

    protected HotFilterBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FlowLayout flowLayoutLanguage, ImageView btnClose, ImageView btnConfirm
            , LinearLayout rootLayout, LinearLayout llFilterHead) {
        super(bindingComponent, root, localFieldCount);
        this.flowLayoutLanguage = flowLayoutLanguage;
        this.btnClose = btnClose;
        this.btnConfirm = btnConfirm;
        this.rootLayout = rootLayout;
        this.llFilterHead = llFilterHead;
    }

    /**
     * The implementation stores the filter, flags it dirty and schedules a rebind, so the buttons
     * are rewired on the next bind.
     */
    public abstract void setFilter(HotFilterView filter);

    protected String mMessage;
    protected String mTitle;
    protected HotFilterView mFilter;
}
