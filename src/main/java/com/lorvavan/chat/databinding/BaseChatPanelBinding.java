/*
 * Holds direct references to the views of a chat panel layout: avatar, countdown, chat bar, hollow
 * layout, circle indicator, content layout, two icons, progress bar, title and subtitle texts and
 * an RTL view pager. Callers can reach these without looking them up by id. The constructor passes
 * the binding component, root view and local field count to ViewDataBinding, then stores each
 * supplied view in a final public field, so the references cannot change after construction. No
 * binding logic is declared here, so a concrete subclass must supply the views and the update
 * methods that ViewDataBinding requires.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.ChatBarView;
import com.lorvavan.chat.ui.widgets.CircleIndicatorEx;
import com.lorvavan.chat.ui.widgets.CountDownView;
import com.lorvavan.chat.ui.widgets.HollowLayout;
import com.lorvavan.chat.ui.widgets.drawable.RoundedImageView;
import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;

public abstract class BaseChatPanelBinding extends ViewDataBinding {
    public final RoundedImageView avatarImage;
    public final CountDownView countDownView;
    public final ChatBarView chatBarView;
    public final HollowLayout hollowLayout;
    public final CircleIndicatorEx circleIndicator;
    public final ConstraintLayout contentLayout;
    public final ImageView topIcon;
    public final ImageView bottomIcon;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final RtlViewPager viewPager;

    protected BaseChatPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   int localFieldCount, RoundedImageView avatarImage, CountDownView countDownView, ChatBarView chatBarView
            , HollowLayout hollowLayout, CircleIndicatorEx circleIndicator, ConstraintLayout contentLayout,
                                   ImageView topIcon, ImageView bottomIcon, ProgressBar progressBar, TextView titleText,
                                   TextView subtitleText,
                                   RtlViewPager viewPager) {
        // ViewDataBinding must be initialised first, because it uses the local field count to size
        // its tracking of observable fields the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.countDownView = countDownView;
        this.chatBarView = chatBarView;
        this.hollowLayout = hollowLayout;
        this.circleIndicator = circleIndicator;
        this.contentLayout = contentLayout;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewPager = viewPager;
    }
}
