/*
 * Holds direct references to the four views of a FAQ entry: the answer, index and question texts
 * and the constraint root. Holders can then reach these views without lookups. A subclass supplies
 * the views from its mapped bindings array, and this class adds no binding logic of its own.
 */
package com.lorvavan.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a FAQ item, bound by {@link FaqItemBinding}.
 */
public abstract class FaqItemBaseBinding extends ViewDataBinding {
    // views

    public final android.widget.TextView answerText;
    public final android.widget.TextView indexText;
    public final android.widget.TextView questionText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // constructor
    protected FaqItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 android.widget.TextView answerText,
                                 android.widget.TextView indexText,
                                 android.widget.TextView questionText,
                                 androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        // The local field count goes straight to the superclass; FaqItemBinding passes zero
        // because it watches no observable fields.
        super(bindingComponent, root, localFieldCount);
        this.answerText = answerText;
        this.indexText = indexText;
        this.questionText = questionText;
        this.rootLayout = rootLayout;
    }


}
