/*
 * Signaling transport contract: connect with a token, send text messages to a target id,
 * disconnect, and register listeners for peer messages and closure.
 */
package com.torletor.signaling;

public interface SignalingClient {

    void addObserver(SignalingListener listener);

    void connect(String token, ResultCallback<String> callback);

    void disconnect(ResultCallback<Void> callback);

    void sendMessage(String message, String target, final ResultCallback<Void> callback);

    interface SignalingListener {

        void onPeerMessage(String remoteId, String message);

        void onClosed();

    }
}
