/*
 * Keeps a public visible flag that is true only when the parent is visible (or, with no
 * VisibilityAwareFragment parent, the fragment is started), Fragment.isVisible() holds and the
 * user visible hint is set. Lifecycle, hidden, hint and view attach events all feed
 * updateVisibility. A child registers itself with its parent in onAttach, so each change of the
 * parent flag is pushed to the children, which recompute their own.
 */
package com.lorvavan.chat.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class VisibilityAwareFragment extends LazyInitFragment implements View.OnAttachStateChangeListener, VisibilityListener {

    private VisibilityAwareFragment parentTracker;
    private ArrayList<VisibilityListener> visibilityListeners = new ArrayList();
    private boolean started = false;
    public boolean visible = false;
    @NonNull
    private final Object lock = new Object();

    final protected void addVisibilityListener(VisibilityListener visibilityListener) {
        synchronized (lock) {
            visibilityListeners.add(visibilityListener);
        }
    }

    final protected void removeVisibilityListener(VisibilityListener visibilityListener) {
        synchronized (lock) {
            if (visibilityListeners.contains(visibilityListener)) {
                visibilityListeners.remove(visibilityListener);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        // Only a parent of this same type is tracked; under any other parent, visibility is gated
        // by started instead.
        if (null != parentFragment && parentFragment instanceof VisibilityAwareFragment) {
            parentTracker = (VisibilityAwareFragment) parentFragment;
            parentTracker.addVisibilityListener(this);
        }
        updateVisibility(true);
    }

    @Override
    public void onDetach() {
        if (null != parentTracker) {
            parentTracker.removeVisibilityListener(this);
        }
        // The listener is removed before the final recheck, so the parent stops notifying this
        // fragment; parentTracker is still read by that recheck and cleared only afterwards.
        super.onDetach();
        updateVisibility(false);
        parentTracker = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.setEnabled(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.setEnabled(false);
    }

    /**
     * At the top of the tree started takes the place of parent visibility; onStart and onStop
     * toggle it and recompute.
     */
    private void setEnabled(boolean enabled) {
        this.started = enabled;
        this.updateVisibility(enabled);
    }

    @Override
    public void onVisibilityChange(boolean visibility) {
        this.updateVisibility(visibility);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility(!hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility(isVisibleToUser);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        this.updateVisibility(true);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // The listener stays registered until the view is destroyed, so re-attaches are reported.
        this.updateVisibility(false);
    }

    @Override
    public void onDestroyView() {
        View view = getView();
        if (null != view) {
            view.removeOnAttachStateChangeListener(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        parentTracker = null;
        // Listeners are cleared so a destroyed fragment no longer forwards changes.
        visibilityListeners.clear();
    }

    private void updateVisibility(boolean z) {
        // A call whose argument equals the current flag returns at once; otherwise the flag is
        // recomputed from all three conditions, so updateVisibility(true) can still leave it
        // false. Example: a hidden parent turns its flag false, the child gets
        // onVisibilityChange(false), its parentVisibility is false, so its flag becomes false and
        // its own listeners are told.
        if (z != visible) {
            boolean parentVisibility = this.parentTracker == null ? started : this.parentTracker.visible;
            boolean zIsVisible = super.isVisible();
            boolean suVisibility = getUserVisibleHint();
            boolean newVisible = parentVisibility && zIsVisible && suVisibility;
            if (newVisible != visible) {
                visible = newVisible;
                notifyVisibilityListeners(visible);
            }
        }
    }

    private void notifyVisibilityListeners(boolean visible) {
        for (VisibilityListener visibilityListener : visibilityListeners) {
            if (null != visibilityListener) {
                visibilityListener.onVisibilityChange(visible);
            }
        }
    }
}
