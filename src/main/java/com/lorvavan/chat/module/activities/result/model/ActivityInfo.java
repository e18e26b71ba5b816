/*
 * Wraps an ActivityResponse and exposes its optional main and chat entry data through
 * ActivityAccess and ActivityEntryProvider. Whether each entry is present is fixed in the
 * constructor, from whether the response carries mainEntryInfo and chatEntryInfo.
 */
package com.lorvavan.chat.module.activities.result.model;

import com.lorvavan.chat.module.activities.entry.ActivityAccess;
import com.lorvavan.chat.module.activities.entry.ActivityEntryProvider;
import com.lorvavan.chat.module.activities.entry.DefaultActivityInfo;
import com.lorvavan.chat.protocol.nano.VCProto;

public class ActivityInfo extends DefaultActivityInfo implements ActivityAccess, ActivityEntryProvider {

    private boolean hasMainEntry = false;
    private boolean hasChatEntry = false;

    private MainEntryInfo mainEntry = null;
    private ChatEntryInfo chatEntry = null;

    public ActivityInfo(VCProto.ActivityResponse response) {
        super(response);
        hasMainEntry = response.mainEntryInfo != null;
        hasChatEntry = response.chatEntryInfo != null;

        mainEntry = hasMainEntry ? new MainEntryInfo(response) : null;
        chatEntry = hasChatEntry ? new ChatEntryInfo(response) : null;
    }

    /**
     * isVisible is true exactly when getEntryView is non-null. Callers that check it first, as
     * ActivityResultController does, can read the entry's fields without a null check.
     */
    @Override
    public final boolean isVisible() {
        return hasMainEntry;
    }

    /**
     * isEnabled likewise tracks the chat entry: it is true exactly when getPageState is non-null.
     */
    @Override
    public final boolean isEnabled() {
        return hasChatEntry;
    }

    @Override
    public final MainEntryInfo getEntryView() {
        return mainEntry;
    }

    @Override
    public final ChatEntryInfo getPageState() {
        return chatEntry;
    }
}
