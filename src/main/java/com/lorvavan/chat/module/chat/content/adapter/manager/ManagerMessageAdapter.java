/*
 * Renders a manager message row for a VideoCallMessage, choosing an action label and a tap
 * behaviour from the message's textAction code. Codes a2, a3 and a4 show the action area. On tap
 * they open the profile editor, sign out and restart login, or open the cloud album. Any other
 * code hides the action area and makes the tap do nothing. Long presses go to the shared item
 * listener, and the content view is hidden when the text is blank or the word null.
 */
package com.lorvavan.chat.module.chat.content.adapter.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.databinding.ManagerMessageBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.chat.MessageItemListener;
import com.lorvavan.chat.module.chat.content.adapter.BaseMessageViewHolder;
import com.lorvavan.chat.module.chat.content.adapter.model.message.VideoCallMessage;
import com.lorvavan.chat.module.login.LoginActivity;
import com.lorvavan.chat.module.login.LoginManager;
import com.lorvavan.chat.module.mine.cloudalbum.CloudAlbumActivity;
import com.lorvavan.chat.module.mine.edit.UserEditActivity;
import com.lorvavan.chat.module.notify.NotifyManager;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.mumu.videochat.india.R;

public class ManagerMessageAdapter extends BaseMessageViewHolder {

    public ManagerMessageAdapter(final MessageItemListener listener) {
        super(listener);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.chat_item_receiver_manager;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object message) {
        VideoCallMessage msg = (VideoCallMessage) message;
        bind(((BindingViewHolder) holder), msg);
    }

    @Override
    public final void bind(BindingViewHolder holder,
                           final Object message) {
        final VideoCallMessage msg = (VideoCallMessage) message;
        super.bind(holder, msg);
        bindManagerMessage(holder, msg);
    }

    private void bindManagerMessage(final BindingViewHolder<ManagerMessageBinding> holder,
                                    final VideoCallMessage msg) {
        // Removes any avatar click listener this recycled view carried, so tapping the avatar does
        // nothing unless bindCurrentAvatar below adds one.
        holder.binding.ivAvatar.setOnClickListener(null);
        holder.binding.cardMessage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemChildLongClick(msg, v);
                }
                // Returning true consumes the long press, so Android does not also deliver the
                // card's click and no action runs after the listener.
                return true;
            }
        });

        holder.binding.cardMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StringBuilder("click  ").append(msg.textAction);
                // The casts below require the row to sit in an Activity context; any other context
                // throws ClassCastException on tap.
                final Context context = holder.binding.getRoot().getContext();
                if (TextUtils.equals(msg.textAction, "a2")) {
                    UserEditActivity.start((Activity) context);
                    AnalyticsReporter.logEvent("event_my_manager_review_failed_edit_click");
                } else if (TextUtils.equals(msg.textAction, "a3")) {
                    final View view = v;
                    // Disabling the card blocks repeat taps while the sign-out request is pending;
                    // both callbacks turn it back on.
                    view.setClickable(false);
                    LoginManager.logoutAndDisablePush(null, new ApiCallback() {
                        @Override
                        public void onSuccess(Object response) {
                            view.setClickable(true);
                            // On success, notifications are cleared and cached user info is reset
                            // before auto-login starts with the source tag manager_message_click.
                            NotifyManager.cancelAll();
                            AnalyticsReporter.logResultBool("event_signout_result", true);
                            InfoCacheManager.getInstance().reset();
                            LoginActivity.startAutoLogin(context, "manager_message_click");
                        }

                        @Override
                        public void onFail(String error) {
                            view.setClickable(true);
                        }
                    });
                    // This event is logged when the sign-out starts, before its result arrives.
                    AnalyticsReporter.logEvent("event_my_manager_resignin_click");
                } else if (TextUtils.equals(msg.textAction, "a4")) {
                    CloudAlbumActivity.start((Activity) context);
                }
            }
        });

        bindCurrentAvatar(holder.binding.ivAvatar);

        // The label branches mirror the tap branches above, so each code that shows an action also
        // has a handler; for example, a4 shows click_to_check and opens the cloud album.
        if (TextUtils.equals(msg.textAction, "a2")) {
            holder.binding.tvAction.setText(R.string.manager_message_edit);
            holder.binding.actionContainer.setVisibility(View.VISIBLE);
            holder.binding.actionIcon.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(msg.textAction, "a3")) {
            holder.binding.tvAction.setText(R.string.manager_message_resign_in);
            holder.binding.actionContainer.setVisibility(View.VISIBLE);
            holder.binding.actionIcon.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(msg.textAction, "a4")) {
            holder.binding.tvAction.setText(R.string.click_to_check);
            holder.binding.actionContainer.setVisibility(View.VISIBLE);
            holder.binding.actionIcon.setVisibility(View.VISIBLE);
        } else {
            holder.binding.actionContainer.setVisibility(View.GONE);
            holder.binding.actionIcon.setVisibility(View.GONE);
        }

        // The checks run in order, so trim and toLowerCase never see null; for example, a text of
        // "  " or "NULL" hides the view, while "ok" shows it.
        if (msg.text == null
                || TextUtils.isEmpty(msg.text.trim())
                || "null".equals(msg.text.toLowerCase())) {
            holder.binding.tvContent.setVisibility(View.GONE);
        } else {
            holder.binding.tvContent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final int getItemType() {
        return 32;
    }
}
