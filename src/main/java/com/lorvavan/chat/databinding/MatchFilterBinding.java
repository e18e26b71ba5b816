/*
 * Base binding for a match-filter layout: it exposes a tag FlowLayout, two icons, a panel, a
 * button bar, a three-option RadioGroup, a RangeSeekBar with min and max labels, and holds three
 * variables. The constructor only stores the twelve view references. setFilterView is the one
 * variable setter declared abstract, so implementations must store it and schedule a rebind.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import com.lorvavan.chat.module.match.MatchFilterView;
import com.lorvavan.chat.ui.widgets.FlowLayout;
import com.lorvavan.chat.ui.widgets.rangeseekbar.RangeSeekBar;

public abstract class MatchFilterBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Variable holding the owning filter view; it is written through the abstract setFilterView.
     */
    protected MatchFilterView mFilterView;
    /**
     * Variable for a city name; no setter for it is declared in this type.
     */
    protected String mCityName;
    /**
     * Variable for a keyword; no setter for it is declared in this type.
     */
    protected String mKeyword;
    public final FlowLayout mTagLayout;
    public final android.widget.ImageView mIconStart;
    public final android.widget.ImageView mIconEnd;
    public final android.widget.LinearLayout mFilterPanel;
    public final android.widget.LinearLayout mButtonBar;
    public final android.widget.RadioButton mOptionOne;
    public final android.widget.RadioButton mOptionTwo;
    public final android.widget.RadioButton mOptionThree;
    public final android.widget.RadioGroup mOptionGroup;
    /**
     * Range control whose bounds sit alongside the min and max text views stored next to it.
     */
    public final RangeSeekBar mRangeSeekBar;
    public final android.widget.TextView mMinText;
    public final android.widget.TextView mMaxText;

    protected MatchFilterBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FlowLayout tagLayout
        , android.widget.ImageView iconStart
        , android.widget.ImageView iconEnd
        , android.widget.LinearLayout filterPanel
        , android.widget.LinearLayout buttonBar
        , android.widget.RadioButton optionOne
        , android.widget.RadioButton optionTwo
        , android.widget.RadioButton optionThree
        , android.widget.RadioGroup optionGroup
        , RangeSeekBar rangeSeekBar
        , android.widget.TextView minText
        , android.widget.TextView maxText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTagLayout = tagLayout;
        this.mIconStart = iconStart;
        this.mIconEnd = iconEnd;
        this.mFilterPanel = filterPanel;
        this.mButtonBar = buttonBar;
        this.mOptionOne = optionOne;
        this.mOptionTwo = optionTwo;
        this.mOptionThree = optionThree;
        this.mOptionGroup = optionGroup;
        this.mRangeSeekBar = rangeSeekBar;
        this.mMinText = minText;
        this.mMaxText = maxText;
    }
    /**
     * Implementations store the value and request a rebind so expressions that depend on it are
     * refreshed.
     */
    public abstract void setFilterView(MatchFilterView FilterView);
}
