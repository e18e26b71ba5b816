package com.lorvavan.chat.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.mumu.videochat.india.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void inflatesActivityLayoutIntoItsBinding() {
        ActivityLoginBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.activity_login, null, false);

        assertTrue(binding instanceof ActivityLoginBindingImpl);
        // mapBindings found each view by its id under the tagged root, then the tag was cleared.
        assertEquals(R.id.facebook_button, binding.facebookButton.getId());
        assertEquals(R.id.close_view, binding.closeView.getId());
        assertSame(binding.getRoot(), binding.googleButton.getParent());
        assertNull(binding.getRoot().getTag());
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
