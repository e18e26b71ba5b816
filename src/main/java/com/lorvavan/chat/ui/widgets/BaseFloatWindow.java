package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A view shown in its own window through the WindowManager. Subclasses give the content view and
 * the window's layout parameters; with the back event enabled, the back key hides the window.
 */
public abstract class BaseFloatWindow {

    protected final Context context;
    private final WindowManager windowManager;
    private FrameLayout rootView;
    private boolean showing;
    private boolean enableBackEvent;

    public BaseFloatWindow(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public abstract View onCreateView(LayoutInflater inflater);

    public abstract WindowManager.LayoutParams onCreateLayoutParams();

    public synchronized void show() {
        if (rootView == null) {
            rootView = new FrameLayout(context) {
                @Override
                public boolean dispatchKeyEvent(KeyEvent event) {
                    if (enableBackEvent && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            hide();
                        }
                        return true;
                    }
                    return super.dispatchKeyEvent(event);
                }
            };
            rootView.addView(onCreateView(LayoutInflater.from(context)));
        }
        if (!showing) {
            windowManager.addView(rootView, onCreateLayoutParams());
            showing = true;
        }
    }

    public void hide() {
        if (showing) {
            windowManager.removeViewImmediate(rootView);
            showing = false;
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void setEnableBackEvent(boolean enable) {
        enableBackEvent = enable;
    }
}
