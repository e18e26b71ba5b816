/*
 * Wraps an inflated toolbar layout whose TabLayout shows one custom text view per tab. Tabs come
 * either from setTabView, which builds them from a list of titles, or from the ViewPager passed to
 * bindWithViewPager. Only that bind call attaches tabListener, so the bold, colored selected text
 * appears only after it has run. Tab text is stored both in the custom view and on the tab itself,
 * and the listener copies the tab's text back into the view on each selection change.
 * setIndicatorWidth reaches the tab strip by reflection to even out tab widths and set their
 * margins.
 */
package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorvavan.chat.databinding.CustomToolbarViewBinding;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.lang.reflect.Field;
import java.util.List;

public class HeadView extends FrameLayout {

    /**
     * Set once in init, before any public method can run, and handed out by getmBinding.
     */
    private CustomToolbarViewBinding mBinding;

    public HeadView(Context context) {
        super(context);
        init();
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the inflated layout as this view's child, so the binding's views live inside
        // this FrameLayout.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.custom_toolbar_view, this, true);
    }

    public void setTabView(List<String> tabs) {
        // A null or empty list returns early and leaves the current tabs in place instead of
        // clearing them.
        if(tabs == null || tabs.size() == 0){
            return;
        }
        mBinding.tabLayout.removeAllTabs();
        for (String tab : tabs) {
            mBinding.tabLayout.addTab(createTab(tab));
        }
    }

    private TabLayout.Tab createTab(String title) {
        TabLayout.Tab tab = mBinding.tabLayout.newTab();
        // Inflated with no parent; the TabLayout lays it out once it becomes the tab's custom
        // view.
        View headTabView = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_text, null);
        TextView tabText = headTabView.findViewById(R.id.tab_text);
        tabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tabText.setTextColor(getResources().getColor(R.color.homeFirstTabTextColor));
        tabText.setText(title);
        tab.setCustomView(headTabView);
        // The tab keeps the title too, so updateTabTextView can restore it from tab.getText()
        // after restyling.
        tab.setText(title);
        return tab;
    }

    private TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            updateTabTextView(tab, true);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            updateTabTextView(tab, false);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Reselecting restyles as selected, so a tab tapped twice stays bold.
            updateTabTextView(tab, true);
        }
    };

    /**
     * Does nothing when the tab has no custom view or that view has no tab_text, leaving such tabs
     * unstyled.
     */
    private void updateTabTextView(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }

        TextView tabText = customView.findViewById(R.id.tab_text);
        if (tabText == null) {
            return;
        }

        if (isSelected) {
            tabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabText.setTextColor(getResources().getColor(R.color.homeTabTextColorSelected));
        } else {
            tabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tabText.setTextColor(getResources().getColor(R.color.homeFirstTabTextColor));
        }
        tabText.setText(tab.getText());
    }

    public void bindWithViewPager(ViewPager viewPager){
        // Linking the pager lets the TabLayout follow page changes; the listener added next
        // restyles the text on every selection change.
        mBinding.tabLayout.setupWithViewPager(viewPager);
        mBinding.tabLayout.addOnTabSelectedListener(tabListener);
    }

    public void setCurrentTab(int position){
        // position must be a valid tab index, since the result of getTabAt is used without a null
        // check.
        mBinding.tabLayout.getTabAt(position).select();
    }

    /** 设置indicator线宽
     */
    public void setIndicatorWidth(int leftPadding,int rightPadding){

        // getDeclaredField only looks at this exact runtime class. If "mTabStrip" is not declared
        // there, the strip is taken from the TabLayout's first child instead.
        Class<?> tablayout = mBinding.tabLayout.getClass();

        Field tabStrip = null;
        try {
            tabStrip = tablayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
        } catch (NoSuchFieldException e) {
            // A missing field is only logged; the first-child fallback below then supplies the
            // strip.
            e.printStackTrace();
        }

        LinearLayout ll_tab = null;
        try {
            if (tabStrip != null) {
                ll_tab = (LinearLayout) tabStrip.get(mBinding.tabLayout);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            // An access failure ends the method without touching any tab.
            return;
        }
        if (ll_tab == null && mBinding.tabLayout.getChildAt(0) instanceof LinearLayout) {
            ll_tab = (LinearLayout) mBinding.tabLayout.getChildAt(0);
        }
        if (ll_tab == null) {
            return;
        }

        // Each tab view loses its padding and gets width 0 with weight 1, so all tabs split the
        // strip's width equally before the margins are taken off.
        for(int i=0; i<ll_tab.getChildCount();i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new  LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT,1);
                // The dp margins are applied only on API 17 and above; older devices get the equal
                // widths without margins.
                if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    params.setMarginStart(NetworkUtils.dpToPx(getContext(),leftPadding));
                    params.setMarginEnd(NetworkUtils.dpToPx(getContext(),rightPadding));
                }
                child.setLayoutParams(params);
                child.invalidate();
        }
    }

    /**
     * Gives callers direct access to every view in the inflated layout.
     */
    public CustomToolbarViewBinding getmBinding() {
        return mBinding;
    }
}
