/*
 * Listens on the chat SDK event bus for added-message events and turns each accepted message into
 * a ChatMessageItem that every registered ChatListener receives. After the listeners run, the same
 * item may trigger more work by its kind: received text can start a translation, pay-info items go
 * to the payment manager, and relation items with certain actions reload the linked user and mark
 * them offline in the like state. Listeners live in a plain ArrayList that delivery iterates
 * without any locking.
 */
package com.lorvavan.chat.module.chat.message;

import android.text.TextUtils;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing2.MultiPaymentManager;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LorvaVanRelationMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.PayInfoMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslateState;
import com.lorvavan.chat.module.discovery.model.DiscoveryAnchor;
import com.lorvavan.chat.module.like.LikeStateManager;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.AppLogger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Use this class to listen all incoming or outgoing messages.
 */
public final class MessageListenerHub {
    /**
     * addListener does not check for duplicates, so a listener added twice is notified twice per
     * event, and removeListener drops only its first occurrence.
     */
    public List<ChatListener> listeners = new ArrayList<>();

    /**
     * The Disposable returned by subscribe is not kept, so the subscription lives as long as the
     * event bus holds it; each new hub adds another subscription that handles every event again
     * for its own listeners.
     */
    public MessageListenerHub() {
        co.weldania.core.ChatSdk.getEventBus().sourceOnMain()
                .filter(co.weldania.core.events.SourceEvent.filterByType(co.weldania.core.events.SourceEventType.MessageAdded))
                .filter(co.weldania.core.events.SourceEvent.filterByFlags(co.weldania.core.flags.Flags.FLAGS_DEFAULT | co.weldania.core.flags.Flags.FLAG_8))
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        co.weldania.core.events.SourceEvent event = (co.weldania.core.events.SourceEvent) o;
                        if (event != null && event.thread != null && event.message != null) {
                            boolean isSentMessage = event.message.getSender().isMe();
                            boolean isSyncedFromServer = MessageItemFactory.isSyncedFromServer(event.message);

                            if ((isSentMessage || isSyncedFromServer) &&
                                    (!isSentMessage || !isSyncedFromServer)) {

                                Message message = event.message;
                                // These are the same three values that MessageParser groups as
                                // video-call items, so call records pass even when other
                                // exclusive-or cases are dropped.
                                boolean isSpecialMessage =
                                        (message.getType().intValue() == 10
                                                || message.getType().intValue() == 11
                                                || message.getType().intValue() == 12);

                                if (!isSpecialMessage) {
                                    // Sent by me or synced from server, but not both: only types 10 to 12 go on
                                    return;
                                }
                            }

                            // One item is built and shared by every listener and by the
                            // kind-specific steps below, so a listener that changes the item
                            // changes what those steps see.
                            ChatMessageItem item = MessageItemFactory.createItem(event.message);
                            Thread thread = event.thread;
                            // The live list is iterated here. A listener that adds or removes
                            // listeners from inside onThreadItemChanged makes the for-each
                            // iterator throw ConcurrentModificationException, which goes to the
                            // error consumer.
                            for (ChatListener listener : listeners) {
                                listener.onThreadItemChanged(thread, item);
                            }
                            if (item instanceof TranslatableBaseMessage && item.messageType == MessageType.ReceivedText) {
                                TranslationSettings settings = TranslationSettings.getInstance();
                                TranslatableBaseMessage message = (TranslatableBaseMessage) item;
                                // Translation starts only when the item has text, translation is
                                // enabled, and either the sender data is missing or the configured
                                // language differs from the sender's entity ID.
                                if (message != null && !TextUtils.isEmpty(message.translatedText)
                                        && settings.translateEnabled && (message.getMessage() == null
                                        || message.getMessage().getSender() == null
                                        || (!TextUtils.equals(settings.language, message.getMessage().getSender().getEntityID())
                                        && !TextUtils.equals(settings.language,
                                        message.getMessage().getSender().getEntityID())))) {
                                    // The state becomes Translating before any work is queued, so
                                    // the item reads that way until a later step changes it.
                                    TranslationSettings.applyTranslationResult(message, TranslateState.Translating);
                                    // Initialized settings make no request here: a
                                    // TranslateSuccessRunnable is posted to run 2000 ms later.
                                    // Otherwise the text goes to the translate API as sourceText,
                                    // with separate consumers for the response and the failure.
                                    if (settings.initialized) {
                                        TranslateSuccessRunnable r = new TranslateSuccessRunnable(settings, message);
                                        LiveUtils.postToMainDelayed(r, 2000);
                                    } else {
                                        RxSchedulers.subscribe(ApiProvider.requestTranslate(RequestParams.create().put("sourceText", message.translatedText)),
                                                new TranslateResponseConsumer(settings, message),
                                                new TranslateFailureConsumer(settings, message));
                                    }
                                }
                            }
                            if (item instanceof PayInfoMessage) {
                                MultiPaymentManager.getInstance().handleFortumoPayment(item);
                            }
                            if (item instanceof LorvaVanRelationMessage) {
                                LorvaVanRelationMessage msg = (LorvaVanRelationMessage) item;
                                // TextUtils.equals treats a null textAction as unequal, so such
                                // items are skipped.
                                if (TextUtils.equals(msg.textAction, "0") ||
                                        TextUtils.equals(msg.textAction, "2")) {
                                    // Observable.just rejects null, so anchorJid must be set for
                                    // these actions. The JID is mapped to a User inside the chain
                                    // run by RxSchedulers.subscribe, and the like state then gets
                                    // an offline DiscoveryAnchor for that user.
                                    RxSchedulers.subscribe(Observable.just(msg.anchorJid).map(new io.reactivex.functions.Function() {
                                        @Override
                                        public Object apply(Object o) throws Exception {
                                            String s = (String) o;
                                            return co.weldania.core.ChatSdk.core().loadUserFromJid(s);
                                        }
                                    }), new io.reactivex.functions.Consumer() {
                                        @Override
                                        public void accept(Object o) throws Exception {
                                            User user = (User) o;
                                            LikeStateManager.getInstance().updateAnchor(new DiscoveryAnchor(co.weldania.core.types.AnchorStatusType.offline, user));
                                            LikeStateManager.getInstance().setChanged(true);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // In RxJava 2 an exception thrown from the handler above is routed here
                        // and the subscription is disposed, so the hub gets no later events; the
                        // error is only logged.
                        AppLogger.logError((Throwable) o);
                    }
                });
    }

    public final void addListener(ChatListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(ChatListener listener) {
        listeners.remove(listener);
    }
}
