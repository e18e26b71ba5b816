package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The private (VIP) chat mark of the live room, shown once VIP chat starts; its content comes
 * from the layout.
 */
public class PrivateChatView extends FrameLayout {

    public PrivateChatView(Context context) {
        super(context);
    }

    public PrivateChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivateChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
