/*
 * Drives one call over a CallSession. signalingObserver reacts to disconnects, invitations,
 * acceptance, remote hang-up, publish requests, messages and added remote streams. startVideo
 * publishes local media through MediaManager. hangUp tears the call down on a background thread.
 * The call becomes established when streamCount reaches 2: one increment comes from onStreamAdded
 * and one from PublishResultCallback on publish success. At that point the state moves to CHATING
 * and onCallEstablished fires. Events go to the single CallEvents listener, and each call to it is
 * skipped if the listener is null.
 */
package com.torletor.rtc;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RendererCommon;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.voiceengine.WebRtcAudioManager;
import org.webrtc.voiceengine.WebRtcAudioUtils;

import com.torletor.media.CallSession;
import com.torletor.media.MediaManager;
import com.torletor.signaling.ClientInfo;
import com.torletor.signaling.ResultCallback;
import com.torletor.signaling.SignalingClient;
import com.torletor.signaling.remote.AbstractRemoteStream;
import com.torletor.signaling.remote.WoogeenRemoteStream;

public final class CallManager implements RendererCommon.RendererEvents {
    /**
     * Static, so the last invited or inviting peer id is shared across all CallManager instances.
     */
    public static String remoteId;

    public CallSession.MediaConfig sessionConfig;

    public SignalingClient signaling;
    public SignalingClient xmppChannel;
    public SurfaceViewRenderer remoteRenderer;
    public EglBase eglBase;
    public CallSession session;
    /**
     * Added as a sink on remote video tracks, so the renderer behind it can change without
     * touching the track.
     */
    public final CallSession.RenderDispatcher dispatcher = new CallSession.RenderDispatcher();
    public RenderedListener renderedListener;
    public Context context;
    private CallState state;

    public CallEvents eventListener;
    private Thread connectThread;
    /**
     * Makes onCallToPublish fire at most once, until reset clears it.
     */
    private boolean publishRequested;

    /**
     * Used for signaling sends whose result is ignored; errors are only printed.
     */
    private ResultCallback<Void> nullCallback = new ResultCallback<Void>() {
        @Override
        public void onSuccess(Void result) {
            // do nothing
        }

        @Override
        public void onError(Exception e) {
            e.printStackTrace();
        }
    };

    /**
     * Audio processing flags are applied at construction. state stays null until reset or setState
     * runs.
     */
    public CallManager(Context ctx, AbstractRemoteStream stream, EglBase eglBaseContext) {
        context = ctx;
        initAudio();
        streamHolder = stream;
        publishRequested = false;
        eglBase = eglBaseContext;
        countLock = new Object();
        streamCount = 0;
    }

    @Override
    public final void onFirstFrameRendered() {
        if (renderedListener != null) {
            renderedListener.onRendered();
        }
    }

    @Override
    public final void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {

    }

    public final CallState getState() {
        return state;
    }

    public final void setState(CallState state) {
        new StringBuilder("set rtc state is ").append(state);
        this.state = state;
    }

    /**
     * Passes true to all three WebRTC audio-processing setters. It runs before audio objects
     * exist, both from this constructor and from MediaManager's factory setup.
     */
    public static void initAudio() {
        final boolean preferHardwareAEC = true;
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(preferHardwareAEC);
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(preferHardwareAEC);
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(preferHardwareAEC);
    }

    /**
     * MediaManager calls this with true before it initializes the library.
     */
    public static void setOpenSLESBlacklist(boolean use) {
        WebRtcAudioManager.setBlacklistDeviceForOpenSLESUsage(use);
    }

    public final void setEvents(CallEvents events) {
        this.eventListener = events;
    }

