/*
 * Shows the user's blocked list and lets each entry be unblocked. initData gives the list view a
 * refresh callback that loads the block list and a holder factory for the rows, then starts the
 * first refresh. Tapping a row's unblock button opens a confirm dialog; confirming sends the
 * unblock request, and on success the dialog closes, the list reloads from the server and a local
 * broadcast asks the discovery screen to refresh. Both requests are bound to the activity's
 * DESTROY event.
 */
package com.lorvavan.chat.module.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.weldania.core.dao.User;

import com.lorvavan.chat.App;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityListBinding;
import com.lorvavan.chat.databinding.ItemBlockedUserBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.module.api.ApiHelper;
import com.lorvavan.chat.module.dialog.UnblockCancelListener;
import com.lorvavan.chat.module.dialog.UnblockClickWrapper;
import com.lorvavan.chat.module.dialog.UnblockDialogView;
import com.lorvavan.chat.ui.widgets.onerecycler.HolderFactory;
import com.lorvavan.chat.ui.widgets.onerecycler.ItemViewHolder;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerHolder;
import com.mumu.videochat.india.R;

import java.util.List;

public class BlackListActivity extends VideoChatActivity<ActivityListBinding> {

    /**
     * The dialog opened most recently; each unblock tap replaces it, and the success handler
     * dismisses whatever is stored at that moment.
     */
    UnblockDialogView dialog;

    public static void start(Context context) {
        Intent intent = new Intent(context, BlackListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    public final void initData() {
        binding.toolbar.setTbTitle(R.string.blocked_list);
        binding.listView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Binding to the DESTROY event ends the request when the activity is destroyed.
                ApiHelper.requestBlockList(bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY), addCallback(new ApiCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        List<User> users = (List<User>) data;
                        binding.listView.setData(users);
                    }

                    @Override
                    public void onFail(String msg) {
                        // On failure the list gets null instead of keeping the rows it had.
                        binding.listView.setData(null);
                    }
                }));
            }
        }, new HolderFactory() {
            @Override
            public OneRecyclerHolder createViewHolder(ViewGroup parent) {
                ItemViewHolder<User, ItemBlockedUserBinding> holder = new ItemViewHolder<User, ItemBlockedUserBinding>(parent, R.layout.item_blocked_user) {
                    @Override
                    public void bindItem(int position, final User user) {
                        binding.setUser(user);
                        // Applies the bindings at once so a recycled row shows the new user
                        // immediately.
                        binding.executePendingBindings();

                        // Set on each bind so the click uses this row's current user.
                        binding.unblockButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog = new UnblockDialogView(BlackListActivity.this);
                                dialog.binding3.cancelButton.setOnClickListener(new UnblockCancelListener(dialog));
                                dialog.binding3.confirmButton.setOnClickListener(new UnblockClickWrapper(dialog, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Captured once so both result callbacks log the same id.
                                        final String entityId = user.getEntityID();
                                        ApiHelper.unblockUser(BlackListActivity.this.bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY), entityId, BlackListActivity.this.addCallback(new ApiCallback() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                AnalyticsReporter.logUnblockDialogResult(entityId, true);

                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                                Toast.makeText(App.getContext(), R.string.unblocked, Toast.LENGTH_SHORT).show();
                                                // Reloads the whole list from the server rather than
                                                // removing the row locally.
                                                BlackListActivity.this.binding.listView.onRefresh();

                                                // Sent through LocalBroadcastManager, so it reaches
                                                // only receivers inside this app.
                                                Intent intent = new Intent("com.mumu.videochat.india.ACTION_REFRESH_DISCOVERY");
                                                LocalBroadcastManager.getInstance(BlackListActivity.this).sendBroadcast(intent);
                                            }

                                            @Override
                                            public void onFail(String msg) {
                                                AnalyticsReporter.logUnblockDialogResult(entityId, false);

                                                Toast.makeText(App.getContext(), R.string.unblock_fail, Toast.LENGTH_SHORT).show();
                                            }
                                        }));
                                    }
                                }));
                                dialog.show();
                                // Logs the dialog being shown with the entity id of the user in
                                // the row.
                                AnalyticsReporter.logUnblockDialogShow(user.getEntityID());
                            }
                        });
                    }
                };

                return holder;
            }

            @Override
            public boolean matchesItem(int position, Object item) {
                // Every item matches, so this one holder type is used for all rows.
                return true;
            }
        });
        binding.listView.setEmptyText(R.string.data_empty_tips);
        // Starts the first load through the same path as a pull-to-refresh.
        binding.listView.onRefresh();

        AnalyticsReporter.logEvent("event_block_list_show");
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after finish so the closing slide animation replaces the default one.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }
}
