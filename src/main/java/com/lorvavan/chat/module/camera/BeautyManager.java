package com.lorvavan.chat.module.camera;

import com.lorvavan.chat.app.ConfigManager;
import com.lorvavan.chat.model.BeautyInfo;
import com.lorvavan.chat.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Beauty presets for the level bar: level 0 is off and the last level applies the stored beauty
 * settings (0 to 100 each) in full; the levels between scale them evenly.
 */
public final class BeautyManager {

    private static final int LEVEL_COUNT = 6;

    private static BeautyManager instance;

    public static synchronized BeautyManager getInstance() {
        if (instance == null) {
            instance = new BeautyManager();
        }
        return instance;
    }

    public List<BeautyInfo> getBeautyInfos() {
        ConfigManager config = ConfigManager.getInstance();
        float cheek = config.getInt("beauty_cheek") / 100f;
        float chin = config.getInt("beauty_chin") / 100f;
        float derma = config.getInt("beauty_derma") / 100f;
        float eye = config.getInt("beauty_eye") / 100f;
        float rosy = config.getInt("beauty_rosy") / 100f;
        float white = config.getInt("beauty_white") / 100f;
        // every level keeps the colour filter chosen last; the call and camera screens apply its downloadUrl
        VCProto.Material filter = new VCProto.Material();
        filter.downloadUrl = config.getString("selected_filter_path");
        List<BeautyInfo> list = new ArrayList<>();
        for (int i = 0; i < LEVEL_COUNT; i++) {
            float level = (float) i / (LEVEL_COUNT - 1);
            list.add(new BeautyInfo("beauty_" + i, cheek * level, chin * level, derma * level,
                    eye * level, rosy * level, white * level, filter));
        }
        return list;
    }
}
