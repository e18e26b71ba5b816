package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen cities as a flow of labels; a city is added once, and a tap on its label removes it.
 */
public class CityGroupView extends FlowLayout {

    private final List<String> cities = new ArrayList<>();

    public CityGroupView(Context context) {
        super(context);
    }

    public CityGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCity(String city) {
        if (city == null || cities.contains(city)) {
            return;
        }
        cities.add(city);
        TextView label = new TextView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        label.setPadding(2 * padding, padding, 2 * padding, padding);
        label.setText(city);
        label.setOnClickListener(v -> {
            cities.remove(city);
            removeView(v);
        });
        MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(padding, padding, padding, padding);
        addView(label, lp);
    }

    public List<String> getCities() {
        return new ArrayList<>(cities);
    }
}
