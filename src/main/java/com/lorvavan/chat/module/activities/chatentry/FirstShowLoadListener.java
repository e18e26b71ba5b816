/*
 * Handles the result of loading the large first-show entry image, building a layout much like the
 * regular icon's but with a close control and a pop-in animation. After updateVisibility decides
 * whether the layout is shown, a hidden layout sets pendingReveal, so the controller's release
 * animates it when it later appears. Clicking the image or the close control removes this layout
 * and has the controller load the regular entry icon in its place. Clicking the image also opens
 * the activity page.
 */
package com.lorvavan.chat.module.activities.chatentry;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lorvavan.chat.databinding.MainEntryFirstShowBinding;
import com.lorvavan.chat.module.activities.ActivityImageHelper;
import com.lorvavan.chat.module.activities.impl.ResultPageMarker;
import com.lorvavan.chat.module.activities.entry.ActivityEntry;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.mumu.videochat.india.R;

final class FirstShowLoadListener implements ActivityEntry.ResultCallback {
    final MainEntryController controller;
    final ViewGroup container;
    final Activity activity;
    final String imageUrl;
    final ViewGroup clickParent;
    final ResultPageMarker resultPage;

    FirstShowLoadListener(MainEntryController controller, ViewGroup container, Activity activity, String imageUrl, ViewGroup clickParent, ResultPageMarker resultPage) {
        this.controller = controller;
        this.container = container;
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.clickParent = clickParent;
        this.resultPage = resultPage;
    }

    @Override
    public void onSuccess(Object o) {
        final ActivityImageHelper.LoadedImage result = (ActivityImageHelper.LoadedImage) o;
        final MainEntryFirstShowBinding showLayout = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.layout_main_entry_first_show, container, false);
        new StringBuilder("onLoadSuccess:1:").append(result.aspectRatio);
        controller.entryView = showLayout.entryLayout;
        {
            Glide.with((Activity) activity)
                    .load(imageUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .listener(new FirstShowImageListener(this, showLayout))
                    .into(showLayout.entryImage);
        }
        ActivityImageHelper.applyAspectRatio(result, showLayout.entryContainer, R.id.main_entry, null, null);
        showLayout.setClickHandler((view) -> onEntryClick(container, showLayout, clickParent, resultPage, view));
        controller.updateVisibility();
        // updateVisibility has just called hide or release, so INVISIBLE here means the current
        // page hides the entry. hasFinished mirrors what hide and release set.
        if (showLayout.entryLayout.getVisibility() != View.VISIBLE) {
            controller.pendingReveal = true;
            controller.hasFinished = true;
        } else {
            controller.hasFinished = false;
        }
        container.addView(showLayout.entryLayout);
        AnalyticsReporter.logActivityIngressShow();
    }

    private void onEntryClick(ViewGroup container, MainEntryFirstShowBinding showLayout, ViewGroup clickParent, ResultPageMarker resultPage, View view) {
        switch (view.getId()) {
            case R.id.main_entry:
                AnalyticsReporter.logActivityEntranceClick("ingress");
            // The main_entry case has no break and falls through, so both ids remove the
            // first-show layout and load the regular entry.
            case R.id.close:
                try {
                    // A failure to remove the view is ignored, so the regular entry is still
                    // loaded.
                    container.removeView(showLayout.entryLayout);
                } catch (Exception e) {
                }
                controller.loadEntry(clickParent, container, resultPage);
                break;
        }
        // Checked again after the switch, so the activity page opens only after the regular entry
        // has been requested.
        if (view.getId() == R.id.main_entry) {
            controller.onEntryClicked(clickParent);
        }
    }

    @Override
    public void onError(Throwable e) {
        new StringBuilder("onLoadFailed:").append(e.toString());
        // Reverts the hasEntered flag that showByType set before the image load.
        controller.hasEntered = false;
    }
}
