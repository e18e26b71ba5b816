/*
 * Binding for the about screen. It holds final references to the screen's recycler list, image,
 * container, two text views and toolbar. It also carries an AboutUsActivity variable that
 * subclasses store through setActivity.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.setting.about.AboutUsActivity;
import com.lorvavan.chat.ui.widgets.Toolbar;

public abstract class AboutUsBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final ImageView imageView;

    public final LinearLayout container;

    public final TextView titleText;

    public final TextView tipsText;

    public final Toolbar toolbar;

    /**
     * The layout variable set through setActivity; it stays null until then.
     */
    protected AboutUsActivity mActivity;

    /**
     * _localFieldCount is passed on to ViewDataBinding as the number of observable fields this
     * binding tracks. The view arguments are stored as given.
     */
    protected AboutUsBinding(DataBindingComponent _bindingComponent,
                             View _root,
                             int _localFieldCount,
                             RecyclerView recyclerView,
                             ImageView imageView,
                             LinearLayout container,
                             TextView titleText,
                             TextView tipsText,
                             Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.container = container;
        this.titleText = titleText;
        this.tipsText = tipsText;
        this.toolbar = toolbar;
    }

    public abstract void setActivity(AboutUsActivity activity);
}
