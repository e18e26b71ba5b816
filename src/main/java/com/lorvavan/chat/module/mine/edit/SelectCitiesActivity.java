/*
 * Lets the user build a list of cities for one country, then returns that list as a JSON array in
 * the "cities" result extra. The caller passes the country as "code_name" plus the already chosen
 * cities as JSON; these cities are preloaded into cityGroupView. The searchable list comes from
 * CountryNames.getCities. A plain entry is added directly. An entry containing "_" opens
 * SelectCityActivity, and the city it returns arrives through onActivityResult, which also calls
 * addCity. Confirm serializes the current contents of cityGroupView.
 */
package com.lorvavan.chat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.CountrySelectBase;
import com.lorvavan.chat.ui.widgets.onerecycler.HolderFactory;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerHolder;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCitiesActivity extends VideoChatActivity<CountrySelectBase> {
    public static void start(Activity activity, int requestCode, String country,
                             List<String> cities) {
        Intent intent = new Intent(activity, SelectCitiesActivity.class);
        intent.putExtra("country", country);

        String json = com.alibaba.fastjson.JSON.toJSONString(cities);
        intent.putExtra("cities", json);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_cities;
    }

    /**
     * Full entry list for the country; filterCities always filters from this list and never from
     * the results shown on screen.
     */
    List<String> countries;

    @Override
    public final void initData() {
        String countryname = getIntent().getStringExtra("country");
        String[] tmpArr = countryname.split("_");

        String citiesStr = getIntent().getStringExtra("cities");
        // A country value without "_" makes initData return before cities are loaded, confirm is
        // wired or the list is initialised, leaving an empty screen.
        if (tmpArr.length < 2) {
            return;
        }
        List<String> cities = com.alibaba.fastjson.JSON.parseArray(citiesStr, String.class);
        if (cities != null) {
            for (String c : cities) {
                addCity(c);
            }
        }

        String country = tmpArr[0];
        String name = tmpArr[1];

        binding.toolbar.setConfirmEnabled(true);
        binding.toolbar.setOnConfirmClickListener((View v) -> {
            String json = com.alibaba.fastjson.JSON.toJSONString(binding.cityGroupView.getCities());
            Intent intent = new Intent();
            intent.putExtra("cities", json);
            setResult(RESULT_OK, intent);
            finish();
        });
        binding.tvCountry.setText(name + ":");

        binding.cetCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.cetCountry.setDrawable();

                String content = s.toString().trim();

                filterCities(content);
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

        countries = CountryNames.getCities(country);
        filterCities(null);
    }

    /**
     * Empty or null input shows every entry. Otherwise matching is a case-insensitive prefix test.
     * For entries containing "_", the test skips the first three characters, which assumes a
     * two-character code before the underscore: "xy_Name" becomes "name", so the input "na"
     * matches it. Entries without "_" are tested on their whole text.
     */
    private void filterCities(String content) {
        if (TextUtils.isEmpty(content)) {
            binding.recyclerView.setData((List) countries);
            return;
        }

        List<Object> filterCountries = new ArrayList<>();
        for (String country : countries) {
            if (country.contains("_")) {
                String lowName = country.toLowerCase().substring(3);
                if (lowName.startsWith(content.toLowerCase())) {
                    filterCountries.add(country);
                }
            } else {
                if (country.toLowerCase().startsWith(content.toLowerCase())) {
                    filterCountries.add(country);
                }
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
            // The split decides the row type. A single part is a final city, which is shown
            // plainly and added on tap. Two parts mean a sub-list, which shows the text after "_"
            // with a 20dp right arrow and opens SelectCityActivity on tap.
            String[] tmpArr = country.split("_");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (tmpArr.length == 1) {
                        addCity(tmpArr[0]);
                    } else {
                        SelectCityActivity.start(SelectCitiesActivity.this, 0, country);
                    }
                }
            });
            TextView tvName = itemView.findViewById(R.id.tv_country);
            if (tmpArr.length == 1) {
                tvName.setText(tmpArr[0]);
                tvName.setCompoundDrawables(null, null, null, null);
            } else {
                tvName.setText(tmpArr[1]);
                Drawable drawable = getResources().getDrawable(R.drawable.arrow_right);
                int width = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(20.0F);
                drawable.setBounds(0, 0, width, width);
                tvName.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    final void addCity(String cityName) {
        binding.cityGroupView.addCity(cityName);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any successful child result with a "city" extra is
        // added to cityGroupView.
        if (resultCode == RESULT_OK) {
            String cityName = data.getStringExtra("city");
            addCity(cityName);
        }
    }
}
