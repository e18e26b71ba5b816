/*
 * Callback that hands over a finished Bitmap; its type parameter T is not used by the method.
 */
package com.lorvavan.chat.ui.widgets;

import android.graphics.Bitmap;

/**
 * 统一处理bitmap接口
 */
public interface BitmapCallback<T>
{
    void onBitmapReady(Bitmap result);
}
