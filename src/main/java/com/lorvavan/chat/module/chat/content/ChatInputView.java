package com.lorvavan.chat.module.chat.content;

/**
 * The input bar under a chat. It asks for the permissions its voice and picture buttons need, so
 * the chat fragment hands it the permission results first.
 */
public interface ChatInputView {

    /**
     * True when the result was for one of the bar's own requests and is handled.
     */
    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
