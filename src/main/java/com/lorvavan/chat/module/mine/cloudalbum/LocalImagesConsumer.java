/*
 * Posts a received list of image paths to the view model's localImages LiveData; postValue allows
 * it to run off the main thread.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import io.reactivex.functions.Consumer;

import java.util.List;

final class LocalImagesConsumer implements Consumer {
    final CloudAlbumViewModel viewModel;

    LocalImagesConsumer(CloudAlbumViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object value) throws Exception {
        List images = (List) value;
        viewModel.localImages.postValue(images);
    }
}
