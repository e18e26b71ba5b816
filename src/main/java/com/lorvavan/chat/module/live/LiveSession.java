package com.lorvavan.chat.module.live;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lorvavan.chat.model.MaterialResourceInfo;
import com.lorvavan.chat.model.MaterialType;
import com.lorvavan.chat.module.camera.BeautyManager;
import com.lorvavan.chat.support.resource.Resource;

/**
 * Materials of the camera and live screens: the sticker categories of the main info and the
 * beauty presets, loaded when a screen starts observing them.
 */
public final class LiveSession {

    private static LiveSession instance;

    private final MutableLiveData<Resource<MaterialResourceInfo>> materials = new MutableLiveData<>();

    public static synchronized LiveSession getInstance() {
        if (instance == null) {
            instance = new LiveSession();
        }
        return instance;
    }

    /**
     * Reloads the materials and delivers them to the observer while the owner is active.
     */
    public void observeMaterials(LifecycleOwner owner, Observer<Resource<MaterialResourceInfo>> observer) {
        materials.observe(owner, observer);
        materials.setValue(Resource.success(new MaterialResourceInfo(
                LiveUtils.getMaterialCategories(MaterialType.STICKER),
                BeautyManager.getInstance().getBeautyInfos())));
    }
}
