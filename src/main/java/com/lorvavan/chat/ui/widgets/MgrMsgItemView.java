package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.mumu.videochat.india.R;

/**
 * The mine page's entry to the messages with the anchor's manager.
 */
public class MgrMsgItemView extends MineItemView {

    public MgrMsgItemView(Context context) {
        this(context, null);
    }

    public MgrMsgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLeftIcon(R.drawable.icon_my_manager);
        setLeftText(context.getString(R.string.mine_my_manager));
        setRightIcon(R.drawable.icon_more);
    }
}
