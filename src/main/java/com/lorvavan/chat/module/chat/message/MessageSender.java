/*
 * Sends each kind of chat message (text, gift, image, voice, sticker, gift prop, video) through
 * the SDK thread handler and turns every send result into a ChatMessageItem. Each send method
 * builds one SDK call from its arguments, casts each emission to ChatUser and maps its message
 * through MessageItemFactory.createItem. Methods that take an existing item model pass that item's
 * message entity ID in the ID slot, while methods that take raw values pass null there.
 * createThreadForJid stands apart: it resolves a user by JID and opens a thread with that user.
 * The class keeps no state, so calls may come in any order.
 */
package com.lorvavan.chat.module.chat.message;

import co.weldania.core.dao.User;
import co.weldania.core.types.ChatUser;

import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DividerMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LoadMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.messages.item.ConversationItem;
import com.lorvavan.chat.protocol.nano.VCProto;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;

@SuppressWarnings({"Guava", "CheckResult"})
public final class MessageSender {

    // Looks the user up by JID in the local DAO first and, when that yields null, loads it through
    // the SDK. The thread is then created with an empty name and a one-element member list holding
    // that user, and the returned Single emits it.
    public static Single<co.weldania.core.dao.Thread> createThreadForJid(String uid) {
        co.weldania.core.UserDaoHelper.getInstance();
        User user = co.weldania.core.UserDaoHelper.findUserByJid(uid);
        // Not found locally: load the user from its JID instead
        if (user == null) {
            user = co.weldania.core.ChatSdk.core().loadUserFromJid(uid);
        }
        return co.weldania.core.ChatSdk.thread().createThread("", Collections.singletonList(user));
    }

    // Sends the item's translatedText in the text slot that sendPlainTextMessage fills with raw
    // text. It also passes the item's translated flag, true in the second flag slot, and the
    // entity ID of the item's message.
    public final Observable<ChatMessageItem> sendTextMessage(co.weldania.core.dao.Thread thread,
                                       TranslatableBaseMessage messageItem) {
        return co.weldania.core.ChatSdk.thread()
                .sendMessageWithText(
                        messageItem.translated,
                        true,
                        messageItem.translatedText,
                        thread,
                        messageItem.getMessage().getEntityID()
                )
                .map(new io.reactivex.functions.Function() {
                    // Casts each SDK emission to ChatUser and wraps its message as a list item; an
                    // emission of another type throws ClassCastException, which RxJava delivers as
                    // onError. Every send below uses the same mapping.
                    @Override
                    public final Object apply(Object result) throws Exception {
                        return MessageItemFactory.createItem(((ChatUser) result).message);
                    }
                });
    }

