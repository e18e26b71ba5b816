/*
 * Shows a message dialog whose title, body and action code come from the arguments set in
 * newInstance. onCreateView reads them, fills the data-bound layout and sets up the action button:
 * for the action "a3" the button logs the user out and restarts login, otherwise it only closes
 * the dialog. onStart then sizes the window to the screen width minus side margins, with the
 * height wrapping the content.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ManagerMessageSuccessBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.login.LoginManager;
import com.lorvavan.chat.module.notify.NotifyManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public final class MessageSuccessDialogFragment extends SafeDialogFragment {

    /**
     * Set by newInstance but not stored in the arguments, so after the fragment is recreated it is
     * null and the re-sign-in click falls back to the clicked view's context.
     */
    public Context context;

    /**
     * These keys must match the ones read in onCreateView; the content is stored under "body".
     */
    public static MessageSuccessDialogFragment newInstance(Context context, String title, String content, String action) {
        MessageSuccessDialogFragment fragment = new MessageSuccessDialogFragment();
        fragment.context = context;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("body", content);
        bundle.putString("action", action);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        applyDialogWindow();

        String titleValue = null;
        String bodyValue = null;
        String actionValue = null;
        if (getArguments() != null) {
            titleValue = getArguments().getString("title");
            bodyValue = getArguments().getString("body");
            actionValue = getArguments().getString("action");
        }
        if (TextUtils.isEmpty(titleValue) || TextUtils.isEmpty(bodyValue)) {
            dismiss();
        }
        ManagerMessageSuccessBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_manager_message_success, null, false);
        binding.titleText.setText(titleValue);
        binding.bodyText.setText(bodyValue);
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        if (!TextUtils.equals(actionValue, "a3") && TextUtils.isEmpty(actionValue)) {
            AnalyticsReporter.logEvent("event_review_dialog_success_show");
        }
        // Only the action "a3" gets the re-sign-in button; any other value, null included, falls
        // to the else branch, where an OK button just dismisses.
        if (TextUtils.equals(actionValue, "a3")) {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setText(R.string.manager_message_resign_in);

            // Final copy, because actionValue is reassigned above and so cannot be captured by the
            // anonymous listener.
            final String actionValue2 = actionValue;
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context is resolved before dismiss() so the login screen can still be
                    // started after this fragment is gone.
                    final Context loginContext = context != null ? context : view.getContext();
                    dismiss();
                    // Disabling the button stops a second tap from starting another logout.
                    view.setClickable(false);
                    if (TextUtils.equals(actionValue2, "a3")) {
                        // On success the notifications are cleared, the signout result is logged,
                        // the info cache is reset and auto-login starts with the source tag
                        // "manager_message_dialog"; on failure nothing happens.
                        LoginManager.logoutAndDisablePush(null, new ApiCallback() {
                            @Override
                            public void onSuccess(Object obj) {
                                NotifyManager.cancelAll();
                                AnalyticsReporter.logResultBool("event_signout_result", true);
                                InfoCacheManager.getInstance().reset();
                                LoginActivity.startAutoLogin(loginContext, "manager_message_dialog");
                            }

                            @Override
                            public void onFail(String msg) {

                            }
                        });
                        // Logged once logoutAndDisablePush returns, whichever way its callback
                        // later reports.
                        AnalyticsReporter.logEvent("event_identity_dialog_resignin_click");
                    }
                }
            });

        } else {
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setText(R.string.ok);
            binding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
        return binding.getRoot();
    }

    /**
     * Width is the screen width less 30 dp on each side: if dp2px(30) returns 90, a 1080 px screen
     * gives 1080 - 180 = 900 px. With no dialog or window, the layout is left as it is.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        if (dialog.getWindow() != null) {
            int width = UIHelper.getScreenWidth(App.getInstance()) - DensityUtil.dp2px(30.0F) * 2;
            dialog.getWindow().setLayout(width,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

}
