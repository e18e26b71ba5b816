/*
 * Decides whether the current user may send a sticker, text, image or voice message, or use a
 * prop, and shows the matching dialog when not. Send checks run in a fixed order: chat-free or VIP
 * passes, then the free-message quota may block, then a coupon passes and marks the item selected,
 * and last the coins are compared with the item's count. Images also need canChatWithAnchor. All
 * state comes from AccountUtils, InfoCacheManager and ConfigManager singletons.
 */
package com.lorvavan.chat.module.chat;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.api.RequestParams;
import com.lorvavan.chat.module.billing.coin.RechargeDialogFragment;
import com.lorvavan.chat.module.chat.model.GiftItem;
import com.lorvavan.chat.module.chat.model.HeaderItem;
import com.lorvavan.chat.module.chat.model.PropItem;
import com.lorvavan.chat.module.chat.model.StickerItem;
import com.lorvavan.chat.module.chat.model.TextItem;
import com.lorvavan.chat.module.dialog.CoinsNotEnoughDialog;
import com.lorvavan.chat.module.dialog.VipGiftDialog;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.mumu.videochat.india.R;

public final class MessageSendGate {

    /**
     * Coupons are only considered when the quota check did not block, and coins only when there is
     * no coupon; with couponCount 2 the result is true and the balance is not checked.
     */
    public static boolean canSendMessage(StickerItem stickerItem, Context context) {
        // 1. 免费聊天或 VIP 会员直接放行
        if (AccountUtils.getInstance().isChatFree() || AccountUtils.getInstance().isVip()) {
            return true;
        }
        // 免费消息次数用完时弹窗并拦截
        if (checkFreeMessageQuota(context)) {
            return false;
        }
        // 2. 判断有没有优惠券
        if (AccountUtils.getInstance().getCouponCount() > 0) {
            stickerItem.selected = true;
            return true;
        }
        // 3. 最后判断金币是否足够
        return checkCoinsEnough(stickerItem.count, context);
    }

    /**
     * Same sequence as canSendMessage, applied to a HeaderItem.
     */
    public static boolean canSendTextMessage(HeaderItem textItem, Context context) {
        // 1. 免费聊天或 VIP 会员直接放行
        if (AccountUtils.getInstance().isChatFree() || AccountUtils.getInstance().isVip()) {
            return true;
        }
        // 免费消息次数用完时弹窗并拦截
        if (checkFreeMessageQuota(context)) {
            return false;
        }
        // 2. 判断有没有优惠券
        if (AccountUtils.getInstance().getCouponCount() > 0) {
            textItem.selected = true;
            return true;
        }
        // 3. 最后判断金币是否足够
        return checkCoinsEnough(textItem.count, context);
    }

    public static boolean canSendImageMessage(TextItem imageItem, Context context) {
        // 1. 免费聊天或 VIP 会员直接放行
        if (AccountUtils.getInstance().isChatFree() || AccountUtils.getInstance().isVip()) {
            return true;
        }
        // 2. 判断能否和主播聊天，不能则弹出充值
        if (canChatWithAnchor() == false) {
            // Uses the recharge dialog, not the coins dialog, tagged with where the block
            // happened.
            showFreeMessageIntercepted(context, "no_paid_user_click_image_message");
            return false;
        }
        // 免费消息次数用完时弹窗并拦截
        if (checkFreeMessageQuota(context)) {
            return false;
        }
        // 3. 判断有没有优惠券
        if (AccountUtils.getInstance().getCouponCount() > 0) {
            imageItem.selected = true;
            return true;
        }
        // 4. 最后判断金币是否足够
        return checkCoinsEnough(imageItem.count, context);
    }

