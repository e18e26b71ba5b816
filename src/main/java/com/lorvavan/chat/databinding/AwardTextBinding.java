/*
 * Base binding for a layout with two TextViews, a title and a description; the constructor
 * forwards setup to ViewDataBinding and stores both references.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

public abstract class AwardTextBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView mAwardDesc;
    public final android.widget.TextView mAwardTitle;

    protected AwardTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView awardDesc
        , android.widget.TextView awardTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAwardDesc = awardDesc;
        this.mAwardTitle = awardTitle;
    }
}
