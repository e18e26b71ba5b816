/*
 * Hosts AnchorVideoFragment for one anchor video, with a visible close button that finishes the
 * activity. start does nothing when the video info is null. Otherwise it passes the info, the
 * contact and the source as extras, and initData forwards them unchanged to the fragment.
 * onUserInfoChanged runs initData again, which shows a new fragment.
 */
package com.lorvavan.chat.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import co.weldania.core.types.AnchorVideoInfo;

import com.lorvavan.chat.module.live.fragment.AnchorVideoFragment;
import com.lorvavan.chat.protocol.nano.VCProto;

public class VideoActivity extends BaseFragmentActivity {
    public static void start(Context context, AnchorVideoInfo anchorVideoInfo, String contact, String source) {
        // A null video info launches nothing, so this starter never opens the activity without
        // one.
        if (anchorVideoInfo != null) {
            Intent intent = new Intent(context, VideoActivity.class);
            intent.putExtra("videoInfo", anchorVideoInfo);
            intent.putExtra("EXTRA_CONTACT", contact);
            intent.putExtra("source", source);
            context.startActivity(intent);
        }
    }

    @Override
    public final void initData() {
        this.binding.closeView.setVisibility(View.VISIBLE);
        this.binding.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoActivity.this.finish();
            }
        });
        showFragment(AnchorVideoFragment.newInstance((AnchorVideoInfo) getIntent().getParcelableExtra("videoInfo"), getIntent().getStringExtra("EXTRA_CONTACT"), getIntent().getStringExtra("source")));
    }

    @Override
    public final void onUserInfoChanged(VCProto.UserInfo userInfo) {
        initData();
    }
}
