/*
 * Shows an overlay panel where the user picks match languages, an age range and a video type, and
 * reports the choice on confirm. Language check boxes come from the match_filter_language array
 * and are paired by index with mLanguageKey. "All" at index 0 excludes the specific languages, and
 * the last checked box cannot be unchecked. The range seek bar updates mStartAge, mEndAge and two
 * labels. The radio group sets mVideoType, and choosing the video option without VIP reverts the
 * choice and opens the VIP subscription screen. clickFilterConfirm gathers the checked keys, hands
 * them with the ages and type to MatchFilterListener, and slides the panel away.
 */
package com.lorvavan.chat.module.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.lorvavan.chat.databinding.MatchFilterBinding;
import com.lorvavan.chat.module.billing.vip.NewVipSubActivity;
import com.lorvavan.chat.module.user.AccountUtils;
import com.lorvavan.chat.module.user.InfoCacheManager;
import com.lorvavan.chat.ui.widgets.rangeseekbar.RangeSeekBar;
import com.lorvavan.chat.ui.widgets.rangeseekbar.RangeSeekBarListener;
import com.lorvavan.chat.utility.AnimationUtils2;
import com.lorvavan.chat.utility.NetworkUtils;
import com.lorvavan.chat.utility.UIHelper;
import com.mumu.videochat.india.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout calls clickFilterClosed and clickFilterConfirm through setFilterView(this).
 */
public class MatchFilterView extends FrameLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        RangeSeekBarListener {

    private FragmentActivity mActivity;
    private FrameLayout mRootView;
    private View mViewBackground;
    private MatchFilterListener mListener;

    MatchFilterBinding mBinding;

    /**
     * Entry i names the language of string array entry i and of child i of mTagLayout. Index 0,
     * "all", is checked by default.
     */
    private String[] mLanguageKey = new String[]{"all", "en", "tr", "ar", "in", "es", "hi", "fr", "de"};
    private String[] mLanguage;
    /**
     * Rebuilt by getCheckedLanguageTag. The listener gets this same list object, so the next
     * rebuild clears and refills what it was given.
     */
    private List<String> mCheckedLangTag = new ArrayList<String>();
    /**
     * Together with mEndAge, this gives the starting range of 18 to 50 applied to the seek bar in
     * init().
     */
    private int mStartAge = 18;
    private int mEndAge = 50;
    /**
     * Holds either "all" or "privateVideo", set in onCheckedChanged.
     */
    private String mVideoType = "all";
    /**
     * The last accepted radio id, which is restored when a non-VIP user picks the video option.
     */
    private int mCheckedRadioId = 0;
    private int mCheckedNum = 0;
    /**
     * Set on the first confirm that has at least one language. Nothing in this class resets it.
     */
    private boolean isConfirm;

    public MatchFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MatchFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    public MatchFilterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    /**
     * The root layout is found before init(), so show() can add this view to it.
     */
    public MatchFilterView(Context context, View locateView, MatchFilterListener listener) {
        super(context);
        mRootView = getRootLayout(locateView);
        mListener = listener;
        init();
    }


    private void init() {
        mLanguage = getResources().getStringArray(R.array.match_filter_language);

        // With any other context, init stops here and leaves mBinding null.
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }

        mActivity = (FragmentActivity) getContext();


        /* 背景层 */
        mViewBackground = new View(mActivity);
        mViewBackground.setBackgroundColor(getResources().getColor(R.color.black_alpha_60));
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A tap on the dimmed background closes the panel through onClick.
        mViewBackground.setOnClickListener(this);

