/*
 * Collects a report about another user: one of four reasons, up to 200 characters of text and
 * optional images, with an option to block the user as well. A caller builds it with newInstance,
 * may pass images through setImages before the view is created, and then shows it. onCreateView
 * wires up the reason rows, the text counter and the image previews. submitReport sends the report
 * either directly or, when images are attached, after uploading them through ImageUploader and
 * handing the results to ReportSubmitter; it then shows a toast, logs the outcome and dismisses.
 * Both dismiss paths also notify dismissListener.
 */
package com.lorvavan.chat.module.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ReportBase;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.live.fragment.SafeDialogFragment;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.utility.GlideUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableToListSingle;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报的 dialog
 */
public final class ReportDialogFragment extends SafeDialogFragment {
    // 自关闭监听
    public DialogInterface.OnDismissListener dismissListener;
    /**
     * Images attached to the report, in setImages order; null when none were given.
     * ReportSubmitter reads and fills this list, and removeImage shrinks it.
     */
    List<ReportImage> reportedImages;
    private String targetJid;
    private String source;
    /**
     * Set by the report-and-block button and cleared after either outcome, so a later plain report
     * does not also block.
     */
    private boolean blockRequested;
    /**
     * Parallel arrays indexed by reason: button i, row i and text i describe the same reason, and
     * getSelectedReason's index is sent as the reason code.
     */
    private RadioButton[] reasonButtons;
    private LinearLayout[] reasonRows;
    private String[] reasonTexts;
    private ReportBase binding;

    /**
     * targetJid and source travel in the arguments and are read back in onCreateView.
     */
    public static ReportDialogFragment newInstance(String targetJid, String source) {
        ReportDialogFragment fragment = new ReportDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("target_jid", targetJid);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pairs paths and bitmaps by index and drops the surplus of the longer list, so 3 paths with 2
     * bitmaps give 2 images. A null list leaves reportedImages unchanged. Previews are built only
     * in onCreateView, so this must be called before the view is created.
     */
    public final void setImages(ArrayList<String> localPathList, ArrayList<Bitmap> imagePreviewList) {
        if (localPathList == null || imagePreviewList == null) {
            return;
        }
        int count = Math.min(localPathList.size(), imagePreviewList.size());
        reportedImages = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ReportImage reportImage = new ReportImage(localPathList.get(i), imagePreviewList.get(i));
            reportedImages.add(reportImage);
        }
    }

