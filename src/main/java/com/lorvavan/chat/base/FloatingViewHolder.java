/*
 * Holds a WindowManager, a View and an attachment flag together.
 */
package com.lorvavan.chat.base;

import android.view.View;
import android.view.WindowManager;

public final class FloatingViewHolder {
    public WindowManager windowManager;
    public View view;
    public boolean attached;
}
