/*
 * Converts stored chat Message records into list items for the chat screen and writes item changes
 * back to storage. createItem picks an item class from the message's integer type, and for type 0
 * also from whether a "pay-type" value is present. bindItem then fills the per-type fields from
 * the message's key-value store and sets the fields every item shares: timestamps, send state and
 * played flag. persistItem writes the fields the UI may change back to the same Message and
 * updates it through the DAO session; saveItemAsync and markThreadAsRead run storage work through
 * RxSchedulers. Private helpers read loosely typed values and fall back to 0 or false when a value
 * is missing or cannot be parsed.
 */
package com.lorvavan.chat.module.chat.message;

import android.content.res.Resources;
import android.text.TextUtils;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.content.adapter.model.BaseMessageBody;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageSendState;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DemandGiftMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DividerMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.GiftMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LoadMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LorvaVanRelationMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.PayInfoMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.PictureMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslateState;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VideoCallMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage;
import com.lorvavan.chat.support.mvvm.utility.TextHelper;
import com.lorvavan.chat.support.rx.EmptyConsumer;
import com.lorvavan.chat.support.rx.ErrorConsumer;
import com.lorvavan.chat.support.rx.NullFunction;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.CollectionUtils;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

/**
 * 创建消息对象，在这个地方把数据库消息转成前端的消息条目
 */
public final class MessageItemFactory {
    /**
     * Returns null for a null message. Each type test here must match the one in bindItem, because
     * bindItem casts the item using the same tests; a new type needs a branch in both methods. Any
     * type not listed gets a TranslatableBaseMessage.
     */
    public static ChatMessageItem createItem(Message message) {
        if (message == null) {
            return null;
        }

        ChatMessageItem item;
        // Type 0 is split by "pay-type": a non-empty value gives a PayInfoMessage, otherwise a
        // plain text item. bindItem repeats the same test, so its cast matches the class chosen
        // here.
        if (message.getType().intValue() == 0) {
            String payType = (String) message.valueForKey("pay-type");
            if (CollectionUtils.isNotEmpty(payType)) {
                item = new PayInfoMessage();
            } else {
                item = new TranslatableBaseMessage();
            }
        } else if (message.getType().intValue() == 6) {
            item = new SystemInfoMessage();
        } else if (message.getType().intValue() == 3) {
            item = new AnimatedMessage();
        } else if (message.getType().intValue() == 2) {
            item = new DividerMessage();
        } else if (message.getType().intValue() == 16) {
            item = new LoadMessage();
        } else if (message.getType().intValue() == 10 ||
                message.getType().intValue() == 11 ||
                message.getType().intValue() == 12) {
            // Types 10, 11 and 12 share one class; bindItem tells them apart by setting callStatus
            // to 0, 1 or 2.
            item = new DemandGiftMessage();
        } else if (message.getType().intValue() == 13) {
            item = new TranslatableMessage();
        } else if (message.getType().intValue() == 17) {
            item = new PictureMessage();
        } else if (message.getType().intValue() == 18) {
            item = new VideoCallMessage();
        } else if (message.getType().intValue() == 19) {
            item = new VoiceMessage();
        } else if (message.getType().intValue() == 300) {
            item = new LorvaVanRelationMessage();
        } else if (message.getType().intValue() == 23) {
            // Type 23 gets the same class as the default case, but bindItem gives it its own
            // branch, which fills fewer fields.
            item = new TranslatableBaseMessage();
        } else if (message.getType().intValue() == 301) {
            item = new GiftMessage();
        } else {
            item = new TranslatableBaseMessage();
        }

        // The return value is not needed because bindItem fills the item in place.
        bindItem(message, item);

        return item;
    }

