/*
 * Voice item on VPBPropItemModel with text, gift details, activity and reply flags, URL, duration,
 * local path, md5, file id and name, and played and auto-play flags.
 */
package com.lorvavan.chat.module.chat.content.adapter.model.message;

import com.lorvavan.chat.module.chat.content.adapter.model.item.VPBPropItemModel;

public class VoiceMessage extends VPBPropItemModel {
    public String text;
    public String giftId;
    public String giftTitle;
    public int giftPrice;
    public boolean isActivity;
    public boolean isReply;
    public boolean replied;
    public String url;
    public int duration;
    public String localPath;
    public String md5;
    public String fileId;
    public boolean isPlayed;
    public String fileName;
    public boolean isAutoPlay;

    public VoiceMessage() {
        super();
    }
}
