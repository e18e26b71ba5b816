/*
 * Receives the result of a cloud album delete request and passes it to the view model's
 * deleteResult LiveData for observers.
 */
package com.lorvavan.chat.module.mine.cloudalbum;

import com.lorvavan.chat.module.api.ApiCallback;
import com.lorvavan.chat.protocol.nano.VCProto;

final class CloudAlbumDeleteCallback implements ApiCallback {
    final CloudAlbumViewModel viewModel;

    CloudAlbumDeleteCallback(CloudAlbumViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object data) {
        VCProto.CloudAlbumDeleteResponse response = (VCProto.CloudAlbumDeleteResponse) data;
        viewModel.deleteResult.setValue(response);
    }

    @Override
    public final void onFail(String errMsg) {
        // A failure carries no response, so observers must read null as a failed delete; the error
        // text is dropped.
        viewModel.deleteResult.setValue(null);
    }
}
