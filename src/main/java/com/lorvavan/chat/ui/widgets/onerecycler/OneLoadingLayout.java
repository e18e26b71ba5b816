package com.lorvavan.chat.ui.widgets.onerecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Footer row of a OneRecyclerView, showing progress while the next page loads.
 */
public class OneLoadingLayout extends FrameLayout {

    /**
     * Asked for the next page when the list is scrolled to its end.
     */
    public interface OnLoadingRetryListener {
        void onRetry();
    }

    public OneLoadingLayout(Context context) {
        this(context, null);
    }

    public OneLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        ProgressBar progressBar = new ProgressBar(context);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
    }
}
