package com.lorvavan.chat.model;

import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.List;

/**
 * The sticker categories and beauty presets the camera screen offers.
 */
public class MaterialResourceInfo {
    private final List<VCProto.MaterialCategory> stickerData;
    private final List<BeautyInfo> beautyInfoData;

    public MaterialResourceInfo(List<VCProto.MaterialCategory> stickerData, List<BeautyInfo> beautyInfoData) {
        this.stickerData = stickerData;
        this.beautyInfoData = beautyInfoData;
    }

    public List<VCProto.MaterialCategory> getStickerData() {
        return stickerData;
    }

    public List<BeautyInfo> getBeautyInfoData() {
        return beautyInfoData;
    }
}
