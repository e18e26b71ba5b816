/*
 * Shows the match-success page for the anchor passed under the "anchor_info" argument and offers
 * three actions. tryLazyInit reads that argument, wires the continue, say-hello and call buttons,
 * fills the page with the anchor and logs the show event with source "other". Continue and hello
 * both finish the host activity; hello first opens a chat and sends an auto greeting. Call does
 * not act itself but hands the arguments bundle to an externally set CallListener, which onDestroy
 * clears.
 */
package com.lorvavan.chat.module.live.fragment;

import android.os.Bundle;
import android.view.View;

import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.MatchPageBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.chat.MessageChatActivity;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.module.match.AutoGreetManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

public final class AnchorOnlineFragment extends BindingVisibilityFragment<MatchPageBinding> {
    private VCProto.AnchorInfo anchorInfo;

    public static AnchorOnlineFragment newInstance(Bundle bundle) {
        AnchorOnlineFragment fragment = new AnchorOnlineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.anchor_online_layout;
    }

    @Override
    public final void tryLazyInit() {
        // The anchor is dereferenced right away for its nickname and jid, so callers must put a
        // non-null AnchorInfo under "anchor_info".
        anchorInfo = (VCProto.AnchorInfo) getArguments().getParcelable("anchor_info");
        binding.continueMatch.setOnClickListener(this::onContinueClick);
        binding.sayHello.setOnClickListener(this::onHelloClick);
        binding.matchPageView.setAnchorInfo(anchorInfo);
        binding.callCon.setText(getString(R.string.match_online_call_dial, anchorInfo.vcard.nickName));
        binding.callIc.setOnClickListener(this::onCallClick);
        binding.matchPageView.setMatchIcon(R.drawable.para_match_small);
        AnalyticsReporter.logMatchingSuccessShow(anchorInfo.jid, "other");
    }

    private void onContinueClick(View view) {
        AnalyticsReporter.logAnchorJidEvent("event_matching_success_continue_click", getJid());
        getActivity().finish();
    }

    /**
     * Falls back to an empty string so the analytics calls still get a value when anchorInfo was
     * never set.
     */
    private String getJid() {
        String jid = "";
        if(anchorInfo != null) {
            jid = anchorInfo.jid;
        }
        return jid;
    }

    /**
     * Assigned from outside; while it is null a call click does nothing, not even the analytics
     * event.
     */
    public CallListener callListener;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropped here so the fragment no longer holds or calls the listener once it is destroyed.
        callListener = null;
    }

    private void onCallClick(View view) {

        if (anchorInfo == null || !LiveUtils.isActivityAlive(getActivity())) {
            return;
        }
        if (callListener != null) {
            AnalyticsReporter.logAnchorJidEvent("event_matching_success_call_click", getJid());
            // Passes the whole arguments bundle, so the receiver sees the same "anchor_info" entry
            // this page was built from.
            callListener.onCall(getArguments());
        }
    }

    private void onHelloClick(View view) {
        if (anchorInfo == null || !LiveUtils.isActivityAlive(getActivity())) {
            return;
        }

        AnalyticsReporter.logAnchorJidEvent("event_matching_success_hello_click", getJid());

        // The chat is opened with the fragment's context and the greeting sent before finish()
        // closes this page.
        MessageChatActivity.startFromMatchSuccess(getContext(), anchorInfo.jid);
        AutoGreetManager.getInstance().sendGreetTo(anchorInfo.jid);
        getActivity().finish();
    }

    public interface CallListener {
        void onCall(Bundle data);
    }
}