    /**
     * The toast uses the application context, but context must be an AppCompatActivity because it
     * is cast to reach the fragment manager.
     */
    public static void showFreeMessageIntercepted(Context context, String where) {
        Toast toast = Toast.makeText(App.getContext(), R.string.send_free_message_intercepted_desc, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        RechargeDialogFragment
                .newInstance(where)
                .show(((AppCompatActivity) context).getSupportFragmentManager(),
                        RechargeDialogFragment.class.getName());
    }

    /**
     * Same sequence as canSendMessage, applied to a GiftItem.
     */
    public static boolean canSendVoiceMessage(GiftItem giftItem, Context context) {
        // 1. 免费聊天或 VIP 会员直接放行
        if (AccountUtils.getInstance().isChatFree() || AccountUtils.getInstance().isVip()) {
            return true;
        }
        // 免费消息次数用完时弹窗并拦截
        if (checkFreeMessageQuota(context)) {
            return false;
        }
        // 2. 判断有没有优惠券
        if (AccountUtils.getInstance().getCouponCount() > 0) {
            giftItem.selected = true;
            return true;
        }
        // 3. 最后判断金币是否足够
        return checkCoinsEnough(giftItem.count, context);
    }

    /**
     * Props whose obtainMethod passes LiveUtils.isTypeOne need VIP; non-VIP users get
     * VipGiftDialog and false. Every other case goes straight to the coin check, skipping the
     * free, quota and coupon steps.
     */
    public static boolean canUseProp(PropItem propItem, Context context) {
        if (LiveUtils.isTypeOne(propItem.prop.obtainMethod)) {
            if (AccountUtils.getInstance().isVip()) {
                return hasCoinsForProp(propItem, context);
            } else {
                VipGiftDialog.show(context);
                return false;
            }
        } else {
            return hasCoinsForProp(propItem, context);
        }
    }

    /**
     * Compares against propItem.index; unlike checkCoinsEnough it shows no dialog and does not use
     * context.
     */
    private static boolean hasCoinsForProp(PropItem propItem, Context context) {
        // 判断是否有足够的金币使用此道具
        return AccountUtils.getInstance().hasEnoughCoins(propItem.index);
    }

    /**
     * On a shortfall, CoinsNotEnoughDialog receives the same amount the item needed.
     */
    public static boolean checkCoinsEnough(int needCoinBalance, Context context) {
        if (AccountUtils.getInstance().hasEnoughCoins(needCoinBalance)) {
            return true;
        }
        CoinsNotEnoughDialog.show(context, needCoinBalance);
        return false;
    }

    /**
     * Updates the cached account before the server request; the AccountUtils callbacks handle the
     * request's outcome.
     */
    public static void deductInviteCount() {
        AccountUtils accountUtils = AccountUtils.getInstance();
        VCProto.AccountInfo accountInfo = AccountUtils.getAccountInfo();
        if (accountInfo != null && accountInfo.anchorAccount != null) {
            // Floored at 0: a count of 3 becomes 2, and 0 stays 0.
            int newCount = Math.max(accountInfo.anchorAccount.inviteVideoCounts - 1, 0);
            accountInfo.anchorAccount.inviteVideoCounts = newCount;
            InfoCacheManager.getInstance().setAccountInfo(accountInfo);

            RequestParams params = new RequestParams();
            params.put("targetJid", accountInfo.jid);
            RxSchedulers.subscribe(ApiProvider.requestDeductionInvite(params),
                    new AccountUtils.InviteDeductionSuccessCallback(accountUtils), new AccountUtils.InviteDeductionFailureCallback(accountUtils));
        }
    }

    /**
     * Returns true only while is_show_free_message_dialog is false. The first time
     * free_message_use_count reaches getFreeMsgs, for example 3 of 3, it sets the flag, shows the
     * dialog with -1 and returns true. Later calls return false, so callers fall through to the
     * coupon and coin checks.
     */
    public static boolean checkFreeMessageQuota(Context context) {
        // 免费消息次数用完且尚未提示过时，弹窗一次并拦截
        if (ConfigManager.getInstance().getInt("free_message_use_count") >= InfoCacheManager.getInstance().getFreeMsgs() &&
                ConfigManager.getInstance().getBoolean("is_show_free_message_dialog") == false) {
            ConfigManager.getInstance().putBoolean("is_show_free_message_dialog", true);
            CoinsNotEnoughDialog.show(context, -1);
            return true;
        }
        return false;
    }

    /**
     * Takes the price of a paid send off the cached coin balance.
     */
    public static void updateCoinBalance(int count) {
        // Only the local cached balance changes here; no request is made.
        AccountUtils.getInstance().reduceBalance((long) count);
    }

    public static boolean canChatWithAnchor() {
        // 拼接状态描述，结果未使用
        new StringBuilder("isCurrentAnchor:").append(InfoCacheManager.isCurrentUserAnchor())
                .append(" isVip:").append(AccountUtils.getInstance().isVip())
                .append(" coins:").append(AccountUtils.getInstance().getCoins(AccountUtils.getUserAccount()))
                .append(" isPaidUser:").append(InfoCacheManager.getInstance().isPaid());
        // Blocks only when every condition holds at once; any one of anchor, VIP, chat-free,
        // positive coins or paid lets the user through.
        if (!InfoCacheManager.isCurrentUserAnchor() && !AccountUtils.getInstance().isVip() && !AccountUtils.getInstance().isChatFree()
                && AccountUtils.getInstance().getCoins(AccountUtils.getUserAccount()) <= 0L
                && !InfoCacheManager.getInstance().isPaid()) {
            return false;
        }
        return true;
    }
}
