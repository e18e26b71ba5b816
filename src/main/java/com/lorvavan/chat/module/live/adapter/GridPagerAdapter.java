/*
 * Serves as the base ViewPager adapter whose pages are each a four-column RecyclerView grid.
 * setData replaces the page list. instantiateItem inflates a fresh view_recycler layout per page
 * and gets the page's adapter and decoration from createAdapter and createItemDecoration. The
 * page's root view is also the key object. Because getItemPosition always answers POSITION_NONE, a
 * data change rebuilds every page.
 */
package com.lorvavan.chat.module.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvavan.chat.App;
import com.lorvavan.chat.databinding.ViewRecyclerBinding;
import com.lorvavan.chat.ui.widgets.GridSpacingItemDecoration;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public abstract class GridPagerAdapter<D> extends PagerAdapter {

    List<List<D>> pages = new ArrayList<>();

    protected Context context;

    public GridPagerAdapter(Context context) {
        this.context = context;
    }

    public final void setData(List<List<D>> data) {
        // A null argument is ignored and keeps the current pages; an empty list clears them.
        if (data != null) {
            pages.clear();
            pages.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent, then added to the container below, where it stays until
        // destroyItem removes it.
        ViewRecyclerBinding viewRecyclerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.view_recycler, null, false);

        viewRecyclerBinding.recyclerView.setLayoutManager(
                new GridLayoutManager(context, 4));
        viewRecyclerBinding.recyclerView.addItemDecoration(createItemDecoration());
        viewRecyclerBinding.recyclerView.setAdapter(createAdapter(pages.get(position)));

        container.addView(viewRecyclerBinding.getRoot());
        return viewRecyclerBinding.getRoot();
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // This matches instantiateItem, which returns the root View as the page object.
        if (object instanceof View)
            container.removeView((View) object);
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        // The default decoration passes 4, the same as the grid's column count, along with 0 dp
        // and 20 dp converted to pixels. Subclasses may override it.
        return new GridSpacingItemDecoration(4, NetworkUtils.dpToPx(App.getInstance(), 0),
                NetworkUtils.dpToPx(App.getInstance(), 20), true);
    }

    public abstract RecyclerView.Adapter createAdapter(List<D> data);

    @Override
    public final int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
