package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.show.view.FruitMachine;
import com.lorvavan.chat.module.show.view.WindowsView;
import com.lorvavan.chat.ui.widgets.ShimmerButtonLayout;

/**
 * Views and variables of fragment_show.xml; FruitMachineBinding binds them.
 */
public abstract class FruitMachineBaseBinding extends ViewDataBinding {

    public final View btnAnim;

    public final CardView btnStart;

    public final FruitMachine fruit;

    public final ImageView ivFrame;

    public final ImageView ivReport;

    public final ImageView ivVideo;

    public final ConstraintLayout mRoot;

    public final ShimmerButtonLayout shimmer;

    public final View space;

    public final TextView tvShow;

    public final ImageView tvTitle;

    public final WindowsView windows;

    protected FruitMachineBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , View btnAnim
            , CardView btnStart
            , FruitMachine fruit
            , ImageView ivFrame
            , ImageView ivReport
            , ImageView ivVideo
            , ConstraintLayout mRoot
            , ShimmerButtonLayout shimmer
            , View space
            , TextView tvShow
            , ImageView tvTitle
            , WindowsView windows) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAnim = btnAnim;
        this.btnStart = btnStart;
        this.fruit = fruit;
        this.ivFrame = ivFrame;
        this.ivReport = ivReport;
        this.ivVideo = ivVideo;
        this.mRoot = mRoot;
        this.shimmer = shimmer;
        this.space = space;
        this.tvShow = tvShow;
        this.tvTitle = tvTitle;
        this.windows = windows;
    }
}
