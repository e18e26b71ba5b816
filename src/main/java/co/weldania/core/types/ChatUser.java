package co.weldania.core.types;

import co.weldania.core.dao.Message;

/**
 * 发送或上传的结果：上传得到 url，发送消息得到保存好的 message
 */
public class ChatUser {
    public String name;
    public String mimeType;
    public String url;
    public Message message;

    public ChatUser(String name, String mimeType) {
        this.name = name;
        this.mimeType = mimeType;
    }
}
