package co.weldania.xmpp.webrtc.xmpp;

import com.torletor.signaling.ResultCallback;
import com.torletor.signaling.SignalingClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signalling client of one call: its messages go to the peer inside the call's XMPP stanzas.
 * Messages that arrive before anyone observes are kept and handed to the first observer.
 */
public class XmppSignalingChannel implements SignalingClient {
    private final XMPPCallManager manager;
    private final Call call;
    private final List<SignalingListener> observers = new CopyOnWriteArrayList<>();
    private final List<String[]> pending = new ArrayList<>();

    XmppSignalingChannel(XMPPCallManager manager, Call call) {
        this.manager = manager;
        this.call = call;
    }

    @Override
    public void addObserver(SignalingListener listener) {
        List<String[]> queued;
        synchronized (pending) {
            observers.add(listener);
            queued = new ArrayList<>(pending);
            pending.clear();
            for (String[] message : queued) {
                listener.onPeerMessage(message[0], message[1]);
            }
        }
    }

    /**
     * The XMPP login is the signalling connection; the token is the user's own id.
     */
    @Override
    public void connect(String token, ResultCallback<String> callback) {
        if (manager.getConnection() != null && manager.getConnection().isAuthenticated()) {
            callback.onSuccess(token);
        } else {
            callback.onError(new Exception("xmpp not authenticated"));
        }
    }

    @Override
    public void disconnect(ResultCallback<Void> callback) {
        for (SignalingListener listener : observers) {
            listener.onClosed();
        }
        observers.clear();
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /**
     * Every message goes to the call's peer.
     */
    @Override
    public void sendMessage(String message, String target, ResultCallback<Void> callback) {
        try {
            manager.send(call, "signal", "data", message);
            if (callback != null) {
                callback.onSuccess(null);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(e);
            }
        }
    }

    void deliver(String from, String message) {
        synchronized (pending) {
            if (observers.isEmpty()) {
                pending.add(new String[]{from, message});
                return;
            }
            for (SignalingListener listener : observers) {
                listener.onPeerMessage(from, message);
            }
        }
    }
}
