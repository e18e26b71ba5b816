/*
 * Shows a swipeable full-screen preview of photo paths, one ImageFragment per path, with a
 * position title such as 2/5. initData calls overridable hooks in a fixed order (readIntent,
 * initSelection, updatePageState, bindExtraViews, bindConfirmButton), so a subclass can add
 * selection behaviour without touching the pager. currentIndex holds the index into photoPaths in
 * list order; in right-to-left layouts only the fragment order and the pager positions are
 * mirrored. Confirming returns that index under "position" with RESULT_OK, and back finishes
 * without a result.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lorvavan.chat.base.VideoChatActivity;
import com.lorvavan.chat.databinding.UploadBase;
import com.lorvavan.chat.module.live.ImageFragment;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PickPreviewActivity extends VideoChatActivity<UploadBase> {
    protected int currentIndex;
    protected ArrayList<String> photoPaths;
    protected List<Fragment> fragments;
    protected boolean reversed;

    /**
     * 仅供选择
     */
    public static void startActivityForSelect(Activity activity, int requestCode, int index, ArrayList<String> photoPaths) {
        Intent intent = new Intent(activity, PickPreviewActivity.class);
        intent.putExtra("index", index);
        intent.putStringArrayListExtra("album", photoPaths);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void initData() {
        reversed = NetworkUtils.isRtl();
        // Must exist before readIntent, which appends one fragment per path to it.
        fragments = new ArrayList<>();

        readIntent();
        // Runs before updatePageState and the view-binding hooks, so subclasses have their
        // selection ready when those read it.
        initSelection();

        binding.backButton.setOnClickListener(this::onBackClick);
        binding.titleText.setText((currentIndex + 1) + "/" + photoPaths.size());
        updatePageState();

        // In RTL the pages are reversed and the start page is a mirrored pager position, e.g. index 1 of
        // 5 becomes page 3.
        int startPage = currentIndex;
        if (reversed) {
            Collections.reverse(fragments);
            startPage = photoPaths.size() - 1 - currentIndex;
        }

        binding.viewPager.setAdapter(new PreviewPagerAdapter(getSupportFragmentManager()));
        // In right-to-left mode an index past the end gives a negative page, e.g. index 6 of 5
        // gives -2, which is skipped and leaves the pager on its first page.
        if (startPage >= 0) {
            binding.viewPager.setCurrentItem(startPage);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public final void onPageSelected(int position) {
                // Converts the pager position back to a list index, e.g. with 5 pages in
                // right-to-left, position 0 is index 4.
                currentIndex = reversed ? fragments.size() - 1 - position : position;
                binding.titleText.setText((currentIndex + 1) + "/" + photoPaths.size());
                updatePageState();
            }

            @Override
            public final void onPageScrollStateChanged(int state) {

            }
        });

        bindExtraViews();
        bindConfirmButton();
    }

    private void onBackClick(View v) {
        finishPreview(RESULT_CANCELED);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_upload_preview;
    }

    @Override
    public void onBackPressed() {
        finishPreview(RESULT_CANCELED);
    }

    protected void initSelection() {
    }

    protected void updatePageState() {
    }

    /**
     * The base preview closes without setting a result, so the result argument matters only to
     * overrides.
     */
    protected void finishPreview(int result) {
        finish();
    }

    protected void readIntent() {
        currentIndex = getIntent().getIntExtra("index", 0);
        // Fragments follow the caller's list order, and that order defines currentIndex and the
        // returned position.
        photoPaths = getIntent().getStringArrayListExtra("album");
        for (String path : photoPaths) {
            fragments.add(ImageFragment.newInstance(path));
        }
    }

    protected void bindExtraViews() {
    }

    protected void bindConfirmButton() {
        binding.uploadButton.setEnabled(true);
        binding.uploadButton.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View v) {
        Intent intent = new Intent();
        // Returns the list index, not the pager position, so the caller needs no layout-direction
        // conversion.
        intent.putExtra("position", currentIndex);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Serves fragments straight from the shared list, so the RTL reversal must happen before the
     * adapter is set.
     */
    final class PreviewPagerAdapter extends FragmentStatePagerAdapter {

        public PreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }
    }
}
