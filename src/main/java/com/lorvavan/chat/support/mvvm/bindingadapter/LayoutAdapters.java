package com.lorvavan.chat.support.mvvm.bindingadapter;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutAdapters {

    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
