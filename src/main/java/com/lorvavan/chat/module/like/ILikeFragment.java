/*
 * Lists the anchors the current user likes and updates that list as like-state events arrive. When
 * the page becomes visible, the list has items and the "is_show_guide_i_like" config flag is set,
 * it builds a one-time guide that highlights the video call button and attaches the highlight view
 * itself. GuideDismissListener goes into the guide's dismiss message and clears guideView when the
 * guide is clicked. Like events that arrive before the data is ready only set needRefresh instead
 * of editing the list.
 */
package com.lorvavan.chat.module.like;

import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.databinding.EmptyRecyclerBindingBase;
import com.lorvavan.chat.module.discovery.model.DiscoveryAnchor;
import com.lorvavan.chat.ui.widgets.guide.GuideHelper;
import com.lorvavan.chat.ui.widgets.guide.shape.CircleShape;
import com.lorvavan.chat.ui.widgets.guide.tip.GuideTip;
import com.lorvavan.chat.ui.widgets.guide.util.GuideViewUtils;
import com.lorvavan.chat.ui.widgets.guide.view.HightLightView;
import com.mumu.videochat.india.R;

import java.util.List;

public final class ILikeFragment extends LikeBaseFragment implements LikeStateManager.LikeListener {

    /**
     * Non-null only while a guide built in setUserVisibleHint is active; GuideDismissListener
     * dismisses it and sets it back to null.
     */
    GuideHelper guideView;

    @Override
    protected int getListType() {
        return 1;
    }

    @Override
    protected boolean isMyLikeList() {
        return true;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the fragment is attached; with no activity there is nowhere to
        // place the guide.
        if (getActivity() == null) {
            return;
        }
        // The list needs at least one item so that a row holding the video call button exists to
        // highlight.
        if (isVisibleToUser && ((EmptyRecyclerBindingBase) binding).recyclerView.getAdapter().getItemCount() > 0
                && getActivity() != null
                && ConfigManager.getInstance().getBoolean("is_show_guide_i_like")) {
            // The flag is cleared before the guide is built, so the guide appears at most once,
            // even if nothing ends up highlighted below.
            ConfigManager.getInstance().putBoolean("is_show_guide_i_like", false);

            guideView = new GuideHelper(getActivity());
            GuideHelper.Shape shape = new CircleShape(30f);
            GuideTip tip = new GuideTip();

            // The target is searched across the whole root view, so findViewById returns the first
            // ivVideoCall in the hierarchy.
            View targetView = ((ViewGroup) (guideView.rootView)).findViewById(R.id.ivVideoCall);

            ViewGroup rootView = (ViewGroup) (guideView.rootView);
            // When the rect is null or empty, no item is added and the show step below finds an
            // empty list, so nothing is attached.
            Rect rect = GuideViewUtils.getViewRect(rootView, targetView);
            if (rect != null) {
                RectF rectF = new RectF(rect);
                if (!rectF.isEmpty()) {
                    GuideHelper.GuideItem item = new GuideHelper.GuideItem();
                    item.layoutRes = R.layout.i_like_video_guide_layout;
                    item.rect = rectF;
                    item.targetView = targetView;
                    GuideHelper.ItemClickCallback callback = new GuideHelper.ItemClickCallback();
                    // The shape is given the space left to the right of and below the target. For
                    // example, a root 1080 px wide with a rect right edge at 1000 leaves 80 px to
                    // the right.
                    shape.computeLayout(rootView.getWidth() - rectF.right, rootView.getHeight() - rectF.bottom, rectF, callback);
                    item.callback = callback;
                    item.shape = shape;
                    item.tip = tip;
                    guideView.items.add(item);
                }
            }
            guideView.interceptTouch = false;
            guideView.next = true;
            GuideDismissListener listener = new GuideDismissListener(this);
            // GuideDismissListener travels as the message's obj. The message is only stored here,
            // not sent.
            guideView.dismissMessage = guideView.handler.obtainMessage(64, listener);

            // show
            GuideHelper tourGuide = guideView;
            // An existing current highlight is reused and no new view is attached; otherwise a new
            // highlight view is created only when there are items.
            boolean hasHighlight = tourGuide.getCurrentHighlight() != null;
            if (hasHighlight) {
                tourGuide.highlight = tourGuide.getCurrentHighlight();
                tourGuide.visible = true;
                tourGuide.next = tourGuide.highlight.isNext();
            } else if (!tourGuide.items.isEmpty()) {
                HightLightView highlight = new HightLightView(tourGuide.context,
                        tourGuide,
                        tourGuide.tip,
                        tourGuide.items,
                        tourGuide.next);
                int id = R.id.high_light_view;
                highlight.setId(id);
                // A FrameLayout root takes the highlight as its top child, filling it. Any other
                // root is swapped out of its parent for a new FrameLayout that holds the root with
                // its old layout params and the highlight above it. That path needs the root to
                // have a parent.
                if (tourGuide.rootView instanceof FrameLayout) {
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    ((ViewGroup) tourGuide.rootView).addView(highlight, ((ViewGroup) tourGuide.rootView).getChildCount(),
                            params);
                } else {
                    FrameLayout frameLayout = new FrameLayout(tourGuide.context);
                    ViewGroup parent = (ViewGroup) tourGuide.rootView.getParent();
                    parent.removeView(tourGuide.rootView);
                    ViewGroup.LayoutParams lp = tourGuide.rootView.getLayoutParams();
                    parent.addView(frameLayout, lp);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    frameLayout.addView(tourGuide.rootView, params);
                    frameLayout.addView(highlight);
                }
                if (tourGuide.clickDismiss) {
                    highlight.setOnClickListener(new GuideHelper.DismissOnClickListener(tourGuide));
                }
                highlight.addViewForTip(tourGuide.tipLayout);
                tourGuide.highlight = highlight;
                tourGuide.visible = true;
                // Message.obtain copies completeMessage before sending, so the stored message can
                // be sent again later.
                boolean complete = tourGuide.completeMessage != null;
                if (complete) {
                    Message.obtain(tourGuide.completeMessage).sendToTarget();
                }
            }
        }
    }

    @Override
    public void onUnliked(DiscoveryAnchor anchor) {
        if (!dataReady) {
            needRefresh = true;
            return;
        }

        // The anchor is put back at index 0 of the list returned by removeItem, so it shows first.
        List<DiscoveryAnchor> list = removeItem(anchor);
        list.add(0, anchor);
        showAnchors(list);
    }

    @Override
    public void onLiked(DiscoveryAnchor anchor) {
    }

    @Override
    public void onLikeStatusChanged(int op, DiscoveryAnchor anchor) {
        if (!dataReady) {
            needRefresh = true;
            return;
        }
        // Here the anchor is only removed, not put back.
        List<DiscoveryAnchor> list = removeItem(anchor);
        showAnchors(list);
    }

    @Override
    public void onVisibleChanged(boolean visible) {

    }
}
