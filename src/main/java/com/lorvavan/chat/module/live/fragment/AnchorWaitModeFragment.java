/*
 * Waiting screen shown while a matched anchor's call rings, built on VideoChatFragment with auto
 * start off and call start skipped. setupBlur reads the anchor, inflates the loading layout into
 * countdownContainer and drives it through an integer state in stateLiveData: 0 shows the "is
 * calling" title with the nickname, 1 (set from showVipChatTip) switches to the connecting title
 * and hides two buttons, and 4 (set from onCallReady) comes with the container being emptied and
 * hidden. This class calls startCall only from the accept click. onDestroy clears the
 * LoadingTextHandler's handler so no queued message runs later.
 */
package com.lorvavan.chat.module.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.lorvavan.chat.databinding.MatchHeadBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.live.CallState;
import com.lorvavan.chat.module.live.fragment.loading.LoadingTextHandler;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.mumu.videochat.india.R;

import java.util.concurrent.TimeUnit;

public final class AnchorWaitModeFragment extends VideoChatFragment {
    /**
     * One listener shared by all three buttons; ignoreClick tells them apart by view id.
     */
    private View.OnClickListener clickListener = this::ignoreClick;
    /**
     * Holds the screen state; only 0 and 1 change the UI in onStateChanged, any other value falls
     * to the default case.
     */
    private MutableLiveData<Integer> stateLiveData = new MutableLiveData<>();
    private VCProto.AnchorInfo anchorInfo;
    private LoadingTextHandler textHandler;

    public static AnchorWaitModeFragment newInstance(String contact, String source, Bundle data) {
        // Copies the caller's bundle so the added keys leave it untouched, then adds state CALL,
        // the current account id, the contact and the source.
        Bundle bundle = new Bundle(data);
        bundle.putSerializable("EXTRA_CONVER_STATE", CallState.CALL);
        bundle.putString("EXTRA_ACCOUNT", co.weldania.core.ChatSdk.currentUser().getEntityID());
        bundle.putString("EXTRA_CONTACT", contact);
        bundle.putString("source", source);
        AnchorWaitModeFragment fragment = new AnchorWaitModeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final boolean isAutoStartEnabled() {
        return false;
    }

    @Override
    public final boolean shouldSkipCallStart() {
        return true;
    }

    @Override
    protected final void setupBlur() {
        super.setupBlur();

        anchorInfo = (VCProto.AnchorInfo) getArguments().getParcelable("anchor_info");
        textHandler = new LoadingTextHandler(getContext(), anchorInfo);
        // Inflated with attachToRoot false and then added by hand into countdownContainer.
        textHandler.loadingBinding = (MatchHeadBinding) DataBindingUtil.inflate(
                LayoutInflater.from(textHandler.context),
                R.layout.fragment_anchor_wait_mode_layout, binding.countdownContainer, false);
        binding.countdownContainer.addView(textHandler.loadingBinding.getRoot());
        // The observer is tied to the view lifecycle, so it goes away with the view; since
        // LiveData keeps its latest value, the 0 set below reaches it once the view is started.
        stateLiveData.observe(getViewLifecycleOwner(), this::onStateChanged);
        textHandler.loadingBinding.firstButton.setOnClickListener(clickListener);
        textHandler.loadingBinding.secondButton.setOnClickListener(clickListener);
        textHandler.loadingBinding.thirdButton.setOnClickListener(clickListener);
        // Initial state: shows the ringing title with the anchor's nickname.
        stateLiveData.setValue(0);
        AnalyticsReporter.logMatchingSuccessShow(anchorInfo.jid, "waitmode");
    }

    private void onStateChanged(Integer integer) {
        // A null value carries no state; switching on it would throw NullPointerException when the
        // Integer is unboxed.
        if (integer == null) {
            return;
        }
        switch (integer) {
            case 0:
                textHandler.loadingBinding.headView.setAnchorInfo(textHandler.anchorInfo);
                textHandler.title = textHandler.context.getResources()
                        .getString(R.string.match_is_calling, textHandler.anchorInfo.vcard.nickName);
                textHandler.loadingBinding.titleText.setText(textHandler.title);
                break;
            case 1:
                // Removes any pending message 1 before sending a fresh one, so repeated entry into
                // state 1 does not stack them.
                textHandler.handler.removeMessages(1);
                textHandler.title = textHandler.context.getResources().getString(R.string.connecting);
                textHandler.handler.sendEmptyMessage(1);
                // Only the second button stays visible in the connecting state.
                textHandler.loadingBinding.thirdButton.setVisibility(View.GONE);
                textHandler.loadingBinding.firstButton.setVisibility(View.GONE);
                // Message 2 is queued 6000 ms later (6 seconds converted by TimeUnit); onDestroy
                // removes it if the fragment goes first.
                textHandler.handler.sendEmptyMessageDelayed(2, TimeUnit.SECONDS.toMillis(6L));
                AnalyticsReporter.logAnchorJidEvent("event_matching_success_connect_show", textHandler.anchorInfo.jid);
                break;
            default:
                break;
        }

    }

    private void ignoreClick(View view) {
        // Ids are compared rather than the button fields, so which button carries which id comes
        // from the layout.
        if (view.getId() == R.id.call_accept) {
            startCall();
            AnalyticsReporter.logAnchorJidEvent("event_matching_success_answer_click", remoteJid);
            // The source falls back to "star_video" when there are no arguments.
            AnalyticsReporter.logUserConnectPage(remoteJid, getArguments() == null ? "star_video" : getArguments().getString("source"), getLiveRoomId());
        } else if (view.getId() == R.id.call_reject) {
            // Reject logs the contact argument and closes the activity, while accept logs
            // remoteJid.
            AnalyticsReporter.logAnchorJidEvent("event_matching_success_hangup_click", getArguments().getString("EXTRA_CONTACT"));
            getActivity().finish();
        } else if (view.getId() == R.id.call_cancel) {
            AnalyticsReporter.logAnchorJidEvent("event_matching_success_connect_cancel_click", getArguments().getString("EXTRA_CONTACT"));
            // Cancel keeps the activity open and leaves the teardown to rejectOrCancelCall.
            rejectOrCancelCall();
        }
    }

    @Override
    protected final void showVipChatTip() {
        super.showVipChatTip();
        // State 1 is entered here, after the base tip handling has run.
        stateLiveData.setValue(1);
    }

    @Override
    protected final void onCallReady() {
        super.onCallReady();
        // 4 hits the default branch, so the panel text is not changed; instead the container is
        // cleared and hidden below.
        stateLiveData.setValue(4);
        binding.countdownContainer.removeAllViews();
        binding.countdownContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (textHandler != null) {
            if (textHandler.handler != null) {
                // Passing null removes every callback and message, including the delayed message
                // 2; the field is then nulled.
                textHandler.handler.removeCallbacksAndMessages(null);
                textHandler.handler = null;
            }
        }
    }
}
