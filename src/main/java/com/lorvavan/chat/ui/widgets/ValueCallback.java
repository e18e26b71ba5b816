/*
 * Callback that hands over one untyped value; receivers cast it to the type they expect.
 */
package com.lorvavan.chat.ui.widgets;

/**
 * 统一处理回调
 */
public interface ValueCallback
{
    void onValueReceived(Object value);
}
