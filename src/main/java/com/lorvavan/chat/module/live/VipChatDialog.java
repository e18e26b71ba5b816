/*
 * Builds the full-screen, non-cancelable confirmation dialog for a VIP chat invitation.
 * createVipChatDialog looks up the anchor's vipChatPrice, then takes the title, price line,
 * message, button labels and analytics event names from the ChatInviteType. buildTitle colors the
 * quoted part of the title. buildPriceSpan colors and bolds the price and puts a coin icon in
 * place of the "@" marker. applyFullScreenWindow stretches the dialog window to fill its parent,
 * and each button logs its event, reports true or false to the callback and then dismisses the
 * dialog.
 */
package com.lorvavan.chat.module.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.DialogPrivateChatBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.user.AnchorInfoManager;
import com.lorvavan.chat.utility.ResponseCallback;
import com.mumu.videochat.india.R;

/*
* 在直播间里发起私密聊天的视频邀请
* */
public final class VipChatDialog {

    /*
    * @param confirmCallback 回调 true 表示点击确认， false 表示点击取消
    * */
    public static AlertDialog createVipChatDialog(final Context context, ChatInviteType chatInviteType
            , final String source, String anchorId, final String target, final ResponseCallback<Boolean> confirmCallback) {
        // With no context nothing is built and null is returned, so callers must handle a null
        // dialog.
        if (null == context) {
            return null;
        }
        // An Activity context must still pass LiveUtils.isActivityAlive; any other kind of Context
        // skips this check.
        if (context instanceof Activity && !LiveUtils.isActivityAlive((Activity) context)) {
            return null;
        }

        // Inflated without a parent so the root can be passed to the dialog builder as its view.
        final DialogPrivateChatBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_private_chat, null, false);

        CharSequence content;
        SpannableStringBuilder title = null;

        final AlertDialog dialog;
        final String eventCancel;
        final String eventOk;
        String tvMsg;
        String tvCancel;
        String tvOk;
        // The price is looked up for every invite type, before the switch decides whether a dialog
        // is built at all.
        int vipChatPrice = AnchorInfoManager.getInstance().getAnchorInfo(anchorId).vipChatPrice;
        // This formatted string is later searched for inside the price content by buildPriceSpan,
        // so it must appear there word for word.
        String chatPrice = context.getString(R.string.video_chat_price, vipChatPrice);
        // The RECEIVE types use the reject/accept labels and the "ask" events, and the SEND types
        // use cancel/invite and the "invite" events. ANCHOR and USER differ only in their message
        // and price templates.
        switch (chatInviteType) {

            case ANCHOR_RECEIVE:
                title = buildTitle(R.string.vip_chat_title);
                eventCancel = "event_vip_chat_ask_dialog_click_reject";
                eventOk = "event_vip_chat_ask_dialog_click_accept";
                tvCancel = context.getString(R.string.reject);
                tvOk = context.getString(R.string.accept);
                tvMsg = context.getString(R.string.tv_hot_chat_anchor_receive);
                // Declared in this first case but in scope for the whole switch block, which is
                // why later cases assign it without a type; removing or reordering this case means
                // moving the declaration.
                String priceContent = context.getString(R.string.tv_hot_chat_anchor_price, chatPrice);
                content = buildPriceSpan(context, priceContent, chatPrice);
                break;


            case ANCHOR_SEND:
                title = buildTitle(R.string.vip_chat_title);
                eventCancel = "event_vip_chat_invite_dialog_click_cancel";
                eventOk = "event_vip_chat_invite_dialog_click_ok";
                tvCancel = context.getString(R.string.cancel);
                tvOk = context.getString(R.string.invite);
                tvMsg = context.getString(R.string.tv_hot_chat_anchor_send);
                priceContent = context.getString(R.string.tv_hot_chat_anchor_price, chatPrice);
                content = buildPriceSpan(context, priceContent, chatPrice);
                break;


            case USER_RECEIVE:
                title = buildTitle(R.string.vip_chat_title);
                eventCancel = "event_vip_chat_ask_dialog_click_reject";
                eventOk = "event_vip_chat_ask_dialog_click_accept";
                tvCancel = context.getString(R.string.reject);
                tvOk = context.getString(R.string.accept);
                tvMsg = context.getString(R.string.tv_hot_chat_user_receive);
                priceContent = context.getString(R.string.tv_hot_chat_user_price, chatPrice);
                content = buildPriceSpan(context, priceContent, chatPrice);
                break;

            case USER_SEND:
                title = buildTitle(R.string.vip_chat_title);
                eventCancel = "event_vip_chat_invite_dialog_click_cancel";
                eventOk = "event_vip_chat_invite_dialog_click_ok";
                tvCancel = context.getString(R.string.cancel);
                tvOk = context.getString(R.string.invite);
                tvMsg = context.getString(R.string.tv_hot_chat_user_send);
                priceContent = context.getString(R.string.tv_hot_chat_user_price, chatPrice);
                content = buildPriceSpan(context, priceContent, chatPrice);
                break;


            // REJECTED, and any other value without a case, gets no dialog and returns null.
            default:
                return null;
        }
        // Non-cancelable, so back presses and outside touches do not close it; only the two
        // buttons dismiss it.
        dialog = new AlertDialog.Builder(context, R.style.BaseDialog)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
        // Works on the created dialog's window, so it has to run after create().
        applyFullScreenWindow(dialog);

