/*
 * Hosts one chat conversation screen. Static launchers put the target jid, an analytics source and
 * sometimes a root name into the intent. initData then builds the chat fragment for that jid and
 * logs a chatroom-show event when a source is present. The activity keeps one chatFragment
 * reference and forwards activity results, permission results and back presses to it. finish
 * clears ChatManager's selectedMessage.
 */
package com.lorvavan.chat.module.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.BaseFrameBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.chat.content.BaseChatFragment;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public class MessageChatActivity extends VideoChatActivity<BaseFrameBinding> {

    /**
     * Set in initData and replaced on each new intent; the forwarding callbacks below reach
     * whichever instance was created last.
     */
    private BaseChatFragment chatFragment;

    /**
     * Passes an empty source, so initData logs no chatroom-show event for this entry point.
     */
    public static void start(Context context, String targetJid) {
        Intent intent = new Intent(context, MessageChatActivity.class);
        intent.putExtra("TARGET_JID", targetJid);
        intent.putExtra("SOURCE", "");
        context.startActivity(intent);
    }

    /**
     * Tags the launch with "MatchSuccessView", so initData logs a chatroom-show event with that
     * source.
     */
    public static void startFromMatchSuccess(Context context, String targetJid) {
        Intent intent = new Intent(context, MessageChatActivity.class);
        intent.putExtra("TARGET_JID", targetJid);
        intent.putExtra("SOURCE", "MatchSuccessView");
        context.startActivity(intent);
    }

    public static void startWithRoot(Context context, String targetJid, String source, String root) {
        Intent intent = new Intent(context, MessageChatActivity.class);
        intent.putExtra("TARGET_JID", targetJid);
        intent.putExtra("SOURCE", source);
        intent.putExtra("root", root);
        context.startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity Context; the source is
     * stored again as the root extra.
     */
    public static void startInNewTask(Context context, String targetJid, String source) {
        Intent intent = new Intent(context, MessageChatActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TARGET_JID", targetJid);
        intent.putExtra("SOURCE", source);
        intent.putExtra("root", source);
        context.startActivity(intent);
    }

    @Override
    public final String getDefaultRootName() {
        return "message";
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_message_chat;
    }

    @Override
    public final void initData() {
        // create Fragment
        String targetJid = getIntent().getStringExtra("TARGET_JID");
        // The factory result is cast, so createChatFragment must return a BaseChatFragment for
        // this to work.
        chatFragment = (BaseChatFragment) BaseChatFragment.createChatFragment(targetJid);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace rather than add, so a rebuild from onNewIntent drops the previous fragment
        // instead of stacking a second one in chat_content.
        ft.replace(R.id.chat_content, chatFragment, chatFragment.getClass().getName());
        // commitAllowingStateLoss lets the transaction run even after state was saved, and
        // executePendingTransactions applies it at once so the fragment is attached before
        // initData returns.
        ft.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        String source = getIntent().getStringExtra("SOURCE");
        // TextUtils.isEmpty is true for both null and "", so launches through start, or intents
        // with no SOURCE extra, log nothing.
        if (!TextUtils.isEmpty(source)) {
            AnalyticsReporter.logChatroomShow(source, getIntent().getStringExtra("TARGET_JID"));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run before initData so the rebuild reads the new intent's jid and source
        // rather than the old extras. initData then replaces chatFragment with a new instance.
        setIntent(intent);
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the fragment. The null check covers a result that arrives
        // before initData has assigned it.
        if (chatFragment != null) {
            chatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back only leaves the screen when the fragment allows it. When onBackPressedState returns false,
        // the press does nothing here.
        if (chatFragment.onBackPressedState()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (chatFragment != null) {
            chatFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // ChatManager is a singleton, so its selectedMessage outlives this activity unless it is
        // cleared here.
        ChatManager.getInstance().selectedMessage = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UIHelper.fixInputMethodManagerLeak(this);
    }
}
