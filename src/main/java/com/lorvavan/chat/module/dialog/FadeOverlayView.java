/*
 * Base class for overlays that are inflated from a layout chosen by the subclass and faded in and
 * out on top of a parent view, without a dialog window. Subclasses supply the layout id, which is
 * read in the constructor during inflation. show() attaches the root to the parent and fades it
 * in, and dismiss() fades it out, detaches it and notifies the optional listener. Being attached
 * to a parent is what isShowing() reports.
 */
package com.lorvavan.chat.module.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FadeOverlayView<T extends ViewDataBinding> {
    protected Context context;
    protected T binding;
    protected View parentView;

    public Listener listener;

    protected abstract int getLayoutId();

    /**
     * getLayoutId() is called here, from the base constructor, before any subclass field
     * initializers have run, so it must not depend on subclass fields.
     */
    public FadeOverlayView(Context context, View parentView) {
        this.context = context;
        this.parentView = parentView;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
    }

    public final void show() {
        // The root is first detached from any old parent, because a view can only have one parent
        // and adding it a second time would throw.
        if (binding.getRoot().getParent() != null) {
            ((ViewGroup)binding.getRoot().getParent()).removeView(binding.getRoot());
        }

        // The overlay is only attached when the parent view is a ViewGroup. Otherwise show() does
        // nothing.
        if (parentView instanceof ViewGroup) {
            // The view's property animator keeps its listener across animations, so the listener
            // left by an earlier dismiss() is cleared. Otherwise the fade-in's end would detach
            // the view again.
            binding.getRoot().animate().setListener(null);
            binding.getRoot().setAlpha(0);
            final int duration = 400;
            ((ViewGroup) parentView).addView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            binding.getRoot().animate().alpha(1).setDuration(duration).start();
        }
    }

    public final void dismiss() {
        // Dismissing an overlay that is not attached does nothing, and in that case the listener
        // is not called.
        if (binding != null && binding.getRoot().getParent() != null) {
            final int duration = 400;
            binding.getRoot().animate().alpha(0).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The view is detached from its current parent, or from parentView if it has
                    // none, after a 400 ms fade to alpha 0. Only then is the listener told.
                    binding.getRoot().animate().setListener(null);
                    if (binding.getRoot().getParent() != null) {
                        ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
                    } else if (parentView instanceof  ViewGroup){
                        ((ViewGroup) parentView).removeView(binding.getRoot());
                    }
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            }).start();
        }
    }

    public final boolean isShowing() {
        return binding != null && binding.getRoot().getParent() != null;
    }

    public interface Listener {
        void onDismiss();
    }
}
