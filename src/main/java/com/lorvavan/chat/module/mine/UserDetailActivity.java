/*
 * Opens a user's detail page and chooses an anchor or an ordinary user fragment for it. The static
 * starters put either a jid or a parcelable UserProfile, plus the source, into the intent.
 * initData reads these back, prefers the profile's jid, and shows AnchorDetailFragment when
 * InfoCacheManager.isAnchor accepts that jid, or UserDetailFragment otherwise. When started from
 * an Activity, a slide-in plays; finish plays the matching slide-out. onUserInfoChanged rebuilds
 * the fragment by running initData again.
 */
package com.lorvavan.chat.module.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorvavan.chat.model.UserProfile;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

public class UserDetailActivity extends BaseFragmentActivity {
    private UserDetailFragment detailFragment;

    /**
     * Opens the page by jid. "source" and "root" both receive source.
     */
    public static void startWithJid(Context context, String jid, String source, String root) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("source", source);
        intent.putExtra("root", source);
        context.startActivity(intent);
        playSlideInAnimation(context);
    }

    /**
     * Sends the whole profile under "user" instead of a jid. As in startWithJid, the "root" extra
     * receives source.
     */
    public static void startWithProfile(Context context, UserProfile userProfile, String source, String root) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("user", userProfile);
        intent.putExtra("source", source);
        intent.putExtra("root", source);
        context.startActivity(intent);
        playSlideInAnimation(context);
    }

    /**
     * Starts for a result with request code 1 and sets fromCard. initData forwards fromCard only
     * to AnchorDetailFragment.
     */
    public static void startFromCard(Activity activity, String jid, String source, String root) {
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("source", source);
        intent.putExtra("root", source);
        intent.putExtra("fromCard", true);
        activity.startActivityForResult(intent, 1);
        playSlideInAnimation(activity);
    }

    /**
     * Plays no slide animation.
     */
    public static void startInNewTask(Context context, String jid, String source) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK in order to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If this activity is already in the target task, CLEAR_TOP removes the activities above
        // it instead of stacking a new copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("jid", jid);
        intent.putExtra("source", source);
        intent.putExtra("root", source);
        context.startActivity(intent);
    }

    /**
     * overridePendingTransition exists only on Activity, so other contexts start the activity
     * without the custom transition.
     */
    private static void playSlideInAnimation(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.stay);
        }
    }

    @Override
    public final void initData() {
        String stringExtra = getIntent().getStringExtra("jid");
        String stringExtra2 = getIntent().getStringExtra("source");
        UserProfile userProfile = (UserProfile) getIntent().getParcelableExtra("user");
        boolean booleanExtra = getIntent().getBooleanExtra("fromCard", false);
        // A profile's jid takes precedence over any "jid" extra.
        if (userProfile != null) {
            stringExtra = userProfile.getJId();
        }
        this.detailFragment = null;
        // The jid decides which fragment shows the page. Only the anchor fragment receives the
        // fromCard flag.
        if (InfoCacheManager.isAnchor(stringExtra)) {
            this.detailFragment = AnchorDetailFragment.newInstance(stringExtra, userProfile, stringExtra2, booleanExtra);
        } else {
            this.detailFragment = UserDetailFragment.newInstance(stringExtra, userProfile, stringExtra2);
        }
        showFragment(this.detailFragment);
    }

    @Override
    public final void onUserInfoChanged(VCProto.UserInfo userInfo) {
        initData();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the slide-out replaces the default exit transition,
        // mirroring the slide-in used at start.
        overridePendingTransition(R.anim.stay, R.anim.slide_out_bottom);
    }
}
