/*
 * Shows a full-screen overlay with a dimmed background and a panel holding a row of language check
 * boxes, of which one stays selected at a time. The boxes are built from the match_filter_language
 * string array and paired by index with mLanguageKey. A click stores that box's key in
 * selectedLang and clears the other boxes. show() attaches the overlay to the nearest FrameLayout
 * around the locate view and slides the panel down into place. dismiss(), a tap on the background
 * and the close and confirm handlers all slide it back up and hide it. The layout is built only
 * when the context is a FragmentActivity.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lorvavan.chat.databinding.HotFilterBaseBinding;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

/**
 * The layout binds its close and confirm buttons to the click methods through setFilter(this).
 */
public class HotFilterView extends FrameLayout implements View.OnClickListener {

    private FragmentActivity mActivity;
    private FrameLayout mRootView;
    private View mViewBackground;
    private HotFilterListener mListener;

    HotFilterBaseBinding mBinding;

    /**
     * Index i here names the same language as entry i of the string array and child i of
     * flowLayoutLanguage, so the two arrays must stay the same length and order; index 0, "all",
     * is the default selection.
     */
    private String[] mLanguageKey = new String[]{"all", "en", "tr", "ar", "in", "es", "hi", "fr", "de"};
    private String[] mLanguage;

    private VipPurchaseDialog purchaseVipDialog = null;

    /**
     * Holds the key of the last clicked box and stays empty until the first click, even though
     * "all" is shown checked at start.
     */
    private String selectedLang = "";

    /**
     * Constructors that take no locate view leave mRootView null, so show() animates the view but
     * never adds it to a parent.
     */
    public HotFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public HotFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    /**
     * The root layout is found before init(), so show() can later add this view to it.
     */
    public HotFilterView(Context context, View locateView, HotFilterListener listener) {
        super(context);
        mRootView = getRootLayout(locateView);
        mListener = listener;
        init();
    }


    private void init() {
        mLanguage = getResources().getStringArray(R.array.match_filter_language);

        // With any other context, the method stops here and leaves mActivity, the background view
        // and mBinding unset.
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }

        mActivity = (FragmentActivity) getContext();

        mViewBackground = new View(mActivity);
        mViewBackground.setBackgroundColor(getResources().getColor(R.color.black_alpha_60));
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A tap on the dimmed area reaches onClick and closes the overlay.
        mViewBackground.setOnClickListener(this);

