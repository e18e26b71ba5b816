/*
 * Prop-item model for gift and media messages that can be translated. It combines gift details and
 * a session id with media content, URL, local path, format, md5 and file name, plus a translation
 * string whose state starts at NoTranslate. Unlike TranslatableBaseMessage, it extends
 * VPBPropItemModel.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import com.lorvavan.chat.module.chat.content.adapter.model.item.VPBPropItemModel;

public class TranslatableMessage extends VPBPropItemModel {
    public String giftId;
    public String giftName;
    public int giftPrice;
    public String giftSource;
    public boolean isVip;
    public boolean isAskFor;
    public String sessionId;

    public String content;
    public int duration;
    public String remoteUrl;
    public String localPath;
    public String format;
    public boolean isPlayed;
    public String md5;
    public String fileName;
    public boolean isOriginal;
    public String translation = null;

    public TranslateState translateState = TranslateState.NoTranslate;
}
