package co.weldania.xmpp.webrtc.xmpp;

import android.content.Context;
import android.content.Intent;

import co.weldania.core.ChatSdk;
import co.weldania.xmpp.XMPPManager;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPConnectionRegistry;
import org.jivesoftware.smack.filter.StanzaExtensionFilter;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.Stanza;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Call signalling over XMPP. Each step of a call is a message to the peer carrying a
 * {@code <call xmlns="urn:weldania:rtc">} element whose text is a JSON object with the action and
 * the call's sid. An incoming call goes out as the ordered broadcast "com.torletor.rtc_action_callin".
 */
public class XMPPCallManager {
    public static final String ELEMENT = "call";
    public static final String NAMESPACE = "urn:weldania:rtc";
    public static final String ACTION_CALL_IN = "com.torletor.rtc_action_callin";

    private static XMPPCallManager instance;

    private final AbstractXMPPConnection ownConnection;
    private final Map<String, Call> calls = new ConcurrentHashMap<>();
    private String clientIP;

    /**
     * The shared manager follows XMPPManager's connection, whichever login made it.
     */
    public static synchronized XMPPCallManager shared() {
        if (instance == null) {
            final XMPPCallManager manager = new XMPPCallManager(null);
            XMPPConnectionRegistry.addConnectionCreationListener(manager::listen);
            if (XMPPManager.shared().getConnection() != null) {
                manager.listen(XMPPManager.shared().getConnection());
            }
            instance = manager;
        }
        return instance;
    }

    /**
     * A manager on the given connection; null means XMPPManager's.
     */
    public XMPPCallManager(AbstractXMPPConnection connection) {
        ownConnection = connection;
        if (connection != null) {
            listen(connection);
        }
    }

    AbstractXMPPConnection getConnection() {
        return ownConnection != null ? ownConnection : XMPPManager.shared().getConnection();
    }

