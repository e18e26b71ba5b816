package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.Toolbar;

/**
 * Views and variables of activity_language_edit.xml.
 */
public abstract class ActivityLanguageEditBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public final LinearLayout listContainer;

    protected ActivityLanguageEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar
            , LinearLayout listContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.listContainer = listContainer;
    }
}
