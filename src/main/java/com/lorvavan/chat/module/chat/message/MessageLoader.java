/*
 * Loads one page of a thread's stored messages through the chat SDK, converts each to a
 * ChatMessageItem, and emits the page once, sorted oldest first. When an entity ID is given, that
 * sender's items still in the sending state are switched to failed, and the page is written back
 * to the database in a separate Rx job. LoadNewRunnable wraps the same load without an entity ID,
 * so it works as an ObservableOnSubscribe.
 */
package com.lorvavan.chat.module.chat.message;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageSendState;
import com.lorvavan.chat.support.rx.ErrorConsumer;
import com.lorvavan.chat.support.rx.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MessageLoader {
    /**
     * All work runs on the subscribing thread because the SDK call is blocked on. A subscriber
     * gets one list and then completion, never onError, since any Exception raised inside is
     * turned into an empty list.
     */
    public final Observable<List<ChatMessageItem>> loadMessages(final Message message, final Thread thread, final String entityId) {
        return Observable.create(new ObservableOnSubscribe<List<ChatMessageItem>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ChatMessageItem>> emitter) {
                try {
                    // message gives the page position and 30 is passed as the count; blockingGet
                    // makes the SDK call synchronous inside subscribe.
                    List<Message> messages = co.weldania.core.ChatSdk.thread().loadMoreMessagesForThread(message, 30, thread).blockingGet();
                    List<ChatMessageItem> chatMessageItems = new ArrayList<>();
                    for (Message msg : messages) {
                        chatMessageItems.add(MessageItemFactory.createItem(msg));
                    }

                    // Mark messages of this sender still in sending state as failed and store them
                    boolean needUpdate = false;
                    // With a null entityId or an empty page no item changes state and nothing is
                    // saved; this is how LoadNewRunnable avoids the failure marking.
                    if (messages != null && messages.size() > 0 && entityId != null) {
                        for (ChatMessageItem item : chatMessageItems) {
                            if (item != null && item.getMessage() != null && item.getMessage().getSender() != null) {
                                // Both the item's send state and the stored message status change.
                                // Status 3 is the value MessageParser reads back as SendFailed for
                                // the user's own messages.
                                if (entityId.equals(item.getMessage().getSender().getEntityID()) && item.sendState == MessageSendState.Sending) {
                                    needUpdate = true;
                                    item.sendState = MessageSendState.SendFailed;
                                    item.getMessage().setStatus(3);
                                }
                            }
                        }

                        if (needUpdate) {
                            // The write-back is queued through RxSchedulers rather than done
                            // inline, and it updates every message of the page, not only the
                            // changed ones. Storage errors go to ErrorConsumer and do not affect
                            // the emitted list.
                            RxSchedulers.subscribe(io.reactivex.Completable.create(new io.reactivex.CompletableOnSubscribe() {
                                @Override
                                public void subscribe(io.reactivex.CompletableEmitter emitter) throws Exception {
                                    for (Message msg : messages) {
                                        DaoCore.updateEntity(msg);
                                    }
                                }
                            }), new io.reactivex.functions.Action() {
                                @Override
                                public void run() throws Exception {

                                }
                            }, new ErrorConsumer());
                        }
                    }

                    // Order by ascending date
                    Collections.sort(chatMessageItems, new Comparator() {
                        @Override
                        public int compare(Object o1, Object o2) {
                            ChatMessageItem message1 = (ChatMessageItem) o1;
                            ChatMessageItem message2 = (ChatMessageItem) o2;
                            // Subtracting in this order sorts ascending. With message1 at 1000 ms
                            // and message2 at 2000 ms the interval is 1000, the result is -1, and
                            // message1 comes first. Equal dates return 0 and keep load order
                            // because Collections.sort is stable. Every item needs a message with
                            // a date, or the exception leads to the empty list.
                            long interval = message2.getMessage().getDate().getMillis()
                                    - message1.getMessage().getDate().getMillis();
                            if (interval > 0) {
                                return -1;
                            } else if (interval < 0) {
                                return 1;
                            }
                            return 0;
                        }
                    });

                    emitter.onNext(chatMessageItems);
                    emitter.onComplete();
                } catch (Exception ex) {
                    // Errors from the SDK call, item creation or sorting are printed and replaced
                    // by an empty page, so a caller cannot tell a failure from a thread with no
                    // messages.
                    ex.printStackTrace();
                    emitter.onNext(new ArrayList<ChatMessageItem>());
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Emits the newest page of the thread (or the page before message) once, as loadMessages
     * does without an entityId, so no item is switched to failed.
     */
    public final class LoadNewRunnable implements ObservableOnSubscribe<List<ChatMessageItem>> {
        final Message message;
        final Thread thread;

        /**
         * As a non-static inner class it must be created from a MessageLoader instance, whose
         * loadMessages it calls on every subscription with the stored message and thread.
         */
        public LoadNewRunnable(Message message, Thread thread) {
            this.message = message;
            this.thread = thread;
        }

        @Override
        public void subscribe(ObservableEmitter<List<ChatMessageItem>> emitter) {
            // blockingFirst subscribes to a fresh loadMessages Observable and waits on the current
            // thread. Because that Observable emits a list even when loading fails, this emits an
            // empty page in that case rather than an error.
            emitter.onNext(loadMessages(message, thread, null).blockingFirst());
            emitter.onComplete();
        }
    }
}
