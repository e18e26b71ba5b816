/*
 * Tracks the chat connection state as one process-wide value and forwards changes to registered
 * listeners. The instance is created when InstanceHolder is first used. Its constructor seeds the
 * state from network availability, then subscribes on the main thread to the SDK event bus for
 * seven connection-related event types. Each matching event whose type differs from the stored
 * state replaces it and is passed to every listener in the public listeners list; repeats of the
 * current type are dropped.
 */
package com.lorvavan.chat.module.login;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.NetworkUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class ConnectionStateMonitor {

    public interface StateListener {
        void onSourceEvent(co.weldania.core.events.SourceEventType state);
    }


    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is loaded, so the constructor's network check and event
         * subscription run on the first getInstance call.
         */
        private static ConnectionStateMonitor instance = new ConnectionStateMonitor();

        public static ConnectionStateMonitor getInstance() {
            return instance;
        }
    }


    /**
     * Holds the last event type seen; listeners are told only when a new event's type differs from
     * it.
     */
    co.weldania.core.events.SourceEventType state = co.weldania.core.events.SourceEventType.Disconnected;

    /**
     * Nothing here assigns it, so it is null until set from outside; notification is skipped while
     * it is null or empty.
     */
    public List<StateListener> listeners;

    private ConnectionStateMonitor() {
        // initial state comes from the current network availability
        state = NetworkUtils.isNetworkAvailable(App.getInstance()) ?
                co.weldania.core.events.SourceEventType.Connected : co.weldania.core.events.SourceEventType.Disconnected;

        co.weldania.core.ChatSdk.getEventBus().sourceOnMain()
                .filter(co.weldania.core.events.SourceEvent.filterByType(co.weldania.core.events.SourceEventType.Connected, co.weldania.core.events.SourceEventType.Authenticated,
                        co.weldania.core.events.SourceEventType.Disconnected, co.weldania.core.events.SourceEventType.connectionClosed,
                        co.weldania.core.events.SourceEventType.Reconnecting, co.weldania.core.events.SourceEventType.ConnectConflict,
                        co.weldania.core.events.SourceEventType.ReconnectNotAuthorized))
                .subscribe(new Consumer<co.weldania.core.events.SourceEvent>() {
                    @Override
                    public void accept(co.weldania.core.events.SourceEvent event) throws Exception {
                        // Because repeats are filtered, two Connected events in a row notify
                        // listeners once.
                        if (state != event.type) {
                            state = event.type;

                            if (listeners != null && listeners.size() > 0) {
                                for (StateListener listener : listeners) {
                                    listener.onSourceEvent(state);
                                }
                            }
                        }
                    }
                });
    }
}
