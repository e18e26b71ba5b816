package com.lorvavan.chat.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the given views with a row of dots below them; a tap on a page reports its
 * position.
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerImageLoader {
        void displayImage(Context context, String path, ImageView imageView);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager viewPager;
    private final CircleIndicatorEx indicator;
    private final List<View> views = new ArrayList<>();
    private OnBannerImageLoader imageLoader;
    private OnBannerItemClickListener itemClickListener;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new CircleIndicatorEx(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                (int) (24 * getResources().getDisplayMetrics().density), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        addView(indicator, indicatorParams);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                view.setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        indicator.setViewPager(viewPager);
    }

    /**
     * The loader the pages' images are drawn with.
     */
    public void setImageLoader(OnBannerImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setViews(List<View> pages) {
        views.clear();
        views.addAll(pages);
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        indicator.setVisibility(views.size() > 1 ? VISIBLE : GONE);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        itemClickListener = listener;
    }
}
