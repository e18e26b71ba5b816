/*
 * Holds the views of a match-searching screen: a rounded avatar, a ripple background, and texts
 * for the search status and for range expansion. A subclass passes the located views to the
 * constructor, which stores them in final public fields.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.RippleBackground;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;

public abstract class MatchSearchingBaseBinding extends ViewDataBinding {

    public final RoundedImageView avatar;
    public final RippleBackground rippleBackground;
    public final TextView expandRangeText;
    public final TextView searchingText;

    protected MatchSearchingBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        RoundedImageView avatar, RippleBackground rippleBackground, TextView expandRangeText,
                                        TextView searchingText) {
        // Base class setup comes first, and the four references never change afterwards.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.rippleBackground = rippleBackground;
        this.expandRangeText = expandRangeText;
        this.searchingText = searchingText;
    }
}
