/*
 * Provides the text and voice input footer for a chat screen, in either an anchor layout or an
 * office layout, chosen by calling bindAnchorUi or bindOfficeUi before use. Button clicks and
 * press-to-talk gestures are checked against the block state of mTargetJid. They are then turned
 * into actions on the VoiceInputController's fragment, such as panel layout changes, a cloud
 * picker, sending text or recording audio. Voice mode is gated by a runtime permission request
 * whose result must be routed back through onRequestPermissionsResult. The nested
 * TalkTouchListener drives the recording state machine.
 */
package com.lorvavan.chat.module.chat.footer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.databinding.AnchorChatBaseBinding;
import com.lorvavan.chat.databinding.ChatAnchorFooterBinding;
import com.lorvavan.chat.databinding.ChatEditBaseBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.chat.content.ChatInputView;
import com.lorvavan.chat.module.chat.content.anchor.MessageAnchorFragment.VoiceInputController;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.TranslationSettings;
import com.lorvavan.chat.module.chat.message.audio.AudioRecorder;
import com.lorvavan.chat.module.dialog.BlockUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.SwitchButton;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

/**
 * Both bind methods set mSend and mEditText, which the shared text, focus and send methods use.
 * The anchor-only methods changeToVoiceMode and changeToInputMode dereference mChatFooterBinding
 * without a null check, so they need bindAnchorUi to have run first.
 */
public class MessageChatAnchorFooter extends FrameLayout implements TextWatcher, View.OnClickListener, ChatInputView, SwitchButton.OnCheckedChangeListener {

    private ChatAnchorFooterBinding mChatFooterBinding;
    private ChatEditBaseBinding mChatOfficeBinding;

    private ImageView mSend;
    private EditText mEditText;

    /**
     * When this is null, gift, sticker, keyboard, picture, send and recording actions do nothing
     * beyond their local view changes.
     */
    private VoiceInputController mInputStateController;

    public MessageChatAnchorFooter(Context context) {
        super(context);
    }

    public MessageChatAnchorFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageChatAnchorFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInputStateController(VoiceInputController mInputStateController) {
        this.mInputStateController = mInputStateController;
    }

    private String mTargetJid;
    /**
     * Forwards the jid to the SMS countdown view only if the anchor layout is already bound.
     * bindAnchorUi does not pass mTargetJid on, so call this after binding.
     */
    public void setTargetJid(String jid) {
        mTargetJid = jid;
        if (mChatFooterBinding != null && mChatFooterBinding.smsCountDownView != null) {
            mChatFooterBinding.smsCountDownView.setTargetJid(mTargetJid);
        }
    }

    /**
     * Null until bindAnchorUi creates the instance attached to the talk view.
     */
    private TalkTouchListener mTalkTouchListener;
    public TalkTouchListener getTalkTouchListener() {
        return mTalkTouchListener;
    }

    /**
     * Inflates the anchor layout into this view and wires every anchor button, the translation
     * toggle and the text watcher. The toggle starts from TranslationSettings.
     */
    public void bindAnchorUi() {
        mChatFooterBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_anchor_footer, this, true);

        mSend = mChatFooterBinding.send;
        mEditText = mChatFooterBinding.editText;

        mChatFooterBinding.send.setOnClickListener(this);
        mChatFooterBinding.picture.setOnClickListener(this);
        mChatFooterBinding.keyboard.setOnClickListener(this);
        mChatFooterBinding.voice.setOnClickListener(this);
        mChatFooterBinding.gift.setOnClickListener(this);
        mChatFooterBinding.sticker.setOnClickListener(this);

        mChatFooterBinding.toggleBtn.setOnCheckedChangeListener(this);
        mChatFooterBinding.editText.addTextChangedListener(this);
        mChatFooterBinding.toggleBtn.setChecked(TranslationSettings.getInstance().translateEnabled);

        mChatFooterBinding.talk.setOnTouchListener(mTalkTouchListener = new TalkTouchListener());

