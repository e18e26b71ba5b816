package com.torletor.media;

/**
 * Runs on the session's executor after CallSessionFactoryTask: builds the peer connection and makes
 * the session hear its signaling client.
 */
public final class CallSessionPeerConnectionTask implements Runnable {
    private final CallSession session;

    public CallSessionPeerConnectionTask(CallSession session) {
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
