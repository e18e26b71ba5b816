package com.lorvavan.chat.support.mvvm.bindingadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * View size adapters the bindings call.
 */
public final class ViewBindingAdapter {

    public static void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
