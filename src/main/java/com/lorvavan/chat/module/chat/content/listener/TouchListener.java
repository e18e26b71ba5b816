/*
 * A single callback that receives a raw touch event.
 */
package com.lorvavan.chat.module.chat.content.listener;

import android.view.MotionEvent;

public interface TouchListener {
    void onTouch(MotionEvent event);
}
