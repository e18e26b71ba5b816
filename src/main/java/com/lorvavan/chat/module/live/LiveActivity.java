/*
 * Opens the live call screen. Static starters pack the account and contact jids, media type, call
 * state, source and root into an intent and launch this activity in a new task; the outgoing
 * starters show a toast and stop when the chat SDK is not authenticated. initData picks the first
 * fragment from those extras. Match calls show a wait-mode or online anchor fragment, and other
 * calls go straight to the call fragment from LiveFragmentFactory. The online fragment switches to
 * the call fragment through callListener. Back presses and permission results reach only that call
 * fragment, and media playback is released on finish and on stop.
 */
package com.lorvavan.chat.module.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.LiveActivityBinding;
import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.live.fragment.AnchorOnlineFragment;
import com.lorvavan.chat.module.live.fragment.AnchorWaitModeFragment;
import com.lorvavan.chat.module.live.fragment.LiveCallFragment;
import com.lorvavan.chat.module.live.present.LiveFragmentFactory;
import com.lorvavan.chat.module.login.LoginManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.MediaPlayerManager;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public class LiveActivity extends VideoChatActivity<LiveActivityBinding> {

    private LiveFragmentFactory presenter;
    /**
     * Set only by showCallFragment. While a wait-mode or online fragment is showing it is null, so
     * back presses and permission results reach no fragment.
     */
    private LiveCallFragment currentFragment;
    private String rootId;

    /**
     * Always a video call from the current user; no fragment manager is passed.
     */
    public static void startCall(Context context, String toJid, String source, String root) {
        startVideoCall(context, toJid, source, null, root);
    }

    public static void startVideoCall(Context context, String toJid, String source,
                                      FragmentManager fragmentManager, String root) {
        launchCall(context, LiveUtils.getCurrentUserJid(), toJid,
                "VIDEO", null, source, root);
    }

    /**
     * The profile is optional and is added to the intent only when non-null.
     */
    private static void launchCall(Context context, String accountJid, String contactJid,
                                   String mediaType, UserProfile profile, String source, String root) {
        if (!co.weldania.core.ChatSdk.core().isAuthenticated()) {
            Toast.makeText(context, context.getResources().getString(R.string.bad_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        new StringBuilder("call account jid = ").append(accountJid).append("  contact jid = ")
                .append(contactJid);

        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("EXTRA_ACCOUNT", accountJid);
        intent.putExtra("EXTRA_CONTACT", contactJid);
        intent.putExtra("EXTRA_CALL_STREAMS", mediaType);
        intent.putExtra("EXTRA_CONVER_STATE", CallState.CALL);
        intent.putExtra("source", source);
        intent.putExtra("root", root);
        if (profile != null) {
            intent.putExtra("EXTRA_USER", profile);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * is_match_call routes initData to the wait-mode or online branch, and anchor_info travels
     * with the intent.
     */
    public static void startMatchCall(Context context, boolean waitMode, String contactJid,
                                      String source, String root, VCProto.AnchorInfo anchorInfo) {

        if (!co.weldania.core.ChatSdk.core().isAuthenticated()) {
            Toast.makeText(context, context.getResources().getString(R.string.bad_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        String accountJid = LiveUtils.getCurrentUserJid();

        new StringBuilder("call account jid = ").append(accountJid).append("  contact jid = ")
                .append(contactJid);

        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("EXTRA_ACCOUNT", accountJid);
        intent.putExtra("EXTRA_CONTACT", contactJid);
        intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
        intent.putExtra("EXTRA_CONVER_STATE", CallState.CALL);
        intent.putExtra("source", source);
        intent.putExtra("is_wait_mode", waitMode);
        intent.putExtra("anchor_info", anchorInfo);
        intent.putExtra("is_match_call", true);
        intent.putExtra("root", root);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onPreCreate() {
        // The window flags let the call show over the lock screen, turn the screen on and keep it
        // on.
        overridePendingTransition(R.anim.grow_from_bottom, R.anim.fade_out);
        WindowManager.LayoutParams winParams = getWindow().getAttributes();
        winParams.flags |= WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
        winParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        winParams.flags |= WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        getWindow().setAttributes(winParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    public void initData() {
        presenter = new LiveFragmentFactory(getSupportFragmentManager());

        if (getIntent().getBooleanExtra("is_match_call", false)) {
            if (getIntent().getBooleanExtra("is_wait_mode", false)) {

                // The wait-mode fragment gets the whole extras bundle plus the contact jid and
                // source read from it.
                Bundle args = getIntent().getExtras();
                AnchorWaitModeFragment fragment =
                        AnchorWaitModeFragment.newInstance(args.getString("EXTRA_CONTACT"),
                                args.getString("source"), args);
                showFragment(fragment);
            } else {
                AnchorOnlineFragment fragment =
                        AnchorOnlineFragment.newInstance(getIntent().getExtras());
                // When the online fragment is ready it passes its arguments here to switch to the
                // call fragment.
                fragment.callListener = args -> onWaitFragmentReady(args);
                showFragment(fragment);
            }
        } else {
            showCallFragment();
        }

        if (getIntent() != null) {
            rootId = getIntent().getStringExtra("root");
        }
    }

    private void onWaitFragmentReady(Bundle args) {
        // The fragment's arguments are merged in only when the intent has no extras; otherwise the
        // existing extras drive the call fragment.
        if (getIntent().getExtras() == null) {
            getIntent().putExtras(args);
        }

        showCallFragment();
    }

    private void showCallFragment() {
        currentFragment = (LiveCallFragment) presenter.fragmentFromIntent(getIntent());

        // If the factory can't build a fragment from the intent, the activity closes.
        if (currentFragment == null) {
            finish();
            return;
        }
        showFragment(currentFragment);

    }


    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        // Each fragment replaces the previous one in the container and is added to the back stack.
        // commitAllowingStateLoss avoids an exception when the state is already saved.
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so back never closes the activity by itself; it only does
        // something when the call fragment handles it.
        if (UIHelper.dispatchBackable(currentFragment)) {
            return;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Playback is released after the finish call, and the exit animation mirrors the entry
        // one.
        MediaPlayerManager.getInstance().release();
        overridePendingTransition(R.anim.fade_in, R.anim.shrink_from_bottom);
    }

    @Override
    public void onStop() {
        super.onStop();
        MediaPlayerManager.getInstance().release();
    }

    public static void startNewTask() {
        // No extras are set, so initData takes the non-match path and asks the factory for a
        // fragment from an empty intent.
        Intent intent = new Intent(App.getInstance(), LiveActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }


    @Override
    public String getRootName() {
        // Null until initData reads the root extra.
        return rootId;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // After the activity is recreated, login is resumed if the SDK is no longer authenticated.
        if (!co.weldania.core.ChatSdk.core().isAuthenticated()) {
            LoginManager.resumeLogin((ApiCallback) null);
        }
    }


    /**
     * An incoming call in RING state is identified by call id only; no account or contact jids are
     * set.
     */
    public static void startRingingCall(Context ctx, String callId, String mediaType) {
        Intent intent = new Intent(ctx, LiveActivity.class);
        intent.putExtra("EXTRA_CALL_STREAMS", mediaType);
        intent.putExtra("EXTRA_CONVER_STATE", CallState.RING);
        intent.putExtra("callid", callId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }
}
