/*
 * Declares the chat operations on threads and messages: creating and deleting threads and changing
 * their members, sending text, media, sticker and gift messages, deleting messages and paging
 * history. Most send calls emit a ChatUser. sendMessage only completes and
 * sendMessageWithCloudImage emits the Message.
 */
package co.weldania.core.api;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.progress.ProgressListener;
import co.weldania.core.types.ChatUser;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * 消息相关编码
 */

public interface MessageManager {
    // send a message
    Completable sendMessage(Message message);

    /**
     * Yields the Thread through a Single, so the caller gets exactly one value or an error.
     */
    Single<Thread> createThread(String name, List<User> users);

    Completable deleteThread(Thread thread);

    /**
     * The only text call with an encrypt flag; it takes no anonymous flag and no extra string.
     */
    Observable<ChatUser> createMessageWithText(String text, boolean encrypt, Thread thread);

    Observable<ChatUser> sendMessageWithText(boolean anonymous, boolean needJianTuo, String text, Thread thread, String extra);

    /**
     * degree is an int passed with the image path; listener is called through onProgress(current,
     * total).
     */
    Observable<ChatUser> sendMessageWithImage(String filePath, String text,
                                       Thread thread, ProgressListener listener,
                                       boolean anonymous, int degree, String extra);

    /**
     * Same shape as the image call, with time in place of degree.
     */
    Observable<ChatUser> sendMessageWithVideo(String filePath, String text,
                                       Thread thread, ProgressListener listener,
                                       boolean anonymous, int time, String extra);

    /**
     * 发送语音消息
     */
    Observable<ChatUser> sendMessageWithRecord(String filePath, long time, Thread thread,
                                        ProgressListener listener, String extra);

    /**
     * Unlike the other media calls it takes no ProgressListener and takes an isVideo flag instead.
     */
    Observable<Message> sendMessageWithCloudImage(String filePath, String text, Thread thread,
                                           boolean isVideo, int degree, String extra);

    /**
     * 发送表情消息
     */
    Observable<ChatUser> sendMessageWithSticker(String locationKey, String text, String packId, Thread thread, String extra);

    /**
     * 发送礼物消息
     */
    Observable<ChatUser> sendMessageWithGift(boolean anonymous, boolean needJianTuo, String text, int giftValue,
                                      Thread thread, String locationPath, String giftId, String giftName);

    /**
     * Unlike sendMessageWithGift it takes an imageUrl and a price, and no needJianTuo flag.
     */
    Observable<ChatUser> sendMessageWithDemandGift(boolean anonymous, String text,
                                            String imageUrl, int price, Thread thread, String extra);

    /**
     * Both membership calls take the Thread and a list of Users and only signal completion.
     */
    Completable addUsersToThread(Thread thread, List<User> users);

    Completable removeUsersFromThread(Thread thread, List<User> users);

    Completable deleteMessage(Thread thread, Message message);

    Observable<ChatUser> sendInviteVideoMessage(Thread thread, String videoId);

    /**
     * 加载消息，分页
     */
    Single<List<Message>> loadMoreMessagesForThread(Message message, int page, Thread thread);
}
