/*
 * Holds the contact-us screen's views (email, phone, FAQ and feedback text plus a toolbar) as
 * final fields that a subclass constructor sets once. The screen's activity is kept in a protected
 * field, and the abstract setActivity is declared to receive it.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvavan.chat.module.setting.contact.ContactUsActivity;
import com.lorvavan.chat.ui.widgets.Toolbar;

public abstract class ActivityContactUsBinding extends ViewDataBinding {

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView faqText;

    @NonNull
    public final TextView feedbackText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor leaves this null, and setActivity takes a nullable argument, so any reader
     * must allow for null.
     */
    protected ContactUsActivity activity;

    /**
     * The parameter order differs from the field order: phone comes before toolbar, and faq and
     * feedback come last. A subclass must pass its views positionally in exactly this order,
     * because four of them share the TextView type and a swap would not fail a cast.
     */
    protected ActivityContactUsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       TextView emailText, TextView phoneText, Toolbar toolbar, TextView faqText,
                                       TextView feedbackText) {
        super(bindingComponent, root, localFieldCount);
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.toolbar = toolbar;
        this.faqText = faqText;
        this.feedbackText = feedbackText;
    }

    public abstract void setActivity(@Nullable ContactUsActivity activity);
}
