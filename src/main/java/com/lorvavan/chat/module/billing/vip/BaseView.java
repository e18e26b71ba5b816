/*
 * Base for custom item views that inflate a data-binding layout into themselves and later receive
 * data through bindData; subclasses supply the layout id and setup.
 */
package com.lorvavan.chat.module.billing.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseView<T extends ViewDataBinding, D> extends FrameLayout {

    public T mDataBinding;

    protected abstract int getBindLayout();

    protected abstract void init();

    public abstract void bindData(D data);

    public BaseView(Context context) {
        this(context, null);
    }

    public BaseView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        // getBindLayout and init run from this constructor, before a subclass's own field
        // initialisers and constructor body, so they must not rely on subclass fields.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getBindLayout(), this, true);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        init();
    }
}