    /**
     * When the sender is null, the item is returned as constructed, with none of the per-type or
     * shared fields set. Otherwise isSend, taken from the sender, chooses the Sent or Received
     * variant of messageType and how the send state is worked out.
     */
    private static ChatMessageItem bindItem(Message message, ChatMessageItem item) {
        if (message == null || message.getSender() == null) {
            return item;
        }

        boolean isSend = message.getSender().isMe();

        if (message.getType().intValue() == 0) {
            String payType = (String) message.valueForKey("pay-type");
            if (CollectionUtils.isNotEmpty(payType)) {
                // The cast relies on createItem having applied the same pay-type test to this
                // message.
                PayInfoMessage payInfoMessage = (PayInfoMessage) item;
                payInfoMessage.messageType = isSend ?
                        MessageType.SentText :
                        MessageType.ReceivedText;
                // The stored "text" value goes into translatedText, while originalText comes from
                // the separate translate-text column read below.
                payInfoMessage.translatedText = (String) message.valueForKey("text");
                payInfoMessage.payType = payType;
                payInfoMessage.payInfoJson = (String) message.valueForKey("pay-info");
            } else {
                TranslatableBaseMessage textMessage = (TranslatableBaseMessage) item;
                textMessage.messageType = isSend ?
                        MessageType.SentText :
                        MessageType.ReceivedText;
                textMessage.translatedText = (String) message.valueForKey("text");
                // 获取翻译
                textMessage.originalText = message.getTranslateText_sns();
                // translateState is TranslateSuccess only when that column holds a non-empty
                // string. persistItem writes originalText back to the column, so a translation
                // added later is restored on the next bind.
                if (CollectionUtils.isNotEmpty(textMessage.originalText)) {
                    textMessage.translateState = TranslateState.TranslateSuccess;
                } else {
                    textMessage.translateState = TranslateState.NoTranslate;
                }

                textMessage.sourceLanguage = (String) message.valueForKey("text-action");
                textMessage.targetLanguage = (String) message.valueForKey("text-jid");
                // getBooleanValue returns false when "contain-sensitive" is absent or cannot be
                // read.
                textMessage.translated = getBooleanValue("contain-sensitive", message);
            }
        } else if (message.getType().intValue() == 6) {
            // Type 6 items get a sticker URL, a resource id, text and the Sticker message types.
            SystemInfoMessage stickerMessage = (SystemInfoMessage) item;
            stickerMessage.stickerUrl = (String) message.valueForKey("sticker-url");
            stickerMessage.resId = (String) message.valueForKey("res-id");
            stickerMessage.messageType = isSend ?
                    MessageType.SentSticker :
                    MessageType.ReceivedSticker;
            stickerMessage.text = (String) message.valueForKey("text");
        } else if (message.getType().intValue() == 3) {
            AnimatedMessage voiceMessage = (AnimatedMessage) item;
            voiceMessage.messageType = isSend ?
                    MessageType.SentVoice :
                    MessageType.ReceivedVoice;
            // The audio length is stored as a decimal string and parsed as a long; for example
            // "15" becomes 15.
            voiceMessage.audioLength = Long.parseLong((String) message.valueForKey("audio-length"));
            // Playback state is reset on every bind and is not persisted.
            voiceMessage.playing = false;
            voiceMessage.localPath = message.getResourcesPath();
            // Concatenating with "" turns an absent value into the text "null", so remoteUrl is
            // never null.
            voiceMessage.remoteUrl = message.valueForKey("audio-url") + "";
        } else if (message.getType().intValue() == 2) {
            // Type 2 items get the Picture message types, thumbnail and full-size local paths and
            // URLs, and the pay gate. getPayPrice yields 0 when no price is stored.
            DividerMessage pictureMessage = (DividerMessage) item;
            pictureMessage.messageType = message.getSender().isMe() ?
                    MessageType.SentPicture :
                    MessageType.ReceivedPicture;
            pictureMessage.thumbLocalPath = message.getThumbnailResourcesPath();
            pictureMessage.thumbUrl = message.valueForKey("thumbnail-url") + "";
            pictureMessage.localPath = message.getResourcesPath();
            pictureMessage.remoteUrl = message.valueForKey("image-url") + "";
            pictureMessage.needPay = message.isNeedPay();
            pictureMessage.payPrice = getPayPrice(message);
        } else if (message.getType().intValue() == 16) {
            // Type 16 uses the same layout with "video-url" and the ShortVideo types.
            // buildVideoInfo later reads these four path fields.
            LoadMessage shortVideoMessage = (LoadMessage) item;
            shortVideoMessage.messageType = message.getSender().isMe() ?
                    MessageType.SentShortVideo :
                    MessageType.ReceivedShortVideo;
            shortVideoMessage.thumbLocalPath = message.getThumbnailResourcesPath();
            shortVideoMessage.thumbUrl = message.valueForKey("thumbnail-url") + "";
            shortVideoMessage.localPath = message.getResourcesPath();
            shortVideoMessage.remoteUrl = message.valueForKey("video-url") + "";
            shortVideoMessage.needPay = message.isNeedPay();
            shortVideoMessage.payPrice = getPayPrice(message);
        } else if (message.getType().intValue() == 10 ||
                message.getType().intValue() == 11 ||
                message.getType().intValue() == 12) {
            DemandGiftMessage demandGiftMessage = (DemandGiftMessage) item;
            demandGiftMessage.messageType = message.getSender().isMe() ?
                    MessageType.SentVideoCall :
                    MessageType.ReceivedVideoCall;
            // For type 10 the duration is parsed from the message text as a long, so "95" gives
            // 95. Empty text leaves duration at its default, and text that cannot be parsed sets
            // it to 0.
            if (message.getType().intValue() == 10) {
                demandGiftMessage.callStatus = 0;
                try {
                    String duration = message.getText();
                    if (CollectionUtils.isNotEmpty(duration)) {
                        demandGiftMessage.duration = Long.parseLong(duration);
                    }
                } catch (Exception e) {
                    demandGiftMessage.duration = 0;
                }
            } else if (message.getType().intValue() == 11) {
                // Types 11 and 12 leave duration unset. getPreviewText checks for callStatus 2 to
                // choose the missed-call string.
                demandGiftMessage.callStatus = 1;
            } else if (message.getType().intValue() == 12) {
                demandGiftMessage.callStatus = 2;
            }
        } else if (message.getType().intValue() == 13) {
            TranslatableMessage giftMessage = (TranslatableMessage) item;
            giftMessage.giftId = (String) message.valueForKey("gift-id");
            // Gift price and VIP flag are read only for sent gifts; received gifts get 0 and
            // false. The unboxing casts expect an Integer and a Boolean under these keys.
            giftMessage.giftPrice = (isSend) ?
                    (int) message.valueForKey("gift-price") :
                    0;
            giftMessage.isVip = (isSend) ?
                    (boolean) message.valueForKey("gift-vip") :
                    false;
            // isAskFor is assigned only when the stored value is a Boolean; otherwise it keeps the
            // class default.
            if (message.valueForKey("message-gift-isaskfor") instanceof Boolean) {
                giftMessage.isAskFor = (Boolean) message.valueForKey("message-gift-isaskfor");
            }
            giftMessage.giftSource = (String) message.valueForKey("gift_source");
            giftMessage.sessionId = (String) message.valueForKey("sid");
            giftMessage.messageType = isSend ? MessageType.SentGift : MessageType.ReceivedGift;

        } else if (message.getType().intValue() == 17) {
            PictureMessage pictureMessage = (PictureMessage) item;
            // The text is built from string resources each time the item is bound. The received
            // variant formats the sender's display name into the string.
            Resources resources = App.getContext().getResources();
            User sender = message.getSender();
            String name = TextHelper.getDisplayUserName(sender);
            pictureMessage.text = (isSend) ?
                    resources.getString(R.string.invite_video_chat_sent_text) :
                    resources.getString(R.string.invite_video_chat_received_text, name);
            pictureMessage.messageType = (isSend) ?
                    MessageType.SentInviteVideoChat :
                    MessageType.ReceivedInviteVideoChat;
        } else if (message.getType().intValue() == 18) {
            VideoCallMessage videoCallMessage = (VideoCallMessage) item;
            // Type 18 is always ManagerMsg, whatever the direction. isPop is set only when the
            // stored value is a Boolean.
            videoCallMessage.messageType = MessageType.ManagerMsg;
            videoCallMessage.text = (String) message.valueForKey("text");
            videoCallMessage.title = (String) message.valueForKey("message-title");
            videoCallMessage.textAction = (String) message.valueForKey("text-action");
            if (message.valueForKey("message-pop") instanceof Boolean) {
                videoCallMessage.isPop = (boolean) message.valueForKey("message-pop");
            }
        } else if (message.getType().intValue() == 19) {
            VoiceMessage voiceMessage = (VoiceMessage) item;
            voiceMessage.text = message.getTextString();
            voiceMessage.giftId = (String) message.valueForKey("gift-id");
            voiceMessage.messageType = isSend ?
                    MessageType.SendDemandGift :
                    MessageType.ReceivedDemandGift;
            voiceMessage.isActivity = getBooleanValue("is_activity", message);
            // An absent "message-reply" gives false. A value that is not a Boolean makes the cast
            // throw; the exception is swallowed and isReply keeps its previous value.
            if (message.valueForKey("message-reply") == null) {
                voiceMessage.isReply = false;
            } else {
                try {
                    voiceMessage.isReply = (boolean) message.valueForKey("message-reply");
                } catch (Exception e) {

                }
            }
            // Unlike type 13, the price is expected as a String here, so "30" becomes 30. A null
            // or unparsable value throws inside the try, and giftPrice keeps its default.
            try {
                String giftPrice = (String) message.valueForKey("gift-price");
                voiceMessage.giftPrice = Integer.parseInt(giftPrice);
            } catch (Exception e) {

            }
        } else if (message.getType().intValue() == 300) {
            LorvaVanRelationMessage lorvavanMessage = (LorvaVanRelationMessage) item;
            // Type 300 always uses LorvaVanRelation, with no Sent/Received split. Its translation
            // handling matches the text branches, and it also copies action, jid, title and the
            // optional pop flag.
            lorvavanMessage.messageType = MessageType.LorvaVanRelation;
            lorvavanMessage.translatedText = (String) message.valueForKey("text");

            // 获取翻译
            lorvavanMessage.originalText = message.getTranslateText_sns();
            if (CollectionUtils.isNotEmpty(lorvavanMessage.originalText)) {
                lorvavanMessage.translateState = TranslateState.TranslateSuccess;
            } else {
                lorvavanMessage.translateState = TranslateState.NoTranslate;
            }
            lorvavanMessage.textAction = (String) message.valueForKey("text-action");
            lorvavanMessage.anchorJid = (String) message.valueForKey("jid");
            lorvavanMessage.title = (String) message.valueForKey("message-title");
            if (message.valueForKey("message-pop") instanceof Boolean) {
                lorvavanMessage.isPop = (boolean) message.valueForKey("message-pop");
            }
        }  else if (message.getType().intValue() == 23) {
            // Type 23 binds like plain text but skips the language fields and the
            // "contain-sensitive" flag.
            TranslatableBaseMessage ceoMessage = (TranslatableBaseMessage) item;

            ceoMessage.messageType = isSend ?
                    MessageType.SentText :
                    MessageType.ReceivedText;
            ceoMessage.translatedText = (String) message.valueForKey("text");
            // 获取翻译
            ceoMessage.originalText = message.getTranslateText_sns();
            if (CollectionUtils.isNotEmpty(ceoMessage.originalText)) {
                ceoMessage.translateState = TranslateState.TranslateSuccess;
            } else {
                ceoMessage.translateState = TranslateState.NoTranslate;
            }
        } else if (message.getType().intValue() == 301) {
            GiftMessage giftMessage = (GiftMessage) item;
            // Type 301 always uses LorvaVanRelationEX and copies only text and username.
            giftMessage.messageType = MessageType.LorvaVanRelationEX;
            giftMessage.text = (String) message.valueForKey("text");
            giftMessage.userName = (String) message.valueForKey("username");
        } else {
            // Default branch for any type not matched above; it binds text and translation only.
            TranslatableBaseMessage textMessage = (TranslatableBaseMessage) item;
            textMessage.messageType = isSend ?
                    MessageType.SentText :
                    MessageType.ReceivedText;
            textMessage.translatedText = (String) message.valueForKey("text");
            // 获取翻译
            textMessage.originalText = message.getTranslateText_sns();
            if (CollectionUtils.isNotEmpty(textMessage.originalText)) {
                textMessage.translateState = TranslateState.TranslateSuccess;
            } else {
                textMessage.translateState = TranslateState.NoTranslate;
            }
        }

        // The steps from here run for every type after its own branch has finished.
        item.isSynced = isSyncedFromServer(message);

        item.entityId = message.getEntityID();
        item.message = message;
        // databaseId and timestamp both take the message date in milliseconds, so they always hold
        // the same value.
        item.databaseId = message.getDate().getMillis();
        item.timestamp = message.getDate().getMillis();
        // For sent messages, status 0 and 2 map to SendSuccess, 1 to Sending and 3 to SendFailed;
        // any other status keeps Nil. Received messages always get ReceiveSuccess.
        item.sendState = MessageSendState.Nil;

        if (isSend) {
            if (message != null) {
                switch (message.getStatusOrNull()) {
                    case 0:
                    case 2:
                        item.sendState = MessageSendState.SendSuccess;
                        break;
                    case 1:
                        item.sendState = MessageSendState.Sending;
                        break;
                    case 3:
                        item.sendState = MessageSendState.SendFailed;
                        break;
                }
            }
        } else {
            item.sendState = MessageSendState.ReceiveSuccess;
        }

        // The played flag is written back to storage by persistItem.
        item.isPlayed = message.wasPlayed_sns();

        return item;
    }

