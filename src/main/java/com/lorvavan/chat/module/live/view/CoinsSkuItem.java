/*
 * Binds a coin-purchase SKU into a recycled grid cell: it picks an icon from the priority, builds
 * the coin count text with the reward part colored, and shows a discount or best-offer badge, a
 * free-VIP tag and the selected frame. It also sizes the cell from its parent's height.
 * onCreateViewHolder records the parent, which binding later casts to a RecyclerView with a
 * BaseFollowAdapter to ask whether the position is selected and to read its height. Both bind
 * entry points route to bindSkuItem. The cell and its purchase button both report the same SkuItem
 * to the click listener.
 */
package com.lorvavan.chat.module.live.view;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.CoinsBaseBinding;
import com.lorvavan.chat.module.billing2.SkuItem;
import com.lorvavan.chat.module.mine.adapter.BaseFollowAdapter;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class CoinsSkuItem extends BaseItemBinder {

    OnItemClickListener<SkuItem> itemClickListener;
    // This is the last parent passed to onCreateViewHolder. The selection lookup casts it without
    // a null check, so a holder must be created through this binder before any bind.
    ViewGroup parentView;

    public CoinsSkuItem(OnItemClickListener<SkuItem> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public final BindingViewHolder<CoinsBaseBinding> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        parentView = parent;
        return super.onCreateViewHolder(inflater, parent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.message_sku_item;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final void bindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindSkuItem((BindingViewHolder) holder, (SkuItem) item);
    }

    @Override
    public final void onBindViewHolder(BindingViewHolder holder, Object item) {
        bindSkuItem(holder, (SkuItem) item);
    }

    // This routes through onCreateViewHolder so parentView is recorded whichever creation path the
    // adapter uses.
    @Override
    public final RecyclerView.ViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return onCreateViewHolder(inflater, parent);
    }

    private void bindSkuItem(BindingViewHolder<CoinsBaseBinding> holder, final SkuItem skuItem) {
        super.onBindViewHolder(holder, skuItem);
        int position = holder.getAdapterPosition();

        // The parent must be a RecyclerView whose adapter is a BaseFollowAdapter, and selection is
        // looked up in its delegate by adapter position.
        boolean isSelected = ((BaseFollowAdapter) ((RecyclerView) parentView).getAdapter()).delegate.isSelected(position);

        CoinsBaseBinding binding = holder.binding;
        int drawRes;
        // Priorities 1 to 4 get their own icon; any other value, including 0, negatives and values
        // above 4, falls back to buy_coins_5.
        switch (skuItem.getPriority()) {
            case 1:
                drawRes = R.drawable.buy_coins_1;
                break;
            case 2:
                drawRes = R.drawable.buy_coins_2;
                break;
            case 3:
                drawRes = R.drawable.buy_coins_3;
                break;
            case 4:
                drawRes = R.drawable.buy_coins_4;
                break;
            default:
                drawRes = R.drawable.buy_coins_5;
                break;
        }
        binding.coinsIcon.setImageResource(drawRes);


        TextView saveCountText = binding.saveCountText;
        CharSequence content;

        if (skuItem.getRewardCounts() <= 0) {
            content = String.valueOf(skuItem.getCounts());
        } else {
            SpannableString spannable = new SpannableString(App.getInstance().getString(R.string.coins_desc, String.valueOf(skuItem.getCounts()), String.valueOf(skuItem.getRewardCounts())));
            content = spannable;
            // 奖励金币部分着色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(App.getInstance().getResources().getColor(R.color.coins_reward));
            // The span starts one character past the length of the count's text and runs to the
            // end. For example, counts 100 gives start 4, so everything after the first four
            // characters of the formatted text is colored.
            spannable.setSpan(colorSpan, String.valueOf(skuItem.getCounts()).length() + 1, spannable.length(), 0);
        }
        saveCountText.setText(content);

        binding.purchaseButton.setText(skuItem.getPrice());

        // A positive discount is a fraction shown as a truncated percent, e.g. 0.255 becomes 25%.
        // Exactly -1 selects the best-offer badge, and any other value hides the whole bottom
        // badge.
        if (skuItem.getDiscount() > 0) {
            binding.bottomLayout.setBackgroundResource(R.drawable.get_coins_save_sgin);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            // coinsText and the vipText/saveBestText pair swap visibility between the two badge
            // styles, and each branch sets them because the holder may be recycled from the other
            // style.
            binding.coinsText.setVisibility(View.GONE);
            binding.vipText.setVisibility(View.VISIBLE);
            binding.saveBestText.setVisibility(View.VISIBLE);
            binding.vipText.setText(((int) (skuItem.getDiscount() * 100)) + "%");
        } else if (skuItem.getDiscount() == -1) {
            binding.bottomLayout.setBackgroundResource(R.drawable.get_coins_best_offer_sgin);
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.coinsText.setVisibility(View.VISIBLE);

            binding.vipText.setVisibility(View.GONE);
            binding.saveBestText.setVisibility(View.GONE);
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
        }

        if (isSelected) {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_round_rectangle_check);
        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.bg_round_rectangle_selector);
        }

        // Months take precedence over days. The days text is used only when months is not
        // positive, e.g. months 0 and days 7 gives the days string.
        if (skuItem.getRewardVipMonths() > 0 || skuItem.getRewardVipDays() > 0) {
            binding.saveTagText.setVisibility(View.VISIBLE);
            if (skuItem.getRewardVipMonths() > 0 && skuItem.getRewardVipMonths() < 1200) { // 设定的 >= 1200个月 代表 终生vip
                binding.saveTagText.setText(App.getInstance().getString(R.string.free_month_vip, skuItem.getRewardVipMonths()));
            } else if (skuItem.getRewardVipMonths() >= 1200) {
                binding.saveTagText.setText(App.getInstance().getString(R.string.free_lifetime_vip));
            } else {
                binding.saveTagText.setText(App.getInstance().getString(R.string.free_days_vip, skuItem.getRewardVipDays()));
            }
        } else {
            binding.saveTagText.setVisibility(View.GONE);
        }

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选中
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(skuItem);
                }
            }
        });

        binding.purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(skuItem);
                }
            }
        });

        View view = holder.itemView;
        // Two rows plus three 8dp gaps fill the parent's height, e.g. a 400px parent at 3x density
        // gives (400 - 24*3) / 2 = 164px. This is skipped until the parent has been laid out, so
        // early binds keep the layout's own height.
        if (parentView != null && parentView.getHeight() > 0) {
            int height = parentView.getHeight();
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = (height - NetworkUtils.dpToPx(8) * 3) / 2;
            view.setLayoutParams(layoutParams);
            new StringBuilder("fixItemHeight:").append(layoutParams.height);
        }
    }
}
