/*
 * Abstract base that exposes a button, two text views and an image view passed in by a subclass
 * constructor, and keeps a click listener for the subclass to apply; setClickListener is left for
 * the subclass to define.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MaintenanceAltBaseBinding extends ViewDataBinding {
    /**
     * Written by subclass setClickListener implementations and read back when they bind.
     */
    protected View.OnClickListener mClickListener;
    public final Button button;
    public final TextView title;
    public final ImageView maintenanceIcon;
    public final TextView description;

    protected MaintenanceAltBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button button
        , TextView title
        , ImageView maintenanceIcon
        , TextView description
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.title = title;
        this.maintenanceIcon = maintenanceIcon;
        this.description = description;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

}
