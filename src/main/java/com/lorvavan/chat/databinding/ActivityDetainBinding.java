package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvavan.chat.ui.widgets.animtebtn.BasicButtonLayout;

/**
 * Views and variables of activity_detain.xml; SubscriptionPageBinding binds them.
 */
public abstract class ActivityDetainBinding extends ViewDataBinding {

    public final TextView bombText;

    public final View divide;

    public final ImageView ivBack;

    public final TextView ivQuestion;

    public final TextView ivTitle;

    public final RecyclerView questionList;

    public final RecyclerView recycleView;

    public final ScrollView scrollView;

    public final BasicButtonLayout subAct;

    public final FrameLayout subParent;

    public final TextView trySub;

    protected ActivityDetainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , TextView bombText
            , View divide
            , ImageView ivBack
            , TextView ivQuestion
            , TextView ivTitle
            , RecyclerView questionList
            , RecyclerView recycleView
            , ScrollView scrollView
            , BasicButtonLayout subAct
            , FrameLayout subParent
            , TextView trySub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bombText = bombText;
        this.divide = divide;
        this.ivBack = ivBack;
        this.ivQuestion = ivQuestion;
        this.ivTitle = ivTitle;
        this.questionList = questionList;
        this.recycleView = recycleView;
        this.scrollView = scrollView;
        this.subAct = subAct;
        this.subParent = subParent;
        this.trySub = trySub;
    }
}