    private void listen(final XMPPConnection connection) {
        connection.addAsyncStanzaListener(new StanzaListener() {
            @Override
            public void processStanza(Stanza stanza) {
                if (connection == getConnection()) {
                    onStanza((Message) stanza);
                }
            }
        }, new StanzaExtensionFilter(ELEMENT, NAMESPACE));
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public Call getCallById(String sid) {
        return sid == null ? null : calls.get(sid);
    }

    /**
     * Another call that has not ended keeps this one out.
     */
    public boolean isNeedReject(String sid) {
        for (Call call : calls.values()) {
            if (!call.getSid().equals(sid) && !call.isCallEnded()) {
                return true;
            }
        }
        return false;
    }

    private Call register(Call call) {
        call.xmppChannel = new XmppSignalingChannel(this, call);
        calls.put(call.getSid(), call);
        return call;
    }

    public void sendP2pCall(Call call) {
        call.setSid(UUID.randomUUID().toString());
        call.setCallRole(Call.CallRole.P2P_CALLER);
        register(call);
        call.setCallState(Call.CallState.CALLING);
        if (!send(call, "call", "caller", call.getCaller(), "call_type", call.getCallType().name(),
                "streams", call.getCallStreams().name(), "source", call.getSource(), "client_ip", clientIP)) {
            fail(call, "send_failed");
        }
    }

    public void sendCallAccept(String sid) {
        Call call = getCallById(sid);
        if (call == null || call.isCallEnded()) {
            return;
        }
        call.setCallState(Call.CallState.ACCEPT);
        if (!send(call, "accept", "client_ip", clientIP)) {
            fail(call, "send_failed");
            return;
        }
        if (call.listener != null) {
            call.listener.onUpdateIce(sid);
        }
    }

    public void sendCallReject(String sid) {
        end(sid, "reject", Call.CallState.REJECT, "self_reject");
    }

    public void sendCallCancel(String sid) {
        end(sid, "cancel", Call.CallState.CANCEL, "self_cancel");
    }

    public void sendRtcConnect(String sid) {
        Call call = getCallById(sid);
        if (call != null) {
            send(call, "rtc_connect");
        }
    }

    public void sendRtcTerminate(String sid) {
        Call call = getCallById(sid);
        if (call == null || call.isCallEnded()) {
            return;
        }
        send(call, "rtc_terminate");
        long connectTime = call.getConnectTime();
        call.setCallState(Call.CallState.TERMINATE);
        if (call.listener != null) {
            call.listener.onCallTerminate(sid, connectTime, "send_terminate", "", call.getCallTime());
        }
    }

    public void sendBlur(String sid, boolean enable) {
        Call call = getCallById(sid);
        if (call != null) {
            send(call, "blur", "enable", enable);
        }
    }

    public void sendFaceRecognition(String sid, boolean enable) {
        Call call = getCallById(sid);
        if (call != null) {
            send(call, "face", "enable", enable);
        }
    }

    public void requestVipChat(String sid) {
        Call call = getCallById(sid);
        if (call != null) {
            send(call, "vip_request");
        }
    }

    public void responseVipChat(String sid, boolean agree) {
        Call call = getCallById(sid);
        if (call != null) {
            send(call, "vip_response", "agree", agree);
        }
    }

    public void sendVipChatExchangeInfo(String sid, boolean support) {
        Call call = getCallById(sid);
        if (call != null) {
            send(call, "vip_info", "support", support);
        }
    }

    /**
     * Marks the call as charged at the VIP rate and tells the peer.
     */
    public void startVipCallCharge(String sid) {
        Call call = getCallById(sid);
        if (call != null && !call.vipCharging) {
            call.vipCharging = true;
            send(call, "vip_charge");
        }
    }

    private void end(String sid, String action, Call.CallState state, String reason) {
        Call call = getCallById(sid);
        if (call == null || call.isCallEnded()) {
            return;
        }
        send(call, action);
        call.setCallState(state);
        if (call.listener != null) {
            call.listener.onCallError(sid, reason, "", call.getConnectTime());
        }
    }

    private void fail(Call call, String error) {
        call.setCallState(Call.CallState.TERMINATE);
        if (call.listener != null) {
            call.listener.onCallError(call.getSid(), error, "", 0);
        }
    }

    /**
     * Sends the action with name/value pairs to the call's peer; false when it could not go out.
     */
    boolean send(Call call, String action, Object... pairs) {
        AbstractXMPPConnection connection = getConnection();
        if (connection == null || !connection.isAuthenticated()) {
            return false;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("action", action);
            json.put("sid", call.getSid());
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                json.put((String) pairs[i], pairs[i + 1]);
            }
            Message message = new Message(JidCreate.entityBareFrom(call.getPeer()));
            message.addExtension(StandardExtensionElement.builder(ELEMENT, NAMESPACE).setText(json.toString()).build());
            connection.sendStanza(message);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void onStanza(Message message) {
        ExtensionElement extension = message.getExtension(ELEMENT, NAMESPACE);
        if (!(extension instanceof StandardExtensionElement) || message.getFrom() == null) {
            return;
        }
        String from = message.getFrom().asBareJid().toString();
        try {
            JSONObject json = new JSONObject(((StandardExtensionElement) extension).getText());
            String action = json.getString("action");
            String sid = json.getString("sid");
            if ("call".equals(action)) {
                onIncomingCall(sid, from, json);
                return;
            }
            Call call = getCallById(sid);
            // Only the peer of a known call can move it.
            if (call == null || !from.equals(call.getPeer())) {
                return;
            }
            onAction(call, action, json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onIncomingCall(String sid, String from, JSONObject json) throws JSONException {
        if (calls.containsKey(sid)) {
            return;
        }
        String self = getConnection().getUser().asBareJid().toString();
        Call call = new Call(from, self, Call.CallType.valueOf(json.optString("call_type", "P2P")),
                Call.CallStreams.valueOf(json.optString("streams", "VIDEO")), json.optString("source"));
        call.setSid(sid);
        call.setCallRole(Call.CallRole.P2P_CALLEE);
        readIceServers(call, json);
        register(call);
        call.setCallState(Call.CallState.RINGING);
        Context context = ChatSdk.shared().context;
        if (context != null) {
            Intent intent = new Intent(ACTION_CALL_IN);
            intent.setPackage(context.getPackageName());
            intent.putExtra("call_sid", sid);
            context.sendOrderedBroadcast(intent, null);
        }
    }

    private void onAction(Call call, String action, JSONObject json) throws JSONException {
        String sid = call.getSid();
        ICallListener listener = call.listener;
        switch (action) {
            case "accept":
                if (call.isCallEnded()) {
                    break;
                }
                readIceServers(call, json);
                call.setCallState(Call.CallState.ACCEPT);
                if (listener != null) {
                    listener.onUpdateIce(sid);
                }
                break;
            case "reject":
            case "cancel":
                if (call.isCallEnded()) {
                    break;
                }
                call.setCallState("reject".equals(action) ? Call.CallState.REJECT : Call.CallState.CANCEL);
                if (listener != null) {
                    listener.onCallError(sid, "reject".equals(action) ? "reject" : "canceled", "", 0);
                }
                break;
            case "rtc_connect":
                if (listener != null) {
                    listener.onRtcConnected(sid);
                }
                break;
            case "rtc_terminate":
                if (call.isCallEnded()) {
                    break;
                }
                long connectTime = call.getConnectTime();
                long callTime = call.getCallTime();
                call.setCallState(Call.CallState.TERMINATE);
                if (listener != null) {
                    listener.onCallTerminate(sid, connectTime, "receive_terminate", "", callTime);
                }
                break;
            case "signal":
                ((XmppSignalingChannel) call.xmppChannel).deliver(call.getPeer(), json.getString("data"));
                break;
            case "blur":
                if (listener != null) {
                    listener.onCallBlur(call.getPeer(), json.getBoolean("enable"));
                }
                break;
            case "face":
                if (listener != null) {
                    listener.onFaceRecognition(sid, json.getBoolean("enable"));
                }
                break;
            case "vip_request":
                if (listener != null) {
                    listener.onVipCall(sid, Call.VipCallStatus.REQUEST);
                }
                break;
            case "vip_response":
                if (listener != null) {
                    listener.onVipCall(sid, json.getBoolean("agree") ? Call.VipCallStatus.ACCEPT : Call.VipCallStatus.REJECT);
                }
                break;
            case "vip_info":
                if (listener != null) {
                    listener.onVipCallInfo(sid, json.getBoolean("support"));
                }
                break;
            case "vip_charge":
                call.vipCharging = true;
                break;
            default:
        }
    }

    private static void readIceServers(Call call, JSONObject json) throws JSONException {
        JSONArray servers = json.optJSONArray("ice");
        if (servers == null) {
            return;
        }
        call.iceServers.clear();
        for (int i = 0; i < servers.length(); i++) {
            JSONObject server = servers.getJSONObject(i);
            call.iceServers.add(new Call.IceServer(server.getString("url"), server.optString("user"), server.optString("password")));
        }
    }
}
