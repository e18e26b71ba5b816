// Stand-in for the old WebRTC Android library (org.webrtc:google-webrtc, patched build), which no
// registry here serves. A plain stand-in with no media: no camera frames, audio or network flow.
// A peer connection that goes through the offer/answer states. Each session description lists the
// local streams' tracks ("a=msid:<stream> <track>"); setting a remote one adds its streams, and a
// completed exchange reports the connection as connected. Callbacks run on one signaling thread.
package org.webrtc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PeerConnection {

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri) {
            this(uri, "", "");
        }

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onRenegotiationNeeded();
    }

    private static final ExecutorService signalingThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "signaling_thread");
        thread.setDaemon(true);
        return thread;
    });

    private final Observer observer;
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final Map<String, MediaStream> remoteStreams = new LinkedHashMap<>();
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceConnectionState = IceConnectionState.NEW;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public synchronized SignalingState signalingState() {
        return signalingState;
    }

    public synchronized IceConnectionState iceConnectionState() {
        return iceConnectionState;
    }

    public synchronized boolean addStream(MediaStream stream) {
        if (signalingState == SignalingState.CLOSED || localStreams.contains(stream)) {
            return false;
        }
        localStreams.add(stream);
        signalingThread.execute(observer::onRenegotiationNeeded);
        return true;
    }

    public synchronized void removeStream(MediaStream stream) {
        if (localStreams.remove(stream) && signalingState != SignalingState.CLOSED) {
            signalingThread.execute(observer::onRenegotiationNeeded);
        }
    }

    private String describeLocalStreams() {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ").append(System.identityHashCode(this))
                .append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (MediaStream stream : localStreams) {
            for (AudioTrack track : stream.audioTracks) {
                sdp.append("m=audio\r\na=msid:").append(stream.label()).append(' ').append(track.id()).append("\r\n");
            }
            for (VideoTrack track : stream.videoTracks) {
                sdp.append("m=video\r\na=msid:").append(stream.label()).append(' ').append(track.id()).append("\r\n");
            }
        }
        return sdp.toString();
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        createDescription(sdpObserver, SessionDescription.Type.OFFER);
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        createDescription(sdpObserver, SessionDescription.Type.ANSWER);
    }

    private synchronized void createDescription(final SdpObserver sdpObserver, SessionDescription.Type type) {
        if (signalingState == SignalingState.CLOSED) {
            signalingThread.execute(() -> sdpObserver.onCreateFailure("PeerConnection is closed."));
        } else if (type == SessionDescription.Type.ANSWER && signalingState != SignalingState.HAVE_REMOTE_OFFER) {
            signalingThread.execute(() -> sdpObserver.onCreateFailure("No remote offer to answer."));
        } else {
            final SessionDescription sdp = new SessionDescription(type, describeLocalStreams());
            signalingThread.execute(() -> sdpObserver.onCreateSuccess(sdp));
        }
    }

    public synchronized void setLocalDescription(final SdpObserver sdpObserver, SessionDescription sdp) {
        SignalingState next = nextState(sdp.type, true);
        if (next == null) {
            final String error = "Called in wrong state: " + signalingState;
            signalingThread.execute(() -> sdpObserver.onSetFailure(error));
            return;
        }
        localDescription = sdp;
        changeSignalingState(next);
        signalingThread.execute(sdpObserver::onSetSuccess);
        onDescriptionsSet();
    }

    public synchronized void setRemoteDescription(final SdpObserver sdpObserver, SessionDescription sdp) {
        SignalingState next = nextState(sdp.type, false);
        if (next == null) {
            final String error = "Called in wrong state: " + signalingState;
            signalingThread.execute(() -> sdpObserver.onSetFailure(error));
            return;
        }
        remoteDescription = sdp;
        changeSignalingState(next);
        addRemoteStreams(sdp.description);
        signalingThread.execute(sdpObserver::onSetSuccess);
        onDescriptionsSet();
    }

    /** The state after setting a local or remote description of the given type, or null if not allowed now. */
    private SignalingState nextState(SessionDescription.Type type, boolean local) {
        switch (type) {
            case OFFER:
                if (signalingState == SignalingState.STABLE
                        || signalingState == (local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER)) {
                    return local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
                }
                return null;
            case PRANSWER:
                if (signalingState == (local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER)) {
                    return local ? SignalingState.HAVE_LOCAL_PRANSWER : SignalingState.HAVE_REMOTE_PRANSWER;
                }
                return null;
            default:
                if (signalingState == (local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER)
                        || signalingState == (local ? SignalingState.HAVE_LOCAL_PRANSWER : SignalingState.HAVE_REMOTE_PRANSWER)) {
                    return SignalingState.STABLE;
                }
                return null;
        }
    }

    private void addRemoteStreams(String description) {
        List<MediaStream> added = new ArrayList<>();
        String media = "";
        for (String line : description.split("\r\n")) {
            if (line.startsWith("m=")) {
                media = line;
                continue;
            }
            String[] ids = line.startsWith("a=msid:") ? line.substring("a=msid:".length()).split(" ") : null;
            if (ids == null || ids.length < 2) {
                continue;
            }
            MediaStream stream = remoteStreams.get(ids[0]);
            if (stream == null) {
                stream = new MediaStream(ids[0]);
                remoteStreams.put(ids[0], stream);
                added.add(stream);
            }
            if (media.startsWith("m=audio")) {
                stream.addTrack(new AudioTrack(ids[1]));
            } else {
                stream.addTrack(new VideoTrack(ids[1]));
            }
        }
        for (final MediaStream stream : added) {
            signalingThread.execute(() -> observer.onAddStream(stream));
        }
    }

    private void onDescriptionsSet() {
        if (signalingState == SignalingState.STABLE && localDescription != null && remoteDescription != null
                && iceConnectionState == IceConnectionState.NEW) {
            changeIceState(IceConnectionState.CHECKING);
            signalingThread.execute(() -> observer.onIceGatheringChange(IceGatheringState.COMPLETE));
            changeIceState(IceConnectionState.CONNECTED);
        }
    }

    public synchronized boolean addIceCandidate(IceCandidate candidate) {
        return remoteDescription != null && signalingState != SignalingState.CLOSED;
    }

    private void changeSignalingState(final SignalingState state) {
        signalingState = state;
        signalingThread.execute(() -> observer.onSignalingChange(state));
    }

    private void changeIceState(final IceConnectionState state) {
        iceConnectionState = state;
        signalingThread.execute(() -> observer.onIceConnectionChange(state));
    }

    public synchronized void close() {
        if (signalingState == SignalingState.CLOSED) {
            return;
        }
        for (final MediaStream stream : remoteStreams.values()) {
            signalingThread.execute(() -> observer.onRemoveStream(stream));
        }
        remoteStreams.clear();
        localStreams.clear();
        changeIceState(IceConnectionState.CLOSED);
        changeSignalingState(SignalingState.CLOSED);
    }

    public void dispose() {
        close();
    }
}
