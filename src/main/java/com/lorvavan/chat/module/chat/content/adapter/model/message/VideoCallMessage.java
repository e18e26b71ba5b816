/*
 * Video call item with text, title, action text, a pop flag, call type and id, a missed flag and a
 * room id.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;

public class VideoCallMessage extends ChatMessageItem {
    public String text;
    public String title;
    public String textAction;
    public boolean isPop;
    public String callType = null;
    public String callId = null;
    public boolean isMissed = false;
    public String roomId = null;

    public VideoCallMessage() {

    }
}
