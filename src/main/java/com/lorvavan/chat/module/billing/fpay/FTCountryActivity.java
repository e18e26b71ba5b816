/*
 * Lists the countries offered for this payment channel and opens the product list for the tapped
 * country. `initData` builds the adapter from the country array cached in `PaymentChannelManager`.
 * If that cache is empty, it registers the activity as a listener and requests channels, and
 * `onResponse` later rereads the cache to fill the adapter. The listener is removed in
 * `onDestroy`, and row taps pass the saved source and the country's code on to
 * `FTProductsActivity`.
 */
package com.lorvavan.chat.module.billing.fpay;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.CountryItemBaseBinding;
import com.lorvavan.chat.databinding.ToolbarRecyclerBinding;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.module.billing.coin.pre.PaymentChannelManager;
import com.lorvavan.chat.module.live.LiveUtils;
import com.lorvavan.chat.protocol.nano.VCProto;
import com.lorvavan.chat.ui.widgets.OnItemClickListener;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BaseItemBinder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.BindingViewHolder;
import com.lorvavan.chat.ui.widgets.recycler.multitype.MultiTypeAdapter;
import com.lorvavan.chat.utility.ResponseCallback;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FTCountryActivity extends VideoChatActivity<ToolbarRecyclerBinding>
        implements View.OnClickListener, ResponseCallback {
    /**
     * extras
     */
    private String source;
    /**
     * Kept so `onResponse` can swap in countries that arrive after `initData`. It stays null until
     * `initData` assigns it, which `onResponse` checks before use.
     */
    private MultiTypeAdapter adapter;

    public static void start(Context context, String source) {
        Intent starter = new Intent(context, FTCountryActivity.class);
        starter.putExtra("source", source);
        context.startActivity(starter);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fortumo_countries;
    }

    @Override
    public final void initData() {
        Intent intent = getIntent();
        // A missing intent passes null to the helper. The source read here is reused for analytics
        // and handed on to the product page.
        source = LiveUtils.getSourceFromBundle(intent == null ? null : intent.getExtras());

        binding.toolbar.ivBack.setOnClickListener(this);
        binding.toolbar.ivAction.setVisibility(View.INVISIBLE);
        binding.toolbar.tvTitle.setText(R.string.fortumo_countries_title);

        RecyclerView recyclerView = binding.recyclerView;
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(new ArrayList<Object>());
        multiTypeAdapter.register(VCProto.FTCountry.class, new FTCountryAdapter(itemClickListener));
        // An empty list means no cached response or no countries in it. In that case a channel
        // request goes out with the configured "gp_currency" value, and the rows are filled later
        // by `onResponse`.
        List<Object> products = getCountries();
        if (products.isEmpty()) {
            PaymentChannelManager.getInstance().addListener(this);
            PaymentChannelManager.getInstance().requestChannels(ConfigManager.getInstance().getString("gp_currency"));
        } else {
            multiTypeAdapter.setItems(products);
        }
        adapter = multiTypeAdapter;
        recyclerView.setAdapter(adapter);
        // The logged count is the adapter's item count at this moment, so it is zero while the
        // page still waits on the channel request.
        AnalyticsReporter.logFortumoCountryPageShow(source,
                binding.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Copies the cached response's country array into a fresh list. Returns an empty list, never
     * null, when no response is cached.
     */
    private static List<Object> getCountries() {
        List<Object> countries = new ArrayList<>();
        VCProto.NewPaymentChannelsResponse channelsResponse = PaymentChannelManager.getInstance().channelsResponse;
        if (channelsResponse != null) {
            countries.addAll(new ArrayList<>(Arrays.asList(channelsResponse.fTCountries)));
        }
        return countries;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops `PaymentChannelManager` from calling `onResponse` on an activity
        // that is already destroyed.
        PaymentChannelManager.getInstance().removeListener(this);
    }

    /**
     * The product page uses the country code to pick that country's products out of the same
     * cached response, so the code must match an entry there.
     */
    private OnItemClickListener<VCProto.FTCountry> itemClickListener = new OnItemClickListener<VCProto.FTCountry>() {
        @Override
        public void onItemClick(VCProto.FTCountry country) {
            FTProductsActivity.start(FTCountryActivity.this, source, country.countryCode);
            AnalyticsReporter.logFortumoItemClickCountry(source, country.countryCode);
        }
    };

    /**
     * The argument is ignored and the cache is reread instead. An empty result leaves whatever
     * rows are already shown.
     */
    @Override
    public void onResponse(Object object) {
        List<Object> products = getCountries();
        if (!products.isEmpty() && adapter != null) {
            adapter.setItems(products);
        }
    }

    /**
     * Row binder for countries, with view type 50 and the `item_fpay_country` layout. The binder
     * itself, holding the click listener, is set on each row binding as countryInfo.
     */
    public final class FTCountryAdapter extends BaseItemBinder {
        public OnItemClickListener<VCProto.FTCountry> itemClickListener;

        @Override
        public final void bind(RecyclerView.ViewHolder holder, Object content) {
            // Both bind overloads cast the content to `FTCountry` and delegate to `bindCountry`,
            // so this binder must only receive `FTCountry` items, which the register call in
            // `initData` ensures.
            bindCountry((BindingViewHolder<CountryItemBaseBinding>) holder,
                    ((VCProto.FTCountry) content));
        }

        @Override
        public final void bind(BindingViewHolder holder, Object content) {
            bindCountry(holder, (VCProto.FTCountry) content);
        }

        public FTCountryAdapter(OnItemClickListener<VCProto.FTCountry> itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        private void bindCountry(
                BindingViewHolder<CountryItemBaseBinding> holder,
                VCProto.FTCountry item
        ) {
            super.bind(holder, item);
            holder.binding.setCountryInfo(this);
        }

        @Override
        public final int getItemViewType() {
            return 50;
        }

        @Override
        public final int getItemLayoutId() {
            return R.layout.item_fpay_country;
        }
    }
}
