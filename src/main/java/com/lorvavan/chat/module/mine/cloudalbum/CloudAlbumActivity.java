/*
 * Hosts a one-page ViewPager with a CloudAlbumFragment and forwards activity results and back
 * presses to the current page. initData must fill pages before setting the adapter, because
 * getItem and getCount read that list. currentPage starts as the new fragment and is then
 * reassigned whenever the adapter instantiates a page.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.PagerBase;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

public class CloudAlbumActivity extends VideoChatActivity<PagerBase> {

    /**
     * Backing list for the pager adapter, filled once in initData with a single fragment.
     */
    List<BindingVisibilityFragment> pages;

    BindingVisibilityFragment currentPage;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CloudAlbumActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {

        pages = new ArrayList<>();
        // Sets currentPage right away so results and back presses have a target even before the
        // pager attaches a page.
        pages.add(currentPage = CloudAlbumFragment.newInstance());

        CloudAlbumPagerAdapter adapter = new CloudAlbumPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // currentPage is null only before initData runs.
        if (currentPage != null) {
            currentPage.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // While a page exists, back is handled entirely by the fragment's handleBack, and the
        // activity does not finish itself here.
        if (currentPage != null) {
            ((CloudAlbumFragment) currentPage).handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_viewpager;
    }

    final class CloudAlbumPagerAdapter extends FragmentStatePagerAdapter {

        public CloudAlbumPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // Records the fragment the pager actually attached. After state restore,
            // FragmentStatePagerAdapter can return a restored instance instead of the one in
            // pages.
            currentPage = (BindingVisibilityFragment) item;
            return item;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }
}
