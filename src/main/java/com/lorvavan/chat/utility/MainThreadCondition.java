package com.lorvavan.chat.utility;

import android.os.Looper;

/**
 * Met on the main thread only.
 */
public final class MainThreadCondition implements TaskRunner.Condition {
    @Override
    public boolean isMet() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