    /**
     * Writes back only the fields the UI may change: played flag, translation, local file paths
     * and the pay gate. The instanceof checks are independent, so an item that matches more than
     * one check gets every matching write. The DAO update runs on the calling thread;
     * saveItemAsync wraps this method for background use. Nothing is written when the item has no
     * Message.
     */
    public static void persistItem(ChatMessageItem message) {
        Message dbMessage = message.getMessage();

        if (dbMessage != null) {
            dbMessage.setIsPlayed_sns(message.isPlayed);

            if (message instanceof TranslatableBaseMessage) {
                dbMessage.setTranslateText_sns(((TranslatableBaseMessage)message).originalText);
            }
            if (message instanceof BaseMessageBody) {
                dbMessage.setResourcesPath(((BaseMessageBody) message).localPath);
                dbMessage.setThumbnailResourcesPath(((BaseMessageBody) message).thumbLocalPath);
            }
            if (message instanceof DividerMessage) {
                dbMessage.setNeedPay(((DividerMessage) message).needPay);
            }
            if (message instanceof LoadMessage) {
                dbMessage.setNeedPay(((LoadMessage) message).needPay);
            }
        }
        if (dbMessage == null) {
            return;
        }

        // Updates the existing row for this Message rather than inserting a new one.
        DaoCore.daoSession.getMessageDao().update(dbMessage);
    }

