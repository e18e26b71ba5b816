/*
 * Supplies benefit pages (image, title, description) to a ViewPager. It keeps at most one page
 * view taken off screen and reuses it for the next page created. A reused page's text is rebound,
 * and its image is decoded into the memory of the bitmap it already shows. If reuse fails for any
 * reason, a fresh page is inflated instead. Fresh pages size the banner from the screen width.
 */
package com.lorvavan.chat.module.billing.vip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvavan.chat.databinding.VipTopPagerBinding;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.List;

public final class VipTopPagerAdapter extends PagerAdapter {

    private Context context;
    private List<VipViewModel.VipBenefit> pages;

    /**
     * Holds only the most recently destroyed page. A second destroy before the next instantiate
     * replaces it.
     */
    private View recycledView;

    public VipTopPagerAdapter(Context context, List<VipViewModel.VipBenefit> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public final int getCount() {
        // A null page list counts as empty.
        if (pages != null)
            return pages.size();
        return 0;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        recycledView = view;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view;
        if (null != recycledView) {
            view = bindRecycledView(recycledView, position);
        } else {
            view = createPageView(position);
        }
        container.addView(view);
        return view;
    }

    private View bindRecycledView(View view, int position) {
        try {
            // The cache is cleared before binding, so a view that fails here is never tried again.
            recycledView = null;
            VipTopPagerBinding itemBinding = (VipTopPagerBinding) DataBindingUtil.bind(view);
            VipViewModel.VipBenefit item = pages.get(position);

            itemBinding.titleText.setText(item.titleRes);
            itemBinding.descText.setText(item.descRes);

            // inBitmap needs a mutable target and makes the decode reuse the old bitmap's memory.
            // If the new image cannot fit, the decode throws, and the catch builds a new page.
            if (itemBinding.bannerImage.getDrawable() instanceof BitmapDrawable) {
                BitmapDrawable drawable = (BitmapDrawable) itemBinding.bannerImage.getDrawable();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inMutable = true;
                options.inBitmap = drawable.getBitmap();

                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), item.iconRes, options);
                itemBinding.bannerImage.setImageBitmap(bitmap);
            } else {
                itemBinding.bannerImage.setImageResource(item.iconRes);
            }

            return itemBinding.rootView;
        } catch (Exception e) {
            // Any failure while rebinding falls back to a freshly inflated page for the same
            // position.
            return createPageView(position);
        }
    }

    private View createPageView(int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        VipTopPagerBinding itemBinding =
                (VipTopPagerBinding) DataBindingUtil.inflate(inflater, R.layout.vip_top_pager, null, false);

        VipViewModel.VipBenefit item = pages.get(position);

        // Adjust scale.
        ViewGroup.LayoutParams params = itemBinding.bannerImage.getLayoutParams();
        int screenWidth = UIHelper.getScreenWidth(context);
        // The banner spans the screen width at 0.85 of that width in height, so 1080 px gives 918
        // px. A reused view keeps the size set when it was created.
        params.height = (int) (screenWidth * 0.85);
        params.width = screenWidth;
        itemBinding.bannerImage.setLayoutParams(params);

        itemBinding.bannerImage.setImageResource(item.iconRes);
        itemBinding.titleText.setText(item.titleRes);
        itemBinding.descText.setText(item.descRes);

        return itemBinding.rootView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return (view == object);
    }
}
