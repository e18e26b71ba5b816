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

    public final View pulseView;

    public final CardView startButton;

    public final FruitMachine fruitMachine;

    public final ImageView ivFrame;

    public final ImageView snapshotButton;

    public final ImageView cameraButton;

    public final ConstraintLayout contentContainer;

    public final ShimmerButtonLayout shimmerLayout;

    public final View statusBarView;

    public final TextView tvShow;

    public final ImageView tvTitle;

    public final WindowsView windowsView;

    protected FruitMachineBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , View pulseView
            , CardView startButton
            , FruitMachine fruitMachine
            , ImageView ivFrame
            , ImageView snapshotButton
            , ImageView cameraButton
            , ConstraintLayout contentContainer
            , ShimmerButtonLayout shimmerLayout
            , View statusBarView
            , TextView tvShow
            , ImageView tvTitle
            , WindowsView windowsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pulseView = pulseView;
        this.startButton = startButton;
        this.fruitMachine = fruitMachine;
        this.ivFrame = ivFrame;
        this.snapshotButton = snapshotButton;
        this.cameraButton = cameraButton;
        this.contentContainer = contentContainer;
        this.shimmerLayout = shimmerLayout;
        this.statusBarView = statusBarView;
        this.tvShow = tvShow;
        this.tvTitle = tvTitle;
        this.windowsView = windowsView;
    }
}
