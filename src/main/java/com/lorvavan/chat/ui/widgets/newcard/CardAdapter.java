/*
 * Abstract data source for the card stack: subclasses supply items and bind them into cards, and
 * CardPanelLayout observes dataSetObservable for changes.
 */
package com.lorvavan.chat.ui.widgets.newcard;

import android.database.DataSetObservable;
import android.view.View;

public abstract class CardAdapter {

    protected final DataSetObservable dataSetObservable = new DataSetObservable();


    public abstract Object getItem(int position);
    public abstract void bindView(View view, int position);
    public abstract int getCount();

}
