package co.weldania.xmpp;

import co.weldania.core.ChatSdk;
import co.weldania.core.events.SourceEvent;
import co.weldania.core.events.SourceEventType;
import co.weldania.core.types.AnchorStatus;
import co.weldania.core.types.OnlineStatus;
import co.weldania.core.types.RankingData;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.filter.StanzaExtensionFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StandardExtensionElement;

/**
 * 服务端组件推送的通知：&lt;notify xmlns='weldania:anchor' action='online' jid='…'/&gt;（关注的主播上线）
 * 发出 AnchorStatusNotify，action='ranking' kind='charming|giver' code='…' 发出 RankingNotify，
 * action='recharge'（服务端扣费或充值后金币变了）发出 ReCharge
 */
class XMPPNotifyListener implements StanzaListener {
    static final String ELEMENT = "notify";
    static final StanzaFilter FILTER = new StanzaExtensionFilter(ELEMENT, ServiceIQ.NAMESPACE);

    @Override
    public void processStanza(Stanza stanza) {
        StandardExtensionElement notify = stanza.getExtension(ELEMENT, ServiceIQ.NAMESPACE);
        String action = notify.getAttributeValue("action");
        SourceEvent event;
        if ("online".equals(action)) {
            event = new SourceEvent(SourceEventType.AnchorStatusNotify);
            event.anchorStatus = new AnchorStatus();
            event.anchorStatus.jid = notify.getAttributeValue("jid");
            event.anchorStatus.status = OnlineStatus.online;
        } else if ("ranking".equals(action)) {
            event = new SourceEvent(SourceEventType.RankingNotify);
            event.rankingData = new RankingData();
            event.rankingData.kind = RankingData.Kind.valueOf(notify.getAttributeValue("kind"));
            event.rankingData.code = Integer.parseInt(notify.getAttributeValue("code"));
        } else if ("recharge".equals(action)) {
            event = new SourceEvent(SourceEventType.ReCharge);
        } else {
            return;
        }
        ChatSdk.getEventBus().source().onNext(event);
    }
}
