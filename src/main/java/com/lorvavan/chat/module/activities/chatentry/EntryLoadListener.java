/*
 * Handles the result of loading the regular entry icon. On success it inflates the icon layout,
 * makes it the controller's entryView, starts a Glide load of the image into it, sizes it by the
 * loaded aspect ratio and wires its click to open the activity page. The controller's
 * updateVisibility runs before the view is added to the container, so the view arrives already
 * shown or hidden for the current page. On failure it clears the controller's hasEntered flag.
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
import com.lorvavan.chat.databinding.MainEntryIconBinding;
import com.lorvavan.chat.module.activities.ActivityImageHelper;
import com.lorvavan.chat.module.activities.entry.ActivityEntry;
import com.lorvavan.chat.module.analytics.AnalyticsReporter;
import com.lorvavan.chat.utility.NetworkUtils;
import com.mumu.videochat.india.R;

final class EntryLoadListener implements ActivityEntry.ResultCallback {
    final MainEntryController controller;
    final ViewGroup container;
    final Activity activity;
    final String imageUrl;
    final ViewGroup clickParent;

    EntryLoadListener(MainEntryController controller, ViewGroup container, Activity activity, String imageUrl, ViewGroup clickParent) {
        this.controller = controller;
        this.container = container;
        this.activity = activity;
        this.imageUrl = imageUrl;
        this.clickParent = clickParent;
    }

    @Override
    public void onSuccess(Object o) {
        final ActivityImageHelper.LoadedImage result = (ActivityImageHelper.LoadedImage) o;
        final MainEntryIconBinding iconLayout = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()), R.layout.layout_main_entry_icon, container, false);
        new StringBuilder("onLoadSuccess:1:").append(result.aspectRatio);
        // Must be set before updateVisibility, which does nothing while entryView is null.
        controller.entryView = iconLayout.entryLayout;
        {
            iconLayout.entryImage.setBottomMoveMargin(NetworkUtils.dpToPx(48));
            Glide.with(activity)
                    .load(imageUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .listener(new EntryImageListener(this, iconLayout))
                    .into(iconLayout.entryImage);
        }
        ActivityImageHelper.applyAspectRatio(result, iconLayout.entryContainer, R.id.main_entry, null, null);
        // Clicks are routed by view id, and only R.id.main_entry does anything.
        iconLayout.setClickHandler((view) -> onEntryClick(clickParent, view));
        controller.updateVisibility();
        container.addView(iconLayout.entryLayout);
    }

    private void onEntryClick(ViewGroup clickParent, View view) {
        switch (view.getId()) {
            case R.id.main_entry:
                // Logged with the tag "suspend", while the first-show layout logs "ingress" for
                // the same id.
                AnalyticsReporter.logActivityEntranceClick("suspend");
                controller.onEntryClicked(clickParent);
                break;
        }
    }

    @Override
    public void onError(Throwable e) {
        // Reverts the hasEntered flag that loadEntry set before requesting the image.
        controller.hasEntered = false;
    }
}
