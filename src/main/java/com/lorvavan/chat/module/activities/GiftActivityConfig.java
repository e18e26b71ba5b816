/*
 * Builds the info and entries of a gift activity and shows its announcement dialog. The two info
 * hooks and createEntries pick a factory from ActivityFactories according to
 * ActivityTypeResolver's result. Only the gift type gets a factory, so status-2 responses yield
 * null info and an empty entry map. open first downloads the dialog title image to learn its
 * ratio. It then shows a full-width dialog that cannot be cancelled, with the given text; its
 * enter button opens the activity page and its close button dismisses it.
 */
package com.lorvavan.chat.module.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.databinding.DialogActivityMessageBinding;
import com.lorvavan.chat.module.activities.entry.ActivityConfig;
import com.lorvavan.chat.module.activities.entry.ActivityEntry;
import com.lorvavan.chat.module.activities.entry.ActivityEntryProvider;
import com.lorvavan.chat.module.activities.entry.ActivityInfo;
import com.lorvavan.chat.module.activities.entry.ActivityInfoFactory;
import com.lorvavan.chat.module.activities.entry.BaseActivityManager;
import com.lorvavan.chat.module.activities.entry.EntryMapFactory;
import com.lorvavan.chat.module.activities.entry.ExtendedActivityInfo;
import com.lorvavan.chat.module.activities.chatentry.ActivityFactories;
import com.lorvavan.chat.module.activities.pages.ActivityPageActivity;
import com.lorvavan.chat.module.activities.type.ActivityEntryType;
import com.lorvavan.chat.module.activities.type.ActivityType;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

final class GiftActivityConfig extends BaseActivityManager {

    GiftActivityConfig(VCProto.ActivityResponse response) {
        super(response);
    }

    @Override
    public ActivityInfo createActivityInfo(VCProto.ActivityResponse response) {
        // The base implementation runs first and its return value is discarded; the result here
        // comes only from the chosen factory.
        super.createActivityInfo(response);
        ActivityTypeResolver factorySelector = new ActivityTypeResolver();
        ActivityType activityType = factorySelector.getActivityType(response);
        ActivityInfoFactory factory = null;

        // ACTIVITY_TYPE_NONE matches no case, so factory stays null and null is returned.
        switch (activityType) {
            case ACTIVITY_TYPE_GIFT:
                factory = new ActivityFactories.DefaultInfoFactory();
                break;
        }

        return factory == null ? null : factory.createInfo(response);
    }

    @Override
    public ExtendedActivityInfo createEntryInfo(VCProto.ActivityResponse response) {
        super.createActivityInfo(response);
        ActivityTypeResolver factorySelector = new ActivityTypeResolver();
        ActivityType activityType = factorySelector.getActivityType(response);
        ActivityInfoFactory factory = null;

        switch (activityType) {
            case ACTIVITY_TYPE_GIFT:
                factory = new ActivityFactories.DefaultInfoFactory();
                break;
        }

        return factory == null ? null : factory.createEntryInfo(response);
    }

    @Override
    public androidx.collection.ArrayMap<ActivityEntryType, ActivityEntry> createEntries(VCProto.ActivityResponse response) {
        ActivityTypeResolver factorySelector = new ActivityTypeResolver();
        ActivityType activityType = factorySelector.getActivityType(response);
        // Relies on info and currentConfig already holding the values built for this response when
        // this runs.
        ActivityInfo activityInfo = this.info;
        ActivityConfig config = this.currentConfig;
        androidx.collection.ArrayMap<ActivityEntryType, ActivityEntry> entries = new androidx.collection.ArrayMap<>();
        EntryMapFactory factory = null;

        switch (activityType) {
            case ACTIVITY_TYPE_GIFT:
                factory = new ActivityFactories.DefaultEntryMapFactory();
                break;
        }

        // For a type with no factory the freshly created empty map is returned, never null.
        return factory == null ? entries : factory.createEntries(activityInfo, config);
    }

