/*
 * Adds a local match notice to the chat thread for a jid. openMatchChat asynchronously finds or
 * creates the thread, then sendMatchMessage fills a ConversationItem from it. It builds a read
 * message from the current user that carries the card name and localized text, adds it to the
 * thread and posts events on the chat event bus.
 */
package com.lorvavan.chat.module.match;

import android.annotation.SuppressLint;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.MessageSender;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.module.messages.threadlist.ThreadItems;
import com.mumu.videochat.india.R;

import java.util.UUID;

final class MatchMessageSender {

  /**
   * Finds or creates the thread for jid, then adds a local match message to it, naming the host by
   * the name of its match card (its profile may not have loaded yet). Any error goes to
   * ignoreError and is dropped.
   */
  @SuppressLint("CheckResult")
  static void openMatchChat(String jid, String name) {
    // Shared with the subscribe callback, which fills it from the thread.
    ConversationItem item = new ConversationItem();

    ChatManager.getInstance().getMessageSender();
    MessageSender.createThreadForJid(jid)
        .subscribe(thread -> sendMatchMessage(item, thread, name),
            throwable -> ignoreError(throwable));
  }

  private static void sendMatchMessage(ConversationItem item, co.weldania.core.dao.Thread thread,
      String name) throws Exception {
    ThreadItems.fillFromThread(thread, item);

    // The text stays empty when fillFromThread set no profile; the name is still stored under
    // "username".
    String desc = "";
    if (item.profile != null) {
      desc = App.getInstance().getResources().getString(R.string.match_success_desc, name);
    }

    // Uses the thread as held by the item after filling, not the parameter directly.
    co.weldania.core.dao.Thread innerThread = item.getThread();
    User user = co.weldania.core.ChatSdk.currentUser();

    Message message = new Message();
    DaoCore.createEntity(message);
    message.setSender(user);
    message.setStatus(2);
    message.setDelivered(0);
    message.setDate(new org.joda.time.DateTime(System.currentTimeMillis()));
    // A fresh random id each call, so repeated calls add separate messages.
    message.setEntityID(UUID.randomUUID().toString());
    message.setIsRead(true);
    message.setType(301);
    message.setValueForKey(name, "username");
    message.setTextString(desc);

    // The message-added event follows the add, then a thread-details update is posted so listeners
    // refresh the thread.
    innerThread.addMessage(message);
    co.weldania.core.events.SourceEvent sourceEvent = co.weldania.core.events.SourceEvent.messageAdded(innerThread, message);
    co.weldania.core.ChatSdk.getEventBus().source().onNext(sourceEvent);

    co.weldania.core.ChatSdk.getEventBus().source().onNext(co.weldania.core.events.SourceEvent.threadDetailsUpdated(innerThread));
  }

  /** 忽略错误 **/
  private static void ignoreError(Throwable throwable) throws Exception {
  }
}
