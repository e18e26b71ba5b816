/*
 * Holds two parts of the VIP subscription UI: a full-screen success dialog and an item binder for
 * subscription SKUs. createSubscribeSuccessDialog inflates the congratulations layout and starts a
 * WebpImageRequest into binding.ivVip. Its action button dismisses the dialog, stops that same
 * request and then calls FirstRushDialog.showIfNeeded. SubscribeSkuAdapter binds each SkuItem's
 * discount badge, count or month label and price, and sends clicks on the price or the whole row
 * to one shared listener.
 */
package com.lorvavan.chat.module.live;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.CongratulationsBaseBinding;
import com.lorvavan.chat.databinding.VideoVipSubscribeItemBinding;
import com.lorvavan.chat.module.billing.WebpImageRequest;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.dialog.FirstRushDialog;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public final class VipSubscribeSuccessDialog {

    public static AlertDialog createSubscribeSuccessDialog(final Activity activity) {
        final CongratulationsBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_video_vip_subscribe_success, null, false);
        // Kept in a local so the button's listener can stop this same request instance.
        WebpImageRequest webpImageRequest = new WebpImageRequest(null, null);
        webpImageRequest.into(binding.ivVip);


        // Translucent full-screen theme and non-cancelable, so the action button is the only way
        // to close it.
        final AlertDialog dialog = new AlertDialog.Builder(activity,
                android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
        if (null != dialog.getWindow()) {
            // Uses the black_alpha_80 color from the app resources as the window background in
            // place of the theme's translucent one.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(App.getInstance().getResources().getColor(R.color.black_alpha_80)));
        }


        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }
                webpImageRequest.stop();
                // Runs after the dismissal and the stop, with the same Activity that built this
                // dialog.
                FirstRushDialog.showIfNeeded(activity);
            }
        });
        return dialog;
    }

    public static final class SubscribeSkuAdapter extends BaseItemBinder<SkuItem, VideoVipSubscribeItemBinding> {
        /**
         * May be null; both click handlers check for that before calling it.
         */
        OnItemClickListener<SkuItem> itemClickListener;

        public SubscribeSkuAdapter(OnItemClickListener<SkuItem> itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public int getViewType() {
            // Always 0, since this binder has a single view type.
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.video_vip_subscribe_item_view;
        }

        @Override
        protected void bindItem(BindingViewHolder<VideoVipSubscribeItemBinding> holder, final SkuItem sku) {
            super.bindItem(holder, sku);

            VideoVipSubscribeItemBinding binding = holder.binding;

            // A discount of zero or less hides the badge. Otherwise the percent shown is
            // discount*100 modulo 100, cut to an int; for example, 0.25 becomes 25.
            if (sku.getDiscount() <= 0) {
                binding.tvDiscount.setVisibility(View.GONE);
            } else {
                binding.tvDiscount.setVisibility(View.VISIBLE);
                binding.tvDiscount.setText(App.getInstance().getResources().getString(R.string.discount,
                        (int) (sku.getDiscount() * 100 % 100)));
            }

            CharSequence countText;
            // With no months the plain count is shown. Otherwise the plural string is used, and
            // everything after the number plus one more character is shrunk to 46% and colored
            // black; for "12 months" styling starts at index 3, which is "months".
            if (sku.getMonths() <= 0) {
                countText = String.valueOf(sku.getCounts());
            } else {
                SpannableString spannableString = new SpannableString(App.getInstance().getResources().getQuantityString(R.plurals.months, sku.getMonths(), sku.getMonths()));
                spannableString.setSpan(new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.black)), String.valueOf(sku.getMonths()).length() + 1, spannableString.length(), 0);
                spannableString.setSpan(new RelativeSizeSpan(0.46f), String.valueOf(sku.getMonths()).length() + 1, spannableString.length(), 0);
                countText = spannableString;
            }
            binding.tvCount.setText(countText);
            binding.tvPrice.setText(sku.getPrice());
            // The price label and the whole row both report the same sku, so a tap on either one
            // calls onItemClick.
            binding.tvPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(sku);
                    }
                }
            });

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(sku);
                    }
                }
            });
        }
    }

}
