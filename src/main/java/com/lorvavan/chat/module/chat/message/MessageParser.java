/*
 * Fills a caller-supplied ChatMessageItem from one row of a message cursor, together with that
 * row's message payload, which is parsed as a JSON object when not empty. The numeric messageType
 * chooses the subclass the item is cast to and the JSON keys that feed it. The caller must pass an
 * item of the matching subclass, or the cast throws ClassCastException. After the type step,
 * fields shared by all types are set: sync flag, entity ID, date, send state from the STATUS
 * column, and the played flag. Private helpers read the JSON so that a missing object or key gives
 * an empty string or false instead of a JSON exception.
 */
package com.lorvavan.chat.module.chat.message;

import android.database.Cursor;
import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.module.chat.content.adapter.model.ChatMessageItem;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageSendState;
import com.lorvavan.chat.module.chat.content.adapter.model.MessageType;
import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DemandGiftMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.DividerMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.GiftMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LoadMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.LorvaVanRelationMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.PictureMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.SystemInfoMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslateState;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VideoCallMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VoiceMessage;
import com.lorvavan.chat.utility.CollectionUtils;
import com.mumu.videochat.india.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class MessageParser {

    /**
     * A row is sent rather than received when its SENDER_ID equals currentUid. The passed item is
     * filled in place and returned.
     */
    public static ChatMessageItem fillMessage(Cursor cursor, int messageType, String message,
                                              long currentUid, ChatMessageItem chatMessageItem) {

        String identifier = cursor.getString(cursor.getColumnIndex("ENTITY_ID"));
        long uid = cursor.getLong(cursor.getColumnIndex("SENDER_ID"));
        // This column is read for every row but used only by text-like types (0, 23, 300 and the
        // default case), where a non-empty value also sets TranslateSuccess.
        String macOriginalTranslateText = cursor.getString(cursor.getColumnIndex("TRANSLATE_TEXT_SNS"));

        boolean isMine = uid == currentUid ? true : false;
        String localUrl = cursor.getString(cursor.getColumnIndex("RESOURCES_PATH"));
        String thumbLocalUrl = cursor.getString(cursor.getColumnIndex("THUMBNAIL_RESOURCES_PATH"));
        long dateTime = cursor.getLong(cursor.getColumnIndex("DATE"));
        int isPlayed = 0;
        int sendStatus = 0;
        // STATUS is read inside a try, so a failing read leaves 0, which the send-state mapping
        // below treats as SendSuccess for the user's own messages.
        try {
            sendStatus = cursor.getInt(cursor.getColumnIndex("STATUS"));
        } catch (Exception ignored) {
        }


        // A null, empty or malformed payload leaves messageObj null. Every later getJsonValue call
        // then returns "" and every getJsonBoolean call returns false.
        JSONObject messageObj = null;
        try {
            if (!TextUtils.isEmpty(message)) {
                messageObj = new JSONObject(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        switch (messageType) {
            case 0: {
                TranslatableBaseMessage msg = (TranslatableBaseMessage) chatMessageItem;
                msg.messageType = isMine ? MessageType.SentText : MessageType.ReceivedText;
                // Here translatedText comes from the JSON text and originalText from the cursor
                // column; case 300 assigns the two sources the other way round.
                msg.translatedText = (String) getJsonValue("text", messageObj);
                msg.originalText = macOriginalTranslateText;
                if (CollectionUtils.isNotEmpty(macOriginalTranslateText)) {
                    msg.translateState = TranslateState.TranslateSuccess;
                } else {
                    msg.translateState = TranslateState.NoTranslate;
                }
                // The language fields and flag take these keys as named. A missing key gives ""
                // for the strings and false for the flag, and contain-sensitive may be a boolean
                // or a "true"/"false" string.
                msg.sourceLanguage = (String) getJsonValue("text-action", messageObj);
                msg.targetLanguage = (String) getJsonValue("text-jid", messageObj);
                msg.translated = getJsonBoolean("contain-sensitive", messageObj);
                break;
            }
            case 2: {
                DividerMessage msg = (DividerMessage) chatMessageItem;
                msg.messageType = isMine ? MessageType.SentPicture : MessageType.ReceivedPicture;
                msg.thumbLocalPath = thumbLocalUrl;
                // String.valueOf turns a missing key into "" and a JSON null into "null", so the
                // URL is never left null.
                msg.thumbUrl = String.valueOf(getJsonValue("thumbnail-url", messageObj));
                msg.localPath = localUrl;
                msg.remoteUrl = String.valueOf(getJsonValue("image-url", messageObj));
                break;
            }
            case 3: {
                AnimatedMessage msg = (AnimatedMessage) chatMessageItem;
                msg.messageType = isMine ? MessageType.SentVoice : MessageType.ReceivedVoice;
                // audio-length must be present as a numeric string. A missing key gives "", and a
                // non-string or non-numeric value makes the cast or parseLong throw out of
                // fillMessage, because nothing here catches it.
                msg.audioLength = Long.parseLong((String) getJsonValue("audio-length", messageObj));
                msg.playing = false;
                msg.localPath = localUrl;
                msg.remoteUrl = String.valueOf(getJsonValue("audio-url", messageObj));
                break;
            }
            case 6: {
                SystemInfoMessage msg = (SystemInfoMessage) chatMessageItem;
                // The sticker fields are cast to String, so a value of another JSON type, such as
                // a number for res-id, throws ClassCastException out of fillMessage.
                msg.stickerUrl = (String) getJsonValue("sticker-url", messageObj);
                msg.resId = (String) getJsonValue("res-id", messageObj);
                msg.messageType = isMine ? MessageType.SentSticker : MessageType.ReceivedSticker;
                msg.text = (String) getJsonValue("text", messageObj);
                break;
            }
            case 10:
            case 11:
            case 12: {
                DemandGiftMessage msg = (DemandGiftMessage) chatMessageItem;
                msg.messageType = isMine ? MessageType.SentVideoCall : MessageType.ReceivedVideoCall;
                // Type 10 takes its duration from the raw payload string, not from JSON. For
                // example "125" gives 125, text that is not a number gives 0, and an empty payload
                // leaves duration as it was.
                if (messageType == 10) {
                    msg.callStatus = 0;
                    try {
                        if (CollectionUtils.isNotEmpty(message)) {
                            msg.duration = Long.parseLong(message);
                        }
                    } catch (Exception e) {
                        msg.duration = 0;
                    }
                } else {
                    // Types 11 and 12 map to callStatus 1 and 2. For 12 the ternary first gives 0,
                    // and the next check overrides it with 2.
                    msg.callStatus = messageType == 11 ? 1 : 0;
                    if (messageType == 12) {
                        msg.callStatus = 2;
                    }
                }
                break;
            }
            case 13: {
                TranslatableMessage msg = (TranslatableMessage) chatMessageItem;
                msg.giftId = (String) getJsonValue("gift-id", messageObj);
                // Received gifts get price 0 and isVip false without reading JSON. For sent gifts,
                // gift-price must be a JSON integer and gift-vip a JSON boolean, or the cast
                // throws.
                msg.giftPrice = isMine ? (Integer) getJsonValue("gift-price", messageObj) : 0;
                msg.isVip = isMine && (boolean) getJsonValue("gift-vip", messageObj);
                // isAskFor changes only when the value is a real boolean, so a missing or string
                // value keeps whatever the passed item already held.
                if (getJsonValue("message-gift-isaskfor", messageObj) instanceof Boolean) {
                    msg.isAskFor = (boolean) getJsonValue("message-gift-isaskfor", messageObj);
                }
                msg.giftSource = (String) getJsonValue("gift_source", messageObj);
                msg.sessionId = (String) getJsonValue("sid", messageObj);
                msg.messageType = isMine ? MessageType.SentGift : MessageType.ReceivedGift;
                break;
            }
            case 16: {
                LoadMessage msg = (LoadMessage) chatMessageItem;
                msg.messageType = isMine ? MessageType.SentShortVideo : MessageType.ReceivedShortVideo;
                msg.thumbLocalPath = thumbLocalUrl;
                msg.thumbUrl = String.valueOf(getJsonValue("thumbnail-url", messageObj));
                msg.localPath = localUrl;
                msg.remoteUrl = String.valueOf(getJsonValue("video-url", messageObj));
                break;
            }
            case 17: {
                PictureMessage msg = (PictureMessage) chatMessageItem;
                // Type 17 ignores the payload and uses a fixed localized string from the app
                // context.
                msg.text = App.getContext().getResources().getString(R.string.invite_video_chat_message);
                msg.messageType = isMine ? MessageType.SentInviteVideoChat : MessageType.ReceivedInviteVideoChat;
                break;
            }
            case 18: {
                VideoCallMessage msg = (VideoCallMessage) chatMessageItem;
                // Manager messages get one type whatever the sender, so isMine plays no part here.
                msg.messageType = MessageType.ManagerMsg;
                msg.text = (String) getJsonValue("text", messageObj);
                msg.title = (String) getJsonValue("message-title", messageObj);
                msg.textAction = (String) getJsonValue("text-action", messageObj);
                if (getJsonValue("message-pop", messageObj) instanceof Boolean) {
                    msg.isPop = (boolean) getJsonValue("message-pop", messageObj);
                }
                break;
            }
            case 19: {
                VoiceMessage msg = (VoiceMessage) chatMessageItem;
                msg.giftId = (String) getJsonValue("gift-id", messageObj);
                msg.messageType = isMine ? MessageType.SendDemandGift : MessageType.ReceivedDemandGift;
                msg.text = (String) getJsonValue("text", messageObj);
                // is_activity accepts a boolean or a string such as "true"; anything else gives
                // false.
                msg.isActivity = getJsonBoolean("is_activity", messageObj);
                // The cast below sits inside a try. A non-boolean value, including the "" returned
                // for a missing key, throws and is ignored, leaving isReply unchanged.
                if (getJsonValue("message-reply", messageObj) == null) {
                    msg.isReply = false;
                } else {
                    try {
                        msg.isReply = (boolean) getJsonValue("message-reply", messageObj);
                    } catch (Exception ignored) {
                    }
                }
                try {
                    // Unlike type 13, gift-price is parsed from a string here: "25" gives 25. A
                    // JSON number or a missing key throws inside the try and keeps the previous
                    // price.
                    msg.giftPrice = Integer.parseInt((String) getJsonValue("gift-price", messageObj));
                } catch (Exception e2) {

                }
                break;
            }
            case 23: {
                // Same handling as type 0, but without the language fields or the sensitive flag.
                TranslatableBaseMessage msg = (TranslatableBaseMessage) chatMessageItem;
                msg.messageType = isMine ? MessageType.SentText : MessageType.ReceivedText;
                msg.translatedText = (String) getJsonValue("text", messageObj);
                msg.originalText = macOriginalTranslateText;
                if (CollectionUtils.isNotEmpty(msg.originalText)) {
                    msg.translateState = TranslateState.TranslateSuccess;
                } else {
                    msg.translateState = TranslateState.NoTranslate;
                }
                break;
            }
            case 300: {
                LorvaVanRelationMessage msg = (LorvaVanRelationMessage) chatMessageItem;

                // Relation messages get one type whatever the sender. The textAction and anchorJid
                // read below are what MessageListenerHub checks for actions "0" and "2" to reload
                // the linked user.
                msg.messageType = MessageType.LorvaVanRelation;
                String str = (String) getJsonValue("text", messageObj);
                msg.originalText = str;
                msg.translateText = macOriginalTranslateText;
                if (CollectionUtils.isNotEmpty(msg.translateText)) {
                    msg.translateState = TranslateState.TranslateSuccess;
                } else {
                    msg.translateState = TranslateState.NoTranslate;
                }
                msg.textAction = (String) getJsonValue("text-action", messageObj);
                msg.anchorJid = (String) getJsonValue("jid", messageObj);
                msg.title = (String) getJsonValue("message-title", messageObj);
                // Same guard as for type 18: pop changes only when message-pop is a real boolean.
                if (getJsonValue("message-pop", messageObj) instanceof Boolean) {
                    msg.isPop = (boolean) getJsonValue("message-pop", messageObj);
                }
                break;
            }
            case 301: {
                // Type 301 reads only text and username, and it sets no translation state.
                GiftMessage msg = (GiftMessage) chatMessageItem;

                msg.messageType = MessageType.LorvaVanRelationEX;
                msg.text = (String) getJsonValue("text", messageObj);
                msg.userName = (String) getJsonValue("username", messageObj);
                break;
            }
            default: {
                // Any other type is shown as a text message
                TranslatableBaseMessage msg = (TranslatableBaseMessage) chatMessageItem;
                msg.messageType = isMine ? MessageType.SentText : MessageType.ReceivedText;
                msg.translatedText = (String) getJsonValue("text", messageObj);
                msg.originalText = macOriginalTranslateText;
                if (CollectionUtils.isNotEmpty(msg.originalText)) {
                    msg.translateState = TranslateState.TranslateSuccess;
                } else {
                    msg.translateState = TranslateState.NoTranslate;
                }
                break;
            }
        }
        // The key's exact case matters because JSON keys are case-sensitive. A boolean or a string
        // is accepted, and a missing key gives false.
        chatMessageItem.isSynced = isMessageSyncFromServer(messageObj);
        chatMessageItem.entityId = identifier;
        chatMessageItem.date = dateTime;
        // date and timestamp both take the stored DATE value.
        chatMessageItem.timestamp = dateTime;
        MessageSendState messageState = MessageSendState.Nil;
        // For the user's own messages, STATUS 1 maps to Sending, 0 and 2 to SendSuccess, and 3 to
        // SendFailed; any other value keeps Nil. Received messages get ReceiveSuccess whatever
        // STATUS holds.
        if (isMine) {
            switch (sendStatus) {
                case 1:
                    messageState = MessageSendState.Sending;
                    break;
                case 0:
                case 2:
                    messageState = MessageSendState.SendSuccess;
                    break;
                case 3:
                    messageState = MessageSendState.SendFailed;
                    break;
            }
        } else {
            messageState = MessageSendState.ReceiveSuccess;
        }

        chatMessageItem.sendState = messageState;

        try {
            // A failed read leaves isPlayed at 0, so only a stored 1 marks the item as played.
            isPlayed = cursor.getInt(cursor.getColumnIndex("IS_PLAYED_SNS"));
        } catch (Exception ignored) {

        }
        chatMessageItem.isPlayed = isPlayed == 1 ? true : false;

        return chatMessageItem;
    }

    /**
     * This never returns null: a null object, a missing key or a JSONException all give "". Casts
     * to String therefore get "" for missing keys, while casts to other types fail on them. A
     * present key returns its raw JSON value, which may be JSONObject.NULL.
     */
    private static Object getJsonValue(String key, JSONObject jsonObject) {
        if (jsonObject == null) {
            return "";
        }
        try {
            if (jsonObject.has(key)) {
                return jsonObject.get(key);
            }
            return "";
        } catch (JSONException e) {
            return "";
        }
    }

    private static boolean isMessageSyncFromServer(JSONObject messageObj) {
        boolean isMessageSyncFromServer = false;
        try {
            // convert string to boolean
            Object value = getJsonValue("message-sync-from-Server", messageObj);
            // Worked values: true or "true" give true, and "TRUE" also gives true because
            // Boolean.parseBoolean ignores case; "yes", "" or a missing key give false.
            isMessageSyncFromServer = value instanceof Boolean ? (boolean) value :
                    Boolean.parseBoolean(value.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isMessageSyncFromServer;
    }

    /**
     * This applies the same conversion as isMessageSyncFromServer to any key; exceptions are
     * printed and treated as false.
     */
    private static boolean getJsonBoolean(String key, JSONObject messageObj) {
        try {
            Object value = getJsonValue(key, messageObj);
            if (value instanceof Boolean) {
                return (boolean) value;
            } else if (value != null) {
                return Boolean.parseBoolean(value.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }
}
