package com.lorvavan.chat.module.messages.threadlist;

import com.lorvavan.chat.module.messages.item.ConversationItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import co.weldania.core.ChatSdk;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Thread;
import co.weldania.core.events.SourceEvent;
import co.weldania.core.events.SourceEventType;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The conversation list's source: loads every stored thread as rows, and turns the SDK's thread
 * events into row updates for the registered listeners. Created on first use, which starts the
 * event subscription.
 */
public final class MessagesRepository {
    private static volatile MessagesRepository instance;

    private final EventDispatcher eventDispatcher = new EventDispatcher();
    private final ThreadSource threadSource = new ThreadSource();

    private MessagesRepository() {
        ChatSdk.getEventBus().sourceOnMain()
                .filter(SourceEvent.filterByType(SourceEventType.MessageAdded, SourceEventType.ThreadDetailsUpdated))
                .subscribe(new Consumer<SourceEvent>() {
                    @Override
                    public void accept(SourceEvent event) throws Exception {
                        eventDispatcher.dispatch(event);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    public static MessagesRepository getInstance() {
        if (instance == null) {
            synchronized (MessagesRepository.class) {
                if (instance == null) {
                    instance = new MessagesRepository();
                }
            }
        }
        return instance;
    }

    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }

    public ThreadSource getThreadSource() {
        return threadSource;
    }

    /**
     * Sends each thread event to every listener: a thread whose first message just arrived is
     * added, any other change is an update. Events without a thread are dropped.
     */
    public static final class EventDispatcher {
        public final List<ThreadChangeListener> listeners = new CopyOnWriteArrayList<>();

        void dispatch(SourceEvent event) {
            Thread thread = event.thread;
            if (thread == null) {
                return;
            }
            ConversationItem item = new ConversationItem();
            ThreadItems.fillFromThread(thread, item);
            boolean added = event.type == SourceEventType.MessageAdded && thread.getMessages().size() == 1;
            for (ThreadChangeListener listener : listeners) {
                if (added) {
                    listener.onThreadAdded(item);
                } else {
                    listener.onThreadUpdated(item);
                }
            }
        }
    }

    public static final class ThreadSource {

        /**
         * Every stored thread that has a message, as a row; unsorted. Emits one list and completes.
         */
        public Observable<List<Object>> loadThreads() {
            return Observable.fromCallable(() -> {
                List<Object> items = new ArrayList<>();
                for (Thread thread : DaoCore.daoSession.getThreadDao().loadAll()) {
                    if (thread.lastMessage() == null) {
                        continue;
                    }
                    ConversationItem item = new ConversationItem();
                    ThreadItems.fillFromThread(thread, item);
                    items.add(item);
                }
                return items;
            });
        }
    }
}
