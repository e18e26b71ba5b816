package com.lorvavan.chat.utility;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.mumu.videochat.india.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GlideUtilsTest {

    /**
     * A profile banner's own placeholder stays with that load: later center-crop loads keep none.
     */
    @Test
    public void aLoadsOwnOptionsLeaveTheSharedOnesAlone() {
        ImageView banner = new ImageView(RuntimeEnvironment.getApplication());
        GlideUtils.loadImageWithOptions(banner, "https://localhost/banner.png",
                new RequestOptions().placeholder(R.color.gray_e4).error(R.color.gray_e4));

        assertEquals(0, GlideUtils.getCenterCropOptions().getPlaceholderId());
        assertEquals(0, GlideUtils.getCenterCropOptions().getErrorId());
    }
}
