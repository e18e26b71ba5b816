package com.lorvavan.chat.module.live.view;

import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.model.UserProfile;

import java.util.List;

/**
 * Contract for an anchor's info panel: videos, profile, follow button and follow result.
 */
public interface AnchorInfoView {

    void setAnchorCharms(long charms);

    void showEmpty();

    void showAnchorVideos(List<AnchorVideoInfo> userVideoInfoList);

    void showUserProfile(UserProfile userProfile);

    void onVisibleChanged(boolean isVisible);

    void setFollowVisible(boolean isVisible);

    void setFollowResult(boolean success);

}
