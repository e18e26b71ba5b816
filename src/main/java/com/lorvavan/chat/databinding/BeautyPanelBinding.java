package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.live.fragment.LiveCallFragment;

/**
 * Views and variables of beauty_layout.xml; BeautyPanelBindingImpl binds them.
 */
public abstract class BeautyPanelBinding extends ViewDataBinding {

    public final AppCompatSeekBar beautyCheek;

    public final AppCompatSeekBar beautyChin;

    public final AppCompatSeekBar beautyDerma;

    public final TextView beautyDermaTitle;

    public final AppCompatSeekBar beautyEye;

    public final AppCompatSeekBar beautyRosy;

    public final AppCompatSeekBar beautyWhite;

    public final Guideline guideline12;

    public final ConstraintLayout rootLayout;

    public final TextView textView;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView6;

    public final TextView tvDefault;

    public final View view;

    protected LiveCallFragment vm;

    protected BeautyPanelBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , AppCompatSeekBar beautyCheek
            , AppCompatSeekBar beautyChin
            , AppCompatSeekBar beautyDerma
            , TextView beautyDermaTitle
            , AppCompatSeekBar beautyEye
            , AppCompatSeekBar beautyRosy
            , AppCompatSeekBar beautyWhite
            , Guideline guideline12
            , ConstraintLayout rootLayout
            , TextView textView
            , TextView textView2
            , TextView textView3
            , TextView textView4
            , TextView textView6
            , TextView tvDefault
            , View view) {
        super(_bindingComponent, _root, _localFieldCount);
        this.beautyCheek = beautyCheek;
        this.beautyChin = beautyChin;
        this.beautyDerma = beautyDerma;
        this.beautyDermaTitle = beautyDermaTitle;
        this.beautyEye = beautyEye;
        this.beautyRosy = beautyRosy;
        this.beautyWhite = beautyWhite;
        this.guideline12 = guideline12;
        this.rootLayout = rootLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView6 = textView6;
        this.tvDefault = tvDefault;
        this.view = view;
    }
}
