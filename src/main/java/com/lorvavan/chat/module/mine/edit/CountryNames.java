package com.lorvavan.chat.module.mine.edit;

import android.text.TextUtils;

import com.lorvavan.chat.App;
import com.lorvavan.chat.utility.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Country names by ISO code, and the entries the country and city pickers list. A country entry
 * is "CODE|Name"; a city entry is "CODE_Province|City".
 */
public final class CountryNames {

    /**
     * Every entry, countries first, then the cities of the asset cities.txt (one entry a line).
     */
    public static final List<String> cityEntries = new ArrayList<>();

    /**
     * The country entries of cityEntries, filled by SelectCountryActivity on first use.
     */
    public static List<String> countryEntries;

    static {
        for (String code : Locale.getISOCountries()) {
            String name = getCountryName(code);
            if (!TextUtils.isEmpty(name)) {
                cityEntries.add(code + "|" + name);
            }
        }
        cityEntries.addAll(FileUtils.readAssetLines(App.getInstance(), "cities.txt"));
    }

    /**
     * The country's name in the current language, or "" for an empty or unknown code.
     */
    public static String getCountryName(String countryCode) {
        if (TextUtils.isEmpty(countryCode)) {
            return "";
        }
        String name = new Locale("", countryCode.toUpperCase(Locale.ROOT)).getDisplayCountry();
        return name.equalsIgnoreCase(countryCode) ? "" : name;
    }

    /**
     * The provinces ("CODE_Province") of a country, each once, for SelectCitiesActivity; their
     * cities are the entries that start with the province.
     */
    public static List<String> getCities(String countryCode) {
        List<String> provinces = new ArrayList<>();
        for (String entry : cityEntries) {
            if (entry.startsWith(countryCode + "_")) {
                String province = entry.split("\\|")[0];
                if (!provinces.contains(province)) {
                    provinces.add(province);
                }
            }
        }
        return provinces;
    }
}
