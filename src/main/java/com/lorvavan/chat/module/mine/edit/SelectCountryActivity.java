/*
 * Lets the user pick one country and returns the raw "code|name" entry as the "country" result
 * extra. The current choice arrives as the "country" extra. It is shown in a header row, which is
 * hidden when the value is empty. The country list is derived once from CountryNames.cityEntries
 * into the static CountryNames.countryEntries, and later opens in the same process reuse it.
 * Typing in cetCountry re-filters the list by name prefix.
 */
package com.lorvavan.chat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.CountryInputBase;
import com.lorvavan.chat.ui.widgets.onerecycler.HolderFactory;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerHolder;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryActivity extends VideoChatActivity<CountryInputBase> {

    /**
     * Previous choice; tapping an entry that contains this text does nothing, so re-picking the
     * current country leaves the screen open.
     */
    String selectedCountry;

    List<String> countries;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_country;
    }

    public static void start(Activity activity, int requestCode, String country) {
        Intent intent = new Intent(activity, SelectCountryActivity.class);
        intent.putExtra("country", country);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void initData() {
        selectedCountry = getIntent().getStringExtra("country");
        if (TextUtils.isEmpty(selectedCountry)) {
            binding.llCountry.setVisibility(View.GONE);
        } else {
            binding.tvCountry.setText(selectedCountry);
        }

        binding.cetCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.cetCountry.setDrawable();

                String content = s.toString().trim();

                filterCountries(content);
            }
        });

        binding.recyclerView.init(new HolderFactory() {
            @Override
            public boolean test(int viewType, Object o) {
                return true;
            }

            @Override
            public OneRecyclerHolder createHolder(ViewGroup parent) {
                return new CountryHolder(parent);
            }
        });

        // This check builds the shared list lazily, only on the first open in the process, and
        // stores it in a static field on CountryNames.
        if (CountryNames.countryEntries == null) {
            CountryNames.countryEntries = new ArrayList<>();
            // keep only entries whose key before '|' is two characters long
            for (String entry : CountryNames.cityEntries) {
                if (entry.charAt(2) == '|') {
                    CountryNames.countryEntries.add(entry);
                }
            }
        }

        countries = CountryNames.countryEntries;
        filterCountries(null);
    }

    /**
     * With empty input the full list is shown. Otherwise the first three characters (a
     * two-character code plus "|") are dropped before a case-insensitive prefix test: "xy|Name"
     * becomes "name", so the input "Na" matches.
     */
    public final void filterCountries(String content) {
        if (TextUtils.isEmpty(content)) {
            binding.recyclerView.setData((List) countries);
            return;
        }

        List<Object> filterCountries = new ArrayList<>();
        for (String country : countries) {
            String lowName = country.toLowerCase().substring(3);
            if (lowName.startsWith(content.toLowerCase())) {
                filterCountries.add(country);
            }
        }
        binding.recyclerView.setData(filterCountries);
    }

    final class CountryHolder extends OneRecyclerHolder {

        public CountryHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_country);
        }

        @Override
        public void bind(int position, Object o) {
            String country = (String) o;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The test uses contains and not equals, so any entry whose text includes
                    // selectedCountry as a substring is also ignored on tap.
                    if (TextUtils.isEmpty(selectedCountry) || !country.contains(selectedCountry)) {
                        Intent intent = new Intent();
                        intent.putExtra("country", country);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
            TextView tvName = itemView.findViewById(R.id.tv_country);
            // Only the part after "|" is shown, but the full entry is what gets returned.
            tvName.setText(country.split("\\|")[1]);
        }
    }
}
