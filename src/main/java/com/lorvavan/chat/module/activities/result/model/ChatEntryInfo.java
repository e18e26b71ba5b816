/*
 * Copies the chat entry icon and tip from a response. The constructor expects
 * response.chatEntryInfo to be non-null, which ActivityInfo checks before building it.
 */
package com.lorvavan.chat.module.activities.result.model;

import com.lorvavan.chat.protocol.nano.VCProto;

public final class ChatEntryInfo {

    public String entryIcon;

    public String entryTip;

    public ChatEntryInfo(VCProto.ActivityResponse response) {
        entryIcon = response.chatEntryInfo.entryIcon;
        entryTip = response.chatEntryInfo.entryTip;
    }
}
