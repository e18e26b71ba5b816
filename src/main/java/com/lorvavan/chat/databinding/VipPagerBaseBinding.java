package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.AppearLottieAnimationView;
import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;
import com.lorvavan.chat.ui.widgets.rtlviewpager.RtlViewPager;

/**
 * Views and variables of layout_show_vip.xml; VipPagerBinding binds them.
 */
public abstract class VipPagerBaseBinding extends ViewDataBinding {

    public final LinearLayout ciIndicator;

    public final BasicButtonLayout ivClose;

    public final ScrollView parent;

    public final AppearLottieAnimationView progressBar;

    public final BasicButtonLayout realSub;

    public final Space sp2;

    public final Space sp3;

    public final Space sp4;

    public final Space sp5;

    public final RecyclerView subItem;

    public final RtlViewPager viewPager;

    public final TextView vipNotify;

    protected VipPagerBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout ciIndicator
            , BasicButtonLayout ivClose
            , ScrollView parent
            , AppearLottieAnimationView progressBar
            , BasicButtonLayout realSub
            , Space sp2
            , Space sp3
            , Space sp4
            , Space sp5
            , RecyclerView subItem
            , RtlViewPager viewPager
            , TextView vipNotify) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ciIndicator = ciIndicator;
        this.ivClose = ivClose;
        this.parent = parent;
        this.progressBar = progressBar;
        this.realSub = realSub;
        this.sp2 = sp2;
        this.sp3 = sp3;
        this.sp4 = sp4;
        this.sp5 = sp5;
        this.subItem = subItem;
        this.viewPager = viewPager;
        this.vipNotify = vipNotify;
    }
}
