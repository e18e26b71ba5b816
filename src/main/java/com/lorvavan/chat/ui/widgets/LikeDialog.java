/*
 * Dialog showing an anchor's avatar and nickname with a 4500 ms countdown, styled with its own
 * background, 30dp side margins and window animation. It cannot be cancelled by touching outside,
 * and its key listener swallows back presses. When a message with what 1001 reaches its
 * main-looper handler and responseData is set, the response and position go to the countdown
 * view's listener and the dialog closes. dismiss drops any 1001 message still queued.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.DialogLikeBinding;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public final class LikeDialog extends BaseDialog implements Handler.Callback {

    public VCProto.MatchAnchorItem anchor;
    public DialogLikeBinding likeBinding;
    public VCProto.ChangeAnchorRelationShipResponse responseData;
    public int position;
    public Handler handler;
    public int counter = 0;

    public LikeDialog(Context context, VCProto.MatchAnchorItem anchor) {
        super(context);
        this.anchor = anchor;
        handler = new Handler(Looper.getMainLooper(), this);
        // If likeBinding already exists here, the avatar is replaced by the URL from
        // UIHelper.getAnchorHeadUrl instead of the raw vcard value set in createContentView.
        if (likeBinding != null && this.anchor != null && this.anchor.vcard != null) {
            likeBinding.setAvatarUrl(UIHelper.getAnchorHeadUrl(anchor));
            likeBinding.setNickName(this.anchor.vcard.nickName);
        }
        // mOnKeyListener is declared below, but as a field initializer it is assigned before this
        // constructor body runs, so it is non-null here.
        dialog.setOnKeyListener(mOnKeyListener);
        binding.container.setBackgroundResource(R.drawable.like_dialog_bg);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.container.getLayoutParams();
        layoutParams.setMargins(NetworkUtils.dpToPx(30), 0, NetworkUtils.dpToPx(30), 0);
        binding.container.setLayoutParams(layoutParams);
    }

    @Override
    protected View createContentView(ViewGroup parent) {
        likeBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_like, parent, false);
        if (anchor != null && anchor.vcard != null) {
            likeBinding.setAvatarUrl(anchor.vcard.avatarUrl);
            likeBinding.setNickName(anchor.vcard.nickName);
        }
        // The countdown starts as soon as the content view is created, not when the dialog is
        // shown.
        likeBinding.countDownView.startCountDown(4500);
        return likeBinding.getRoot();
    }

    /**
     * Needs createContentView to have run first, since likeBinding is null before that.
     */
    public final void setCountDownListener(CircleCountDownView.CountDownListener listener) {
        likeBinding.countDownView.setCountDownListener(listener);
    }

    @Override
    protected boolean isCancelableOnTouchOutside() {
        return false;
    }

    @Override
    public void show() {
        super.show();
        dialog.getWindow().setWindowAnimations(R.style.LikeDialogWindowAnimation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeMessages(1001);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1001) {
            // Without responseData the message is consumed and the dialog stays open.
            if (responseData != null) {
                likeBinding.countDownView.notifyCountDownListener(responseData, position);
                dismiss();
            }
        }
        return true;
    }

    // Consumes the first back key press
    private DialogInterface.OnKeyListener mOnKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
        }
    };
}
