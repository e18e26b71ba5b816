/*
 * Chat list RecyclerView that sets up its own LinearLayoutManager and can be told to consume one
 * touch gesture instead of scrolling. The flag is switched off from outside and switched back on
 * by the view itself when that gesture ends, so each setAllowDispatcher(false) holds for at most
 * one gesture.
 */
package com.lorvavan.chat.module.chat.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.module.chat.content.listener.TouchListener;

/*
 * isAllowDispatcher 为 false 时拦截触摸事件：按下时回调 onFooterOutSideTouchListener，
 * 抬起或取消后恢复事件分发
 * */
public class MessageChatRecycleView extends RecyclerView {

    private boolean isAllowDispatcher = true;
    /**
     * Built in init by every constructor, so the default vertical linear layout is always in
     * place.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private TouchListener onFooterOutSideTouchListener;

    public MessageChatRecycleView(Context context) {
        super(context);
        init();
    }

    public MessageChatRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageChatRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setAllowDispatcher(boolean isPrepare) {
        this.isAllowDispatcher = isPrepare;
    }

    public void setTouchEventListener(TouchListener footerOutSideTouchListener) {
        this.onFooterOutSideTouchListener = footerOutSideTouchListener;
    }


    private void init() {
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(mLinearLayoutManager);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!isAllowDispatcher) {
                    if (onFooterOutSideTouchListener != null) {
                        onFooterOutSideTouchListener.onTouch(e);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isAllowDispatcher) {
                    isAllowDispatcher = true;
                }
                break;
        }

        // While the flag is false the event is consumed without reaching super, so the list does
        // not scroll; on UP or CANCEL the flag was reset just above, so that final event does
        // reach super.onTouchEvent.
        return !isAllowDispatcher || super.onTouchEvent(e);
    }
}