        binding.setTitle(title);
        binding.setPrice(content);
        binding.setMessage(tvMsg);
        binding.dialogButtons.setCancelText(tvCancel);
        binding.dialogButtons.setOkText(tvOk);

        binding.dialogButtons.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Logs the accept/invite event, reports true, then dismisses; the callback
                // therefore runs while the dialog is still showing.
                AnalyticsReporter.logTargetEvent(eventOk, target, source);
                if (null != confirmCallback) {
                    confirmCallback.onResponse(true);
                }
                dialog.dismiss();
            }
        });
        binding.dialogButtons.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Same order as the OK button, but reports false with the reject/cancel event.
                AnalyticsReporter.logTargetEvent(eventCancel, target, source);
                if (null != confirmCallback) {
                    confirmCallback.onResponse(false);
                }
                dialog.dismiss();
            }
        });

        return dialog;
    }

    /**
     * REJECTED has no case in createVipChatDialog, so asking for it there yields null.
     */
    public enum ChatInviteType {
        ANCHOR_SEND, ANCHOR_RECEIVE
        , USER_SEND, USER_RECEIVE, REJECTED
    }

    /**
     * Resolves the string through the App singleton rather than a caller's context, then
     * highlights its quoted part.
     */
    public static SpannableStringBuilder buildTitle(int resId) {
        return highlightQuoted(App.getInstance().getString(resId));
    }

    /**
     * Colors the text strictly between the first and the last double quote and leaves the quotes
     * uncolored. For example, in `Start "VIP Chat" now` the quotes sit at 6 and 15, so indexes 7
     * to 15 ("VIP Chat") get the color. Text without quotes comes back unstyled.
     */
    private static SpannableStringBuilder highlightQuoted(String title) {
        int closingQuoteIndex = title.lastIndexOf("\"");
        int openingQuoteIndex = title.indexOf("\"");
        if (closingQuoteIndex < 0 || openingQuoteIndex < 0) {
            return new SpannableStringBuilder(title);
        }

        final SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFF54A6F"));
        int highlightStart = openingQuoteIndex + 1;
        int highlightEnd = closingQuoteIndex;
        spannableString.setSpan(foregroundColorSpan, highlightStart, highlightEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Styles content around an "@" marker: the first match of price gets the accent color, the
     * range from "@" to the end of the price is bold, and the "@" is shown as the coin drawable.
     * Example: in "Cost @ 50/min" with price "50/min", "@" is at 5 and the price runs from 7 to
     * 13, so the color covers 7-13, bold covers 5-13 and the icon covers 5-6. Without "@" the text
     * is returned plain.
     */
    private static CharSequence buildPriceSpan(Context context, String content, String price) {
        int atSymbolIndex = content.indexOf("@");
        if (atSymbolIndex < 0) {
            return new SpannableString(content);
        }
        // The price is expected to follow the "@" marker, so that the bold range from "@" to the
        // price end runs forward.
        int priceStartIndex = content.indexOf(String.valueOf(price));
        int priceEndIndex = priceStartIndex + String.valueOf(price).length();

        final SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFF54A6F"));
        spannableString.setSpan(foregroundColorSpan, priceStartIndex, priceEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(styleSpan, atSymbolIndex, priceEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // the "@" placeholder is replaced by the coin icon
        ImageSpan imageSpan = new ImageSpan(context, R.drawable.ic_vip_chat_coins, ImageSpan.ALIGN_BOTTOM);
        spannableString.setSpan(imageSpan, atSymbolIndex, atSymbolIndex + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Widens the window to MATCH_PARENT on both axes, clears the decor view padding and sets a
     * no-argument ColorDrawable, which is transparent, so the inflated layout rather than a window
     * frame covers the screen.
     */
    public static void applyFullScreenWindow(AlertDialog dialog) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps the others, such as gravity and flags, and
        // only the size is overridden.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
    }

}
