/*
 * Copies the main entry's icon, image, page URLs and title from a response. The constructor
 * expects response.mainEntryInfo to be non-null, which ActivityInfo checks before building it.
 * activityPageTitle is protected and read through getActivityPageTitle.
 */
package com.lorvavan.chat.module.activities.result.model;

import com.lorvavan.chat.protocol.nano.VCProto;

public final class MainEntryInfo {

    public String mainEntryIcon;
    public String mainEntryImage;
    public String activityPageUrl;
    public String resultPageUrl;
    protected String activityPageTitle;

    public MainEntryInfo(VCProto.ActivityResponse response) {
        this.mainEntryIcon = response.mainEntryInfo.entryIcon;
        this.mainEntryImage = response.mainEntryInfo.entryImage;
        this.activityPageUrl = response.mainEntryInfo.activityPageUrl;
        this.resultPageUrl = response.mainEntryInfo.resultPageUrl;
        this.activityPageTitle = response.mainEntryInfo.activityPageTitle;
    }

    public final String getActivityPageTitle() {
        return activityPageTitle;
    }
}
