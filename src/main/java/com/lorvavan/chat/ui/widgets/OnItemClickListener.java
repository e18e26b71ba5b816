package com.lorvavan.chat.ui.widgets;

/**
 * Receives the item itself, not its position or view.
 */
public interface OnItemClickListener<D> {
    /**
     * item click event
     *
     * @param item clicked item
     */
    void onItemClick(D item);
}
