/*
 * When subscribed, creates a text message sent by the current user and attaches it to the given
 * thread. It emits the message inside a ChatUser, then sets status 2, saves it and completes. A
 * thread-details-updated event is posted both before the emission and after the save. Every
 * subscription creates and stores a new message with a fresh random entity ID.
 */
package com.lorvavan.chat.module.messaging;

import co.weldania.core.ChatSdk;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.types.ChatUser;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.UUID;

// 保存一条文本消息并发出结果
public final class SaveMessageObservable implements ObservableOnSubscribe<ChatUser> {
    final String text;
    final Thread thread;

    public SaveMessageObservable(String text, Thread thread) {
        this.text = text;
        this.thread = thread;
    }

    /**
     * The message is emitted while its status is 1, and completion only follows once status 2 is
     * saved. The emitted ChatUser holds this same Message, so later changes show through it.
     */
    @Override
    public final void subscribe(ObservableEmitter<ChatUser> emitter) throws Exception {
        Message message = new Message();
        // The entity is created before its fields are filled; the values set below reach storage
        // through the updateEntity call after emission.
        DaoCore.createEntity(message);

        message.setSender(ChatSdk.currentUser());
        message.setEntityID(UUID.randomUUID().toString());

        message.setDate(new org.joda.time.DateTime(System.currentTimeMillis()));
        message.setIsRead(true);
        message.setStatus(1);
        message.setDelivered(1);
        message.setTextString(this.text);
        message.setType(0);

        thread.addMessage(message);

        // The ChatUser is built with empty strings and serves only to carry the message
        // downstream.
        ChatUser saveMessageResult = new ChatUser("", "");
        saveMessageResult.message = message;

        ChatSdk.getEventBus().source().onNext(co.weldania.core.events.SourceEvent.threadDetailsUpdated(this.thread));
        //在这里调用一次
        emitter.onNext(saveMessageResult);

        message.setStatus(2);
        DaoCore.updateEntity(message);

        // A second update event lets listeners see the saved status 2 after the emission has
        // already happened.
        ChatSdk.getEventBus().source().onNext(co.weldania.core.events.SourceEvent.threadDetailsUpdated(message.getThread()));
        emitter.onComplete();
    }
}
