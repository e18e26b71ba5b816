/*
 * Applies the choices from the match filter and restarts matching with them. The category list,
 * age range and video type go into the shared AnchorListLoader, so the next load uses them. The
 * ages and video type are also saved to ConfigManager. Then MatchFragment is put back into
 * MATCH_LOADING: the camera preview stops, a new displayed count is drawn, the loading layout
 * shows with its animations, the old cards are cleared, and requestMatches runs last.
 */
package com.lorvavan.chat.module.match;

import android.view.View;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.match.query.AnchorListLoader;

import java.util.List;

public final class FilterConfirmListener implements MatchFilterView.MatchFilterListener {

    final MatchFragment matchFragment;

    public FilterConfirmListener(MatchFragment matchFragment) {
        this.matchFragment = matchFragment;
    }

    @Override
    public final void onFilterApplied(List<String> category, int startAge, int endAge, String videoType) {
        // These loader fields must be set before requestMatches at the end, which refreshes or
        // resets this same singleton.
        AnchorListLoader.getInstance().endAge = endAge;
        AnchorListLoader.getInstance().startAge = startAge;
        AnchorListLoader.getInstance().categories = category.toArray(new String[category.size()]);
        AnchorListLoader.getInstance().videoType = videoType;

        ConfigManager.getInstance().putInt("match_filter_start_age", startAge);
        ConfigManager.getInstance().putInt("match_filter_end_age", endAge);
        ConfigManager.getInstance().putString("match_filter_video_type", videoType);

        matchFragment.stateData.setValue(MatchState.MATCH_LOADING);

        matchFragment.resetMatchingViews();
        // The count is the online count divided by a random factor in [3, 5). For example, 1500 /
        // 4.0 gives 375, and the cast truncates any fraction.
        matchFragment.displayedCount = (int) (matchFragment.generateOnlineCount() / (3 + Math.random() * 2));

        matchFragment.binding.numberText.setContent("1");
        matchFragment.binding.numberText.setContent(String.valueOf(matchFragment.displayedCount));

        matchFragment.binding.cardLayout.setVisibility(View.GONE);
        matchFragment.binding.infoLayout.setVisibility(View.VISIBLE);

        matchFragment.binding.leftLayout.setVisibility(View.VISIBLE);
        matchFragment.binding.giftLayout.setVisibility(View.GONE);
        matchFragment.binding.dislikeCountDown.changeVisibility(View.GONE);
        matchFragment.adapter.clearItems();

        matchFragment.binding.matchLottie.playAnimation();
        matchFragment.binding.switchText.startSwitch();

        matchFragment.requestMatches();
    }
}
