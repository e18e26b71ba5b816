package com.lorvavan.chat.module.messaging;

import co.weldania.core.b_2;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.types.n;

import io.b.q;
import io.b.r;

import java.util.UUID;

// 保存一条文本消息并发出结果
public final class SaveMessageObservable implements r<n> {
    final String text;
    final Thread thread;

    public SaveMessageObservable(String text, Thread thread) {
        this.text = text;
        this.thread = thread;
    }

    /**
     * The message is emitted while its status is 1, and completion only follows once status 2 is
     * saved. The emitted n holds this same Message, so later changes show through it.
     */
    @Override
    public final void subscribe(q<n> emitter) throws Exception {
        Message message = new Message();
        DaoCore.createEntity(message);

        message.setSender(b_2.g());
        message.setEntityID(UUID.randomUUID().toString());

        message.setDate(new org.c.a.b_2(System.currentTimeMillis()));
        message.setIsRead(true);
        message.setStatus(1);
        message.setDelivered(1);
        message.setTextString(this.text);
        message.setType(0);

        thread.addMessage(message);

        n saveMessageResult = new n("", "");
        saveMessageResult.f = message;

        // The thread is pushed to the event source both before and after the status update, so
        // listeners refresh at each step.
        b_2.f().source().onNext(co.weldania.core.d.b_2.b(this.thread));
        //在这里调用一次
        emitter.a(saveMessageResult);

        message.setStatus(2);
        DaoCore.updateEntity(message);

        b_2.f().source().onNext(co.weldania.core.d.b_2.b(message.getThread()));
        emitter.a();
    }
}