        addView(mViewBackground, layoutParams);


        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity),
                R.layout.match_filter, this, true);
        mBinding.setFilterView(this);

        {
            LinearLayout.LayoutParams buttonBarParam = (LinearLayout.LayoutParams) mBinding.mButtonBar.getLayoutParams();
            // Keeps the button bar below the status bar inset.
            buttonBarParam.topMargin = UIHelper.getInsetStatusBarHeight(mActivity);
        }

        initLanguageTag();

        //初始化范围拖动区
        mBinding.mRangeSeekBar.setValue(mStartAge, mEndAge);
        // The listener is registered after setValue, so that initial value is not sent to
        // onRangeChanged.
        mBinding.mRangeSeekBar.setOnRangeChangedListener(this);

        //初始化选择区域
        mBinding.mOptionGroup.setOnCheckedChangeListener(this);
        // The radio listener is already attached, so this initial check goes through
        // onCheckedChanged like a tap.
        checkRadioButton(R.id.rb_video_all);


    }


    /**
     * 恢复保存的筛选数据数据
     */
    public void restoreData(List<String> langTag, int minAge, int maxAge, String videoType) {
        // The check boxes change here, and mCheckedLangTag catches up on the next box click or on
        // confirm.
        restoreLanguageData(langTag);

        //初始化范围拖动区
        mBinding.mRangeSeekBar.setValue(minAge, maxAge);

        //初始化选择区域
        switch (videoType) {
            case "all":
                checkRadioButton(R.id.rb_video_all);
                break;
            // Any value other than "all" selects the video option. When that id differs from the
            // current one, it goes through onCheckedChanged and gets the same VIP check as a tap.
            default:
                checkRadioButton(R.id.rb_video_have_videos);
                break;
        }
    }

    /**
     * Checks a radio button and records it as the choice to fall back to.
     */
    private void checkRadioButton(int id) {
        mBinding.mOptionGroup.check(id);
        mCheckedRadioId = id;
    }

    @SuppressLint("ResourceType")
    private void initLanguageTag() {
        for (int i = 0; i < mLanguage.length; i++) {
            String tag = mLanguage[i];

            int finalI = i;
            CheckBox checkBox = new CheckBox(mActivity);
            checkBox.setHeight(NetworkUtils.dpToPx(30));
            checkBox.setTextSize(14);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setPadding(NetworkUtils.dpToPx(13), 0, NetworkUtils.dpToPx(13), 0);
            checkBox.setButtonDrawable(null);
            checkBox.setTextColor(getResources().getColorStateList(R.drawable.selector_match_filter));
            checkBox.setBackgroundResource(R.drawable.bg_match_filter_item);
            checkBox.setText(tag);
            // The box has already toggled itself when this runs. If no box is left checked, the
            // one clicked is turned back on. For example, clicking the only checked "en" re-checks
            // it. Otherwise resetLanguageStatus handles the rule that "all" excludes the others.
            checkBox.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCheckedLanguageTag();
                    if (mCheckedNum <= 0) {
                        CheckBox checkBox = (CheckBox) mBinding.mTagLayout.getChildAt(finalI);
                        checkBox.setChecked(true);
                    } else {
                        resetLanguageStatus(finalI);
                    }
                }
            });

            if (i == 0) {
                //all
                checkBox.setChecked(true);
            }

            mBinding.mTagLayout.addView(checkBox);
        }
    }


    /**
     * A null list keeps the current boxes. Keys are matched to boxes by index, and an empty list
     * falls back to "all". A list that holds only keys not in mLanguageKey leaves no box checked.
     */
    private void restoreLanguageData(List<String> saveList) {
        if (saveList == null) {
            return;
        }

        int count = mBinding.mTagLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            CheckBox checkBox = (CheckBox) mBinding.mTagLayout.getChildAt(i);
            if (saveList.contains(mLanguageKey[i])) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }

        if (saveList.size() <= 0) {
            ((CheckBox) mBinding.mTagLayout.getChildAt(0)).setChecked(true);
        }

    }

    /**
     * Clicking "all" leaves it as the only checked box. Clicking a specific language only clears
     * "all", so several languages can be checked together. For example, with "en" checked,
     * clicking "tr" checks both.
     */
    private void resetLanguageStatus(int position) {
        int count = mBinding.mTagLayout.getChildCount();
        if (position == 0) {
            for (int i = 0; i < count; i++) {
                CheckBox checkBox = (CheckBox) mBinding.mTagLayout.getChildAt(i);
                if (i == position) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
        } else {
            CheckBox checkBox = (CheckBox) mBinding.mTagLayout.getChildAt(0);
            checkBox.setChecked(false);
        }

    }

    /**
     * Recounts from the boxes each time, so mCheckedNum and mCheckedLangTag always match the
     * current checked state in child order.
     */
    private void getCheckedLanguageTag() {
        mCheckedLangTag.clear();
        mCheckedNum = 0;

        int count = mBinding.mTagLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            CheckBox checkBox = (CheckBox) mBinding.mTagLayout.getChildAt(i);
            if (checkBox.isChecked()) {
                mCheckedLangTag.add(mLanguageKey[i]);
                mCheckedNum++;
            }
        }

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

    @Override
    public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
        // The ages are ints and are compared with float values. Fractions are cut off when stored,
        // so 37.6 is stored as 37.
        if (mStartAge != leftValue || mEndAge != rightValue) {

            mStartAge = (int) leftValue;
            mEndAge = (int) rightValue;
            // The left (lower) value goes into mMaxText, and the right (upper) value goes into
            // mMinText.
            mBinding.mMaxText.setText(String.valueOf((int) leftValue));

            // Any right value of 50 or more is shown as "50+". mEndAge still holds the truncated
            // number.
            String endTxt = rightValue >= 50 ? "50+" : String.valueOf((int) rightValue);
            mBinding.mMinText.setText(endTxt);

        }

    }


    @Override
    public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

    }


    /**
     * The view is added to the root only once and set INVISIBLE so that it does not show at rest
     * before the posted animation makes it visible.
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
     * Posting the work lets mFilterPanel be measured first. For a 500 px panel, entering moves y
     * from -500 to 0 over 200 ms, and leaving moves it back to -500.
     */
    private void animInOut(boolean in) {
        mBinding.mFilterPanel.post(new Runnable() {
            @Override
            public void run() {
                int start = in ? -mBinding.mFilterPanel.getMeasuredHeight() : 0;
                int end = in ? 0 : -mBinding.mFilterPanel.getMeasuredHeight();

                ValueAnimator animator = ValueAnimator.ofInt(start, end);
                setVisibility(View.VISIBLE);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        mBinding.mFilterPanel.setY(currentValue);
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view is hidden only after the exit slide ends.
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
     * Returns true while the view is VISIBLE, or while its alpha is above zero even if it is
     * hidden.
     */
    private boolean isVisibilityToUser() {
        return getVisibility() == View.VISIBLE || getAlpha() > 0;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reverting calls checkRadioButton, which runs this listener again with the previous id
        // and restores mVideoType for it before the VIP screen opens.
        if (checkedId == R.id.rb_video_have_videos && !isVip()) {
            checkRadioButton(mCheckedRadioId);
            NewVipSubActivity.start(getContext(), "vip_screen");
        } else {

            switch (checkedId) {
                case R.id.rb_video_all:
                    mVideoType = "all";
                    break;

                default:
                    mVideoType = "privateVideo";
                    break;
            }

            // Records the accepted id so that a later refused choice can revert to it.
            mCheckedRadioId = checkedId;
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }


    public void clickFilterClosed(View button) {
        dismiss();
    }

    public void clickFilterConfirm(View button) {
        getCheckedLanguageTag();
        // With no language checked, the panel stays open and the listener is not called.
        if (mCheckedLangTag.size() <= 0) {
            return;
        }
        isConfirm = true;


        if (mListener != null) {
            mListener.onFilterApplied(mCheckedLangTag, mStartAge, mEndAge, mVideoType);
        }

        dismiss();

    }

    /**
     * The account state is refreshed before it is read. The result is false whenever no cached
     * user profile exists.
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

    public boolean isConfirm() {
        return isConfirm;
    }

    /**
     * Receives the checked language keys, the truncated ages and "all" or "privateVideo".
     */
    public interface MatchFilterListener {
        void onFilterApplied(List<String> langTag, int minAge, int maxAge, String videoType);
    }
}
