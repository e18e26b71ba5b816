/*
 * Binding for the greet screen, with final references to its anchor list, tips and title text, and
 * its language and start buttons. It has no layout variables, so subclasses only map views into
 * these fields.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GreetBinding extends ViewDataBinding {

    public final RecyclerView anchorList;

    public final TextView greetTips;

    public final TextView greetTitle;

    public final Button selectLanguage;

    public final Button startGreet;

    /**
     * The constructor only stores the views. Finding them in the layout is left to the subclass,
     * as GreetBindingImpl does with mapBindings.
     */
    protected GreetBinding(DataBindingComponent _bindingComponent,
                           View _root,
                           int _localFieldCount,
                           RecyclerView anchorList,
                           TextView greetTips,
                           TextView greetTitle,
                           Button selectLanguage,
                           Button startGreet) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorList = anchorList;
        this.greetTips = greetTips;
        this.greetTitle = greetTitle;
        this.selectLanguage = selectLanguage;
        this.startGreet = startGreet;
    }
}