    /**
     * Runs at the start of onCreateView, before the inflated view is returned, since
     * requestFeature is only accepted before a window's content is set.
     */
    @Override
    public final void applyDialogWindow() {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setWindowAnimations(R.style.DialogWindowSlideAnimation);
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        applyDialogWindow();

        // The order must match rb1..rb4, because the result handlers look up the logged reason
        // text with getSelectedReason().
        reasonTexts = new String[] {
                getString(R.string.provided_information_is_unmatched),
                getString(R.string.sexual_content),
                getString(R.string.harassment_or_repulsive_language),
                getString(R.string.unreasonable_demands)
        };

        // The show event is logged only when arguments exist; without them, targetJid and source
        // stay null.
        if (getArguments() != null) {
            targetJid = getArguments().getString("target_jid");
            source = getArguments().getString("source");
            AnalyticsReporter.logReportDialogShow(source);
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_report, container, false);
        binding.ivBack.setOnClickListener(this::onCancelClick);
        binding.viewReport.setOnClickListener(this::onSubmitClick);
        binding.viewReportAndBlock.setOnClickListener(this::onBlockClick);

        reasonButtons = new RadioButton[] {
                binding.rb1, binding.rb2,
                binding.rb3, binding.rb4
        };
        reasonRows = new LinearLayout[] {
                binding.ll1, binding.ll2,
                binding.ll3, binding.ll4
        };
        // Copying i into a final local gives each lambda its own row index.
        for (int i = 0; i < reasonRows.length; i++) {
            final int index = i;
            reasonRows[i].setOnClickListener((v) -> onReasonRowClick(index, v));
        }
        // Checking reason 0 up front keeps at least one button checked, so submitReport gets an
        // index from 0 to 3 when it looks up reasonTexts.
        selectReason(0);

        // Input is capped at 200 characters, and the counter is refreshed with the current length
        // on every change, formatted through report_reason_max_count.
        binding.et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        binding.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.textSize.setText(String.format(getString(R.string.report_reason_max_count), s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Only the first three images get a preview frame; any further images stay in
        // reportedImages and are still uploaded. Each delete button carries its ReportImage as a
        // tag, so a removal drops that object rather than a position that would shift after
        // earlier removals.
        if (reportedImages != null && binding != null) {
            binding.llImages.setVisibility(View.VISIBLE);
            if (reportedImages.size() > 0) {
                binding.fl1.setVisibility(View.VISIBLE);
                GlideUtils.loadBitmap(binding.iv1, reportedImages.get(0).bitmap);
                binding.delete1.setTag(reportedImages.get(0));
                binding.delete1.setOnClickListener(this::onRemoveImage3);
                if (reportedImages.size() > 1) {
                    binding.fl2.setVisibility(View.VISIBLE);
                    GlideUtils.loadBitmap(binding.iv2, reportedImages.get(1).bitmap);
                    binding.delete2.setTag(reportedImages.get(1));
                    binding.delete2.setOnClickListener(this::onRemoveImage2);
                    if (reportedImages.size() > 2) {
                        binding.fl3.setVisibility(View.VISIBLE);
                        GlideUtils.loadBitmap(binding.iv3, reportedImages.get(2).bitmap);
                        binding.delete3.setTag(reportedImages.get(2));
                        binding.delete3.setOnClickListener(this::onRemoveImage1);
                    }
                }
            }
        }

        // Back presses and outside touches do not close the dialog; it ends through the back icon,
        // a finished submit, or the removal of the last image.
        setCancelable(false);
        return binding.getRoot();
    }

    private void onCancelClick(View v) {
        dismissAllowingStateLoss();
    }

    private void onSubmitClick(View v) {
        submitReport();
    }

    /**
     * The flag is set before submitReport because submitReport reads it to decide whether to
     * block.
     */
    private void onBlockClick(View v) {
        blockRequested = true;
        submitReport();
    }

    private void onReasonRowClick(int index, View v) {
        selectReason(index);
    }

    /**
     * Works as a manual radio group: an out-of-range index is ignored, otherwise every button is
     * cleared and only the chosen one is checked.
     */
    private void selectReason(int index) {
        if (index < 0 || index >= reasonButtons.length) {
            return;
        }
        for (RadioButton button : reasonButtons) {
            button.setChecked(false);
        }
        reasonButtons[index].setChecked(true);
    }

    /**
     * Returns the first checked index, or -1 when none is checked.
     */
    final int getSelectedReason() {
        for (int i = 0; i < reasonButtons.length; i++) {
            if (reasonButtons[i].isChecked()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Makes the window fill the screen in both directions on each start.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The block request is fired without waiting: both callbacks are empty, so the report flow
     * carries on whatever its result.
     */
    private void blockUser2(String targetJid) {
        String blockReason = binding.et.getText().toString().trim();
        RxSchedulers.subscribe(co.weldania.core.ChatSdk.blocking().blockUser(targetJid),
                new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Runs the optional block and discovery refresh first, then the report itself. Success and
     * failure both show a toast, log analytics with the reason text and the joined upload URLs,
     * clear blockRequested and dismiss.
     */
    private void submitReport() {
        if (getActivity() instanceof VideoChatActivity) {
            ((VideoChatActivity) getActivity()).hideLoading();
        }
        if (blockRequested) {
            blockUser2(targetJid);
            // Local broadcast asking receivers of this action to refresh discovery once the block
            // is requested.
            Intent intent = new Intent("com.mumu.videochat.india.ACTION_REFRESH_DISCOVERY");
            LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(intent);
        }
        // Trimmed once here and shared by the request and both result handlers.
        String reportText = binding.et.getText().toString().trim();
        Completable reportRequest = co.weldania.core.ChatSdk.api().reportYou(
                targetJid,
                getSelectedReason(),
                reportText,
                null);
        // With images, the plain request above is replaced. Each image becomes an upload through
        // ImageUploader, the results are collected into one list, and ReportSubmitter builds the
        // final report from it. flatMap runs without delayed errors, so the first failed upload
        // ends the chain in the error handler.
        if (reportedImages != null) {
            targetJid = joinImageUrls();
            Observable<co.weldania.core.types.ChatUser> uploads = Observable.fromIterable(reportedImages)
                    .flatMap(new ImageUploader(this), false);
            // 16 is only the starting capacity of the collected list; more results still fit.
            ObjectHelper.verifyPositive(16, "capacityHint");
            reportRequest = RxJavaPlugins.onAssembly(
                    new ObservableToListSingle<co.weldania.core.types.ChatUser, List<co.weldania.core.types.ChatUser>>(uploads, 16))
                    .flatMapCompletable(new ReportSubmitter(this, reportText));
        }
        RxSchedulers.subscribe(
                reportRequest,
                new Action() {
                    @Override
                    public void run() throws Exception {
                        // Joins the uploaded URLs with a trailing comma, so two images give
                        // "u1,u2,"; without images the string is empty.
                        StringBuilder reportedImagesBuilder = new StringBuilder();
                        if (reportedImages != null) {
                            for (ReportImage reportImage : reportedImages) {
                                reportedImagesBuilder.append(reportImage.b);
                                reportedImagesBuilder.append(",");
                            }
                        }
                        String reportedImages = reportedImagesBuilder.toString();
                        String reason = reasonTexts[getSelectedReason()];
                        if (blockRequested) {
                            UIHelper.showToast(App.getInstance().getResources().getString(R.string.report_and_block_success));
                            AnalyticsReporter.logReportAndBlockResult(reason, reportText, true, targetJid, reportedImages, source);
                        } else {
                            UIHelper.showToast(App.getInstance().getResources().getString(R.string.reported));
                            AnalyticsReporter.logReportDialogResult(reason, reportText, true, targetJid, reportedImages, source);
                        }
                        // Reset before dismissing so the flag cannot carry over into a later
                        // submit on the same instance.
                        blockRequested = false;
                        dismissAllowingStateLoss();
                        closeVideoChat();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        new StringBuilder("report fail ").append(throwable.getMessage());
                        StringBuilder reportedImagesBuilder = new StringBuilder();
                        if (reportedImages != null) {
                            for (ReportImage reportImage : reportedImages) {
                                reportedImagesBuilder.append(reportImage.b);
                                reportedImagesBuilder.append(",");
                            }
                        }
                        String reportedImages = reportedImagesBuilder.toString();
                        String reason = reasonTexts[getSelectedReason()];
                        if (blockRequested) {
                            UIHelper.showToast(App.getInstance().getResources().getString(R.string.report_and_block_failed));
                            AnalyticsReporter.logReportAndBlockResult(reason, reportText, false, targetJid, reportedImages, source);
                        } else {
                            UIHelper.showToast(App.getInstance().getResources().getString(R.string.report_fail));
                            AnalyticsReporter.logReportDialogResult(reason, reportText, false, targetJid, reportedImages, source);
                        }

                        blockRequested = false;
                        dismissAllowingStateLoss();
                        closeVideoChat();
                    }
                }
        );

    }

    /**
     * Joins the local paths with a trailing comma: paths p1 and p2 give "p1,p2,", and a null or
     * empty list gives an empty string.
     */
    private String joinImageUrls() {
        StringBuilder stringBuilder = new StringBuilder();
        if (reportedImages != null) {
            for (ReportImage reportImage : reportedImages) {
                stringBuilder.append(reportImage.a);
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        UIHelper.fixInputMethodManagerLeak(getActivity());
    }

    /**
     * Each delete handler hides its own frame (fl1, fl2 or fl3) and then removes the image stored
     * in the button's tag.
     */
    private void onRemoveImage3(View v) {
        binding.fl1.setVisibility(View.GONE);
        removeImage((ReportImage) v.getTag());
    }

    private void onRemoveImage2(View v) {
        binding.fl2.setVisibility(View.GONE);
        removeImage((ReportImage) v.getTag());
    }

    private void onRemoveImage1(View v) {
        binding.fl3.setVisibility(View.GONE);
        removeImage((ReportImage) v.getTag());
    }

    /**
     * Removal goes by object identity, since ReportImage does not override equals; once the last
     * image is gone, the whole dialog closes.
     */
    private void removeImage(ReportImage imageTag) {
        reportedImages.remove(imageTag);
        if (reportedImages.isEmpty()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Both dismiss variants call dismissListener with a null dialog, so a listener must not rely
     * on that argument.
     */
    @Override
    public final void dismiss() {
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    @Override
    public final void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    /**
     * One attached image: a is the local path from setImages, and b is the uploaded URL filled in
     * by ReportSubmitter.
     */
    final class ReportImage {
        // Field names are the JSON keys sent with the report.
        String b;
        String a;
        /**
         * transient keeps the bitmap out of the JSON that ReportSubmitter builds with Gson.
         */
        transient Bitmap bitmap;

        public ReportImage(String a, Bitmap bitmap) {
            this.a = a;
            this.bitmap = bitmap;
        }
    }
}
