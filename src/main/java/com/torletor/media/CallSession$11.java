package com.torletor.media;

/**
 * Runs on the session's executor after CallSession$1: builds the peer connection and makes the
 * session hear its signaling client.
 */
public final class CallSession$11 implements Runnable {
    private final CallSession session;

    public CallSession$11(CallSession session) {
        this.session = session;
    }

    @Override
    public void run() {
        session.createPeerConnection();
        if (session.signalingClient != null) {
            session.signalingClient.addObserver(session);
        }
    }
}
