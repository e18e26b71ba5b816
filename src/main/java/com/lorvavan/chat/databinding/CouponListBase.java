/*
 * Abstract binding base for a coupon list layout. It stores the header, close button, progress
 * bar, list and switcher views, plus the binding of an included layout as learnMoreContent, all as
 * public final fields set once by the subclass constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CouponListBase extends ViewDataBinding {
    public final TextView couponHint;
    /**
     * The binding of an included layout, not a view; CouponListBinding invalidates, rebinds and
     * polls it together with its own state.
     */
    public final BasicButtonBinding learnMoreContent;
    public final ImageView closeButton;
    public final RelativeLayout topLayout;
    public final ProgressBar progressBar;
    public final RecyclerView recycleView;
    public final TextView coinsText;
    public final ViewSwitcher viewSwitcher;

    protected CouponListBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView couponHint, BasicButtonBinding learnMoreContent, ImageView closeButton, RelativeLayout topLayout, ProgressBar progressBar, RecyclerView recycleView, TextView coinsText, ViewSwitcher viewSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponHint = couponHint;
        this.learnMoreContent = learnMoreContent;
        // Registers the included binding as contained by this one, so rebinds it requests go
        // through this binding. This must follow the field assignment, since it passes the
        // just-stored value.
        setContainedBinding(this.learnMoreContent);
        this.closeButton = closeButton;
        this.topLayout = topLayout;
        this.progressBar = progressBar;
        this.recycleView = recycleView;
        this.coinsText = coinsText;
        this.viewSwitcher = viewSwitcher;
    }
}
