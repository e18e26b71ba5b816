/*
 * Holds an album item's two images, the album picture and a lock overlay, as final fields set once
 * by a subclass constructor.
 */
package com.lorvavan.chat.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAlbumBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView albumView;

    @NonNull
    public final ImageView lockView;

    /**
     * Both images share a type, so albumView must be passed before lockView or they swap silently.
     */
    protected ItemAlbumBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView albumView,
                                   ImageView lockView) {
        super(bindingComponent, root, localFieldCount);
        this.albumView = albumView;
        this.lockView = lockView;
    }
}
