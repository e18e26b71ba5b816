/*
 * Copies id, status, gift id and dialog title URL from a response once, at construction. Later
 * changes to the response's fields are not reflected.
 */
package com.lorvavan.chat.module.activities.entry;

import com.lorvavan.chat.protocol.nano.VCProto;

public class DefaultActivityInfo implements ActivityInfo {

    protected String activityId;
    protected String giftId;
    protected String dialogTitleUrl;
    protected int status;

    /**
     * response must be non-null.
     */
    public DefaultActivityInfo(VCProto.ActivityResponse response) {
        this.activityId = response.id;
        this.status = response.status;
        this.giftId = response.giftId;
        this.dialogTitleUrl = response.dialogTitleUrl;
    }

    @Override
    public final int getStatus() {
        return status;
    }

    @Override
    public String getGiftId() {
        return giftId;
    }

    @Override
    public final String getDialogTitleUrl() {
        return dialogTitleUrl;
    }
}
