/*
 * Builds toast-style messages from the toast layout through data binding. The static path runs
 * makeToastFromResource to makeToast to buildToast, which binds the message and returns an unshown
 * Toast with the given gravity and zero offsets. ToastWindow shows the same layout through
 * BaseFloatWindow and hides itself after its duration, using a Handler posted on each show.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ToastBinding;
import com.mumu.videochat.india.R;

public final class LBEToast {

    public static Toast makeToastFromResource(Context context, int messageRes, int duration) {
        // Always centered; the string is resolved from the given context.
        return makeToast(context, context.getString(messageRes), Gravity.CENTER, duration);
    }

    public static Toast makeToast(Context context, String message, int gravity, int duration) {
        // Offsets are fixed at zero, so gravity alone places the toast.
        return buildToast(context, message, gravity, 0, 0, duration);
    }

    private static Toast buildToast(Context context, String message, int gravity, int xOffset, int yOffset, int duration) {
        ToastBinding toastBinding = inflateToastBinding(context);
        toastBinding.setMessage(message);
        Toast toast = new Toast(context);
        toast.setView(toastBinding.toastRoot);
        toast.setGravity(gravity, xOffset, yOffset);
        // Here duration is a Toast duration value, unlike ToastWindow, where it is a delay in
        // milliseconds.
        toast.setDuration(duration);
        return toast;
    }

    static ToastBinding inflateToastBinding(Context context) {
        // Inflated with no parent and then bound, so the caller decides where the root view goes.
        return DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.toast, null));
    }

    static class ToastWindow extends BaseFloatWindow {

        /**
         * Bound to the looper of the thread that constructs the window, so construction needs a
         * thread with a Looper, and the delayed hide runs on that thread.
         */
        private Handler handler = new Handler(Looper.myLooper());

        private String message;
        private int duration;

        ToastBinding toastBinding;

        /**
         * 产生一个ToastWindow
         */
        public static ToastWindow show(Context context, String message, int duration) {
            ToastWindow window = new ToastWindow(context, message, duration);
            window.show();
            return window;
        }

        public ToastWindow(Context context, String message, int duration) {
            super(context);
            this.message = message;
            this.duration = duration;
        }

        @Override
        public View onCreateView(LayoutInflater inflater) {
            // Inflates with App.getInstance() as the context, not the context passed to the
            // constructor.
            toastBinding = inflateToastBinding(App.getInstance());
            toastBinding.setMessage(message);
            return toastBinding.toastRoot;
        }

        @Override
        public WindowManager.LayoutParams onCreateLayoutParams() {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            // FLAG_NOT_TOUCHABLE lets touches pass through the message, and the wrap-content size
            // keeps the window just around the message at screen center.
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
            return layoutParams;
        }

        private Runnable delayRunnable = () -> {
            hide();
        };

        @Override
        public synchronized void show() {
            super.show();
            if (toastBinding != null) {
                // Rebinds the stored message once the view exists, so a reshow displays it.
                toastBinding.setMessage(message);
            }

            // Removing the pending hide first makes each show restart the countdown instead of
            // stacking hides; with duration 2000, a second show at 1500 ms hides the window at
            // 3500 ms.
            handler.removeCallbacks(delayRunnable);
            handler.postDelayed(delayRunnable, duration);
            setEnableBackEvent(true);
        }

        @Override
        public void hide() {
            // Cancels the pending hide so an early hide leaves no delayed hide behind.
            handler.removeCallbacks(delayRunnable);
            super.hide();
        }
    }
}
