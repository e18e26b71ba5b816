/*
 * Plays a received voice message from the local file that ReceiverVoiceAdapter resolved, and keeps
 * the row icon in step with the player. On start the message is flagged as playing and the
 * adapter's shared animation is shown. On stop or error the flag is cleared and resetVoiceIcon
 * restores the resting icon. The first start also saves the message asynchronously, after which
 * PositionConsumer scrolls the list to the row.
 */
package com.lorvavan.chat.module.chat.content.adapter.voice;

import android.view.View;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.BaseReceiverAudioBinding;
import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.MessageItemFactory;
import com.lorvavan.chat.module.chat.message.audio.PlaybackListener;
import com.lorvavan.chat.support.rx.ErrorConsumer;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

final class PlayClickListener implements View.OnClickListener {
    final ReceiverVoiceAdapter adapter;
    final AnimatedMessage message;
    final BindingViewHolder<BaseReceiverAudioBinding> holder;
    final String path;

    PlayClickListener(ReceiverVoiceAdapter adapter, AnimatedMessage message, BindingViewHolder<BaseReceiverAudioBinding> holder, String path) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
        this.path = path;
    }

    @Override
    public final void onClick(View v) {
        ChatManager.getInstance().getAudioPlayer().play(message, new PlaybackListener() {
            @Override
            public final void onStart() {
                if (message != null) {
                    message.playing = true;
                }

                // The drawable is shared by every row of the adapter, so it is started and
                // assigned only when it is not already running; the first-play save is checked
                // only on this branch.
                if (!adapter.getAnimationDrawable(holder.itemView.getContext()).isRunning()) {

                    adapter.getAnimationDrawable(holder.itemView.getContext()).start();
                    holder.binding.playerView.setImageDrawable(adapter.getAnimationDrawable(holder.itemView.getContext()));

                    // Persist the message the first time it is played
                    if (!message.loaded) {
                        message.loaded = true;

                        // The save is bound to the activity's DESTROY event, so its callbacks are
                        // dropped after destroy; the context is cast to VideoChatActivity, so the
                        // row must live in one.
                        MessageItemFactory.saveItemAsync(message, ((VideoChatActivity) holder.itemView.getContext())
                                        .bindUntilEvent(ActivityEvent.DESTROY),
                                new PositionConsumer(adapter, holder),
                                new ErrorConsumer()
                        );
                    }
                }
            }

            @Override
            public final void onStop() {
                if (message != null) {
                    message.playing = false;
                }
                adapter.resetVoiceIcon(holder.binding.playerView);
            }

            @Override
            public final void onError() {
                if (message != null) {
                    message.playing = false;
                }
                adapter.resetVoiceIcon(holder.binding.playerView);
            }
        }, path);
    }
}