    /**
     * Wraps DaoCore.markThreadAsRead in an Observable that emits no items and then completes. The
     * DAO call runs only when RxSchedulers.runInBackground subscribes to it.
     */
    public static void markThreadAsRead(final co.weldania.core.dao.Thread thread) {
        Observable<Void> result = Observable
                .create(new ObservableOnSubscribe<Void>() {
                            @Override
                            public void subscribe(ObservableEmitter<Void> e) throws
                                    Exception {
                                DaoCore.markThreadAsRead(thread);
                                e.onComplete();
                            }
                        }
                );
        RxSchedulers.runInBackground(result);
    }

    /**
     * Maps the item through persistItem and emits true on success or false if persisting throws.
     * Because of this, errorConsumer only sees errors raised outside persistItem. The returned
     * Disposable lets the caller cancel, and the RxLifecycle transformer ties the subscription to
     * a component lifecycle.
     */
    public static Disposable saveItemAsync(ChatMessageItem item, LifecycleTransformer<Boolean> lifecycle,
                                           EmptyConsumer<Boolean>
                                                   emptyConsumer, ErrorConsumer errorConsumer) {
        return RxSchedulers.subscribe(Observable.just(item)
                .map(new NullFunction() {
                    @Override
                    public final Object apply(Object value) throws Exception {
                        return saveItem((ChatMessageItem) value);
                    }

                    private Boolean saveItem(ChatMessageItem messageItem) throws Exception {
                        try {
                            persistItem(messageItem);
                            return true;
                        } catch (Exception e) {
                            return false;
                        }
                    }
                }).cast(Boolean.class), lifecycle, emptyConsumer, errorConsumer);
    }