    /**
     * After a disconnect both session and signalingObserver are null, so a new session needs a new
     * listener.
     */
    public CallSession.SignalingObserver signalingObserver = new CallSession.SignalingObserver() {
        // Sets DISCONNECTED and tells the listener. If a session exists, it unregisters this
        // observer and sets both session and this field to null, so invite then returns false
        // until a new session and observer are set.
        @Override
        public void onDisconnected() {
            setState(CallState.DISCONNECTED);
            if (eventListener != null) {
                eventListener.onServerDisconnected("peerObserver disconnect");
            }
            if (session != null) {
                session.signalingObservers.remove(signalingObserver);
                session = null;
                signalingObserver = null;
            }
        }

        @Override
        public void onInvitation(String remoteId) {
            if (eventListener != null) {
                eventListener.onInvited();
            }
            // session is used without a null check, so one must be set before invitations arrive.
            CallManager.remoteId = remoteId;
            final CallSession current = session;
            // Only a PENDING session answers. It moves to MATCHED and sends a chat-accepted
            // message with the user-agent JSON to the session's remoteId, not to the remoteId
            // parameter.
            if (current.chatState == CallSession.ChatState.PENDING) {
                current.setChatState(CallSession.ChatState.MATCHED);
                if (current.signalingClient != null) {
                    try {
                        JSONObject message = new JSONObject();
                        message.put("type", "chat-accepted");
                        message.put("ua", new JSONObject(ClientInfo.USER_AGENT));
                        current.signalingClient.sendMessage(message.toString(), current.remoteId, nullCallback);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onAccepted(String remoteId) {
            if (eventListener != null) {
                eventListener.onAccepted();
            }
        }


        @Override
        public void onRemoteHangUp(String clientId) {
            hangUp();
        }

        @Override
        public void onPublishRequested(String clientId) {
            // Repeated publish requests are dropped until reset clears the flag.
            if (!publishRequested) {
                publishRequested = true;
                if (eventListener != null) {
                    eventListener.onCallToPublish();
                }
            }
        }


        @Override
        public void onMessage(String clientId, String message) {
            if (eventListener != null) {
                eventListener.onMessageReceived(message);
            }
        }

        @Override
        public void onStreamAdded(MediaStream stream) {
            // Gives the current remote renderer to the dispatcher before attaching it. Only the
            // first video track of the stream is connected.
            detachRenderer();
            if (!stream.videoTracks.isEmpty()) {
                stream.videoTracks.get(0).addSink(dispatcher);
            }
            if (eventListener != null) {
                eventListener.onStreamAdded();
            }
            Log.w("sample-call", "onStreamAdded chating flag = " + streamCount);
            // Shares the counter with PublishResultCallback. For example, a publish success makes
            // it 1 and this stream makes it 2, which is bumped to 3 and sets CHATING. Later
            // increments never hit 2 again, so onCallEstablished fires at most once.
            synchronized (countLock) {
                ++streamCount;
                new StringBuilder("on Stream added chating flag is ").append(streamCount);
                if (streamCount == 2) {
                    ++streamCount;
                    setState(CallState.CHATING);
                    if (eventListener != null) {
                        eventListener.onCallEstablished();
                    }
                }
            }
        }
    };

    /**
     * Returns to IDLE, clears the publish flag and installs a default config. The config uses 480
     * and 640 for the dimensions, 30 fps, the value 1048576 for bitrate, the H264 video codec and
     * the opus audio codec.
     */
    public final void reset() {
        state = CallState.IDLE;
        publishRequested = false;
        sessionConfig = new CallSession.MediaConfig(480, 640, 30, 1024 * 1024, "H264", true, false, 0, "opus", false, false, false, false, false, false, false,
                false, new CallSession.AudioConfig(true, -1, -1, "", false, -1));
    }

    /**
     * Appends to the shared MediaManager list with no duplicate check, so servers build up across
     * calls.
     */
    public static void addIceServer(PeerConnection.IceServer iceServer) {
        MediaManager.getInstance().iceServers.add(iceServer);
    }

    public final void setSignaling(SignalingClient signaling) {
        this.signaling = signaling;
    }

    /**
     * A failed ICE connection is reported as a server disconnect.
     */
    public CallSession.SessionEvents sessionEvents = state -> {
        // Only the FAILED state is acted on; every other ICE state is ignored.
        if (state == PeerConnection.IceConnectionState.FAILED && eventListener != null) {
            eventListener.onServerDisconnected("ice failed");
        }
    };

    /**
     * Publishes the local stream of this capturer on the session; PublishResultCallback gets the
     * result.
     */
    public final void startVideo(VideoCapturer capturer) {
        // Does nothing without a session. The capturer matters only when MediaManager has no local
        // stream yet. Its factory must already exist.
        if (session != null) {
            session.publish(MediaManager.getInstance().getLocalStream(capturer), new PublishResultCallback(this));
        }
    }

    /**
     * Gives the renderer back to the dispatcher when the call screen shows again.
     */
    public final void resume() {
        detachRenderer();
    }

    public final void disconnect() {
        hangUp();
    }

    private AbstractRemoteStream streamHolder;

    /**
     * Synchronized and guarded by connectThread, so teardown starts at most once per instance.
     * connectThread is never cleared, so later calls do nothing. The thread removes the local
     * stream from the peer connection, detaches the dispatcher's renderer, and disables the remote
     * stream and removes its renderers. It then releases remoteRenderer and finally closes the
     * session.
     */
    public final synchronized void hangUp() {
        if (connectThread == null) {
            connectThread = new Thread() {
                @Override
                public void run() {
                    if (session != null) {
                        final CallSession current = session;
                        if (current.localStream != null && current.peerConnection != null) {
                            current.peerConnection.removeStream(current.localStream);
                        }
                    }
                    if (dispatcher != null) {
                        dispatcher.setRenderer(null);
                    }

                    if (remoteStream != null) {
                        remoteStream.disableAudio();
                        remoteStream.disableVideo();
                        remoteStream.removeRenderers();
                    }
                    remoteStream = null;
                    if (remoteRenderer != null) {
                        remoteRenderer.release();
                        remoteRenderer = null;
                    }
                    if (session != null) {
                        // The session is released whether close succeeds or fails.
                        session.close(new SimpleCallback<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                super.onSuccess(result);
                                session.release();
                            }

                            @Override
                            public void onError(Exception e) {
                                super.onError(e);
                                session.release();
                            }
                        });
                    }
                }
            };
            connectThread.start();
        }
    }

    /**
     * No-op base for callbacks. Its private constructor limits subclasses to code inside
     * CallManager.
     */
    abstract static class SimpleCallback<T> implements ResultCallback<T> {
        private SimpleCallback() {
        }

        @Override
        public void onSuccess(T result) {

        }

        @Override
        public void onError(Exception e) {

        }
    }

    public interface RenderedListener {
        void onRendered();
    }

    /**
     * Listener for call progress. onServerConnected comes from ConnectResultCallback and
     * onPublishResult from PublishResultCallback; the rest come from signalingObserver and the
     * session events.
     */
    public interface CallEvents {
        void onInvited();

        void onAccepted();

        void onCallToPublish();

        void onStreamAdded();

        void onMessageReceived(String message);

        void onPublishResult(boolean result, String message);

        void onServerConnected();

        void onServerDisconnected(String reason);

        void onCallEstablished();
    }

    /**
     * reset sets IDLE, a successful connect sets CONNECTED, a second counted stream sets CHATING,
     * and onDisconnected sets DISCONNECTED.
     */
    public enum CallState {
        IDLE, CONNECTED, CHATING, DISCONNECTED,
    }

    /**
     * Returns false only when there is no session. It returns true even if building the JSON fails
     * and nothing is sent. The session is marked OFFERED before the send.
     */
    public final boolean invite(String remoteId) {
        if (session == null) {
            return false;
        }
        CallManager.remoteId = remoteId;
        final CallSession current = session;
        current.remoteId = remoteId;
        current.setChatState(CallSession.ChatState.OFFERED);
        try {
            JSONObject message = new JSONObject();
            message.put("type", "chat-invitation");
            message.put("ua", new JSONObject(ClientInfo.USER_AGENT));
            current.signalingClient.sendMessage(message.toString(), current.remoteId, nullCallback);
        } catch (JSONException e) {
            // the invitation is not sent
        }
        return true;
    }

    /**
     * With no remoteRenderer, the dispatcher keeps whatever renderer it already has.
     */
    public final void detachRenderer() {
        if (remoteRenderer != null) {
            dispatcher.setRenderer(remoteRenderer);
        }
    }


    /**
     * Package-private so PublishResultCallback can update the count under the same lock.
     */
    Object countLock;
    int streamCount;
    /**
     * hangUp disables the remote stream's tracks, removes its renderers, and sets it to null.
     */
    WoogeenRemoteStream remoteStream;

    /**
     * Set by PublishResultCallback to SystemClock.elapsedRealtime at publish success.
     */
    long publishTime;
}
