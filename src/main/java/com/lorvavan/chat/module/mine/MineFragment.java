/*
 * Shows the personal center as a RecyclerView of menu entries. tryLazyInit fills menuItems with a
 * header placeholder, a VIP store entry and three entries whose click handlers open the coin
 * purchase screen, a share dialog or settings. onActivityCreated attaches MineAdapter, which picks
 * the view type by position: position 0 is a ParaMineInfoView, position 1 is a VipStoreView, and
 * the rest are ParaMineView rows. The header view is kept in infoView so onDestroy can release it.
 */
package com.lorvavan.chat.module.mine;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.base.adapter.BaseRecyclerAdapter;
import com.lorvavan.chat.base.adapter.BaseViewHolder;
import com.lorvavan.chat.databinding.RecyclerViewBinding;
import com.lorvavan.chat.module.billing.coin.BuyCoinActivity;
import com.lorvavan.chat.module.billing.vip.BaseView;
import com.lorvavan.chat.module.mine.item.MineItemInfo;
import com.lorvavan.chat.module.mine.item.ParaMineInfoView;
import com.lorvavan.chat.module.mine.item.ParaMineView;
import com.lorvavan.chat.module.mine.item.VipStoreView;
import com.lorvavan.chat.module.setting.SettingActivity;
import com.lorvavan.chat.ui.widgets.ShareDialog;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

/**
 * personal center
 */
public final class MineFragment extends BindingVisibilityFragment<RecyclerViewBinding> {

    // menu items
    private List<MineItemInfo> menuItems;
    private MineAdapter adapter;
    /**
     * Holds the most recently created header view; it is set only in onCreateViewHolder for view
     * type 1 and destroyed in onDestroy.
     */
    private ParaMineInfoView infoView;

    @Override
    public int getLayoutId() {
        return R.layout.para_mine_layout;
    }

    @Override
    public final void tryLazyInit() {
        menuItems = new ArrayList<>();
        // The no-argument entry at index 0 is the slot rendered by the header view, so the order
        // of these entries must match getItemViewType.
        menuItems.add(new MineItemInfo());
        menuItems.add(new MineItemInfo(R.drawable.icon_money, getString(R.string.vip_store)));
        menuItems.add(new MineItemInfo(R.drawable.icon_getcoin, getString(R.string.mine_get_coins), view -> onGetCoinsClick(view)));
        menuItems.add(new MineItemInfo(R.drawable.icon_share, getString(R.string.mine_share), view -> onShareClick(view)));
        menuItems.add(new MineItemInfo(R.drawable.icon_set, getString(R.string.mine_settings), view -> onSettingsClick(view)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new MineAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // getItemCount reads menuItems directly, so the list built in tryLazyInit is what sets the
        // row count.
        adapter.setItems(menuItems);
    }

    private static void onGetCoinsClick(View view) {
        // Uses the clicked view's context, so it needs no fragment reference and can be static;
        // "me" is passed through as given.
        BuyCoinActivity.start(view.getContext(), "me");
    }

    // share this app with others
    private void onShareClick(View view) {
        new ShareDialog(getActivity()).show();
    }

    private void onSettingsClick(View view) {
        SettingActivity.start(getActivity());
    }

    @Override
    public void onDestroy() {
        if (infoView != null) {
            infoView.destroy();
        }
        super.onDestroy();
    }

    public final class MineAdapter extends BaseRecyclerAdapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 1:
                    infoView = new ParaMineInfoView(parent.getContext());
                    return new BaseViewHolder<>(infoView);
                case 2:
                    return new BaseViewHolder<>(new VipStoreView(parent.getContext()));
                default:
                    return new BaseViewHolder<>(new ParaMineView(parent.getContext()));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((BaseView) ((BaseViewHolder) holder).view).bindData(getItem(position));
        }

        @Override
        public int getItemCount() {
            return menuItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 maps to type 1 and position 1 to type 2. Other positions take the base
            // adapter's type, which goes to the default branch in onCreateViewHolder unless it
            // equals 1 or 2.
            switch (position) {
                case 0:
                    return 1;
                case 1:
                    return 2;
                default:
                    return super.getItemViewType(position);
            }
        }
    }
}
