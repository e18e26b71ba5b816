/*
 * Binds sent voice-message rows: each bind sets the avatar URL on the binding, updates the
 * send-state view, restores the running animation or the resting icon, and attaches avatar,
 * long-press and play listeners. A single lazily created AnimationDrawable is shared by every row
 * of this adapter and by PlaybackCallback, which starts it and calls resetVoiceIcon when playback
 * stops or fails.
 */
package com.lorvavan.chat.module.chat.content.adapter.voice;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.lorvavan.chat.databinding.SendStickerBindingBase;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.MessageAnimations;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public class SendVoiceAdapter extends BaseMessageViewHolder<SendStickerBindingBase, AnimatedMessage> {

    private AnimationDrawable animationDrawable;

    public SendVoiceAdapter(MessageItemListener listener) {
        super(listener);
    }

    // Gives the avatar listener access to the inherited profile helper.
    static void showSelfProfile(Context context) {
        openSelfProfile(context);
    }

    private void bindVoiceMessage(BindingViewHolder<SendStickerBindingBase> holder, AnimatedMessage message) {
        super.bindViewHolder(holder, message);

        // The avatar URL is taken from the SDK's current user on each bind, not from the message.
        holder.binding.setText(co.weldania.core.ChatSdk.currentUser().getAvatarURL());
        holder.binding.sendState.updateMessageState(message, itemClickListener);

        if (message != null) {
            // A recycled row whose message is still playing gets the shared drawable restarted
            // from its first frame; otherwise the icon is reset, which also stops the shared
            // animation.
            if (message.playing) {
                AnimationDrawable animationDrawable = getAnimationDrawable(holder.itemView.getContext());
                if (animationDrawable == null) {
                    holder.binding.avatar.setImageResource(R.drawable.send_voice_anim_3);
                } else {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    holder.binding.avatar.setImageDrawable(animationDrawable);
                    animationDrawable.start();
                }
            } else {
                resetVoiceIcon(holder.binding.avatar);
            }
        }

        // Listeners are attached right away, because playback uses message.localPath and does not
        // wait for a file to resolve.
        holder.binding.image.setOnClickListener(new SendAvatarClickListener(this));
        holder.binding.bubble.setOnLongClickListener(new SendLongClickListener(this, message));
        // These listeners are set on every bind, so a recycled row replaces the previous message's
        // listeners.
        holder.binding.bubble.setOnClickListener(new SendPlayClickListener(this, message, holder));
    }

    /**
     * Created from the first context passed in and reused for every later call.
     */
    final AnimationDrawable getAnimationDrawable(Context context) {

        if (animationDrawable == null) {
            animationDrawable = MessageAnimations.getSendVoiceAnimation(context);
        }

        return animationDrawable;
    }

    /**
     * Stopping here halts the single shared drawable, and then the static send icon replaces it on
     * this view.
     */
    void resetVoiceIcon(ImageView imageView) {

        Context context = imageView.getContext();
        getAnimationDrawable(context).stop();
        imageView.setImageResource(R.drawable.send_voice_anim_3);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_send_voice;
    }

    @Override
    public final int getItemType() {
        return 32;
    }

    @Override
    public final void bindViewHolder(BindingViewHolder<SendStickerBindingBase> holder, AnimatedMessage message) {
        bindVoiceMessage(holder, message);
    }
}
