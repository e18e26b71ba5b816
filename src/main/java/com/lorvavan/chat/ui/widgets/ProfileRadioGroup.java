package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile privacy choice: its radio buttons are picked by index (0 shown to all, 1 hidden in
 * the chosen cities, 2 hidden in the whole country), and the cities of choice 1 are kept here and
 * shown on its button. A group declared without buttons makes the three itself.
 */
public class ProfileRadioGroup extends RadioGroup {

    private List<String> cities = new ArrayList<>();

    private CharSequence citiesLabel;

    public ProfileRadioGroup(Context context) {
        super(context);
    }

    public ProfileRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getRadioButton(0) == null) {
            for (int i = 0; i < 3; i++) {
                RadioButton button = new RadioButton(getContext());
                button.setId(generateViewId());
                addView(button);
            }
        }
    }

    /**
     * A tap on the cities choice goes to citiesClickListener (to pick cities); a change of choice
     * goes to checkedChangeListener.
     */
    public void init(View.OnClickListener citiesClickListener, OnCheckedChangeListener checkedChangeListener) {
        RadioButton citiesButton = getRadioButton(1);
        if (citiesButton != null) {
            citiesButton.setOnClickListener(citiesClickListener);
        }
        setOnCheckedChangeListener(checkedChangeListener);
    }

    private RadioButton getRadioButton(int index) {
        int found = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioButton) {
                if (found == index) {
                    return (RadioButton) child;
                }
                found++;
            }
        }
        return null;
    }

    /**
     * Checks the index-th radio button.
     */
    @Override
    public void check(int index) {
        RadioButton button = getRadioButton(index);
        if (button != null) {
            if (button.getId() == NO_ID) {
                button.setId(generateViewId());
            }
            super.check(button.getId());
        }
    }

    /**
     * The index of the checked radio button, or -1.
     */
    public int getCheckIndex() {
        int checkedId = getCheckedRadioButtonId();
        for (int i = 0; getRadioButton(i) != null; i++) {
            if (getRadioButton(i).getId() == checkedId) {
                return i;
            }
        }
        return -1;
    }

    public void setCities(List<String> cities) {
        this.cities = cities == null ? new ArrayList<>() : new ArrayList<>(cities);
        RadioButton citiesButton = getRadioButton(1);
        if (citiesButton != null) {
            if (citiesLabel == null) {
                citiesLabel = citiesButton.getText();
            }
            citiesButton.setText(this.cities.isEmpty() ? citiesLabel : TextUtils.join(", ", this.cities));
        }
    }

    public List<String> getCities() {
        return cities;
    }
}