        showSendMediaBtn();
    }

    /**
     * Inflates the office layout, which wires only send, picture and the text watcher. It has no
     * voice, gift, sticker or translation controls.
     */
    public void bindOfficeUi() {
        mChatOfficeBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_office_footer, this, true);

        mSend = mChatOfficeBinding.mSendView;
        mEditText = mChatOfficeBinding.mEditText;

        mChatOfficeBinding.mSendView.setOnClickListener(this);
        mChatOfficeBinding.mPictureButton.setOnClickListener(this);
        mChatOfficeBinding.mEditText.addTextChangedListener(this);

        showSendMediaBtn();
    }

    /**
     * Applies to whichever layout is bound: the anchor layout shows its picture button, while the
     * office layout hides it.
     */
    private void showSendMediaBtn() {
        if (mChatFooterBinding != null) {
            mChatFooterBinding.picture.setVisibility(View.VISIBLE);
        }

        if (mChatOfficeBinding != null) {
            mChatOfficeBinding.mPictureButton.setVisibility(View.GONE);
        }
    }

    public View getFocusView() {
        return mEditText;
    }

    public void requestViewFocus() {
        if (mEditText != null) {
            mEditText.requestFocus();
        }
    }

    //sms
    public void setSmsVisible(boolean visible) {
        if (mChatFooterBinding != null && mChatFooterBinding.smsCountDownView != null) {
            mChatFooterBinding.smsCountDownView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        // The divider is toggled together with the SMS view, even when the countdown view is
        // absent.
        setInputDivideVisable(visible);
    }

    public void setSmsCountDown(VCProto.RewardSMSStatus rewardSmsStatus) {
        if (mChatFooterBinding != null && mChatFooterBinding.smsCountDownView != null) {
            // Passes the divider toggle as a callback so the countdown view can show or hide the
            // divider itself.
            mChatFooterBinding.smsCountDownView.setRewardSmsStatus(rewardSmsStatus, this::setInputDivideVisable);
        }
    }

    public void setInputDivideVisable(boolean visible) {
        if (mChatFooterBinding != null && mChatFooterBinding.icDivide != null) {
            mChatFooterBinding.icDivide.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Every button is checked first; when showIfBlocked returns true, the click has no other
        // effect.
        if (BlockUtils.showIfBlocked(mTargetJid)) {
            return;
        }

        switch (view.getId()) {
            case R.id.gift: {
                notifyChangeGift();
                break;
            }
            case R.id.sticker: {
                notifyChangeSticker();
                break;
            }
            case R.id.keyboard: {
                changeToInputMode();
                notifyChangeInput();
                break;
            }
            case R.id.send: {
                notifyTextMessage();
                break;
            }
            case R.id.voice: {
                checkRecordAudioPermission();
                break;
            }
            case R.id.picture: {
                notifyPictureMessage();
                break;
            }
        }
    }

    private void checkRecordAudioPermission() {
        boolean haveRecordAudio = PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.RECORD_AUDIO);
        // The checks short-circuit, so haveWrite is true only if all three permissions are granted
        // and each later check runs only when the earlier ones passed.
        boolean haveRead = haveRecordAudio && PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        boolean haveWrite = haveRead && PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (haveRecordAudio && haveRead && haveWrite) {
            changeToVoice();
        } else {
            // Requests all three permissions even when only one is missing. The context must be an
            // Activity for this cast. The result arrives through onRequestPermissionsResult using
            // the same request code.
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 0x182);
        }
    }

    private void changeToVoice() {
        changeToVoiceMode();
        notifyChangeToVoice();
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Returns true only when the request code matches and the arrays list the three
        // permissions in the requested order. Any other result returns false so the caller can
        // route it elsewhere.
        if (requestCode == 0x182) {
            // The arrays are empty when the permission request was interrupted.
            if (permissions.length >= 3 && grantResults.length >= 3 &&
                    Manifest.permission.RECORD_AUDIO.equals(permissions[0]) &&
                    Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[1]) &&
                    Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[2])) {
                // A value of 0 is PackageManager.PERMISSION_GRANTED, so voice mode starts only
                // when all three were granted.
                if (grantResults[0] == 0 && grantResults[1] == 0 && grantResults[2] == 0) {
                    changeToVoice();
                } else {
                    // On a partial or full denial, the granted-result arrays go to PermissionUtils
                    // for a follow-up request. The hosting activity must be an AppCompatActivity
                    // for the cast.
                    Activity activity = UIHelper.getActivityFromView(this);
                    if (activity != null) {
                        PermissionUtils.requestPermissions((AppCompatActivity) activity, PermissionUtils.getGrantedPermissions(permissions, grantResults), null);
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * When the panel is already expanded, it only refreshes messages if the keyboard is visible.
     * Otherwise it leaves voice mode, marks the panel expanded and applies the keyboard-shown
     * layout. The emoji view is then hidden and the gift panel shown.
     */
    private void notifyChangeGift() {
        if (mInputStateController != null) {
            VoiceInputController controller = mInputStateController;
            // This is captured before panelExpanded may be set to true, so the analytics check
            // sees the state from before the click.
            boolean softInputShown = controller.fragment.panelExpanded;
            if (controller.fragment.panelExpanded) {
                if (controller.keyboardVisible) {
                    controller.fragment.refreshMessages();
                }
            } else {
                if (((AnchorChatBaseBinding) controller.fragment.binding).chatFooter.isVisibleVoice()) {
                    ((AnchorChatBaseBinding) controller.fragment.binding).chatFooter.changeToInputMode();
                }
                controller.fragment.panelExpanded = true;
                controller.fragment.applyKeyboardShownLayout();
            }
            controller.hideEmojiView();
            // Logged when the gift panel was not yet visible or the panel had been collapsed. For
            // example, a second tap while the gift panel is showing in an expanded panel logs
            // nothing.
            if (((AnchorChatBaseBinding) controller.fragment.binding).chatGift.getVisibility() != View.VISIBLE
                    || !softInputShown) {
                AnalyticsReporter.logGiftFooterShow(false);
            }
            ((AnchorChatBaseBinding) controller.fragment.binding).chatGift.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs only with an expanded panel: it hides the recording views, refreshes messages if the
     * keyboard is visible, and restores the keyboard layout.
     */
    private void notifyChangeToVoice() {
        if (mInputStateController != null) {
            VoiceInputController controller = mInputStateController;
            if (controller.fragment.panelExpanded) {
                controller.hideRecordingViews();
                if (controller.keyboardVisible) {
                    controller.fragment.refreshMessages();
                }
                controller.fragment.restoreKeyboardLayout();
            }
        }
    }

    /**
     * Swaps the text controls for the talk area and the keyboard button. The voice button is
     * hidden, which is the state isVisibleVoice reports as true.
     */
    public void changeToVoiceMode() {
        mChatFooterBinding.send.setVisibility(View.GONE);
        mChatFooterBinding.voice.setVisibility(View.GONE);
        mChatFooterBinding.toggleBtn.setVisibility(View.GONE);
        mChatFooterBinding.editText.setVisibility(View.GONE);
        mChatFooterBinding.talk.setVisibility(View.VISIBLE);
        mChatFooterBinding.keyboard.setVisibility(View.VISIBLE);
    }

    private void notifyChangeInput() {
        if (mInputStateController != null) {
            mInputStateController.fragment.showKeyboardNow();
        }
    }

    /**
     * Like notifyChangeGift, but it neither sets panelExpanded nor hides the emoji view before
     * showing the sticker panel.
     */
    private void notifyChangeSticker() {
        if (mInputStateController != null) {
            VoiceInputController controller = mInputStateController;
            if (controller.fragment.panelExpanded) {
                if (controller.keyboardVisible) {
                    controller.fragment.refreshMessages();
                }
            } else {
                if (((AnchorChatBaseBinding) controller.fragment.binding).chatFooter.isVisibleVoice()) {
                    ((AnchorChatBaseBinding) controller.fragment.binding).chatFooter.changeToInputMode();
                }
                controller.fragment.applyKeyboardShownLayout();
            }
            ((AnchorChatBaseBinding) controller.fragment.binding).chatSticker.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reverses changeToVoiceMode view by view.
     */
    public void changeToInputMode() {
        mChatFooterBinding.talk.setVisibility(View.GONE);
        mChatFooterBinding.keyboard.setVisibility(View.GONE);
        mChatFooterBinding.send.setVisibility(View.VISIBLE);
        mChatFooterBinding.voice.setVisibility(View.VISIBLE);
        mChatFooterBinding.toggleBtn.setVisibility(View.VISIBLE);
        mChatFooterBinding.editText.setVisibility(View.VISIBLE);
    }

    private void notifyPictureMessage() {
        if (mInputStateController != null) {
            mInputStateController.fragment.openCloudPicker(0);
        }
    }

    /**
     * Trimming is used only to decide emptiness: "  hi " is sent with its spaces, while "   "
     * sends nothing. With no controller, the text stays in the field and nothing is sent.
     */
    private void notifyTextMessage() {
        String text = mEditText.getText().toString();
        if (!TextUtils.isEmpty(text.trim())) {
            if (mInputStateController != null) {
                // The field is cleared before sending, which also fires onTextChanged and resets
                // the send icon. The send result is delivered to a fresh MessageSubscriber of the
                // fragment.
                resetEditText();
                ChatManager.getInstance().getMessageSender()
                        .sendPlainTextMessage(mInputStateController.fragment.threadHolder.getThread(), text)
                        .subscribe(mInputStateController.fragment.new MessageSubscriber());
            }
        }
    }

    private void resetEditText() {
        mEditText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whitespace-only text counts as empty, so "  " shows ic_send and "a" shows
        // ic_send_select.
        if (TextUtils.isEmpty(s.toString().trim())) {
            mSend.setBackgroundResource(R.drawable.ic_send);
        } else {
            mSend.setBackgroundResource(R.drawable.ic_send_select);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean checked) {
        // Only stores the switch state under this config key; the initial toggle value comes from
        // TranslationSettings instead.
        ConfigManager.getInstance().putBoolean("is_open_translate", checked);
    }

    /**
     * Returns true when the voice button is hidden, which happens in voice mode. It returns false
     * when no anchor layout is bound.
     */
    public boolean isVisibleVoice() {
        if (mChatFooterBinding != null) {
            return mChatFooterBinding.voice.getVisibility() != View.VISIBLE;
        }
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
    }

    /**
     * Removes the touch, checked-change and text listeners that reference this footer. It is also
     * called automatically on detach.
     */
    public void destroy() {
        if (mChatFooterBinding != null) {
            mChatFooterBinding.talk.setOnTouchListener(null);
            mChatFooterBinding.toggleBtn.setOnCheckedChangeListener(null);
            mChatFooterBinding.editText.removeTextChangedListener(this);
        }
        if (mChatOfficeBinding != null) {
            mChatOfficeBinding.mEditText.removeTextChangedListener(this);
        }
    }

    /**
     * Press-to-talk gesture handler. Press starts recording in STATE_TALKING. Dragging upward past
     * the threshold switches to STATE_NONE and shows a cancel prompt, and dragging back below it
     * returns to talking. Release or cancel then sends in STATE_TALKING or discards in STATE_NONE.
     */
    public final class TalkTouchListener implements OnTouchListener {
        public boolean cancelled;
        /**
         * Computed once when the listener is created, from screen width but compared against
         * vertical drag. For example, a screen 1080 px wide gives (int) 378.0 = 378 px.
         */
        private int cancelThreshold = (int) (UIHelper.getScreenWidth(App.getInstance()) * 0.35);

        private float lastRawY;
        private float downRawY;
        private float dragDistance;

        /**
         * STATE_NONE also means "cancel on release" once a recording has started.
         */
        private static final int STATE_NONE = 0, STATE_TALKING = 1;
        private int touchState = STATE_NONE;

        @Override
        public final boolean onTouch(View v, MotionEvent e) {
            switch (e.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    // Only ACTION_DOWN clears cancelled; while it is true, release and cancel
                    // events do nothing.
                    cancelled = false;

                    lastRawY = e.getRawY();
                    downRawY = e.getRawY();

                    // Recording starts only with a controller. The controller is set as both
                    // record and volume listener before startRecord, so it receives the recorder's
                    // callbacks for this take.
                    if (mInputStateController != null) {
                        touchState = STATE_TALKING;
                        VoiceInputController controller = mInputStateController;
                        ((AnchorChatBaseBinding) controller.fragment.binding).recordingStateView.setVisibility(View.VISIBLE);
                        ((AnchorChatBaseBinding) controller.fragment.binding).gestureView.setVisibility(View.GONE);
                        controller.showRecordingUi();
                        ChatManager.getInstance().getAudioPlayer().stopPlaying();
                        String jid = ChatManager.getInstance()
                                .getChatController()
                                .currentJid;
                        AudioRecorder audioRecorder = ChatManager.getInstance().getAudioRecorder();
                        audioRecorder.recordListener = controller;
                        audioRecorder.volumeListener = controller;
                        audioRecorder.startRecord(jid);
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    if (cancelled) {
                        break;
                    }
                    // In STATE_NONE, the UI is reset and the recording discarded; in
                    // STATE_TALKING, the controller sends what was recorded.
                    switch (touchState) {
                        case STATE_NONE: {
                            if (mInputStateController != null) {
                                mInputStateController.resetRecordingUi();
                                ChatManager.getInstance().getAudioRecorder().cancelRecord();
                            }
                            break;
                        }
                        case STATE_TALKING: {
                            if (mInputStateController != null) {
                                mInputStateController.sendRecordedVoice();
                            }
                            break;
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    lastRawY = e.getRawY();
                    // A positive distance means the finger moved up. For example, a press at rawY
                    // 1500 that moves to 1100 gives 400, which is at least 378, so a talking state
                    // flips to cancel.
                    dragDistance = downRawY - lastRawY;
                    if (dragDistance >= cancelThreshold) {
                        if (touchState == STATE_TALKING) {
                            if (mInputStateController != null) {
                                touchState = STATE_NONE;
                                VoiceInputController controller = mInputStateController;
                                ((AnchorChatBaseBinding) controller.fragment.binding).recordIconIv
                                        .setImageResource(R.drawable.message_chat_voice_cancel_record_icon);
                                ((AnchorChatBaseBinding) controller.fragment.binding).recordPromptTv
                                        .setText(controller.fragment.getContext().getString(R.string.cancel_tip));
                                controller.recordingAnimation.stop();
                            }
                        }
                    } else {
                        // Dragging back below the threshold resumes talking and restores the
                        // recording UI, so release sends again.
                        if (touchState == STATE_NONE) {
                            if (mInputStateController != null) {
                                touchState = STATE_TALKING;
                                mInputStateController.showRecordingUi();
                            }
                        }
                    }
                    break;
                }
            }
            // Returning false leaves the event unconsumed, so the talk view's own touch handling
            // still receives each event.
            return false;
        }
    }
}
