/*
 * A dialog fragment that shows a title and content passed through its arguments, with a close
 * button and an edit button that opens the user profile editor. newInstance() stores the texts in
 * a Bundle under "title", "body" and "action", and onCreateView() reads them back. onStart() sets
 * the window width from the screen width.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.DialogManagerMessageFailBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.module.mine.edit.UserEditActivity;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

public final class ManagerMessageDialog extends SafeDialogFragment {
    /**
     * The context is set only by newInstance() and is not kept in the arguments, so it is null if
     * the fragment is recreated by the system.
     */
    public Context context;

    public static ManagerMessageDialog newInstance(Context context, String title, String content, String action) {
        ManagerMessageDialog dialog = new ManagerMessageDialog();
        dialog.context = context;
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("body", content);
        arguments.putString("action", action);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window setup helper runs before the arguments are read and the layout is inflated.
        applyDialogWindow();
        String title = null;
        String content = null;
        String actionforEdit = null;
        if (getArguments() != null) {
            title = getArguments().getString("title");
            content = getArguments().getString("body");
            actionforEdit = getArguments().getString("action");
        }


        // Dismissal is requested when either text is empty. onCreateView still goes on to inflate
        // and return the layout.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            dismiss();
        }


        DialogManagerMessageFailBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_manager_message_fail, null, false);

        binding.titleText.setText(title);
        binding.contentText.setText(content);

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        AnalyticsReporter.logEvent("event_review_dialog_failed_show");

        // The edit button is always made visible and given its text here, whatever the action
        // argument holds.
        binding.editButton.setVisibility(View.VISIBLE);
        binding.editButton.setText(R.string.manager_message_edit);

        final String  actionForEdit = actionforEdit;
        binding.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment is dismissed and the button made unclickable before the editor is
                // started from the hosting activity. The click is then logged.
                dismiss();
                view.setClickable(false);
                new StringBuilder().append("framgetmDialog ").append(actionForEdit);
                UserEditActivity.start(getActivity());
                AnalyticsReporter.logEvent("event_review_dialog_failed_edit_click");
            }
        });

        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // Without a dialog or window, for example when the fragment is not shown as a dialog, the
        // width is not changed.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }

        int screenWidth = UIHelper.getScreenWidth(App.getContext());
        // Width is the screen width minus twice the value returned for 30. A screen of 1080 with
        // 90 returned gives 900.
        int width = screenWidth - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0F) * 2;

        // Height is left to wrap the content.
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
