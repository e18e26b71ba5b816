/*
 * Lists the cities under one entry and returns the tapped one as the "city" result extra. The
 * caller passes the entry as the "province" extra. initData keeps every CountryNames.cityEntries
 * entry that starts with that value and shows the text between the first and second "|". Each
 * row's click sets RESULT_OK and finishes, so the screen closes on the first pick.
 */
package com.lorvavan.chat.module.mine.edit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.ActivityListBinding;
import com.lorvavan.chat.ui.widgets.onerecycler.HolderFactory;
import com.lorvavan.chat.ui.widgets.onerecycler.OneRecyclerHolder;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends VideoChatActivity<ActivityListBinding> {
    public static void start(Activity activity, int requestCode, String country) {
        Intent intent = new Intent(activity, SelectCityActivity.class);
        intent.putExtra("province", country);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }

    List<String> cities;

    @Override
    public final void initData() {
        String province = getIntent().getStringExtra("province");
        binding.recyclerView.init(new HolderFactory() {
            @Override
            public boolean test(int viewType, Object o) {
                return true;
            }

            @Override
            public OneRecyclerHolder createHolder(ViewGroup parent) {
                return new CityHolder(parent);
            }
        });

        List<String> filterCities = new ArrayList<>();
        // This is a prefix match and not an exact key match. For example, province "xy_Name" keeps
        // "xy_Name|Town" and displays "Town", and it would also keep any entry whose key merely
        // begins with "xy_Name".
        for (String entry : CountryNames.cityEntries) {
            if (entry.startsWith(province)) {
                filterCities.add(entry.split("\\|")[1]);
            }
        }

        cities = filterCities;

        binding.recyclerView.setData((List) cities);
    }

    /**
     * Binds each row to a city name; a tap sends that name back to the caller.
     */
    final class CityHolder extends OneRecyclerHolder {

        public CityHolder(ViewGroup parent) {
            super(parent, R.layout.item_select_country);
        }

        @Override
        public void bind(int position, Object o) {
            String city = (String) o;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("city", city);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
            TextView tvName = itemView.findViewById(R.id.tv_country);
            tvName.setText(city);
        }
    }
}
