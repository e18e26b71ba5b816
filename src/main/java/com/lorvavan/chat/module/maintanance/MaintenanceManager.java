package com.lorvavan.chat.module.maintanance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.MaintenanceAltBaseBinding;
import com.lorvavan.chat.databinding.MaintenanceBaseBinding;
import com.lorvavan.chat.module.api.ApiProvider;
import com.lorvavan.chat.module.dialog.RatingManager;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Asks the server ("maintenance_status") whether the service is down. Status 1 means down now:
 * a dialog that closes the app; status 2 means down soon: a notice the user can close. Any other
 * status shows nothing.
 */
public final class MaintenanceManager {

    public static final int STATUS_MAINTAINING = 1;
    public static final int STATUS_PREPARING = 2;

    private static final MaintenanceManager instance = new MaintenanceManager();

    private LifecycleTransformer lifecycle;

    public static MaintenanceManager getInstance() {
        return instance;
    }

    /**
     * Later checks are dropped with the screen that owns this lifecycle.
     */
    public void bindLifecycle(LifecycleTransformer lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void checkMaintenance() {
        // Bound to the screen in front, where the notice goes: the lifecycle Home bound ends with
        // that Home, and the login screen checks after Home is gone.
        VideoChatActivity front = frontActivity();
        RxSchedulers.subscribe(ApiProvider.requestMaintenanceStatus(),
                front != null ? front.bindUntilEvent(ActivityEvent.DESTROY) : lifecycle, response -> {
            if (response != null) {
                showMaintenance(response.status, response.title, response.content);
            }
        }, throwable -> {
        });
    }

    /**
     * The dialog goes on the screen in front, which VideoChatActivity.onStart records.
     */
    private void showMaintenance(int status, String title, String text) {
        if (status != STATUS_MAINTAINING && status != STATUS_PREPARING) {
            return;
        }
        VideoChatActivity activity = frontActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity.getSupportFragmentManager().findFragmentByTag("MaintenanceDialog") != null) {
            return;
        }
        MaintenanceDialog.newInstance(status, title, text).show(activity.getSupportFragmentManager(), "MaintenanceDialog");
    }

    private static VideoChatActivity frontActivity() {
        return RatingManager.InstanceHolder.INSTANCE.activityRef == null
                ? null : RatingManager.InstanceHolder.INSTANCE.activityRef.get();
    }

    public static final class MaintenanceDialog extends SafeDialogFragment {

        static MaintenanceDialog newInstance(int status, String title, String text) {
            MaintenanceDialog dialog = new MaintenanceDialog();
            Bundle args = new Bundle();
            args.putInt("status", status);
            args.putString("title", title);
            args.putString("text", text);
            dialog.setArguments(args);
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            applyDialogWindow();
            int status = getArguments() == null ? STATUS_MAINTAINING : getArguments().getInt("status");
            if (status == STATUS_MAINTAINING) {
                // While the service is down the app cannot be used: the button leaves it.
                setCancelable(false);
                MaintenanceBaseBinding binding = DataBindingUtil.inflate(inflater, com.mumu.videochat.india.R.layout.fragment_maintanance_dialog, container, false);
                binding.setClickListener(v -> {
                    dismissAllowingStateLoss();
                    if (getActivity() != null) {
                        getActivity().finishAffinity();
                    }
                });
                return showText(binding.getRoot());
            }
            MaintenanceAltBaseBinding binding = DataBindingUtil.inflate(inflater, com.mumu.videochat.india.R.layout.fragment_maintanance_prepare_dialog, container, false);
            binding.setClickListener(v -> dismissAllowingStateLoss());
            return showText(binding.getRoot());
        }

        /**
         * The server's title and text go to the views with those ids.
         */
        private View showText(View root) {
            ((TextView) root.findViewById(R.id.title)).setText(getArguments().getString("title"));
            ((TextView) root.findViewById(R.id.desc)).setText(getArguments().getString("text"));
            return root;
        }
    }
}