        // The background is added before the layout is inflated, so the panel is drawn on top of
        // it.
        addView(mViewBackground, layoutParams);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                R.layout.hot_filter, this, true);
        mBinding.setFilter(this);

        LinearLayout.LayoutParams buttonBarParam = (LinearLayout.LayoutParams) mBinding.llFilterHead.getLayoutParams();
        // The top margin moves the header below the status bar inset.
        buttonBarParam.topMargin = UIHelper.getInsetStatusBarHeight(mActivity);

        initLanguageTag();
    }

    @SuppressLint("ResourceType")
    private void initLanguageTag() {
        for (int i = 0; i < mLanguage.length; i++) {
            String tag = mLanguage[i];

            // The click listener needs an effectively final copy of the loop index.
            int finalI = i;
            CheckBox checkBox = new CheckBox(mActivity);
            checkBox.setHeight(NetworkUtils.dpToPx(30));
            checkBox.setTextSize(14);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setPadding(NetworkUtils.dpToPx(13), 0, NetworkUtils.dpToPx(13), 0);
            // With the button drawable removed, the checked state shows only through the text
            // color selector and the background drawable.
            checkBox.setButtonDrawable(null);
            checkBox.setTextColor(getResources().getColorStateList(R.drawable.selector_match_filter));
            checkBox.setBackgroundResource(R.drawable.bg_match_filter_item);
            checkBox.setText(tag);
            // A CheckBox flips its own state before it calls this listener, and
            // resetLanguageStatus then forces the clicked box back on. Clicking a box that is
            // already checked therefore leaves it checked instead of clearing the selection.
            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedLang = mLanguageKey[finalI];
                    resetLanguageStatus(finalI);
                }
            });

            if (i == 0) {
                // 默认：all
                checkBox.setChecked(true);
            }

            mBinding.flowLayoutLanguage.addView(checkBox);
        }
    }


    /**
     * Checks the box whose key equals lang and clears all the others. For example, "tr" checks
     * child 2. A null or empty lang leaves the boxes as they are, and a key not in mLanguageKey
     * clears every box. selectedLang is not changed here.
     */
    public void restoreLanguageData(String lang) {
        if (TextUtils.isEmpty(lang)) {
            return;
        }

        int count = mBinding.flowLayoutLanguage.getChildCount();
        for (int i = 0; i < count; i++) {
            CheckBox checkBox = (CheckBox) mBinding.flowLayoutLanguage.getChildAt(i);
            if (TextUtils.equals(lang, mLanguageKey[i])) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }

    /**
     * Acts like a radio group: only the box at position stays checked.
     */
    private void resetLanguageStatus(int position) {
        int count = mBinding.flowLayoutLanguage.getChildCount();
        for (int i = 0; i < count; i++) {
            CheckBox checkBox = (CheckBox) mBinding.flowLayoutLanguage.getChildAt(i);
            if (i == position) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }


    /**
     * The view is added only once and is set INVISIBLE so that it does not show at its resting
     * spot before the posted animation runs.
     */
    public void show() {
        if (mRootView != null && getParent() == null) {
            mRootView.addView(this);
            setVisibility(INVISIBLE);
        }
        AnimationUtils2.animateVisibility(mViewBackground, true);
        animInOut(true);
    }

    public void dismiss() {
        animInOut(false);
        AnimationUtils2.animateVisibility(mViewBackground, false);
    }


    /**
     * The work is posted so that the panel has been measured. For a panel 600 px high, entering
     * moves y from -600 to 0 over 200 ms, and leaving moves it from 0 to -600.
     */
    private void animInOut(boolean in) {
        mBinding.rootLayout.post(new Runnable() {
            @Override
            public void run() {
                int start = in ? -mBinding.rootLayout.getMeasuredHeight() : 0;
                int end = in ? 0 : -mBinding.rootLayout.getMeasuredHeight();

                ValueAnimator animator = ValueAnimator.ofInt(start, end);
                // The view becomes visible before either direction starts, which undoes the
                // INVISIBLE state set in show().
                setVisibility(View.VISIBLE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        mBinding.rootLayout.setY(currentValue);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view is hidden only when the exit animation finishes, so the slide
                        // stays visible until its end.
                        if (!in) {
                            setVisibility(INVISIBLE);
                        }
                    }
                });
                animator.setDuration(200);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.start();
            }
        });
    }

    /**
     * Only the background view registers this class as its click listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }


    public void clickFilterClosed(View button) {
        dismiss();
    }

    /**
     * Confirm only closes the overlay. The chosen key stays in selectedLang.
     */
    public void clickFilterConfirm(View button) {
        dismiss();
    }

    /**
     * The account state is refreshed first. The result is false whenever no cached user profile
     * exists.
     */
    private boolean isVip() {
        if (InfoCacheManager.getInstance().userProfile != null) {
            AccountUtils.refresh();
            if (AccountUtils.isVip()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Walks up the parents from locateView until it reaches a FrameLayout. locateView itself is
     * returned if it is one.
     */
    private FrameLayout getRootLayout(View locateView) {
        View v = locateView;
        while (true) {
            if (v instanceof FrameLayout) {
                break;
            } else {
                v = (View) v.getParent();
            }
        }
        return (FrameLayout) v;
    }


    /**
     * Declares no callbacks.
     */
    public interface HotFilterListener {
    }
}