    // Both flags are false and the entity ID slot is null, so the text is sent without being tied
    // to an existing item.
    public final Observable<ChatMessageItem> sendPlainTextMessage(co.weldania.core.dao.Thread thread, final String text) {
        return co.weldania.core.ChatSdk.thread()
                .sendMessageWithText(false, false, text, thread, null)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object result) throws Exception {
                        return MessageItemFactory.createItem(((ChatUser) result).message);
                    }
                });
    }

    // isDemand fills the first flag slot, followed by the gift name, prop ID and gem price, with
    // null in the entity ID slot.
    public final Observable<ChatMessageItem> sendGiftMessage(co.weldania.core.dao.Thread thread, String propId, int gemsPrice,
                                       String giftName, boolean isDemand) {
        return co.weldania.core.ChatSdk.thread()
                .sendMessageWithDemandGift(isDemand, giftName, propId, gemsPrice, thread, null)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object result) throws Exception {
                        return MessageItemFactory.createItem(((ChatUser) result).message);
                    }
                });
    }

    public final Observable<ChatMessageItem> sendImageMessage(ConversationItem conversationItem, DividerMessage messageItem) {
        // getImageUrls must return at least two strings for localPath: index 0 becomes the picture
        // URL and index 1 the photo ID, and a shorter array throws ArrayIndexOutOfBoundsException.
        String[] result = ChatManager.getInstance().getChatController().getImageUrls(messageItem.localPath);
        String picUrl = result[0];
        String photoId = result[1];
        // Sends the item's entity ID along with the two URL parts, with the first send's flags.
        return co.weldania.core.ChatSdk.thread()
                .sendMessageWithImage(picUrl, photoId, conversationItem.getThread(), null,
                        false, 0,
                        messageItem.getMessage().getEntityID())
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object sendResult) throws Exception {
                        return MessageItemFactory.createItem(((ChatUser) sendResult).message);
                    }
                });
    }

    // Sends the recording at path with its length ms and passes null in both trailing slots, where
    // sendRecordMessage passes null and then the item's entity ID.
    public final Observable<ChatMessageItem> sendVoiceMessage(ConversationItem conversationItem, String path, long ms) {
        return co.weldania.core.ChatSdk.thread().
                sendMessageWithRecord(path, ms, conversationItem.getThread(), null, null)
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object result) throws Exception {
                        return MessageItemFactory.createItem(((ChatUser) result).message);
                    }
                });

    }

    // Uses the same record call with the item's localPath and entity ID.
    public final Observable<ChatMessageItem> sendRecordMessage(ConversationItem conversationItem, AnimatedMessage messageItem) {
        return co.weldania.core.ChatSdk.thread().
                sendMessageWithRecord(messageItem.localPath, messageItem.audioLength, conversationItem.getThread(), null,
                        messageItem.getMessage().getEntityID())
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object result) throws Exception {
                        return MessageItemFactory.createItem(((ChatUser) result).message);
                    }
                });
    }

    // Arguments reach the SDK in reverse order: extra takes the slot that sendStickerMessage fills
    // with stickerUrl, content takes the text slot, and stickerId takes the resId slot. The entity
    // ID slot is null.
    public final Observable<ChatMessageItem> sendStickerUrlMessage(ConversationItem conversationItem,
                                             String stickerId,
                                             String content,
                                             String extra) {
        return co.weldania.core.ChatSdk.thread()
                .sendMessageWithSticker(extra, content, stickerId,
                        conversationItem.getThread(), null).map(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object result) throws Exception {
                        return MessageItemFactory.createItem(((ChatUser) result).message);
                    }
                });
    }

    public final Observable<ChatMessageItem> sendStickerMessage(
            ConversationItem conversationItem,
            SystemInfoMessage messageItem
    ) {
        // Unlike sendStickerUrlMessage, the fifth slot carries the item's message entity ID
        // instead of null.
        return co.weldania.core.ChatSdk.thread()
                .sendMessageWithSticker(
                        messageItem.stickerUrl,
                        messageItem.text,
                        messageItem.resId,
                        conversationItem.getThread(),
                        messageItem.getMessage().getEntityID()
                )
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object result) throws Exception {
                        return MessageItemFactory.createItem(((ChatUser) result).message);
                    }
                });
    }

    public final Observable<ChatMessageItem> sendGiftPropMessage(
            ConversationItem conversationItem,
            VCProto.VPBProp prop,
            boolean paidByGems,
            String coHostUid,
            String entryId
    ) {
        // The second flag comes from LiveUtils.isTypeOne on the prop's obtainMethod, followed by
        // the prop's ID and gem price. The co-host UID and entry ID go after the null slot.
        return co.weldania.core.ChatSdk.thread().sendMessageWithGift(
                paidByGems,
                LiveUtils.isTypeOne(prop.obtainMethod),
                prop.id,
                prop.gemsPrice,
                conversationItem.getThread(),
                null,
                coHostUid,
                entryId
        ).map(new io.reactivex.functions.Function() {
            @Override
            public final Object apply(Object result) throws Exception {
                return MessageItemFactory.createItem(((ChatUser) result).message);
            }
        });
    }

    // Video send that carries the item's entity ID, with the first send's flags.
    public final Observable<ChatMessageItem> sendVideoMessage(
            ConversationItem conversationItem,
            LoadMessage messageItem) {
        // The thumbnail path comes before the video file path.
        return co.weldania.core.ChatSdk.thread()
                .sendMessageWithVideo(
                        messageItem.thumbLocalPath,
                        messageItem.localPath,
                        conversationItem.getThread(),
                        null,
                        false,
                        0,
                        messageItem.getMessage().getEntityID())
                .map(new io.reactivex.functions.Function() {
                    @Override
                    public final Object apply(Object result) throws Exception {
                        return MessageItemFactory.createItem(((ChatUser) result).message);
                    }
                });
    }
}
