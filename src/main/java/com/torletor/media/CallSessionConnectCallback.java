package com.torletor.media;

import com.torletor.signaling.ResultCallback;

/**
 * Result of connecting the session's signaling client: a connected session waits for an
 * invitation (PENDING) before the result is passed on.
 */
public final class CallSessionConnectCallback implements ResultCallback<String> {
    private final CallSession session;
    private final ResultCallback<String> callback;

    public CallSessionConnectCallback(CallSession session, ResultCallback<String> callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String result) {
        session.executor.execute(() -> {
            if (session.chatState == CallSession.ChatState.READY) {
                session.setChatState(CallSession.ChatState.PENDING);
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        });
    }

    @Override
    public void onError(Exception e) {
        if (callback != null) {
            callback.onError(e);
        }
    }
}
