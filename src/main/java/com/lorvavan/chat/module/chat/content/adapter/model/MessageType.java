/*
 * Chat message kinds, each carrying a numeric index and a direction. Received and sent pairs use
 * consecutive indexes, mostly ending in 1 for received and 2 for sent. The int constants repeat
 * those indexes for code that works with plain ints.
 */
package com.lorvavan.chat.module.chat.content.adapter.model;

/**
 * 消息类型 ：
 */

public enum MessageType {
    Nil(0, MessageDirection.DirectionNone),

    ReceivedText(11, MessageDirection.DirectionReceive), // 收到的文字消息
    SentText(12, MessageDirection.DirectionSend), // 发出文字消息

    ReceivedVoice(21, MessageDirection.DirectionReceive), // 收到的语音消息
    SentVoice(22, MessageDirection.DirectionSend), // 发出的语音消息

    ReceivedVideoCall(31, MessageDirection.DirectionReceive),
    SentVideoCall(32, MessageDirection.DirectionSend),

    ReceivedPicture(41, MessageDirection.DirectionReceive), // 收到的图片消息
    SentPicture(42, MessageDirection.DirectionSend), // 发出的图片消息

    ReceivedShortVideo(51, MessageDirection.DirectionReceive), // 收到的短视频消息
    SentShortVideo(52, MessageDirection.DirectionSend), // 发出的短视频消息

    ReceivedSticker(61, MessageDirection.DirectionReceive),
    SentSticker(62, MessageDirection.DirectionSend),

    ReceivedGift(71, MessageDirection.DirectionReceive),
    SentGift(72, MessageDirection.DirectionSend),

    ReceivedFriendShip(101, MessageDirection.DirectionReceive),
    SentFriendShip(102, MessageDirection.DirectionSend),

    /**
     * The invite pair breaks that pattern: 110 is received and 111 is sent.
     */
    ReceivedInviteVideoChat(110, MessageDirection.DirectionReceive),
    SentInviteVideoChat(111, MessageDirection.DirectionSend),

    ReceivedDemandGift(501, MessageDirection.DirectionReceive),
    SendDemandGift(502, MessageDirection.DirectionSend),


    /**
     * These types carry DirectionNone; 103 sits between the friendship indexes 101 and 102 and the
     * invite ones.
     */
    SystemInfo(103, MessageDirection.DirectionNone),
    Divider(201, MessageDirection.DirectionNone),
    Load(301, MessageDirection.DirectionNone),
    ManagerMsg(401, MessageDirection.DirectionNone),

    LorvaVanRelation(601, MessageDirection.DirectionNone),
    LorvaVanRelationEX(602, MessageDirection.DirectionNone),
    ;


    /**
     * Each constant must equal the index of its enum value by hand, since nothing links them, so
     * changing an index means editing both. Nil, the friendship pair and SystemInfo have no
     * constant.
     */
    public static final int RECEIVER_TEXT = 11;
    public static final int SEND_TEXT = 12;

    public static final int RECEIVER_VOICE = 21;
    public static final int SEND_VOICE = 22;

    public static final int SEND_VIDEO_CALL = 32;

    public static final int RECEIVER_PICTURE = 41;
    public static final int SEND_PICTURE = 42;

    public static final int RECEIVER_VIDEO = 51;
    public static final int SEND_VIDEO = 52;

    public static final int RECEIVER_STICKER = 61;
    public static final int SEND_STICKER = 62;

    public static final int RECEIVER_GIFT = 71;
    public static final int SEND_GIFT = 72;

    /**
     * Listed apart from its sent partner 32 but equal to ReceivedVideoCall's index.
     */
    public static final int RECEIVER_VIDEO_CALL = 31;


    public static final int RECEIVER_INVITE_VIDEO_CHAT = 110;
    public static final int SEND_INVITE_VIDEO_CHAT = 111;

    public static final int RECEIVER_DEMAND_GIFT = 501;
    public static final int SEND_DEMAND_GIFT = 502;

    public static final int MESSAGE_DIVIDE = 201;
    public static final int MESSAGE_LOAD = 301;
    public static final int MESSAGE_MANAGE = 401;

    public static final int MATCH_U_RELATION = 601;
    public static final int MATCH_U_RELATION_EX = 602;

    public int index = 0;
    private MessageDirection messageDirection = MessageDirection.DirectionNone;

    /**
     * Each enum value passes its index and direction here, replacing the field initializer
     * defaults.
     */
    MessageType(int index, MessageDirection messageDirection) {
        this.index = index;
        this.messageDirection = messageDirection;
    }


}
