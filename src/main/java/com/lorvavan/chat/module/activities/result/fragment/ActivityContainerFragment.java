/*
 * Fragment using the fragment_activity_container layout. It does nothing on lazy init and only
 * exposes its ConstraintLayout as a container for other views. getContainer returns null until the
 * binding exists.
 */
package com.lorvavan.chat.module.activities.result.fragment;

import android.view.ViewGroup;

import com.lorvavan.chat.base.BindingVisibilityFragment;
import com.lorvavan.chat.databinding.ConstraintBinding;
import com.mumu.videochat.india.R;

public final class ActivityContainerFragment extends BindingVisibilityFragment<ConstraintBinding> {

    public static ActivityContainerFragment newInstance() {
        return new ActivityContainerFragment();
    }

    @Override
    public final void tryLazyInit() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_activity_container;
    }

    public final ViewGroup getContainer() {
        if (binding == null) {
            return null;
        }
        return binding.constraintLayout;
    }
}