    /**
     * Produces the text shown for a conversation preview. Only the received types, ManagerMsg and
     * LorvaVanRelation produce text; sent types and any other type return "". For example,
     * ReceivedVideoCall with callStatus 2 gives the missed-call string, and any other status gives
     * the generic video string. Text-based cases can return null when no text was stored.
     */
    public static String getPreviewText(ChatMessageItem item) {
        String result = "";
        if (item != null) {
            switch (item.messageType) {
                case ReceivedText:
                    result = ((TranslatableBaseMessage)item).translatedText;
                    break;
                case ReceivedInviteVideoChat:
                    result = App.getContext().getResources().getString(R.string.invite_video_chat_message);
                    break;
                case ReceivedVoice:
                    result = App.getContext().getResources().getString(R.string.voice_message);
                    break;
                case ReceivedVideoCall:
                    if (item instanceof DemandGiftMessage &&
                            ((DemandGiftMessage) item).callStatus == 2) {
                        result = App.getContext().getResources().getString(R.string.notify_anchor_missed_call);
                    } else {
                        result = App.getContext().getResources().getString(R.string.video_message);
                    }
                    break;
                case ReceivedPicture:
                    result = App.getContext().getResources().getString(R.string.image_message);
                    break;
                case ReceivedSticker:
                    result = App.getContext().getResources().getString(R.string.sticker_message);
                    break;
                case ReceivedGift:
                    result = App.getContext().getResources().getString(R.string.gift_message);
                    break;
                case ReceivedShortVideo:
                    result = App.getContext().getResources().getString(R.string.short_video_message);
                    break;
                case ManagerMsg:
                    result = ((VideoCallMessage) item).text;
                    break;
                case ReceivedDemandGift:
                    result = ((VoiceMessage) item).text;
                    break;
                case LorvaVanRelation:
                    result = ((LorvaVanRelationMessage) item).translatedText;
                    break;
            }
        }

        return result;
    }

