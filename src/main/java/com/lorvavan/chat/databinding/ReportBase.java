package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.ui.widgets.statelistanimator.StateAnimatorButton;

/**
 * Views and variables of dialog_report.xml; ReportBinding binds them.
 */
public abstract class ReportBase extends ViewDataBinding {

    public final ImageView delete1;

    public final ImageView delete2;

    public final ImageView delete3;

    public final EditText et;

    public final FrameLayout fl1;

    public final FrameLayout fl2;

    public final FrameLayout fl3;

    public final ImageView iv1;

    public final ImageView iv2;

    public final ImageView iv3;

    public final ImageView ivBack;

    public final LinearLayout ll1;

    public final LinearLayout ll2;

    public final LinearLayout ll3;

    public final LinearLayout ll4;

    public final LinearLayout llImages;

    public final RadioButton rb1;

    public final RadioButton rb2;

    public final RadioButton rb3;

    public final RadioButton rb4;

    public final TextView textSize;

    public final TextView tvTitle;

    public final StateAnimatorButton viewReport;

    public final StateAnimatorButton viewReportAndBlock;

    protected ReportBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView delete1
            , ImageView delete2
            , ImageView delete3
            , EditText et
            , FrameLayout fl1
            , FrameLayout fl2
            , FrameLayout fl3
            , ImageView iv1
            , ImageView iv2
            , ImageView iv3
            , ImageView ivBack
            , LinearLayout ll1
            , LinearLayout ll2
            , LinearLayout ll3
            , LinearLayout ll4
            , LinearLayout llImages
            , RadioButton rb1
            , RadioButton rb2
            , RadioButton rb3
            , RadioButton rb4
            , TextView textSize
            , TextView tvTitle
            , StateAnimatorButton viewReport
            , StateAnimatorButton viewReportAndBlock) {
        super(_bindingComponent, _root, _localFieldCount);
        this.delete1 = delete1;
        this.delete2 = delete2;
        this.delete3 = delete3;
        this.et = et;
        this.fl1 = fl1;
        this.fl2 = fl2;
        this.fl3 = fl3;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.ivBack = ivBack;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.ll3 = ll3;
        this.ll4 = ll4;
        this.llImages = llImages;
        this.rb1 = rb1;
        this.rb2 = rb2;
        this.rb3 = rb3;
        this.rb4 = rb4;
        this.textSize = textSize;
        this.tvTitle = tvTitle;
        this.viewReport = viewReport;
        this.viewReportAndBlock = viewReportAndBlock;
    }
}
