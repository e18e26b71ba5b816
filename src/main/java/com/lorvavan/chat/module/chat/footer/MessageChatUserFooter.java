/*
 * Chat input bar for a conversation with a priced anchor: it inflates a footer layout, switches
 * between typed input and press-to-talk voice input, and forwards send, picker, sticker, gift,
 * translation and video actions to the fragment's VoiceInputHandler. The host must call bindUserUi
 * before anything touches the binding, and setAnchorInfo before a send, picture or voice press,
 * since each of these builds a message whose count is the unit price's msgChatPrice. Each such
 * message first passes a MessageSendGate check. While attached, the footer follows account changes
 * and dims voice and picture when the gate says the user cannot chat; on detach it clears its
 * listeners.
 */
package com.lorvavan.chat.module.chat.footer;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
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
import com.lorvavan.chat.databinding.ChatActivityBinding;
import com.lorvavan.chat.databinding.ChatFooterBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.chat.MessageSendGate;
import com.lorvavan.chat.module.chat.content.ChatInputView;
import com.lorvavan.chat.module.chat.content.message.MessageContentFragment;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.TranslationSettings;
import com.lorvavan.chat.module.chat.message.audio.AudioRecorder;
import com.lorvavan.chat.module.chat.model.GiftItem;
import com.lorvavan.chat.module.chat.model.HeaderItem;
import com.lorvavan.chat.module.chat.model.TextItem;
import com.lorvavan.chat.module.dialog.BlockUtils;
import com.lorvavan.chat.module.dialog.CoinsNotEnoughDialog;
import com.lorvavan.chat.module.user.AccountInfoListener;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.PermissionUtils;
import com.lorvavan.chat.utility.SwitchButton;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public class MessageChatUserFooter extends FrameLayout implements TextWatcher,
        View.OnClickListener, ChatInputView, AccountInfoListener,
        SwitchButton.OnCheckedChangeListener {

    /**
     * Null until bindUserUi inflates the layout; onChange, isVisibleVoice and destroy test it
     * before use.
     */
    private ChatFooterBinding mChatFooterBinding;
    /**
     * Bridge to the fragment; each notify method and the talk listener skip their fragment work
     * while it is null.
     */
    private MessageContentFragment.VoiceInputHandler mInputStateController;
    private TalkTouchListener mTalkTouchListener;
    private ImageView mSend;
    private EditText mEditText;
    private String mTargetJid;
    /**
     * Source of msgChatPrice for every outgoing message; it is dereferenced without a null check.
     */
    private VCProto.UnitPrice unitPrice;
    /**
     * Result of the send gate for the latest press of the talk button; move, up and cancel events
     * are ignored while it is false.
     */
    private boolean isThrowTouchEvent;

    public void setInputStateController(MessageContentFragment.VoiceInputHandler mInputStateController) {
        this.mInputStateController = mInputStateController;
    }

    public void setTargetJid(String targetJid) {
        mTargetJid = targetJid;
    }

    public TalkTouchListener getTalkTouchListener() {
        return mTalkTouchListener;
    }

    public void setAnchorInfo(VCProto.UnitPrice price) {
        this.unitPrice = price;
    }

    /**
     * None of the constructors inflate the layout; bindUserUi does that separately.
     */
    public MessageChatUserFooter(Context context) {
        super(context);
    }

    public MessageChatUserFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageChatUserFooter(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wires every control to this class as its click, text and checked-change listener. The
     * translate icon reflects the stored is_open_translate flag, but the toggle takes its initial
     * state from TranslationSettings rather than from that flag.
     */
    public void bindUserUi() {
        mChatFooterBinding = (ChatFooterBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_chat_footer,
                this, true);

        mSend = mChatFooterBinding.send;
        mEditText = mChatFooterBinding.editText;
        mChatFooterBinding.send.setOnClickListener(this);
        mChatFooterBinding.picture.setOnClickListener(this);
        mChatFooterBinding.keyboard.setOnClickListener(this);
        mChatFooterBinding.voice.setOnClickListener(this);
        mChatFooterBinding.gift.setOnClickListener(this);
        mChatFooterBinding.sticker.setOnClickListener(this);
        mChatFooterBinding.video.setOnClickListener(this);
        mChatFooterBinding.toggleBtn.setOnCheckedChangeListener(this);
        mChatFooterBinding.editText.addTextChangedListener(this);
        mChatFooterBinding.translate.setOnClickListener(this);
        mChatFooterBinding.toggleBtn.setChecked(TranslationSettings.getInstance().translateEnabled);
        mTalkTouchListener = new TalkTouchListener();
        mChatFooterBinding.talk.setOnTouchListener(mTalkTouchListener);

        if (ConfigManager.getInstance().getBoolean("is_open_translate")) {
            mChatFooterBinding.translate.setImageResource(R.drawable.icon_translate_on);
        } else {
            mChatFooterBinding.translate.setImageResource(R.drawable.icon_translate_off);
        }

        updatePaidInfo(mChatFooterBinding, MessageSendGate.canChatWithAnchor());

        showSendMediaBtn();

        // This second watcher on the field is registered after this class, so on each change it
        // runs after onTextChanged below, and its drawable is the background left on the send
        // button. In voice mode send is disabled, so text there never shows the enabled look.
        mChatFooterBinding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mChatFooterBinding.send.setBackground(getResources().getDrawable(
                        !TextUtils.isEmpty(s.toString().trim()) && mChatFooterBinding.send.isEnabled()
                                ? R.drawable.bg_send_enable : R.drawable.bg_send));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showSendMediaBtn() {
        mChatFooterBinding.picture.setVisibility(GONE);
    }

    /**
     * Maps the gate result to an image alpha: 1.0 gives 255, fully opaque, and 0.2 gives 51. Only
     * voice and picture are dimmed; they stay clickable, and each checks the gate again when
     * pressed.
     */
    private void updatePaidInfo(ChatFooterBinding chatFooterBinding, boolean isPaidUser) {
        float alpha = isPaidUser ? 1.0f : 0.2f;
        int intAlpha = (int) (255 * alpha);
        chatFooterBinding.voice.setImageAlpha(intAlpha);
        chatFooterBinding.picture.setImageAlpha(intAlpha);
        new StringBuilder().append("updatePaidInfo() alpha:").append(intAlpha).append(" isPaidUser:").append(isPaidUser);
    }

    public View getFocusView() {
        return mEditText;
    }

    public void requestViewFocus() {
        mEditText.requestFocus();
    }

    /**
     * Called by InfoCacheManager while attached; re-reads the gate so the dimming follows account
     * changes.
     */
    @Override
    public void onChange(VCProto.AccountInfo info) {
        if (mChatFooterBinding != null) {
            updatePaidInfo(mChatFooterBinding, MessageSendGate.canChatWithAnchor());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        InfoCacheManager.getInstance().addAccountInfoListener(this);
    }

    @Override
    public void onClick(View view) {
        // The block check runs before the switch, so a blocked target stops every button,
        // including keyboard and translate.
        if (BlockUtils.showIfBlocked(mTargetJid)) {
            return;
        }
        switch (view.getId()) {
            case R.id.keyboard:
                changeToInputMode();
                notifyChangeInput();
                break;
            case R.id.send:
                notifyTextMessage();
                break;
            case R.id.picture:
                notifyPictureMessage();
                break;
            case R.id.voice:
                checkRecordAudioPermission();
                break;
            case R.id.sticker:
                notifyChangeSticker();
                break;
            case R.id.video:
                launchVideoCall();
                break;
            case R.id.translate:
                notifyChangeTranslate();
                break;
            case R.id.gift:
                notifyChangeGift();
                break;
            default:
                break;
        }
    }

    /**
     * 切换到语音输入前检查录音权限
     */
    private void checkRecordAudioPermission() {
        // Voice input needs chat permission from the gate and all three runtime permissions. If
        // any permission is missing, all three are requested together under code 386, and
        // onRequestPermissionsResult completes the switch. A user who cannot chat gets the coins
        // dialog instead and no permission request.
        if (MessageSendGate.canChatWithAnchor()) {
            if (PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.RECORD_AUDIO) &&
                    PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) &&
                    PermissionUtils.isPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                changeToVoice();
            } else {
                ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 386);
            }
        } else {
            CoinsNotEnoughDialog.showWithMessage(getContext(), -1, App.getInstance().getResources().getString(R.string.get_coin_or_vip2));
        }
    }

    private void changeToVoice() {
        changeToVoiceMode();
        notifyChangeToVoice();
    }

    /**
     * Returns true only for this footer's own request 386, and only when the three permissions
     * come back in the requested order; anything else returns false so the caller can pass it on.
     * If all are granted, voice mode opens. If any is denied, the result arrays go through
     * getGrantedPermissions to PermissionUtils.requestPermissions with the activity found from
     * this view, and voice mode stays closed.
     */
    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions,
                                              int[] grantResults) {
        switch (requestCode) {
            case 386:
                // an interrupted permission request delivers empty arrays
                if (permissions.length < 3 || grantResults.length < 3) {
                    return false;
                }
                if (Manifest.permission.RECORD_AUDIO.equals(permissions[0])
                        && Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[1])
                        && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[2])) {
                    //申请通过,切换到语音输入
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED
                            && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                        changeToVoice();
                    } else {
                        AppCompatActivity activity = (AppCompatActivity) UIHelper.getActivityFromView(this);
                        if (activity != null) {
                            PermissionUtils.requestPermissions(activity,
                                    PermissionUtils.getGrantedPermissions(permissions, grantResults), null);
                        }
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Asks the fragment for a chat action tagged "chatroom"; reached only from the video button,
     * after the analytics event.
     */
    private void notifyVideoRequest() {
        if (mInputStateController != null) {
            MessageContentFragment.requestChatAction(mInputStateController.fragment, "chatroom");
        }
    }

    private void notifyChangeToVoice() {
        if (mInputStateController != null) {
            MessageContentFragment.VoiceInputHandler controller = mInputStateController;
            // This only acts when leaving input mode: it hides the sticker panel and keyboard,
            // selects voice mode, then clears inputActive.
            if (controller.inputActive) {
                controller.hideInputBar();
                if (controller.inputVisible) {
                    controller.fragment.refreshMessages();
                }
                MessageContentFragment.restoreInputLayout(controller.fragment);
                controller.inputActive = false;
            }
        }
    }

    /**
     * Used by the keyboard button right after changeToInputMode: the input bar is hidden and the
     * fragment shows keyboard input.
     */
    private void notifyChangeInput() {
        if (mInputStateController != null) {
            MessageContentFragment.VoiceInputHandler controller = mInputStateController;
            controller.hideInputBar();
            controller.fragment.showKeyboardInput();
        }
    }

    private void notifyChangeGift() {
        if (mInputStateController != null) {
            mInputStateController.showVoiceInput();
        }
    }

    /**
     * Opens the sticker panel from either state. When input is already active, the message list is
     * refreshed if the input area is visible. Otherwise the footer leaves voice mode if it is in
     * it, and input becomes active. Then keyboard padding goes to 0, the voice panel hides and the
     * input height is recomputed before the sticker view is made visible.
     */
    private void notifyChangeSticker() {
        if (mInputStateController != null) {
            MessageContentFragment.VoiceInputHandler controller = mInputStateController;
            if (controller.inputActive) {
                if (controller.inputVisible) {
                    controller.fragment.refreshMessages();
                }
            } else {
                // isVisibleVoice is true when the voice button is hidden, which is voice mode.
                if (((ChatActivityBinding) controller.fragment.binding).chatFooter.isVisibleVoice()) {
                    ((ChatActivityBinding) controller.fragment.binding).chatFooter.changeToInputMode();
                }
                controller.inputActive = true;
            }
            MessageContentFragment.applyKeyboardPadding(controller.fragment, 0);
            controller.hideVoicePanel();
            MessageContentFragment.updateInputHeight(controller.fragment);
            ((ChatActivityBinding) controller.fragment.binding).chatSticker.setVisibility(VISIBLE);
        }
    }

    /**
     * Flips the stored flag and sets the icon to match the new value: a stored true shows the off
     * icon and stores false. The flag is read back after the write, so the guide appears only when
     * translation has just been turned on and has_show_translate_guide is not set. The toggle
     * switch writes the same key in onCheckedChanged, so whichever control was used last decides
     * the value.
     */
    private void notifyChangeTranslate() {
        boolean isOpenTranslate = ConfigManager.getInstance().getBoolean("is_open_translate");
        if (isOpenTranslate) {
            mChatFooterBinding.translate.setImageResource(R.drawable.icon_translate_off);
        } else {
            mChatFooterBinding.translate.setImageResource(R.drawable.icon_translate_on);
        }
        ConfigManager.getInstance().putBoolean("is_open_translate", !isOpenTranslate);
        if (mInputStateController != null) {
            MessageContentFragment.VoiceInputHandler controller = mInputStateController;
            if (ConfigManager.getInstance().getBoolean("is_open_translate")
                    && !ConfigManager.getInstance().getBoolean("has_show_translate_guide")) {
                MessageContentFragment.showTranslateGuide(controller.fragment);
            }
        }
    }

    /**
     * Shows the text field, send and voice buttons and enables send. Setting the text to itself
     * fires both watchers, so the send background is recomputed for the new enabled state; "hi"
     * typed earlier now shows the enabled look again.
     */
    public void changeToInputMode() {
        mChatFooterBinding.talk.setVisibility(GONE);
        mChatFooterBinding.keyboard.setVisibility(GONE);
        mChatFooterBinding.send.setVisibility(VISIBLE);
        mChatFooterBinding.voice.setVisibility(VISIBLE);
        mChatFooterBinding.editText.setVisibility(VISIBLE);
        mChatFooterBinding.send.setEnabled(true);
        mChatFooterBinding.editText.setText(mChatFooterBinding.editText.getText());
    }

    /**
     * Mirror of changeToInputMode: the text field is hidden but keeps its text, and send stays
     * visible but disabled. The same self-assignment re-runs the watchers so the send button shows
     * the disabled look.
     */
    public void changeToVoiceMode() {
        mChatFooterBinding.send.setVisibility(VISIBLE);
        mChatFooterBinding.voice.setVisibility(GONE);
        mChatFooterBinding.editText.setVisibility(GONE);
        mChatFooterBinding.talk.setVisibility(VISIBLE);
        mChatFooterBinding.keyboard.setVisibility(VISIBLE);
        mChatFooterBinding.send.setEnabled(false);
        mChatFooterBinding.editText.setText(mChatFooterBinding.editText.getText());
    }

    /**
     * The gate sees a TextItem priced at msgChatPrice; if it refuses, nothing opens. Otherwise the
     * fragment opens its cloud picker with 1 and receives the item through setChatModel.
     */
    private void notifyPictureMessage() {
        TextItem message = new TextItem();
        message.count = unitPrice.msgChatPrice;
        if (!MessageSendGate.canSendImageMessage(message, getContext())) {
            return;
        }
        if (mInputStateController != null) {
            MessageContentFragment.VoiceInputHandler controller = mInputStateController;
            controller.fragment.openCloudPicker(1);
            MessageContentFragment.setChatModel(controller.fragment, message);
        }
    }

    /**
     * The gate is consulted before the emptiness test, so pressing send with blank text still goes
     * through the gate. The trimmed text is used only for that test: "  hi " is sent with its
     * spaces. The field is cleared before the fragment consumes the message.
     */
    private void notifyTextMessage() {
        final HeaderItem message = new HeaderItem();
        message.count = unitPrice.msgChatPrice;
        message.name = mEditText.getText().toString();
        if (!MessageSendGate.canSendTextMessage(message, getContext())) {
            return;
        }
        final String input = message.name.trim();
        if (TextUtils.isEmpty(input) || mInputStateController == null) {
            return;
        }
        resetEditText();
        mInputStateController.fragment.consume(message);
    }

    private void resetEditText() {
        mEditText.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    /**
     * Picks ic_send_select only for non-blank text while send is enabled; "   " trims to empty and
     * keeps ic_send.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        final String input = s.toString().trim();
        if (!TextUtils.isEmpty(input) && mChatFooterBinding.send.isEnabled()) {
            mSend.setBackgroundResource(R.drawable.ic_send_select);
        } else {
            mSend.setBackgroundResource(R.drawable.ic_send);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The switch writes the translate flag directly and leaves the translate icon unchanged.
     */
    @Override
    public void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        ConfigManager.getInstance().putBoolean("is_open_translate", isChecked);
    }

    /**
     * True once bound and while the voice button is not visible, which is voice mode; false before
     * bindUserUi.
     */
    public boolean isVisibleVoice() {
        return mChatFooterBinding != null ? mChatFooterBinding.voice.getVisibility() != View.VISIBLE : false;
    }


    /**
     * Logs the click event first, then requests the video chat through the handler.
     */
    private void launchVideoCall() {
        AnalyticsReporter.logEvent("event_chatroom_video_chat_click");
        notifyVideoRequest();
    }

    /**
     * Unregisters the account listener added in onAttachedToWindow, then detaches the control
     * listeners through destroy; re-attaching does not restore the talk and toggle listeners.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        InfoCacheManager.getInstance().removeAccountInfoListener(this);
        destroy();
    }

    /**
     * Only this class's own text watcher is removed; the anonymous watcher added in bindUserUi
     * stays on the field. Does nothing before binding.
     */
    public void destroy() {
        if (mChatFooterBinding != null) {
            mChatFooterBinding.talk.setOnTouchListener(null);
            mChatFooterBinding.toggleBtn.setOnCheckedChangeListener(null);
            mChatFooterBinding.editText.removeTextChangedListener(this);
        }
    }

    /**
     * Press-to-talk gesture. Pressing starts a recording, sliding the finger up by cancelDistance
     * switches to the cancel state, and sliding back resumes recording. Lifting the finger either
     * finishes the voice message or cancels it, depending on recordState at that moment.
     */
    public final class TalkTouchListener implements OnTouchListener {
        private int cancelDistance;
        private float lastY;
        private float downY;
        private float offsetY;
        private int recordState; // 0--取消状态, 1--录音状态
        public boolean isHandled;
        private GiftItem voiceMessage;

        TalkTouchListener() {
            // The threshold is 35% of screen width, applied to vertical travel; on a 1080 px wide
            // screen it is 378 px of upward movement.
            cancelDistance = (int) (UIHelper.getScreenWidth(App.getInstance()) * 0.35);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {

                // Each press builds a fresh GiftItem priced at msgChatPrice and asks the gate; a
                // refusal leaves isThrowTouchEvent false, so the rest of this gesture is ignored.
                case MotionEvent.ACTION_DOWN:
                    voiceMessage = new GiftItem();
                    voiceMessage.count = unitPrice.msgChatPrice;
                    isThrowTouchEvent = MessageSendGate.canSendVoiceMessage(voiceMessage, getContext());
                    if (!isThrowTouchEvent) {
                        break;
                    }
                    isHandled = false;
                    lastY = event.getRawY();
                    downY = event.getRawY();

                    // Recording starts only when a handler is set. The recording overlay replaces
                    // the gesture view, the handler receives the voice item and both recorder
                    // callbacks, any playing audio stops, and recording begins for the chat
                    // controller's current jid.
                    if (mInputStateController != null) {
                        recordState = 1;
                        MessageContentFragment.VoiceInputHandler controller = mInputStateController;
                        GiftItem message = voiceMessage;
                        ((ChatActivityBinding) controller.fragment.binding).recordingStateView.setVisibility(VISIBLE);
                        ((ChatActivityBinding) controller.fragment.binding).gestureView.setVisibility(GONE);
                        controller.showRecordingState();
                        controller.voiceModel = message;
                        ChatManager.getInstance().getAudioPlayer().stopPlaying();
                        String jid = ChatManager.getInstance().getChatController().currentJid;
                        AudioRecorder recorder = ChatManager.getInstance().getAudioRecorder();
                        recorder.recordListener = controller;
                        recorder.volumeListener = controller;
                        recorder.startRecord(jid);
                    }
                    break;

                // isHandled is reset on each press; when it is true at release, nothing here runs.
                // From state 0 the handler is told of the cancel and the recorder is stopped. From
                // state 1 the handler finishes the voice item, with no stop call here.
                case MotionEvent.ACTION_UP:
                    if (!isThrowTouchEvent || isHandled) {
                        break;
                    }
                    if (recordState == 0) {
                        if (mInputStateController != null) {
                            mInputStateController.onRecordCancelled();
                            ChatManager.getInstance().getAudioRecorder().stopRecording();
                        }
                        break;
                    }
                    if (recordState == 1 && mInputStateController != null) {
                        mInputStateController.onRecordFinished(voiceMessage);
                    }
                    break;

                // A cancelled gesture is handled exactly like a release, so losing the touch
                // stream still finishes or discards the recording.
                case MotionEvent.ACTION_CANCEL:
                    if (!isThrowTouchEvent || isHandled) {
                        break;
                    }
                    if (recordState == 0) {
                        if (mInputStateController != null) {
                            mInputStateController.onRecordCancelled();
                            ChatManager.getInstance().getAudioRecorder().stopRecording();
                        }
                        break;
                    }
                    if (recordState == 1 && mInputStateController != null) {
                        mInputStateController.onRecordFinished(voiceMessage);
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (!isThrowTouchEvent) {
                        break;
                    }
                    lastY = event.getRawY();
                    // Upward travel is positive because screen y grows downward: a press at 1500
                    // now at 1100 gives 400, which passes a 378 threshold.
                    offsetY = (float) (downY - lastY);
                    if (offsetY >= (float) cancelDistance) {
                        // The switch to the cancel state happens once per crossing: the prompt
                        // changes to the cancel icon and text, and the recording animation stops.
                        if (recordState == 1 && mInputStateController != null) {
                            recordState = 0;
                            MessageContentFragment.VoiceInputHandler controller = mInputStateController;
                            ((ChatActivityBinding) controller.fragment.binding).recordIconIv
                                    .setImageResource(R.drawable.message_chat_voice_cancel_record_icon);
                            ((ChatActivityBinding) controller.fragment.binding).recordPromptTv
                                    .setText(controller.fragment.getContext().getString(R.string.cancel_tip));
                            controller.recordingAnimation.stop();
                        }
                    } else if (recordState == 0 && mInputStateController != null) {
                        recordState = 1;
                        mInputStateController.showRecordingState();
                    }
                    break;
            }

            // Returning false leaves the event to the view's own handling.
            return false;
        }
    }

}
