package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

/**
 * TabLayout whose tab views each take an equal, weighted share of the strip.
 */
public class CustomTabLayout extends TabLayout {
    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        setTab(tab);
    }


    void setTab(Tab tab) {
        try {
            // Reads the "view" field by reflection. Only the two reflection exceptions
            // are caught, and then the tab keeps its default params. A tab view that is not a
            // LinearLayout throws on the cast.
            Field field = TabLayout.Tab.class.getDeclaredField("view");
            field.setAccessible(true);
            LinearLayout tabView = (LinearLayout) field.get(tab);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Weight 1 on every tab splits the width equally.
            params.weight = 1;
            tabView.setLayoutParams(params);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
