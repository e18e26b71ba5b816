/*
 * Runs one WebRTC video call over XMPP, either placing it (CallState.CALL) or taking over a call
 * that is already ringing (CallState.RING). onActivityCreated checks the network, initialises
 * video, starts the call and registers a high-priority receiver for call-in broadcasts.
 * ICallListener events are logged to analytics and stored in callExtras. For the current call's
 * sid, they are handed to subclasses on the main thread through onCallReady or onCallEnded,
 * followed by endCall, which releases shared WebRtcManager resources. hangUp, acceptCall and
 * rejectOrCancelCall send the matching signalling message for the current call.
 */
package com.lorvavan.chat.module.live.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import co.weldania.core.dao.User;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.ICallListener;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.LiveActivity;
import com.lorvavan.chat.module.live.LiveCallbacks;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.live.WebRtcManager;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 通话相关的基类
 */
public abstract class BaseCallFragment extends RxFragment
        implements ICallListener, LiveCallbacks.FaceRecognitionListener {
    private static WeakReference<Object> instance;
    protected CallState callMode;
    protected co.weldania.core.types.AnchorStatusType callStats = null;
    protected User remoteUser;
    protected volatile boolean callFailed = false;
    protected boolean connecting = false; // video connecting
    protected long callDurationMs;
    protected long ringStartTime;
    protected long callEstablishedTime;
    protected boolean isCaller;
    protected boolean isCallee;
    protected String remoteJid;
    protected String stage = "initialize";
    /**
     * A concurrent map, because it is written both in listener callbacks and in runnables posted
     * to the main thread. ConcurrentHashMap rejects null values, which is why putExtra removes the
     * key instead of storing null.
     */
    protected Map<String, String> callExtras = new ConcurrentHashMap<>();

    public long lastConnectTime;
    public String analyticsSource;
    protected Call call;
    protected Handler mainHandler;
    private BroadcastReceiver callReceiver;

    protected Set<Disposable> disposables = new HashSet<>();
    /**
     * Set to true by hangUp and reset to false at the start of every startCall.
     */
    protected AtomicBoolean ended = new AtomicBoolean(false);
    protected AtomicBoolean pendingAnswer = new AtomicBoolean(false);

    /**
     * Subclasses return false to stop onActivityCreated from calling startCall, which leaves the
     * start to the subclass.
     */
    public boolean isAutoStartEnabled() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mainHandler = new Handler(Looper.getMainLooper());
        // Only a placing or answering fragment needs the network. Without one, the activity
        // finishes, and WebRTC setup and receiver registration are both skipped.
        if (isCaller || isCallee) {
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                Toast.makeText(getActivity(), getString(R.string.error_no_network_des), Toast.LENGTH_SHORT).show();
                getActivity().finish();
                return;
            }
        }

        WebRtcManager.getInstance().initVideo();

        if (isAutoStartEnabled()) {
            startCall();
        }

        // 注册电话呼入
        callReceiver = new IncomingCallReceiver(this);
        if (LiveUtils.isActivityAlive(getActivity())) {
            IntentFilter filter = new IntentFilter("com.torletor.rtc_action_callin");
            // System-high priority lets this receiver see the ordered call-in broadcast ahead of
            // lower-priority receivers, so its abortBroadcast stops them from receiving it.
            filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
            getActivity().registerReceiver(callReceiver, filter);
        }
    }


    /**
     * Resets ended, then builds or fetches the Call. CALL mode needs both the EXTRA_ACCOUNT and
     * EXTRA_CONTACT arguments and finishes the activity if either is empty. RING mode looks the
     * call up by the "callid" argument and finishes the activity if no such call exists.
     */
    protected final void startCall() {
        ended.set(false);
        if (callMode == CallState.CALL) {
            String self = getArguments().getString("EXTRA_ACCOUNT");
            String anchorJid = getArguments().getString("EXTRA_CONTACT");
            if (TextUtils.isEmpty(self) || TextUtils.isEmpty(anchorJid)) {
                getActivity().finish();
                return;
            }
            remoteJid = anchorJid;
            loadRemoteUser(remoteJid);
            call = new Call(self, anchorJid,
                    Call.CallType.P2P, Call.CallStreams.VIDEO, "click_call");
            call.setCallListener(this);
            call.setCallRole(Call.CallRole.P2P_CALLER);
            WebRtcManager.getInstance().setupRtc();

            // Passes shouldSkipCallStart(), which is false unless a subclass overrides it.
            onVisibilityChanged(shouldSkipCallStart());
        } else if (callMode == CallState.RING) {
            String callId = getArguments().getString("callid");
            call = XMPPCallManager.shared().getCallById(callId);
            if (call == null) {
                getActivity().finish();
                return;
            }
            new StringBuilder("CALL PHONE:").append(call.getCallState());

            remoteJid = call.getCaller();
            // A ring that has already ended is reported through onCallError, with "canceled" when
            // its state is CANCEL and "timeout" for any other ended state. No listener is attached
            // in that case.
            if (call.isCallEnded()) {
                onCallError(callId,
                        call.getCallState() == Call.CallState.CANCEL ? "canceled" : "timeout",
                        "", 0);
                return;
            }
            call.setCallListener(this);
            new StringBuilder("CALL PHONE:").append(call);
            loadRemoteUser(call.getCaller());
            WebRtcManager.getInstance().setupRtc();
        }
    }

    /**
     * Resolves the jid to a User through the chat SDK and hands the converted profile to
     * onRemoteUserLoaded. The subscription is bound to the DESTROY event, so a result arriving
     * after the fragment is destroyed is dropped.
     */
    private void loadRemoteUser(String jid) {
        RxSchedulers.subscribe(io.reactivex.Observable.just(jid).map(new Function<String, User>() {
            @Override
            public User apply(String str) throws Exception {
                return co.weldania.core.ChatSdk.core().loadUserFromJid(str);
            }
        }), bindUntilEvent(FragmentEvent.DESTROY), new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                remoteUser = user;
                onRemoteUserLoaded(UserProfile.convert(remoteUser));
            }
        });
    }

    public void onVisibilityChanged(boolean visible) {
    }

    public boolean shouldSkipCallStart() {
        return false;
    }

    protected abstract void onRemoteUserLoaded(UserProfile profile);

    /**
     * Disconnects and detaches the shared RTC service, releases and unparents the remote renderer,
     * then records call info and drops the call. Each part checks for null and nulls what it
     * released, so a repeated call finds nothing left to do.
     */
    protected void endCall() {
        WebRtcManager webRtcManager = WebRtcManager.getInstance();
        if (webRtcManager.rtcService != null) {
            webRtcManager.rtcService.disconnect();
            webRtcManager.rtcService.eventListener = null;
            webRtcManager.rtcService = null;
        }
        if (webRtcManager.remoteRenderer != null) {
            webRtcManager.remoteRenderer.release();
            if (webRtcManager.remoteRenderer.getParent() != null) {
                ((ViewGroup) webRtcManager.remoteRenderer.getParent()).removeView(webRtcManager.remoteRenderer);
            }
            webRtcManager.remoteRenderer = null;
        }
        if (call != null) {
            call.setCallListener(null);
            // Recorded before call is set to null below, since recordCallInfo reads it.
            recordCallInfo();
        }
        call = null;
    }

    private void recordCallInfo() {
        if (call == null) return;
        callExtras.put("target_jid", call.getCallee());
        callExtras.put("call_sid", call.getSid());
        callExtras.put("new_state", call.getCallState().name());
        callExtras.put("old_state", call.getOldState().name());
        callExtras.put("duration", String.valueOf(call.getCallTime()));
    }

    /**
     * Handles optional values: a null reason or detail removes any earlier entry instead of
     * storing null.
     */
    private void putExtra(String key, String value) {
        if (value == null) callExtras.remove(key); else callExtras.put(key, value);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // unregisterReceiver can throw when the receiver was never registered, as happens when the
        // network check returned early, so the failure is caught here.
        try {
            // The activity is already finishing here, so only its presence is checked.
            if (getActivity() != null) {
                getActivity().unregisterReceiver(callReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUpdateIce(String sid) {
        // Only ICE updates for the current call are handled. The call is re-fetched from
        // XMPPCallManager by sid. Nothing is posted or attached once the activity is gone or
        // finishing.
        if (TextUtils.equals(sid, call.getSid())) {
            AnalyticsReporter.logRtcGetIce(sid, call.getCaller(),
                    call.getCallee(),
                    String.valueOf(call.getCallType()),
                    LiveUtils.getCallSource(call), getLiveRoomId());
            call = XMPPCallManager.shared().getCallById(sid);
            new StringBuilder("on update ice == ").append(call.getCallRole());
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            mainHandler.post(new CallIceUpdateTask(this));
            WebRtcManager.getInstance().attachCall(call);
        }
    }

    @Override
    public void onFaceRecognition(String sid, boolean enable) {
    }

    @Override
    public void onCallToPublish(String callId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                WebRtcManager webRtcManager = WebRtcManager.getInstance();
                boolean mirror = false;
                // Mirroring is on when there is no camera info, the index falls outside
                // cameraInfos, or the selected camera's facing value is 1. For example, with two
                // cameras and cameraIndex 2, the bounds check sets mirror to true.
                if (webRtcManager.cameraInfos == null
                        || webRtcManager.cameraIndex < 0
                        || webRtcManager.cameraIndex > webRtcManager.cameraInfos.length - 1
                        || webRtcManager.cameraInfos[webRtcManager.cameraIndex].facing == 1) {
                    mirror = true;
                }
                webRtcManager.setMirror(mirror);
                if (webRtcManager.rtcService != null) {
                    webRtcManager.rtcService.startVideo(WebRtcManager.videoCapturer);
                }
            }
        });
    }

    @Override
    public void onPublishResult(String callId, boolean success, String aResult) {
        // Looks up the call by callId rather than using the field, so results for any call are
        // logged. A missing call leaves the parties and type null.
        Call call = XMPPCallManager.shared().getCallById(callId);
        String from = null;
        String target = null;
        String callType = null;
        if (call != null) {
            from = call.getCaller();
            target = call.getCallee();
            callType = String.valueOf(call.getCallType());
        }
        AnalyticsReporter.logPublishResult(callId, success, aResult,
                from,
                target,
                callType,
                LiveUtils.getCallSource(call),
                getLiveRoomId());
    }

    @Override
    public void onStreamAdded(String callId) {
        Call call = XMPPCallManager.shared().getCallById(callId);
        String from = null;
        String target = null;
        String callType = null;
        if (call != null) {
            from = call.getCaller();
            target = call.getCallee();
            callType = String.valueOf(call.getCallType());
        }
        AnalyticsReporter.logStreamAdd(callId, from, target, callType,
                LiveUtils.getCallSource(call),
                getLiveRoomId());
    }

    @Override
    public void onCallStateChange(String sid, Call.CallState oldState, Call.CallState newState) {
        AnalyticsReporter.logCallStateChange(sid, oldState.toString(),
                newState.toString(),
                LiveUtils.getCallSource(call),
                getLiveRoomId(), analyticsSource);
    }

    @Override
    public void onCallEstablished(String callId, long connectTime) {
        callEstablishedTime = System.currentTimeMillis();
        connecting = false;
        // The sticker and filter flags are true when the matching config path is non-empty.
        boolean hasSticker = !TextUtils.isEmpty(ConfigManager.getInstance().getString("selected_sticker_path"));
        boolean hasFilter = !TextUtils.isEmpty(ConfigManager.getInstance().getString("selected_filter_path"));
        Call call = XMPPCallManager.shared().getCallById(callId);
        // The source falls back to "star_video" when the fragment has no arguments.
        AnalyticsReporter.logVideoConnectSuccess(callId, connectTime,
                hasSticker, hasFilter,
                call == null ? null : call.getCaller(),
                call == null ? null : call.getCallee(),
                call != null ? String.valueOf(call.getCallType()) : null,
                getArguments() == null ? "star_video" : getArguments().getString("source"),
                LiveUtils.getElapsedSeconds(this.callDurationMs),
                LiveUtils.getCallSource(call),
                this.callStats,
                getLiveRoomId(), analyticsSource);
        // The connect message is sent for this fragment's own call, not for the call looked up by
        // callId.
        if (this.call != null) {
            XMPPCallManager.shared().sendRtcConnect(this.call.getSid());
        }

        // Posted so that onCallReady runs on the main looper.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onCallReady();
            }
        });
    }

    protected abstract void onCallReady();

    protected abstract void onCallEnded(String reason);

    public void hangUp() {
        ended.set(true);
        if (call != null) {
            XMPPCallManager.shared().sendRtcTerminate(call.getSid());
        }
        endCall();
    }

    public void acceptCall() {
        if (call != null) {
            XMPPCallManager.shared().sendCallAccept(call.getSid());
        }
    }

    /**
     * The caller cancels and the callee rejects, and the matching error_reason is stored. With
     * neither flag set, nothing is sent.
     */
    public void rejectOrCancelCall() {
        if (call == null) return;
        if (isCaller) {
            XMPPCallManager.shared().sendCallCancel(call.getSid());
            callExtras.put("error_reason", "self_cancel");
        } else if (isCallee) {
            XMPPCallManager.shared().sendCallReject(call.getSid());
            callExtras.put("error_reason", "self_reject");
        }
    }

    @Override
    public void onCallTerminate(String sid, long connectTime, String reason, String ref, long appearTime) {
        // Reason and detail are stored before the filters below, so they are kept even for
        // terminations that are ignored.
        putExtra("error_reason", reason);
        putExtra("error_detail", ref);
        Call call = XMPPCallManager.shared().getCallById(sid);
        AnalyticsReporter.logEndVideo(sid, connectTime, reason, ref, appearTime,
                call == null ? null : call.getCaller(),
                call == null ? null : call.getCallee(),
                call != null ? String.valueOf(call.getCallType()) : null,
                LiveUtils.getElapsedSeconds(this.callDurationMs),
                LiveUtils.getCallSource(call), callFailed,
                LiveUtils.getElapsedSeconds(ringStartTime),
                getLiveRoomId(), analyticsSource);

        // Self-initiated endings (send_terminate, self_reject, self_cancel) are logged but are
        // neither passed to onCallEnded nor cleaned up here.
        if (reason != null &&
                ("send_terminate".equals(reason)
                        || "self_reject".equals(reason)
                        || "self_cancel".equals(reason))) {
            return;
        }
        // Terminations for any sid other than the current call's are ignored.
        if (this.call == null || !TextUtils.equals(this.call.getSid(), sid)) {
            return;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // recordCallInfo must run before endCall, because endCall sets call to null.
                recordCallInfo();
                onCallEnded(reason);
                endCall();
            }
        });
    }

    @Override
    public void onCallError(String aSid, String aError, String aDetail, long aConnectTime) {
        new StringBuilder("onCallError:aSid:").append(aSid).append("\taError:").append(aError)
                .append("\taDetail:").append(aDetail).append("\taConnectTime:").append(aConnectTime)
                .append("\tcall.getSid:").append(call == null ? "null call" : call.getSid());
        putExtra("error_reason", aError);
        putExtra("error_detail", aDetail);
        AnalyticsReporter.logCallError(aSid, aError,
                aDetail,
                aConnectTime,
                LiveUtils.getCallSource(call),
                getLiveRoomId(), analyticsSource);
        // Unlike onCallTerminate, a self-initiated error still releases resources through endCall,
        // but onCallEnded is not called.
        if (aError != null &&
                ("send_terminate".equals(aError)
                        || "self_reject".equals(aError)
                        || "self_cancel".equals(aError))) {
            mainHandler.post(() -> {
                endCall();
            });
            return;
        }
        // Any other error reaches the subclass only when it belongs to the current call.
        if (call == null || !TextUtils.equals(aSid, call.getSid())) return;
        mainHandler.post(() -> {
            recordCallInfo();
            onCallEnded(aError);
            endCall();
        });
    }

    /**
     * Like setBlur, this sends nothing when there is no call or the call has already ended.
     */
    @Override
    public final void setFaceRecognition(boolean isEnabled) {
        if (call == null || call.isCallEnded()) return;
        XMPPCallManager.shared().sendFaceRecognition(call.getSid(), isEnabled);
    }

    public final void setBlur(boolean enable) {
        if (call == null || call.isCallEnded()) return;
        XMPPCallManager.shared().sendBlur(call.getSid(), enable);
    }

    /**
     * Assumes the host activity is a LiveActivity. Returns null once the fragment has no activity.
     */
    public final String getLiveRoomId() {
        if (getActivity() != null) {
            return ((LiveActivity) getActivity()).getRootName();
        }
        return null;
    }

    /**
     * Finishes the host only if it exists and is not already finishing, so repeated calls do
     * nothing extra.
     */
    protected final void finishIfActive() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
