/*
 * A dialog that unlocks a private image or video message for its coin price. onCreateView reads
 * the UnlockMessageModel from the arguments, fills in the price texts and wires the unlock button.
 * With enough coins the button calls unlockMessage directly; otherwise it opens a recharge dialog
 * and unlocks after a successful recharge. unlockMessage sends the request, and its callbacks
 * either dismiss the dialog or re-enable the button, then report to the optional listener. Pending
 * requests are held in a CompositeDisposable that is cleared on dismiss.
 */
package com.lorvavan.chat.module.chat.content.message;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.UnlockDialogBaseBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.billing.PaymentViewCallback;
import com.lorvavan.chat.module.billing.coin.RechargeDialogFragment;
import com.lorvavan.chat.module.chat.model.UnlockMessageModel;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public final class UnlockMessageDialog extends SafeDialogFragment {

    /**
     * Stays null until onCreateView reads the arguments, and unlockMessage uses it for both the
     * request and the price.
     */
    UnlockMessageModel model;

    private UnlockDialogBaseBinding binding;
    /**
     * Set by the caller and may be null, in which case the result callbacks are skipped.
     */
    UnlockMessageListener listener;
    private io.reactivex.disposables.CompositeDisposable disposables;

    public static UnlockMessageDialog newInstance(UnlockMessageModel model) {
        UnlockMessageDialog fragment = new UnlockMessageDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("unlock_message_model", model);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_unlock_message, container, false);

        binding.mCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnlockMessageDialog.this.dismiss();
            }
        });

        // Created before any unlock can be requested, so unlockMessage always has a container to
        // add to.
        disposables = new io.reactivex.disposables.CompositeDisposable();

        if (getArguments() != null) {
            model = (UnlockMessageModel) getArguments().getParcelable("unlock_message_model");
            // Without a model only the close icon works: no texts, click handler or window setup
            // are applied.
            if (model == null) {
                return binding.getRoot();
            }
            AnalyticsReporter.logUnlockMessageShow(model);
            String imageOrVideo;
            // The type "private_img" picks the image text. Any other type, including null, uses
            // the video text.
            if (TextUtils.equals(model.type, "private_img")) {
                imageOrVideo = getString(R.string.unlock_message_image, model.price);
            } else {
                imageOrVideo = getString(R.string.unlock_message_video, model.price);
            }
            binding.mTvCoins.setText(imageOrVideo);
            binding.mTvUnlock.setText(getString(R.string.unlock_message, model.price));
            binding.mLeftContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountUtils.getInstance();
                    // The balance is checked on every tap, so a recharge made elsewhere between
                    // taps counts.
                    if (AccountUtils.hasEnoughCoins(model.price)) {
                        // 支持余额解锁图片或者视频
                        unlockMessage();
                    } else {
                        // 余额不足时先充值
                        RechargeDialogFragment rechargeDialog = RechargeDialogFragment.newInstance("unlock_message");
                        // After a successful recharge the unlock request goes out without checking
                        // the balance again. A failed or cancelled recharge does nothing.
                        rechargeDialog.viewCallback = new PaymentViewCallback() {
                            @Override
                            public void onResult(boolean succeed) {
                                if (succeed) {
                                    // 充值完成后直接去解锁图片或者视频
                                    unlockMessage();
                                }
                            }

                            @Override
                            public void onStart() {
                            }
                        };

                        rechargeDialog.show(getFragmentManager(), "tag_purchase_private_video");
                    }
                }
            });
            applyDialogWindow();
        }
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (dialog.getWindow() != null) {
                // The width is the screen width minus 40dp on each side, and the height wraps the
                // content. Example: a 1080px screen at 3x density gives 40dp = 120px, so 1080 -
                // 240 = 840px.
                int screenWidth = UIHelper.getScreenWidth(App.getInstance());
                int marginSize = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(40f) * 2;
                dialog.getWindow().setLayout(screenWidth - marginSize, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * 解锁消息
     */
    final void unlockMessage() {
        // 显示Loading
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).showLoading();
        }
        // Disabled so repeated taps cannot send duplicate requests while one is pending. It is
        // re-enabled only on failure, because success dismisses the dialog.
        binding.mLeftContainer.setEnabled(false);

        // 向服务器发送解锁消息的请求
        io.reactivex.disposables.Disposable disposable = ApiProvider.requestUnlockMessage(model, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                VCProto.UnlockPrivateResponse response = (VCProto.UnlockPrivateResponse) data;
                AnalyticsReporter.logUnlockMessageResult(model, true, null);
                closeVideoChat();
                // 关闭当前页面
                dismiss();

                new StringBuilder("requestUnlockMessage success: ").append(response);
                AccountUtils.getInstance();
                // After success the local balance is reduced by the model price cast to long,
                // without reading the balance from the response.
                AccountUtils.reduceBalance((long) model.price);
                if (listener != null) {
                    listener.onUnlockSuccess();
                }
            }

            @Override
            public void onFail(String msg) {
                AnalyticsReporter.logUnlockMessageResult(model, false, msg);
                closeVideoChat();
                // 恢复解锁按钮点击
                binding.mLeftContainer.setEnabled(true);

                if (listener != null) {
                    listener.onUnlockFailure();
                }
            }
        });
        // Tracked so that dismissing the dialog disposes this request's subscription.
        disposables.add(disposable);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Clearing disposes the subscription of any unlock request still pending before the
        // dismissal goes ahead.
        disposables.clear();
        super.onDismiss(dialog);
    }


    /**
     * Exactly one of the two methods is called for each unlock request that completes.
     */
    public interface UnlockMessageListener {

        void onUnlockSuccess();

        void onUnlockFailure();
    }
}
