/*
 * Decides when to ask the server for the current activity config, and hands a ready,
 * not-yet-entered main entry to the page listener. start() loads at once for anchors. For other
 * users it first fetches account info, loads only for a paid account, and then registers the
 * controller as an account listener so onChange can try again later. Two flags are shared across
 * these paths: requesting blocks a second request while one is pending, and activityShown stops
 * onChange once the entry has been shown. start() stores the listener that onChange later uses, so
 * start() has to run first.
 */
package com.lorvavan.chat.module.home;

import com.lorvavan.chat.module.activities.ActivityConfigManager;
import com.lorvavan.chat.module.activities.entry.ActivityEntry;
import com.lorvavan.chat.module.activities.entry.BaseActivityManager;
import com.lorvavan.chat.module.activities.type.ActivityEntryType;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;

/**
 * 主页入口
 */
final class ActivityPopupController implements AccountInfoListener {

    /**
     * Set just before the request and cleared in both callbacks. While it is true,
     * loadActivityEntry returns without sending anything, even when forced.
     */
    boolean requesting = false;
    /**
     * Set only when onMainEntryShow is called, and cleared by a failed request. Once it is true,
     * onChange ignores all account changes.
     */
    boolean activityShown = false;
    /**
     * Kept from start() because onChange receives no listener and must pass one on to
     * loadActivityEntry.
     */
    MainEntryListener listener;

    final void start(MainEntryListener pageListener) {
        this.listener = pageListener;
        if (InfoCacheManager.isCurrentUserAnchor()) {
            loadActivityEntry(pageListener, true);
            return;
        }
        InfoCacheManager.getInstance().fetchAccountInfo((VCProto.AccountInfo account) -> onAccountInfo(pageListener, account));
    }

    /**
     * Only a non-null, paid user account triggers a forced load. The listener is added in every
     * case, including a null account, so an account that becomes paid later still reaches
     * onChange.
     */
    private void onAccountInfo(MainEntryListener pageListener, VCProto.AccountInfo account) {
        if (account != null) {
            if (account.userAccount != null) {
                if (account.userAccount.paid) {
                    loadActivityEntry(pageListener, true);
                }
            }
        }
        InfoCacheManager.getInstance().addAccountInfoListener(this);
    }

    /**
     * force skips only the already-entered check; the pending-request guard still applies. For
     * example, a non-forced call made after the main entry's hasEntered became true returns
     * without a request.
     */
    private void loadActivityEntry(MainEntryListener pageListener, boolean force) {
        BaseActivityManager activityManager = ActivityConfigManager.getCurrentActivity();
        // skip when the main entry has already been entered, unless forced
        if (activityManager != null && activityManager.getEntry(ActivityEntryType.ENTRY_TYPE_MAIN) != null
                && !force && activityManager.getEntry(ActivityEntryType.ENTRY_TYPE_MAIN).hasEntered) {
            return;
        }

        if (requesting) {
            return;
        }
        requesting = true;
        ApiHelper.requestActivity(null, new ApiCallback() {
            @Override
            public void onSuccess(Object o) {
                VCProto.ActivityResponse activityResponse = (VCProto.ActivityResponse) o;
                StringBuilder sb = new StringBuilder("checkActivity onSuccess :");
                sb.append(activityResponse);
                // Registering here as well means anchors, whose start() never reaches
                // onAccountInfo, also receive onChange calls, which then return early for them.
                InfoCacheManager.getInstance().addAccountInfoListener(ActivityPopupController.this);
                // The response replaces the stored activity config. The main entry is read from
                // the manager returned here, not from the one checked before the request.
                BaseActivityManager activityManager = ActivityConfigManager.updateActivity(activityResponse);
                // Cleared before the listener is notified, so a load started from inside
                // onMainEntryShow is not blocked.
                requesting = false;

                if (activityManager != null) {
                    ActivityEntry entry = activityManager.getEntry(ActivityEntryType.ENTRY_TYPE_MAIN);
                    // When pageListener is null nothing is shown and activityShown stays false, so
                    // a later paid change can request again.
                    if (entry != null && entry.isEntryReady() && !entry.hasEntered) {
                        if (pageListener != null) {
                            // show
                            activityShown = true;
                            pageListener.onMainEntryShow(entry);
                        }
                    }
                }
            }

            @Override
            public void onFail(String errMsg) {
                // Resetting both flags lets the next paid account change send a new request.
                requesting = false;
                activityShown = false;
            }
        });
    }

    @Override
    public final void onChange(VCProto.AccountInfo accountInfo) {
        // Anchors are skipped here because start() already loads for them unconditionally, and
        // nothing is requested again once the main entry has been shown.
        if (InfoCacheManager.isCurrentUserAnchor() || activityShown) {
            return;
        }
        // Uses the listener stored by start() and a non-forced load, so a main entry already
        // entered is not requested again.
        MainEntryListener pageListener = listener;
        if (accountInfo != null) {
            if (accountInfo.userAccount != null) {
                if (accountInfo.userAccount.paid) {
                    loadActivityEntry(pageListener, false);
                }
            }
        }
    }

    /**
     * Receives the main entry only when it is ready and not yet entered.
     */
    public interface MainEntryListener {
        void onMainEntryShow(ActivityEntry entry);
    }

}
