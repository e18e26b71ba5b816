package com.lorvavan.chat.module.user;

import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.ErrorConsumer;

import io.reactivex.functions.Consumer;

/**
 * Reads the current account (VIP, coins, free messages, anchor counts) from the account info
 * that InfoCacheManager keeps, and changes the cached coins after a local spend or refund.
 * Every check answers from the cached account only; with none cached nothing is granted.
 */
public final class AccountUtils {
    private static final AccountUtils instance = new AccountUtils();

    public static AccountUtils getInstance() {
        return instance;
    }

    /**
     * Every read below takes the cached account info as it is now, which InfoCacheManager reads
     * again on each recharge notice of the chat server (after a charge to or from the account),
     * so there is nothing to reload; this hands back the instance for the instance checks.
     */
    public static AccountUtils refresh() {
        return instance;
    }

    /**
     * A copy of the cached account info, or null.
     */
    public static VCProto.AccountInfo getAccountInfo() {
        return InfoCacheManager.getInstance().getAccountInfo();
    }

    public static VCProto.UserAccount getUserAccount() {
        VCProto.AccountInfo info = getAccountInfo();
        return info != null ? info.userAccount : null;
    }

    public static VCProto.UserInfo getCurrentUser() {
        return InfoCacheManager.getInstance().getUserInfo();
    }

    public static boolean isLoggedIn() {
        return getCurrentUser() != null;
    }

    public static boolean isAnchorAccount() {
        return InfoCacheManager.isCurrentUserAnchor();
    }

    public static boolean isVip() {
        VCProto.UserAccount account = getUserAccount();
        return account != null && account.isVip;
    }

    /**
     * A VIP subscription is the only VIP card there is.
     */
    public static boolean hasVipCard() {
        return isVip();
    }

    public static boolean isSubscribed() {
        return isVip();
    }

    /**
     * The account carries no lifetime, message-VIP or past-VIP flag, so these never hold.
     */
    public static boolean isLifetimeVip() {
        return false;
    }

    public static boolean isMessageVip() {
        return false;
    }

    public static boolean isMessageSubscribed() {
        return false;
    }

    public static boolean wasVip() {
        return false;
    }

    /**
     * VIP that did not come from a purchase on this account (the account never paid).
     */
    public static boolean isVipWithoutPurchase() {
        return isVip() && !isPaidUser();
    }

    /**
     * 1 for a VIP account, 0 otherwise.
     */
    public static int getVipState() {
        return isVip() ? 1 : 0;
    }

    public static boolean isPaidUser() {
        VCProto.UserAccount account = getUserAccount();
        return account != null && account.paid;
    }

    /**
     * A user who never paid.
     */
    public static boolean isNewUser() {
        return !isPaidUser();
    }

    public static long getCoins(VCProto.UserAccount account) {
        return account != null ? account.gemsBalance : 0L;
    }

    public static long getCoins(VCProto.AccountInfo info) {
        return info != null ? getCoins(info.userAccount) : 0L;
    }

    public static boolean hasEnoughCoins(long coins) {
        return getCoins(getUserAccount()) >= coins;
    }

    /**
     * Recharge is offered to a user whose coins have run out.
     */
    public static boolean shouldShowRecharge() {
        return getUserAccount() != null && getCoins(getUserAccount()) <= 0;
    }

    public static int getFreeMessageBalance() {
        VCProto.UserAccount account = getUserAccount();
        return account != null ? account.freeMsgsBalance : 0;
    }

    /**
     * The account carries no free-chat flag, so this never holds: free messages left are the
     * coupons (getCouponCount) that the send gates spend one message at a time.
     */
    public static boolean isChatFree() {
        return false;
    }

    /**
     * Free messages left count as the coupons a message can be paid with.
     */
    public static int getCouponCount() {
        return getFreeMessageBalance();
    }

    public static int getInviteVideoCount() {
        VCProto.AccountInfo info = getAccountInfo();
        return info != null && info.anchorAccount != null ? info.anchorAccount.inviteVideoCounts : 0;
    }

    /**
     * Sets the cached coin balance and tells the account listeners.
     */
    public static void updateCoins(long coins) {
        VCProto.AccountInfo info = InfoCacheManager.getInstance().getAccountInfo();
        if (info != null && info.userAccount != null) {
            info.userAccount.gemsBalance = Math.max(coins, 0L);
            InfoCacheManager.getInstance().setAccountInfo(info);
        }
    }

    public static void reduceBalance(long coins) {
        updateCoins(getCoins(InfoCacheManager.getInstance().getAccountInfo()) - coins);
    }

    public static void refundCoins(long coins) {
        updateCoins(getCoins(InfoCacheManager.getInstance().getAccountInfo()) + coins);
    }

    /**
     * The coins of a peer's account for the history list; -1 (hidden) without an account.
     */
    public static long getAccountTime(VCProto.UserAccount account) {
        return account != null ? account.gemsBalance : -1L;
    }

    /**
     * Conversation order: paid accounts first, then VIP, then the rest.
     */
    public static int getSortKey(VCProto.UserAccount account) {
        if (account == null) {
            return 2;
        }
        return account.paid ? 0 : account.isVip ? 1 : 2;
    }

    /**
     * When the current session began, in milliseconds; 0 before the main info arrives.
     */
    public static long getRawSession() {
        return InfoCacheManager.getInstance().getMainInfo() != null ? InfoCacheManager.getServerTime() : 0L;
    }

    /**
     * Seconds since the session began; 0 without a session.
     */
    public static long toSessionTime(long sessionStart) {
        return sessionStart > 0 ? Math.max(System.currentTimeMillis() - sessionStart, 0L) / 1000 : 0L;
    }

    /**
     * The jid of the user's manager, who sends the free invites.
     */
    public String getManagerName() {
        return InfoCacheManager.getInstance().getManagerJid();
    }

    /**
     * The server took the invite deduction: the account is read again.
     */
    public static final class InviteDeductionSuccessCallback implements Consumer<VCProto.DeductionResponse> {
        final AccountUtils accountUtils;

        public InviteDeductionSuccessCallback(AccountUtils accountUtils) {
            this.accountUtils = accountUtils;
        }

        @Override
        public void accept(VCProto.DeductionResponse response) throws Exception {
            InfoCacheManager.getInstance().fetchAccountInfo(null);
        }
    }

    /**
     * The deduction failed: the server's account replaces the locally lowered count.
     */
    public static final class InviteDeductionFailureCallback extends ErrorConsumer {
        final AccountUtils accountUtils;

        public InviteDeductionFailureCallback(AccountUtils accountUtils) {
            this.accountUtils = accountUtils;
        }

        @Override
        public void handleError(Throwable throwable) throws Exception {
            InfoCacheManager.getInstance().fetchAccountInfo(null);
        }
    }
}
