/*
 * Shows the settings "about" screen: a three-row list (privacy policy, terms of service, contact
 * us), a version label and a hidden debug panel. initData fills the items list, attaches an
 * AboutUsAdapter to the RecyclerView and registers this activity both as the row click listener
 * and as the image's long-click listener. Row taps reach onClick only as a position, so the order
 * in which initData adds the strings decides which action each row opens. Leaving goes through the
 * overridden finish, which plays the reverse slide.
 */
package com.lorvavan.chat.module.setting.about;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import co.weldania.xmpp.XMPPManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.AboutUsBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.setting.about.adapter.AboutUsAdapter;
import com.lorvavan.chat.module.setting.about.adapter.AboutUsViewHolder;
import com.lorvavan.chat.module.setting.contact.ContactUsActivity;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.DividerItemDecoration;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class AboutUsActivity extends VideoChatActivity<AboutUsBinding>
        implements View.OnLongClickListener, AboutUsViewHolder.OnItemClickListener {

    /**
     * Row labels in display order; indexes 0, 1 and 2 must line up with the cases in onClick. The
     * list is only appended to, so each initData call adds three more rows.
     */
    private List<String> items = new ArrayList<>();


    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public final void initData() {
        AnalyticsReporter.logEvent("event_setting_about_us_show");

        // This order is what onClick relies on: privacy policy at 0, terms at 1, contact us at 2.
        items.add(getResources().getString(R.string.privacy_policy));
        items.add(getResources().getString(R.string.terms_of_service));
        items.add(getResources().getString(R.string.contact_us));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        AboutUsAdapter adapter = new AboutUsAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Dividers between rows are inset by 16 dp, converted to pixels by dpToPx.
        binding.recyclerView.addItemDecoration(
                new DividerItemDecoration(ContextCompat.getDrawable(this, R.drawable.item_divider), false, false)
                        .setInset(NetworkUtils.dpToPx(16)));

        // The adapter passes this listener to each view holder when the holder is created. It must
        // therefore be set before rows are laid out, or holders built earlier would keep no
        // listener.
        adapter.listener = this;
        adapter.replaceItems(items);
        // A long press on the image goes to onLongClick.
        binding.imageView.setOnLongClickListener(this);

        // The version label is a fixed literal, the same value the debug dialog reports as
        // VersionName; the two must be changed together.
        binding.tipsText.setText("1.0.3847");

        binding.setActivity(this);
    }

    @Override
    public void onClick(int position) {
        // Any position other than 0 to 2 does nothing. Each case calls the slide transition right
        // after starting the next screen, so the animation applies to that launch.
        switch (position) {
            case 0:
                UIHelper.openUrl(this, getResources().getString(R.string.policy_url));
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case 1:
                UIHelper.openUrl(this, getResources().getString(R.string.service_url));
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case 2:
                ContactUsActivity.start(this);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
        }
    }

    /**
     * Takes a View so it can serve as a click handler; finish also plays the exit animation from
     * the override below.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public boolean onLongClick(View v) {
        // Long presses on the image always return true and are consumed, even when
        // NetworkUtils.isDebug() is false and no panel appears.
        if (v.getId() == binding.imageView.getId()) {
            if (NetworkUtils.isDebug()) {

                // Debug only: show user, device and build details
                StringBuffer sb = new StringBuffer();

                DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();

                // The Jid line is left out when no cached user info exists.
                VCProto.UserInfo userInfo = InfoCacheManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    sb.append("Jid:").append(userInfo.jid).append("\n");
                }
                // Version code, channel and commit values are fixed literals; the rest is read
                // live from display metrics, NetworkUtils lookups and android.os.Build.
                sb.append("ScreenWidth:").append(displayMetrics.widthPixels).append("\n")
                        .append("ScreenHeight:").append(displayMetrics.heightPixels).append("\n")
                        .append("ScreenDensity:").append(displayMetrics.density).append("\n")
                        .append("DensityDPI:").append(displayMetrics.densityDpi).append("\n")
                        .append("VersionName:1.0.3847\n")
                        .append("VersionCode:2\n")
                        .append("CommitHash:16adf826700b9f246d61997e5af7679bc3c2f2ed\n")
                        .append("Channel:B1\n")
                        .append("GoogleADID:").append(NetworkUtils.getGoogleAdid(App.getInstance().getApplicationContext())).append("\n")
                        .append("UserDimen:").append(NetworkUtils.getUserDimen(App.getInstance().getApplicationContext())).append("\n")
                        .append("VersionTag:\n")
                        .append("AndroidID:").append(NetworkUtils.getAndroidId(App.getInstance().getApplicationContext())).append("\n")
                        .append("Build.MANUFACTURER:").append(Build.MANUFACTURER).append("\n")
                        .append("Build.MODEL:").append(Build.MODEL).append("\n")
                        .append("Build.PRODUCT:").append(Build.PRODUCT).append("\n")
                        .append("Build.VERSION.RELEASE:").append(Build.VERSION.RELEASE).append("\n")
                        .append("Build.VERSION.SDK_INT:").append(Build.VERSION.SDK_INT).append("\n");

                // A bare dialog whose only button, OK, just dismisses it; the message is the text
                // built above.
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                String ok = getString(R.string.ok);
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                dialog.setMessage(sb);
                dialog.show();

                // Showing the panel also turns off reconnection in the shared XMPP manager, and
                // nothing in this class turns it back on.
                XMPPManager.shared().disableReconnect();

            }
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        // super.finish runs first, then the reverse slide, mirroring the slide used when onClick
        // opens a screen.
        super.finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_about_us;
    }

}
