/*
 * Contract for a live screen's controls: title, enabled state, visibility and closing.
 */
package com.lorvavan.chat.module.live.view;

public interface LiveControlView {

    void showTitle(String content);

    void setEnabled(boolean enabled);

    void hideControls();

    void showControls();

    void onClose();

}
