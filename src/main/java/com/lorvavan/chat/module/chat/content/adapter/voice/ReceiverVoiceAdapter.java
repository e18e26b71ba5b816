/*
 * Binds received voice-message rows: each bind records the holder's current message, sets the
 * avatar, restores either the running animation or the resting icon, and then resolves the audio
 * to a local cache file before attaching click listeners. One AnimationDrawable, created lazily by
 * getAnimationDrawable, is shared by every row this adapter binds and by the play listeners, which
 * start it on playback and call resetVoiceIcon on stop or error. Resolution results are checked
 * against boundMessages, so a recycled row only takes listeners for the message it now shows.
 */
package com.lorvavan.chat.module.chat.content.adapter.voice;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.BaseReceiverAudioBinding;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.MessageAnimations;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.AnimatedMessage;
import com.lorvavan.chat.module.chat.message.ChatManager;
import com.lorvavan.chat.module.chat.message.resource.ChatResourceLoader;
import com.lorvavan.chat.module.chat.message.resource.util.FileHasher;
import com.lorvavan.chat.support.rx.RxSchedulers;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

public class ReceiverVoiceAdapter extends BaseMessageViewHolder<BaseReceiverAudioBinding, AnimatedMessage> {
    /**
     * Created on first use and reused for every row, so all rows and listeners of this adapter
     * start and stop the same instance.
     */
    private AnimationDrawable animationDrawable;

    /**
     * The message each holder is currently bound to, so a late file load for an earlier message is skipped.
     */
    private final Map<BindingViewHolder<BaseReceiverAudioBinding>, AnimatedMessage> boundMessages = new WeakHashMap<>();

    public ReceiverVoiceAdapter(MessageItemListener listener) {
        super(listener);
    }

    private void bindVoiceMessage(BindingViewHolder<BaseReceiverAudioBinding> holder, AnimatedMessage message) {
        super.bindViewHolder(holder, message);
        // Recorded before the asynchronous load starts so its callbacks can compare against it;
        // the keys are weak, so a discarded holder does not keep its entry.
        boundMessages.put(holder, message);
        bindCurrentAvatar(holder.binding.userIconView);

        VideoChatActivity activity = (VideoChatActivity) holder.itemView.getContext();
        if (message != null) {
            // A row rebound while its message is still playing gets the shared animation restarted
            // from its first frame instead of the resting icon.
            if (message.playing) {
                AnimationDrawable animationDrawable = getAnimationDrawable(holder.itemView.getContext());
                if (animationDrawable == null) {
                    holder.binding.playerView.setImageResource(R.drawable.receiver_voice_anim_3);
                } else {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                    holder.binding.playerView.setImageDrawable(animationDrawable);
                    animationDrawable.start();
                }
            } else {
                resetVoiceIcon(holder.binding.playerView);
            }
        }

        ChatResourceLoader controller = ChatManager.getInstance().getChatController();
        String url = message.remoteUrl;
        // The voice file is cached as <cacheDir>/<hash of url>.amr
        String cachePath = controller.cacheDir + File.separator + FileHasher.hash(url) + ".amr";
        // Click listeners are attached only once the file resolves, because playback needs the
        // local path. The subscription ends when the activity is destroyed; on a resolution error
        // the play listener a reused row may carry is cleared and only the long-click and avatar
        // listeners are attached.
        RxSchedulers.subscribe(controller.load(url, cachePath),
                activity.<String>bindUntilEvent(ActivityEvent.DESTROY),
                new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        // Example: the holder was bound to message A, then recycled for B before
                        // A's file resolved; the map now yields B, so A's path is not attached.
                        if (boundMessages.get(holder) != message) {
                            return;
                        }
                        holder.binding.bubbleLayout.setOnClickListener(new PlayClickListener(ReceiverVoiceAdapter.this, message, holder, path));
                        holder.binding.bubbleLayout.setOnLongClickListener(new LongClickListener(ReceiverVoiceAdapter.this, message));
                        holder.binding.userIconView.setOnClickListener(new ContextClickListener(ReceiverVoiceAdapter.this));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (boundMessages.get(holder) != message) {
                            return;
                        }
                        holder.binding.bubbleLayout.setOnClickListener(null);
                        holder.binding.bubbleLayout.setOnLongClickListener(new LongClickListener(ReceiverVoiceAdapter.this, message));
                        holder.binding.userIconView.setOnClickListener(new ContextClickListener(ReceiverVoiceAdapter.this));
                    }
                });
    }

    /**
     * Lazily builds the receiver animation from the first context passed in and returns that same
     * instance on every later call.
     */
    final AnimationDrawable getAnimationDrawable(Context context) {

        if (animationDrawable == null) {
            animationDrawable = MessageAnimations.getReceiverVoiceAnimation(context);
        }

        return animationDrawable;
    }

    /**
     * Stops the shared animation, which also halts it on any other row showing it, and then shows
     * the static receiver voice icon on this view.
     */
    void resetVoiceIcon(ImageView imageView) {

        Context context = imageView.getContext();
        getAnimationDrawable(context).stop();
        imageView.setImageResource(R.drawable.receiver_voice_anim_3);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_voice;
    }

    @Override
    public final int getItemType() {
        return 32;
    }

    @Override
    public final void bindViewHolder(BindingViewHolder<BaseReceiverAudioBinding> holder, AnimatedMessage message) {
        // Every bind, including rebinds of recycled holders, goes through bindVoiceMessage, so
        // boundMessages always holds the latest message.
        bindVoiceMessage(holder, message);
    }
}
