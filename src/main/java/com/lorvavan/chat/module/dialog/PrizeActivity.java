/*
 * Shows the prize won in a draw: it reads the DrawPrizeResponse passed by start, fills title,
 * content and prize image, and plays a firework webp from assets. It is started for result with
 * request code 1. The recharge button sets RESULT_OK, which makes LuckDrawActivity finish too, and
 * opens the coin purchase screen unless EXTRA_OPEN_INDEX is "buy_coins".
 */
package com.lorvavan.chat.module.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.PrizeDialogBaseBinding;
import com.lorvavan.chat.module.billing.WebpImageRequest;
import com.lorvavan.chat.module.billing.coin.BuyCoinActivity;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.utility.GlideUtils;

public class PrizeActivity extends VideoChatActivity<PrizeDialogBaseBinding> {

    private WebpImageRequest fireworkPlayer;

    @Override
    public final int getLayoutId() {
        return com.mumu.videochat.india.R.layout.activity_prize;
    }

    public static void start(Activity activity, VCProto.DrawPrizeResponse prizeResponse, String openIndex) {
        Intent intent = new Intent(activity, PrizeActivity.class);
        intent.putExtra("prize_data", prizeResponse);
        intent.putExtra("EXTRA_OPEN_INDEX", openIndex);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public final void initData() {
        fireworkPlayer = new WebpImageRequest(null, null);

        binding.rechargeButton.setOnClickListener(v -> onRechargeClick(v));
        binding.closeButton.setOnClickListener(v -> onCloseClick(v));

        VCProto.DrawPrizeResponse prizeResponse = getIntent().getParcelableExtra("prize_data");
        // An inviteRecharge of 0 hides the recharge button, leaving close as the only action.
        if (prizeResponse.rechargePrize.inviteRecharge == 0) {
            binding.rechargeButton.setVisibility(View.GONE);
        }
        binding.titleText.setText(prizeResponse.rechargePrize.winDesTitle);
        binding.contentText.setText(prizeResponse.rechargePrize.winDesContent);
        GlideUtils.loadBitmapTarget(this, prizeResponse.rechargePrize.url, new com.bumptech.glide.request.target.SimpleTarget() {
            @Override
            public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                Bitmap bitmap = (Bitmap) resource;
                if (!isFinishing() && !isDestroyed()) {
                    binding.prizeImage.setImageBitmap(bitmap);
                }
            }
        });
        fireworkPlayer.assetName = "prize_result_firework.webp";
        fireworkPlayer.into(binding.prizeWebp);
    }

    private void onRechargeClick(View view) {
        // The result is set before finish so the caller receives RESULT_OK in onActivityResult.
        setResult(RESULT_OK);
        // When opened from the coin purchase flow ("buy_coins"), finishing is enough to return
        // there, so no new purchase screen is started.
        if (!TextUtils.equals(getIntent().getStringExtra("EXTRA_OPEN_INDEX"), "buy_coins")) {
            BuyCoinActivity.start(this, null);
        }
        finish();
    }

    private void onCloseClick(View view) {
        finish();
        fireworkPlayer.stop();
    }
}
