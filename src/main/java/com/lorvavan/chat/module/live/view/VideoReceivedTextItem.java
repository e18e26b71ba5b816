/*
 * Binds a received chat message in the live video view, setting its padding, size and color from
 * its translation state before the base data binding runs. The first time a translated message is
 * bound at an adapter position, the translation fades in and the text animates to 14sp and white.
 * Later binds at that position set the final style directly. Untranslated messages get the 16sp
 * received style back.
 */
package com.lorvavan.chat.module.live.view;

import android.util.TypedValue;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.VideoReceivedTextItemViewBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslatableBaseMessage;
import com.lorvavan.chat.module.chat.content.adapter.model.message.TranslateState;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class VideoReceivedTextItem extends BaseItemBinder {
    // Values of holder.getAdapterPosition() whose translation has already been animated. Entries are only added
    // here, never removed.
    private List<Integer> animatedPositions = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.video_received_text_item_view;
    }

    @Override
    public final int getVariableId() {
        return 37;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindTextMessage((BindingViewHolder) holder, (TranslatableBaseMessage) item);
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder holder, Object item) {
        bindTextMessage(holder, (TranslatableBaseMessage) item);
    }

    private void bindTextMessage(BindingViewHolder<VideoReceivedTextItemViewBinding> holder, TranslatableBaseMessage message) {
        VideoReceivedTextItemViewBinding binding = holder.binding;

        if (message.translateState == TranslateState.TranslateSuccess) {
            binding.messageText.setPadding(0, NetworkUtils.dpToPx(App.getInstance(), 2), 0, 0);
            // This is keyed by position, not by message. A different translated message later
            // bound at an already recorded position skips the animation, and one bound at a new
            // position animates again.
            if (animatedPositions.contains(holder.getAdapterPosition())) {
                binding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.messageText.setTextColor(App.getInstance().getResources().getColor(android.R.color.white));
            } else {
                animatedPositions.add(holder.getAdapterPosition());
                binding.translateView.startAnimation(AnimationUtils.loadAnimation(App.getInstance(), android.R.anim.fade_in));
                // The size starts from the view's current size converted from pixels to sp, so it
                // changes smoothly from whatever the recycled view showed. The color goes from the
                // received color to white over 300 ms.
                AnimationUtils2.animateTextSize(binding.messageText, new float[]{NetworkUtils.pxToSp(App.getInstance(), binding.messageText.getTextSize()), 14});
                AnimationUtils2.animateTextColor(binding.messageText, 300, new int[]{R.color.video_msg_received_color, android.R.color.white});
            }
        } else {
            // Back to the layout's 6dp on every side, which a translated binding replaced.
            int padding = NetworkUtils.dpToPx(App.getInstance(), 6);
            binding.messageText.setPadding(padding, padding, padding, padding);
            binding.messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            binding.messageText.setTextColor(App.getInstance().getResources().getColor(R.color.video_msg_received_color));
        }
        // The base binding runs last, after the style changes above.
        super.onBindViewHolder(holder, message);
    }
}
