package com.lorvavan.chat.ui.widgets.recycler.multitype;

/**
 * Picks, for one item of a class registered to several binders, the class of the binder that
 * draws it.
 */
public interface ClassLinker<T> {
    Class index(T data);
}
