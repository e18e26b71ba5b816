package com.lorvavan.chat.utility.customtab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

/**
 * One tab per page of a ViewPager, titled with the page titles. A click selects the page; the
 * selected tab's title grows. Each tab holds a hidden badge (R.id.badge) for the screen to show.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final float TEXT_SIZE_SELECTED = 18f;
    private static final float TEXT_SIZE_NORMAL = 15f;

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private TextSizeAnimatable tabSelectListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        updateSelection(viewPager.getCurrentItem());
    }

    private void addTab(final int position, CharSequence title) {
        Context context = getContext();
        FrameLayout tab = new FrameLayout(context);
        int padding = NetworkUtils.dpToPx(context, 12);
        tab.setPadding(padding, 0, padding, 0);

        CustomTextView titleView = new CustomTextView(context, null);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        tab.addView(titleView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        ImageView badge = new ImageView(context);
        badge.setId(R.id.badge);
        badge.setVisibility(View.GONE);
        int size = NetworkUtils.dpToPx(context, 8);
        tab.addView(badge, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));

        tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnTabSelectListener(TextSizeAnimatable listener) {
        this.tabSelectListener = listener;
    }

    /**
     * The tab view at the position, or null.
     */
    public View getTabAt(int position) {
        return tabsContainer.getChildAt(position);
    }

    private void updateSelection(int selected) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            CustomTextView title = (CustomTextView) ((FrameLayout) tabsContainer.getChildAt(i)).getChildAt(0);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == selected ? TEXT_SIZE_SELECTED : TEXT_SIZE_NORMAL);
            title.setSelected(i == selected);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateSelection(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
