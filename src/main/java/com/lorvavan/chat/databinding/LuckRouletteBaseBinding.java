package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views and variables of dialog_daily_reward.xml; LuckRouletteBinding binds them.
 */
public abstract class LuckRouletteBaseBinding extends ViewDataBinding {

    public final ImageView ivClose;

    public final TextView luckChance;

    public final TextView luckDes;

    public final TextView luckGo;

    public final View luckLine;

    public final RecyclerView luckList;

    public final ImageView luckPointer;

    public final ProgressBar luckPro;

    public final ImageView luckRoulette;

    public final TextView luckTitle;

    protected LuckRouletteBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ivClose
            , TextView luckChance
            , TextView luckDes
            , TextView luckGo
            , View luckLine
            , RecyclerView luckList
            , ImageView luckPointer
            , ProgressBar luckPro
            , ImageView luckRoulette
            , TextView luckTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.luckChance = luckChance;
        this.luckDes = luckDes;
        this.luckGo = luckGo;
        this.luckLine = luckLine;
        this.luckList = luckList;
        this.luckPointer = luckPointer;
        this.luckPro = luckPro;
        this.luckRoulette = luckRoulette;
        this.luckTitle = luckTitle;
    }
}