    @Override
    public void open(final Context context, final String examineText) {
        // The image load binds to the RxAppCompatActivity lifecycle, so any other context shows
        // nothing.
        if (!(context instanceof RxAppCompatActivity)) {
            return;
        }
        //加载图片的数据，处理图片的宽和高，对activity显示的加载
        ActivityImageHelper.loadImage(((RxAppCompatActivity) context), this.info.getDialogTitleUrl(),
                new ActivityEntry.ResultCallback<ActivityImageHelper.LoadedImage>() {
                    //加载网络成功之后
                    @Override
                    public void onSuccess(ActivityImageHelper.LoadedImage result) {
                        final DialogActivityMessageBinding dialogActivityMessageBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_activity_message, null, false);
                        // The downloaded result supplies only the ratio; the title view itself is
                        // loaded again from the same URL.
                        com.bumptech.glide.Glide.with(context).load(GiftActivityConfig.this.info.getDialogTitleUrl()).into(dialogActivityMessageBinding.dialogTitle);
                        // Passing a null provider and view skips the status bar margin and only
                        // sets the ratio of dialog_title.
                        ActivityImageHelper.applyAspectRatio(result, dialogActivityMessageBinding.rootLayout, R.id.dialog_title, null, null);

                        dialogActivityMessageBinding.message.setText(examineText);

                        final AlertDialog alertDialog = new AlertDialog.Builder(context)
                                .setView(dialogActivityMessageBinding.getRoot()).create();
                        // With both flags off, back presses and outside taps leave the dialog
                        // open, so only the buttons close it.
                        alertDialog.setCancelable(false);
                        alertDialog.setCanceledOnTouchOutside(false);
                        dialogActivityMessageBinding.setClickListener(view -> onButtonClick(alertDialog, context, view));

                        if (alertDialog.getWindow() != null) {
                            // A transparent window background lets the layout's own background and
                            // shape show.
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        }
                        //去掉padding，宽度铺满，高度自适应
                        try {
                            // Attributes are set before show(); a null window raises an exception
                            // here that is swallowed, and the dialog keeps its default size.
                            Window window = alertDialog.getWindow();
                            View decorView = window.getDecorView();
                            decorView.setPadding(0, 0, 0, 0);
                            WindowManager.LayoutParams lp = window.getAttributes();
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            window.setAttributes(lp);
                        } catch (Exception e) {
                        }
                        //加载dialog
                        alertDialog.show();

                        // Posting waits for layout, so dialogTitle.getHeight() reflects the
                        // measured height rather than 0.
                        dialogActivityMessageBinding.dialogTitle.post(() -> adjustDialogMargin(dialogActivityMessageBinding));
                    }

                    private void onButtonClick(AlertDialog alertDialog, Context context, View v) {
                        switch (v.getId()) {
                            case R.id.enter:
                                // The instanceof test alone also rejects null.
                                if (GiftActivityConfig.this.info != null && GiftActivityConfig.this.info instanceof ActivityEntryProvider) {
                                    ActivityEntryProvider entryProvider = (ActivityEntryProvider) GiftActivityConfig.this.info;
                                    // open already checked that context is an RxAppCompatActivity,
                                    // so this cast holds.
                                    ActivityPageActivity.start((Activity) context, entryProvider.getEntryView().activityPageUrl, entryProvider.getEntryView().getActivityPageTitle());
                                }
                                alertDialog.dismiss();
                                break;
                            case R.id.close:
                                alertDialog.dismiss();
                                break;
                        }
                    }

                    private void adjustDialogMargin(DialogActivityMessageBinding dialogActivityMessageBinding) {
                        int dialogHeight = dialogActivityMessageBinding.dialogTitle.getHeight();
                        // Places titleMark 12 dp above the middle of the title image; for a 200 px
                        // title and 12 dp = 36 px, the top margin is 100 - 36 = 64 px.
                        int markTitleViewMarginTop = dialogHeight / 2;
                        ConstraintLayout.LayoutParams markViewLayoutParams = (ConstraintLayout.LayoutParams) dialogActivityMessageBinding.titleMark.getLayoutParams();
                        markViewLayoutParams.topMargin =
                                markTitleViewMarginTop - NetworkUtils.dpToPx(12);
                        dialogActivityMessageBinding.titleMark.setLayoutParams(markViewLayoutParams);
                    }

                    //加载网络失败之后
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
