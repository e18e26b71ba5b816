package co.weldania.xmpp.webrtc.xmpp;

import com.torletor.rtc.CallManager;
import com.torletor.signaling.SignalingClient;

import java.util.ArrayList;
import java.util.List;

/**
 * One call between a caller and a callee (bare jids): its state, its ICE servers and the
 * signalling channel its rtc connection uses.
 */
public class Call {
    public enum CallType {
        P2P,
    }

    public enum CallStreams {
        AUDIO, VIDEO,
    }

    public enum CallRole {
        P2P_CALLER, P2P_CALLEE,
    }

    public enum CallState {
        INIT, CALLING, RINGING, ACCEPT, CONNECTED, REJECT, CANCEL, TERMINATE,
    }

    public enum VipCallStatus {
        REQUEST, ACCEPT, REJECT,
    }

    public static class IceServer {
        public final String url;
        public final String user;
        public final String password;

        public IceServer(String url, String user, String password) {
            this.url = url;
            this.user = user;
            this.password = password;
        }
    }

    private String sid;
    private final String caller;
    private final String callee;
    private final CallType callType;
    private final CallStreams callStreams;
    private final String source;
    private CallRole callRole;
    private CallState callState = CallState.INIT;
    private CallState oldState = CallState.INIT;
    private long callStartTime;
    private long connectedTime;
    final List<IceServer> iceServers = new ArrayList<>();
    ICallListener listener;
    SignalingClient xmppChannel;
    boolean vipCharging;
    private CallManager rtcService;

    public Call(String caller, String callee, CallType callType, CallStreams callStreams, String source) {
        this.caller = caller;
        this.callee = callee;
        this.callType = callType;
        this.callStreams = callStreams;
        this.source = source;
    }

    void setSid(String sid) {
        this.sid = sid;
    }

    public String getSid() {
        return sid;
    }

    public String getCaller() {
        return caller;
    }

    public String getCallee() {
        return callee;
    }

    /**
     * The other party, seen from this side's role.
     */
    String getPeer() {
        return callRole == CallRole.P2P_CALLEE ? caller : callee;
    }

    public CallType getCallType() {
        return callType;
    }

    public CallStreams getCallStreams() {
        return callStreams;
    }

    public String getSource() {
        return source;
    }

    public CallRole getCallRole() {
        return callRole;
    }

    public void setCallRole(CallRole callRole) {
        this.callRole = callRole;
    }

    public CallState getCallState() {
        return callState;
    }

    public CallState getOldState() {
        return oldState;
    }

    synchronized void setCallState(CallState state) {
        if (state == callState) {
            return;
        }
        oldState = callState;
        callState = state;
        if (state == CallState.CONNECTED) {
            connectedTime = System.currentTimeMillis();
        }
        if (listener != null) {
            listener.onCallStateChange(sid, oldState, state);
        }
    }

    public boolean isCallEnded() {
        return callState == CallState.REJECT || callState == CallState.CANCEL || callState == CallState.TERMINATE;
    }

    public void setCallStartTime(long callStartTime) {
        this.callStartTime = callStartTime;
    }

    /**
     * Milliseconds from dialling to the connected state; 0 before that.
     */
    long getConnectTime() {
        return connectedTime == 0 || callStartTime == 0 ? 0 : connectedTime - callStartTime;
    }

    /**
     * Milliseconds the call has been connected.
     */
    public long getCallTime() {
        return connectedTime == 0 ? 0 : System.currentTimeMillis() - connectedTime;
    }

    public List<IceServer> getIceServers() {
        return iceServers;
    }

    public SignalingClient getXmppChannel() {
        return xmppChannel;
    }

    public void setCallListener(ICallListener listener) {
        this.listener = listener;
    }

    /**
     * Hands this call's signalling channel and events on to the rtc service that carries its media.
     */
    public void setRtcService(CallManager rtcService) {
        this.rtcService = rtcService;
        rtcService.setSignaling(xmppChannel);
        rtcService.setEvents(new RtcEvents());
    }

    /**
     * Turns the rtc service's progress into this call's listener events. Once signalling is up the
     * caller invites the callee.
     */
    private class RtcEvents implements CallManager.CallEvents {
        @Override
        public void onInvited() {
        }

        @Override
        public void onAccepted() {
        }

        @Override
        public void onCallToPublish() {
            if (listener != null) {
                listener.onCallToPublish(sid);
            }
        }

        @Override
        public void onStreamAdded() {
            if (listener != null) {
                listener.onStreamAdded(sid);
            }
        }

        @Override
        public void onMessageReceived(String message) {
        }

        @Override
        public void onPublishResult(boolean result, String message) {
            if (listener != null) {
                listener.onPublishResult(sid, result, message);
            }
        }

        @Override
        public void onServerConnected() {
            if (callRole == CallRole.P2P_CALLER && rtcService != null) {
                rtcService.invite(callee);
            }
        }

        @Override
        public void onServerDisconnected(String reason) {
            if (!isCallEnded() && listener != null) {
                listener.onCallError(sid, "rtc_disconnected", reason, getConnectTime());
            }
        }

        @Override
        public void onCallEstablished() {
            setCallState(CallState.CONNECTED);
            if (listener != null) {
                listener.onCallEstablished(sid, getConnectTime());
            }
        }
    }
}
