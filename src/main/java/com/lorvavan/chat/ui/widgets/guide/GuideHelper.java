package com.lorvavan.chat.ui.widgets.guide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.lorvavan.chat.ui.widgets.guide.dialog.GuideDialog;
import com.lorvavan.chat.ui.widgets.guide.tip.GuideTip;
import com.lorvavan.chat.ui.widgets.guide.view.HightLightView;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A guide over an activity: its items are targets drawn as holes in a dimmed HightLightView laid
 * over the activity's window, each with a tip. The caller builds the overlay; a tap on it (with
 * clickDismiss) takes it away and sends dismissMessage, whose target hands an
 * OnGuideClickListener in the message to its onClick.
 */
public class GuideHelper {

    /**
     * How a highlighted target is cut out of the overlay, and where its tip goes.
     */
    public abstract static class Shape {
        /**
         * Works out into callback where the tip of the target at rect goes, given the space left
         * of the root to the right of and below the target.
         */
        public abstract void computeLayout(float rightSpace, float bottomSpace, RectF rect, ItemClickCallback callback);

        public abstract void draw(Canvas canvas, Paint paint, RectF rect);
    }

    /**
     * One highlighted target: its bounds in the root, its shape, and the tip layout shown by it.
     */
    public static class GuideItem {
        public int layoutRes;
        public RectF rect;
        public View targetView;
        public ItemClickCallback callback;
        public Shape shape;
        public GuideTip tip;
    }

    /**
     * The placement a shape worked out for an item's tip.
     */
    public static class ItemClickCallback {
        public int gravity;
        public float leftMargin;
        public float topMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    public static class DismissOnClickListener implements View.OnClickListener {
        private final GuideHelper guide;

        public DismissOnClickListener(GuideHelper guide) {
            this.guide = guide;
        }

        @Override
        public void onClick(View v) {
            guide.remove();
        }
    }

    public final Context context;
    public final View rootView;
    public final List<GuideItem> items = new ArrayList<>();
    public final Handler handler;
    public GuideTip tip = new GuideTip();
    /** A layout shown over the whole overlay besides the items' tips, 0 for none. */
    public int tipLayout;
    public HightLightView highlight;
    public boolean interceptTouch = true;
    public boolean next;
    public boolean visible;
    public boolean clickDismiss = true;
    public Message dismissMessage;
    public Message completeMessage;

    public GuideHelper(Activity activity) {
        context = activity;
        rootView = activity.getWindow().getDecorView();
        handler = new Handler(Looper.getMainLooper(), msg -> {
            if (msg.obj instanceof GuideDialog.OnGuideClickListener) {
                ((GuideDialog.OnGuideClickListener) msg.obj).onClick();
            }
            return true;
        });
    }

    /**
     * The overlay already over the root, if any.
     */
    public HightLightView getCurrentHighlight() {
        View view = rootView.findViewById(R.id.high_light_view);
        return view instanceof HightLightView ? (HightLightView) view : null;
    }

    /**
     * Takes the overlay away and sends a copy of dismissMessage.
     */
    public void remove() {
        dismiss();
        if (dismissMessage != null) {
            Message.obtain(dismissMessage).sendToTarget();
        }
    }

    public void dismiss() {
        if (highlight != null && highlight.getParent() instanceof ViewGroup) {
            ((ViewGroup) highlight.getParent()).removeView(highlight);
        }
        highlight = null;
        visible = false;
    }
}
