package com.torletor.media;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.torletor.signaling.ResultCallback;
import com.torletor.signaling.SignalingClient;

/**
 * One P2P chat with a remote client over a SignalingClient. It holds the chat state, the peer
 * connection and the published local stream, and reports to its signaling observers. Every task
 * runs in order on executor. The inviter makes the offers; the invitee answers once it publishes.
 */
public final class CallSession implements SignalingClient.SignalingListener, PeerConnection.Observer {
    /**
     * Tasks that arrive after release shut it down, such as the closed connection's last ICE
     * change, are dropped.
     */
    public final ExecutorService executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>(), new ThreadPoolExecutor.DiscardPolicy());
    public final MediaConfig config;
    public SignalingClient signalingClient;
    public final List<SignalingObserver> signalingObservers = new CopyOnWriteArrayList<>();
    public SessionEvents sessionEvents;
    public SessionEvents callbackEvents;
    public volatile ChatState chatState = ChatState.READY;
    public String remoteId;
    public PeerConnectionFactory factory;
    public PeerConnection peerConnection;
    public MediaStream localStream;

    private final SdpHandler sdpHandler = new SdpHandler();
    private boolean inviter;
    private boolean offerPending;
    private ResultCallback<Void> publishCallback;

    public CallSession(MediaConfig config, SignalingClient signalingClient) {
        this.config = config;
        this.signalingClient = signalingClient;
    }

    public void setChatState(ChatState chatState) {
        if (chatState == ChatState.OFFERED) {
            inviter = true;
        }
        this.chatState = chatState;
    }

    /**
     * Builds the peer connection with the shared ICE servers; CallSessionPeerConnectionTask runs it.
     */
    void createPeerConnection() {
        if (peerConnection == null && factory != null) {
            peerConnection = factory.createPeerConnection(MediaManager.getInstance().iceServers, new MediaConstraints(), this);
        }
    }

    /**
     * Adds the stream to the peer connection. The callback succeeds once the connection is up.
     */
    public void publish(MediaStream stream, ResultCallback<Void> callback) {
        executor.execute(() -> {
            if (peerConnection == null || stream == null) {
                callback.onError(new Exception("no peer connection or stream"));
                return;
            }
            localStream = stream;
            publishCallback = callback;
            peerConnection.addStream(stream);
            if (offerPending) {
                offerPending = false;
                peerConnection.createAnswer(sdpHandler, new MediaConstraints());
            }
        });
    }

    /**
     * Tells the remote side and closes the peer connection; the signaling stays until release.
     */
    public void close(ResultCallback<Void> callback) {
        executor.execute(() -> {
            if (remoteId != null && signalingClient != null && chatState != ChatState.READY) {
                sendMessage("chat-closed", null);
            }
            chatState = ChatState.READY;
            inviter = false;
            remoteId = null;
            if (peerConnection != null) {
                peerConnection.close();
                peerConnection.dispose();
                peerConnection = null;
            }
            callback.onSuccess(null);
        });
    }

    public void release() {
        executor.execute(() -> {
            if (peerConnection != null) {
                peerConnection.dispose();
                peerConnection = null;
            }
            if (signalingClient != null) {
                signalingClient.disconnect(null);
            }
            signalingObservers.clear();
        });
        executor.shutdown();
    }

    private void sendMessage(String type, JSONObject data) {
        try {
            JSONObject message = new JSONObject();
            message.put("type", type);
            if (data != null) {
                message.put("data", data);
            }
            signalingClient.sendMessage(message.toString(), remoteId, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPeerMessage(String from, String message) {
        executor.execute(() -> handleMessage(from, message));
    }

    private void handleMessage(String from, String message) {
        try {
            JSONObject json = new JSONObject(message);
            String type = json.optString("type");
            if (remoteId == null) {
                remoteId = from;
            }
            if ("chat-invitation".equals(type)) {
                for (SignalingObserver observer : signalingObservers) {
                    observer.onInvitation(from);
                }
                if (chatState == ChatState.MATCHED) {
                    for (SignalingObserver observer : signalingObservers) {
                        observer.onPublishRequested(from);
                    }
                }
            } else if ("chat-accepted".equals(type)) {
                if (chatState == ChatState.OFFERED) {
                    setChatState(ChatState.MATCHED);
                    for (SignalingObserver observer : signalingObservers) {
                        observer.onAccepted(from);
                        observer.onPublishRequested(from);
                    }
                }
            } else if ("chat-signal".equals(type)) {
                onSignal(json.getJSONObject("data"));
            } else if ("chat-closed".equals(type)) {
                for (SignalingObserver observer : signalingObservers) {
                    observer.onRemoteHangUp(from);
                }
            } else {
                for (SignalingObserver observer : signalingObservers) {
                    observer.onMessage(from, message);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onSignal(JSONObject data) throws JSONException {
        if (peerConnection == null) {
            return;
        }
        String type = data.getString("type");
        if ("candidates".equals(type)) {
            peerConnection.addIceCandidate(new IceCandidate(data.getString("sdpMid"), data.getInt("sdpMLineIndex"), data.getString("candidate")));
            return;
        }
        SessionDescription sdp = new SessionDescription(SessionDescription.Type.fromCanonicalForm(type), data.getString("sdp"));
        peerConnection.setRemoteDescription(sdpHandler, sdp);
        if (sdp.type == SessionDescription.Type.OFFER) {
            // The answer has to carry the local stream, so it waits for publish.
            if (localStream != null) {
                peerConnection.createAnswer(sdpHandler, new MediaConstraints());
            } else {
                offerPending = true;
            }
        }
    }

    @Override
    public void onClosed() {
        for (SignalingObserver observer : signalingObservers) {
            observer.onDisconnected();
        }
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState newState) {
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        executor.execute(() -> {
            if (sessionEvents != null) {
                sessionEvents.onIceConnectionChange(newState);
            }
            if (callbackEvents != null) {
                callbackEvents.onIceConnectionChange(newState);
            }
            ResultCallback<Void> callback = publishCallback;
            if (callback != null && newState == PeerConnection.IceConnectionState.CONNECTED) {
                publishCallback = null;
                callback.onSuccess(null);
            } else if (callback != null && newState == PeerConnection.IceConnectionState.FAILED) {
                publishCallback = null;
                callback.onError(new Exception("ice connection failed"));
            }
        });
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        executor.execute(() -> {
            try {
                JSONObject data = new JSONObject();
                data.put("type", "candidates");
                data.put("sdpMid", candidate.sdpMid);
                data.put("sdpMLineIndex", candidate.sdpMLineIndex);
                data.put("candidate", candidate.sdp);
                sendMessage("chat-signal", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onAddStream(MediaStream stream) {
        executor.execute(() -> {
            for (SignalingObserver observer : signalingObservers) {
                observer.onStreamAdded(stream);
            }
        });
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
    }

    @Override
    public void onRenegotiationNeeded() {
        executor.execute(() -> {
            if (inviter && chatState == ChatState.MATCHED && peerConnection != null) {
                peerConnection.createOffer(sdpHandler, new MediaConstraints());
            }
        });
    }

    /**
     * Sets each created description locally and sends it to the remote side.
     */
    private final class SdpHandler implements SdpObserver {
        @Override
        public void onCreateSuccess(SessionDescription sdp) {
            executor.execute(() -> {
                if (peerConnection == null) {
                    return;
                }
                peerConnection.setLocalDescription(this, sdp);
                try {
                    JSONObject data = new JSONObject();
                    data.put("type", sdp.type.canonicalForm());
                    data.put("sdp", sdp.description);
                    sendMessage("chat-signal", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            onSetFailure(error);
        }

        @Override
        public void onSetFailure(String error) {
            executor.execute(() -> {
                ResultCallback<Void> callback = publishCallback;
                if (callback != null) {
                    publishCallback = null;
                    callback.onError(new Exception(error));
                }
            });
        }
    }

    public enum ChatState {
        READY, PENDING, OFFERED, MATCHED,
    }

    /**
     * Signaling events of the session.
     */
    public interface SignalingObserver {
        void onDisconnected();

        void onInvitation(String remoteId);

        void onAccepted(String remoteId);

        void onRemoteHangUp(String clientId);

        void onPublishRequested(String clientId);

        void onMessage(String clientId, String message);

        void onStreamAdded(MediaStream stream);
    }

    /**
     * Connection events of the peer connection.
     */
    public interface SessionEvents {
        void onIceConnectionChange(PeerConnection.IceConnectionState state);
    }

    public static final class AudioConfig {
        public final boolean enabled;
        public final int maxBitrate;
        public final int sampleRate;
        public final String deviceName;
        public final boolean stereo;
        public final int channels;

        public AudioConfig(boolean enabled, int maxBitrate, int sampleRate, String deviceName, boolean stereo, int channels) {
            this.enabled = enabled;
            this.maxBitrate = maxBitrate;
            this.sampleRate = sampleRate;
            this.deviceName = deviceName;
            this.stereo = stereo;
            this.channels = channels;
        }
    }

    /**
     * Video and audio settings of a session; the flags are kept in the order they are given.
     */
    public static final class MediaConfig {
        public final int width;
        public final int height;
        public final int fps;
        public final int maxVideoBitrate;
        public final String videoCodec;
        public final boolean videoEnabled;
        public final boolean screenCast;
        public final int maxAudioBitrate;
        public final String audioCodec;
        public final boolean[] flags;
        public final AudioConfig audioConfig;

        public MediaConfig(int width, int height, int fps, int maxVideoBitrate, String videoCodec, boolean videoEnabled,
                           boolean screenCast, int maxAudioBitrate, String audioCodec, boolean flag0, boolean flag1,
                           boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7,
                           AudioConfig audioConfig) {
            this.width = width;
            this.height = height;
            this.fps = fps;
            this.maxVideoBitrate = maxVideoBitrate;
            this.videoCodec = videoCodec;
            this.videoEnabled = videoEnabled;
            this.screenCast = screenCast;
            this.maxAudioBitrate = maxAudioBitrate;
            this.audioCodec = audioCodec;
            this.flags = new boolean[]{flag0, flag1, flag2, flag3, flag4, flag5, flag6, flag7};
            this.audioConfig = audioConfig;
        }
    }

    /**
     * Passes the remote frames on to whichever renderer is set; none drops them.
     */
    public static final class RenderDispatcher implements VideoSink {
        private volatile SurfaceViewRenderer renderer;

        public void setRenderer(SurfaceViewRenderer renderer) {
            this.renderer = renderer;
        }

        @Override
        public void onFrame(VideoFrame frame) {
            SurfaceViewRenderer target = renderer;
            if (target != null) {
                target.onFrame(frame);
            }
        }
    }

    /**
     * Draws the local camera frames on the attached preview renderer.
     */
    public static final class LocalSink implements VideoSink {
        private volatile SurfaceViewRenderer renderer;

        public void attach(SurfaceViewRenderer renderer) {
            this.renderer = renderer;
        }

        @Override
        public void onFrame(VideoFrame frame) {
            SurfaceViewRenderer target = renderer;
            if (target != null) {
                target.onFrame(frame);
            }
        }
    }
}
