/*
 * Base for media and text bodies, adding local paths, remote URLs, content, extra data and sender
 * and receiver ids to ChatMessageItem.
 */
package com.lorvavan.chat.module.chat.content.adapter.model;

public class BaseMessageBody extends ChatMessageItem {
    public String localPath;
    public String thumbLocalPath;
    public String remoteUrl;
    public String thumbUrl;
    public String content = null;
    public String extra = null;
    private long timestamp = -1;
    private int state = -1;


    public String senderJid = null;
    public String receiverJid = null;
    private String localId = null;

    public BaseMessageBody() {

    }


}
