package com.lorvavan.chat.module.login;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.NetworkUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Single shared holder of the chat connection state. Listeners are notified only when the state
 * changes.
 */
public final class ConnectionStateMonitor {

    public interface StateListener {
        void onLiked(co.weldania.core.d.a_2 state);
    }


    public static final class InstanceHolder {
        /**
         * Created once, on first access to InstanceHolder. The constructor's subscription is never
         * disposed.
         */
        private static ConnectionStateMonitor instance = new ConnectionStateMonitor();

        public static ConnectionStateMonitor getInstance() {
            return instance;
        }
    }


    co.weldania.core.d.a_2 state = co.weldania.core.d.a_2.Disconnected;

    /**
     * Public and may be null. Notification skips a null or empty list.
     */
    public List<StateListener> listeners;

    private ConnectionStateMonitor() {
        // initial state comes from the current network availability
        state = NetworkUtils.isNetworkAvailable(App.getInstance()) ?
                co.weldania.core.d.a_2.Connected : co.weldania.core.d.a_2.Disconnected;

        co.weldania.core.b_2.f().sourceOnMain()
                .filter(co.weldania.core.d.b_2.a(co.weldania.core.d.a_2.Connected, co.weldania.core.d.a_2.Authenticated,
                        co.weldania.core.d.a_2.Disconnected, co.weldania.core.d.a_2.connectionClosed,
                        co.weldania.core.d.a_2.Reconnecting, co.weldania.core.d.a_2.ConnectConflict,
                        co.weldania.core.d.a_2.ReconnectNotAuthorized))
                .subscribe(new Consumer<co.weldania.core.d.b_2>() {
                    @Override
                    public void accept(co.weldania.core.d.b_2 event) throws Exception {
                        // An event repeating the current state is dropped, so listeners see each
                        // change once.
                        if (state != event.a) {
                            state = event.a;

                            if (listeners != null && listeners.size() > 0) {
                                for (StateListener listener : listeners) {
                                    listener.onLiked(state);
                                }
                            }
                        }
                    }
                });
    }
}
