/*
 * Builds a vertical list of report rows from a WorkReport passed in the fragment arguments.
 * newInstance stores the report as a Parcelable, and tryLazyInit reads it back, clears the
 * container and adds one view per item in order. Items with neither name nor value become empty
 * spacer views, while other items inflate a name/value row. In such a row, a name starting with
 * "http" is shown as a 24dp image loaded through GlideUtils instead of as text. The LayoutParams
 * fields are created on each call and set each child's top margin from the kind of child placed
 * before it.
 */
package com.lorvavan.chat.module.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import co.weldania.core.types.WorkReport;

import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.LinearContainerBindingBase;
import com.lorvavan.chat.databinding.NameValueBaseBinding;
import com.lorvavan.chat.utility.GlideUtils;
import com.mumu.videochat.india.R;

public final class DailyReportFragment extends BindingVisibilityFragment<LinearContainerBindingBase> {

    private LinearLayout.LayoutParams contentParams;
    private LinearLayout.LayoutParams titleParams;
    private LinearLayout.LayoutParams dividerParams;
    private LinearLayout.LayoutParams imageParams;
    private LinearLayout.LayoutParams iconParams;


    /**
     * The key "workReport" must match the one read back in tryLazyInit.
     */
    public static DailyReportFragment newInstance(WorkReport workReport) {
        Bundle args = new Bundle();
        args.putParcelable("workReport", workReport);

        DailyReportFragment fragment = new DailyReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_daily_report;
    }

    @Override
    public final void tryLazyInit() {
        // Without arguments or items, nothing is built and the container keeps whatever it already
        // held.
        if (getArguments() == null) {
            return;
        }
        WorkReport workReport = getArguments().getParcelable("workReport");
        if (workReport == null || workReport.items == null) {
            return;
        }

        // A fixed 24dp square for http icons; FIT_XY below stretches the image to exactly this
        // size.
        iconParams = new LinearLayout.LayoutParams(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(24.0F), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(24.0F));

        // contentParams keeps the default zero top margin and is used for rows that start the list
        // or follow a spacer.
        contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dividerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        imageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Top margins of 12, 30 and 6 all pass through the same DensityUtil.dp2px call as the 24 x 24 icon
        // size.
        int titlePaddingTop = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(12.0F);
        int dividerPaddingTop = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(30.0F);
        int imagePaddingTop = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(6.0F);

        titleParams.topMargin = titlePaddingTop;
        dividerParams.topMargin = dividerPaddingTop;
        imageParams.topMargin = imagePaddingTop;

        // Clearing first means a repeated call rebuilds the list instead of appending a second
        // copy.
        binding.container.removeAllViews();
        for (WorkReport.reportItem workReportItem : workReport.items) {
            if (TextUtils.isEmpty(workReportItem.name) && TextUtils.isEmpty(workReportItem.value)) {
                // an item without name and value becomes a spacer
                View divider = new View(getActivity());
                binding.container.addView(divider, dividerParams);
            } else {
                NameValueBaseBinding childLayout = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_daily_report, null, false);
                // Rows start with the 12dp title margin, an icon row switches to the 6dp image
                // margin, and the check further down may replace either.
                LinearLayout.LayoutParams params = titleParams;
                if (!TextUtils.isEmpty(workReportItem.name)) {
                    // startsWith also accepts "https", so any such name is treated as an image URL
                    // and its text is never shown.
                    if (workReportItem.name.startsWith("http")) {
                        ImageView iconView = new ImageView(getActivity());
                        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
                        iconView.setLayoutParams(iconParams);
                        GlideUtils.loadImage(iconView, workReportItem.name);
                        // Index 0 puts the icon before the row's existing children.
                        childLayout.mRoot.addView(iconView, 0);
                        params = imageParams;
                    } else {
                        childLayout.mNameView.setText(workReportItem.name);
                    }
                }

                if (!TextUtils.isEmpty(workReportItem.value)) {
                    childLayout.mValueView.setText(workReportItem.value);
                }

                // the first item and items following a spacer get no top margin
                if (binding.container.getChildCount() != 0) {
                    // A spacer is a plain View, so it fails this LinearLayout check. For items A,
                    // empty, B, the spacer gets a 30dp margin and B drops to contentParams, while
                    // a row placed after a LinearLayout child keeps its 12dp or 6dp margin.
                    if (!(binding.container.getChildAt(binding.container.getChildCount() - 1) instanceof LinearLayout)) {
                        params = contentParams;
                    }
                } else {
                    params = contentParams;
                }
                binding.container.addView(childLayout.getRoot(), params);
            }
        }
    }
}
