package co.weldania.core.dao;

import co.weldania.core.types.AnchorVideoInfo;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the user's video as JSON.
 */
public class AnchorVideoInfoConverter implements PropertyConverter<AnchorVideoInfo, String> {
    private static final Gson GSON = new Gson();

    @Override
    public AnchorVideoInfo convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : GSON.fromJson(databaseValue, AnchorVideoInfo.class);
    }

    @Override
    public String convertToDatabaseValue(AnchorVideoInfo entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty);
    }
}
