package co.weldania.xmpp;

import co.weldania.core.ChatSdk;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.events.SourceEvent;

import org.jivesoftware.smack.chat2.Chat;
import org.jivesoftware.smack.chat2.IncomingChatMessageListener;
import org.jivesoftware.smackx.delay.packet.DelayInformation;
import org.jivesoftware.smackx.jiveproperties.JivePropertiesManager;
import org.joda.time.DateTime;
import org.jxmpp.jid.EntityBareJid;

/**
 * 收到的聊天消息存进和发送者的会话，并发出 MessageAdded 事件
 */
class XMPPMessageListener implements IncomingChatMessageListener {

    @Override
    public void newIncomingMessage(EntityBareJid from, org.jivesoftware.smack.packet.Message stanza, Chat chat) {
        User sender = ChatSdk.core().loadUserFromJid(from.toString());
        Thread thread = XMPPMessageManager.threadWith(sender, "");

        Object type = JivePropertiesManager.getProperty(stanza, XMPPMessageManager.PROPERTY_TYPE);
        Message message = new Message();
        message.setEntityID(stanza.getStanzaId());
        // offline messages keep the time they were sent
        DelayInformation delay = DelayInformation.from(stanza);
        message.setDate(delay != null ? new DateTime(delay.getStamp()) : DateTime.now());
        message.setType(type instanceof Integer ? (Integer) type : XMPPMessageManager.TYPE_TEXT);
        message.setText(stanza.getBody());
        message.setJson((String) JivePropertiesManager.getProperty(stanza, XMPPMessageManager.PROPERTY_JSON));
        message.setNeedPay(Boolean.TRUE.equals(JivePropertiesManager.getProperty(stanza, XMPPMessageManager.PROPERTY_NEED_PAY)));
        message.setIsRead(false);
        message.setDelivered(1);
        message.setSender(sender);
        DaoCore.createEntity(message);
        thread.addMessage(message);
        ChatSdk.getEventBus().source().onNext(SourceEvent.messageAdded(thread, message));
    }
}
