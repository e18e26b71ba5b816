package com.lorvavan.chat.generated.callback;

/**
 * A binding's click listener: passes each click to the binding with the source id it was made
 * with, so one binding method serves all its views.
 */
public final class ClickHandler implements android.view.View.OnClickListener {
    final ClickCallback callback;
    final int sourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        callback.onClick(sourceId, view);
    }

    public interface ClickCallback {
        void onClick(int sourceId, android.view.View view);
    }
}
