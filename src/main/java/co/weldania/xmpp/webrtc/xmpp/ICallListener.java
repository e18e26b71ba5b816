package co.weldania.xmpp.webrtc.xmpp;

/**
 * Events of one call, from the signalling over XMPP and from its rtc connection.
 */
public interface ICallListener {
    void onUpdateIce(String sid);

    void onCallToPublish(String callId);

    void onPublishResult(String callId, boolean success, String result);

    void onStreamAdded(String callId);

    void onCallStateChange(String sid, Call.CallState oldState, Call.CallState newState);

    void onCallEstablished(String callId, long connectTime);

    void onRtcConnected(String sid);

    void onCallTerminate(String sid, long connectTime, String reason, String ref, long appearTime);

    void onCallError(String sid, String error, String detail, long connectTime);

    void onCallBlur(String jid, boolean blur);

    void onFaceRecognition(String sid, boolean enable);

    void onVipCallInfo(String sid, boolean support);

    void onVipCall(String sid, Call.VipCallStatus status);
}
