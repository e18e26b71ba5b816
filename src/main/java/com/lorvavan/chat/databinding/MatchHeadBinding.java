/*
 * Abstract data-binding base holding final references to a match page header: three
 * BasicButtonLayout buttons, a title TextView and a MatchPageHeadView. A concrete binding resolves
 * these views and passes them to the constructor, which assigns them by position so callers can
 * use them as fields.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.match.MatchPageHeadView;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;

public abstract class MatchHeadBinding extends ViewDataBinding {

    // views
    public final BasicButtonLayout firstButton;
    public final BasicButtonLayout secondButton;
    public final TextView titleText;
    public final BasicButtonLayout thirdButton;
    public final MatchPageHeadView headView;

    /**
     * The three buttons share one type, so passing them in the wrong order still compiles but
     * silently swaps first, second and third.
     */
    protected MatchHeadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
                               BasicButtonLayout firstButton, BasicButtonLayout secondButton,
                               TextView titleText, BasicButtonLayout thirdButton,
                               MatchPageHeadView headView) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.thirdButton = thirdButton;
        this.headView = headView;
    }
}
