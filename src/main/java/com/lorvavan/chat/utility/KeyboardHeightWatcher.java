/*
 * Watches the global layout passes of a view and reports when the gap between the view's height
 * and the bottom of the window's visible frame changes. The listener receives that gap as the
 * keyboard height, plus a flag that is true when the gap is positive.
 */
package com.lorvavan.chat.utility;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class KeyboardHeightWatcher implements ViewTreeObserver.OnGlobalLayoutListener{

    public static interface OnKeyboardChangeListener{
        public void onKeyboardHeightChanged(boolean shown, int height);
    }

    public View view;
    public OnKeyboardChangeListener listener;

    private int lastKeyboardHeight;

    public KeyboardHeightWatcher(View view) {
        // A null view means the watcher is never registered, so the observer never calls
        // onGlobalLayout.
        if (view == null) return;
        this.view = view;
        if (this.view != null) {
            this.view.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        if (view != null) {
            /*
             * 返回屏幕的可见区域
             */
            final Rect rect = new Rect();
            view.getWindowVisibleDisplayFrame(rect);
            final int screenHeight = view.getHeight();

            // For example, a view height of 2000 and a visible bottom of 1200 give 800, reported
            // as shown; equal values give 0, reported as hidden.
            final int maybeHeight = screenHeight - rect.bottom;
            // lastKeyboardHeight starts at 0, so no callback fires until the gap first becomes
            // nonzero, and repeated layouts with the same gap are ignored.
            if(maybeHeight != lastKeyboardHeight ){
                lastKeyboardHeight = maybeHeight;
                if(listener != null){
                    listener.onKeyboardHeightChanged( (lastKeyboardHeight > 0), lastKeyboardHeight);
                }
            }
        }
    }
}
