package com.lorvavan.chat.generated.callback;

/**
 * A binding's click listener: passes each click to the binding with the source id it was made
 * with, so one binding method serves all its views.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int sourceId;

    public OnClickListener(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        listener.onClick(sourceId, view);
    }

    public interface Listener {
        void onClick(int sourceId, android.view.View view);
    }
}
