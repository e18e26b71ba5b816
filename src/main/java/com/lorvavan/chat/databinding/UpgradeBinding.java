/*
 * Declares the views and inputs for an upgrade screen: title text, a step button made of a
 * RelativeLayout and its label, two progress bars, and a migrate section with hint text. The title
 * and installed values are kept here, and only the subclass's setters change them. Callers set
 * them through setTitle and setInstalled, and the next bind pass reflects them onto the views.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class UpgradeBinding extends ViewDataBinding {

    public final TextView migrateHint;
    public final ImageView upBackImg;
    public final TextView upTitle;
    public final RelativeLayout upStep1;
    public final TextView upStep2;
    public final ProgressBar upMigrateProgress;
    public final RelativeLayout upMigrate;
    public final TextView upMigrateText;
    public final ProgressBar upProgress;
    public final TextView upStep1Text;
    public final TextView upStep2Text;
    public final TextView upTitleText;
    /**
     * These are the last values passed to setTitle and setInstalled. The subclass copies them when
     * executeBindings runs, so a change is not visible on screen until that pass.
     */
    protected String title;
    protected boolean installed;
    /**
     * Field names do not always follow view ids; the subclass decides which mapped view each
     * parameter receives.
     */
    protected UpgradeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
         , TextView migrateHint
         , ImageView upBackImg
         , TextView upTitle
         , RelativeLayout upStep1
         , TextView upStep2
         , ProgressBar upMigrateProgress
         , RelativeLayout upMigrate
         , TextView upMigrateText
         , ProgressBar upProgress
         , TextView upStep1Text
         , TextView upStep2Text
         , TextView upTitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.migrateHint = migrateHint;
        this.upBackImg = upBackImg;
        this.upTitle = upTitle;
        this.upStep1 = upStep1;
        this.upStep2 = upStep2;
        this.upMigrateProgress = upMigrateProgress;
        this.upMigrate = upMigrate;
        this.upMigrateText = upMigrateText;
        this.upProgress = upProgress;
        this.upStep1Text = upStep1Text;
        this.upStep2Text = upStep2Text;
        this.upTitleText = upTitleText;
    }
    /**
     * Implementations store the title and schedule a rebind rather than writing to the view
     * directly.
     */
    public abstract void setTitle(String title);

    /**
     * Implementations store the flag and schedule a rebind; the button's look and clickability are
     * derived from it later.
     */
    public abstract void setInstalled(boolean installed);
}