    /**
     * Uses the local cover and video files when their path is non-empty and the file exists,
     * otherwise the remote URLs. For example, if the thumbnail file was deleted from disk,
     * thumbUrl is used as the cover.
     */
    public static AnchorVideoInfo buildVideoInfo(LoadMessage shortVideoChatMessage) {
        String path = shortVideoChatMessage.thumbLocalPath;
        String cloudCoverPath = shortVideoChatMessage.thumbUrl;
        String shortVideoPath = shortVideoChatMessage.localPath;
        String shortVideoCloudPath = shortVideoChatMessage.remoteUrl;

        // 本地文件存在时优先使用本地文件
        String coverCache = !TextUtils.isEmpty(path) &&
                new File(path).exists() ? path: cloudCoverPath;
        String videoCache = !TextUtils.isEmpty(shortVideoPath) &&
                new File(shortVideoPath).exists() ? shortVideoPath: shortVideoCloudPath;

        return new AnchorVideoInfo(coverCache, videoCache, null, true);
    }

    /** 获取消息的付费金额 */
    private static int getPayPrice(Message message) {
        // Accepts an Integer directly or parses the value's string form, so "50" gives 50. A
        // missing key causes a null dereference and an unparsable string fails to parse; both are
        // caught and the price stays 0.
        int payPrice = 0;
        try {
            Object value = message.valueForKey("pay-price");
            payPrice = value instanceof Integer ?
                    (int) value :
                    Integer.parseInt(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payPrice;
    }

    /**
     * A Boolean value is used directly; anything else goes through String.valueOf and
     * parseBoolean. So an absent key becomes "null" and yields false, while "TRUE" yields true
     * because parseBoolean ignores case.
     */
    public static boolean isSyncedFromServer(Message message) {
        boolean syncedFromServer = false;
        try {
            Object value = message.valueForKey("message-sync-from-Server");
            syncedFromServer = value instanceof Boolean ?
                    (boolean) value :
                    Boolean.parseBoolean(String.valueOf(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return syncedFromServer;
    }

    /**
     * Returns false for an absent key without parsing. A non-Boolean value is true only when its
     * string form equals "true" ignoring case; any read failure also gives false.
     */
    private static boolean getBooleanValue(String key, Message message) {
        try {
            Object value = message.valueForKey(key);
            if (value instanceof Boolean) {
                return (boolean)value;
            } else if (value != null) {
                return Boolean.parseBoolean(value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
