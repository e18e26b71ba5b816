package com.lorvavan.chat.module.user;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.ErrorConsumer;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the chat prices the server sends in its unit_price answer (messages, video and VIP
 * chat), and each anchor's own video and VIP chat prices from the anchor lists that named it
 * (show, likes, a like's answer, the relation query of a chat or profile). InfoCacheManager
 * requests the unit prices once per session; until they arrive every price is 0.
 */
public final class AnchorInfoManager {
    private static final AnchorInfoManager instance = new AnchorInfoManager();

    /**
     * Set once the unit_price request is sent; cleared when it fails or the session ends, so the
     * prices are asked for once per session.
     */
    public final AtomicBoolean requestingUnitPrice = new AtomicBoolean(false);

    private volatile VCProto.UnitPrice unitPrice;

    private final Map<String, VCProto.AnchorInfo> anchors = new ConcurrentHashMap<>();

    public static AnchorInfoManager getInstance() {
        return instance;
    }

    /**
     * The prices that apply to a chat with this anchor: its own video and VIP chat prices once a
     * list named it, else the unit prices; never null.
     */
    public VCProto.UnitPrice getUnitPrice(String jid) {
        VCProto.UnitPrice price = unitPrice != null ? unitPrice : new VCProto.UnitPrice();
        VCProto.AnchorInfo anchor = jid != null ? anchors.get(jid) : null;
        if (anchor == null) {
            return price;
        }
        VCProto.UnitPrice own = new VCProto.UnitPrice();
        own.msgChatPrice = price.msgChatPrice;
        own.videoChatPrice = anchor.videoChatPrice;
        own.vipChatPrice = anchor.vipChatPrice;
        return own;
    }

    /**
     * Keeps the prices of an anchor the server named; null is ignored.
     */
    public void putAnchorInfo(VCProto.AnchorInfo anchor) {
        if (anchor != null && anchor.jid != null) {
            anchors.put(anchor.jid, anchor);
        }
    }

    /**
     * The anchor's video and VIP chat prices; never null.
     */
    public VCProto.AnchorInfo getAnchorInfo(String jid) {
        VCProto.UnitPrice price = getUnitPrice(jid);
        VCProto.AnchorInfo info = new VCProto.AnchorInfo();
        info.jid = jid;
        info.videoChatPrice = price.videoChatPrice;
        info.vipChatPrice = price.vipChatPrice;
        return info;
    }

    /**
     * Forgets the prices when the session ends.
     */
    public void clear() {
        unitPrice = null;
        anchors.clear();
        requestingUnitPrice.set(false);
    }

    /**
     * Keeps the prices of a successful answer; any other answer lets the request be sent again.
     */
    public static final class UnitPriceConsumer implements Consumer<VCProto.UnitPriceResponse> {
        final AnchorInfoManager manager;

        public UnitPriceConsumer(AnchorInfoManager manager) {
            this.manager = manager;
        }

        @Override
        public void accept(VCProto.UnitPriceResponse response) throws Exception {
            if (response != null && response.status == 1 && response.unitPrice != null) {
                manager.unitPrice = response.unitPrice;
            } else {
                manager.requestingUnitPrice.set(false);
            }
        }
    }

    /**
     * A failed request may be sent again.
     */
    public static final class UnitPriceErrorConsumer extends ErrorConsumer {
        final AnchorInfoManager manager;

        public UnitPriceErrorConsumer(AnchorInfoManager manager) {
            this.manager = manager;
        }

        @Override
        public void handleError(Throwable throwable) throws Exception {
            manager.requestingUnitPrice.set(false);
        }
    }
}
