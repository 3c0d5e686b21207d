/*
 * Persists the last known city id, city name and coordinates in one private SharedPreferences file
 * named after TAG, through a lazily created singleton. Every save goes through putValue, which
 * picks the typed editor call from the value's runtime type and removes the key for null or
 * unsupported values. Reads fall back to fixed defaults when a key is missing.
 */
package com.sankuai.ngboss.baselibrary.location;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Pair;

import com.meituan.android.common.locate.MtLocation;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.utils.ApplicationHolder;

import java.util.Set;

public class LocalDataManager {
    private final String TAG = "LocalDataManager";

    private String cityIdKey = "city_id";
    private String cityNameKey = "city_name";
    private String latKey = "lat";
    private String lngKey = "lng";

    private static LocalDataManager instance;
    /**
     * Backing store for every key below. It is opened once in the constructor, from the
     * application that ApplicationHolder returns.
     */
    private SharedPreferences prefs;

    private LocalDataManager() {
        prefs = ApplicationHolder.getApplication().getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    public static synchronized LocalDataManager getInstance() {
        if (instance == null) {
            instance = new LocalDataManager();
        }
        return instance;
    }

    public void saveCityId(int cityId) {
        Log.i(TAG, "saveCityId : " + cityId);
        putValue(cityIdKey, cityId);
    }

    public int getCityId() {
        // Returns 0 when no city id has been saved yet; getCityName likewise answers "unknown".
        return prefs.getInt(cityIdKey, 0);
    }

    public void saveCityName(String cityName) {
        Log.i(TAG, "saveCityName : " + cityName);
        putValue(cityNameKey, cityName);
    }

    public String getCityName() {
        return prefs.getString(cityNameKey, "unknown");
    }

    public void saveLocation(MtLocation location) {
        ELog.debug(TAG, "saveLocation : " + location);
        // Coordinates are stored as strings. A null location removes both keys, so getLocation
        // then returns a pair of two nulls.
        putValue(latKey, location == null ? null : String.valueOf(location.getLatitude()));
        putValue(lngKey, location == null ? null : String.valueOf(location.getLongitude()));
    }

    public Pair<String, String> getLocation() {
        String lat = prefs.getString(latKey, null);
        String lng = prefs.getString(lngKey, null);
        return new Pair<>(lat, lng);
    }

    public <T> void putValue(@NonNull String key, @Nullable T value) {
        SharedPreferences.Editor spEditor = prefs.edit();

        // Null means delete: the key is removed and the edit applied without reaching the type
        // checks below.
        if (value == null) {
            spEditor.remove(key).apply();
            return;
        }

        if (value instanceof String) {
            spEditor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            spEditor.putInt(key, (Integer) value);
        } else if (value instanceof Float) {
            spEditor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            spEditor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            spEditor.putLong(key, (Long) value);
        } else if (value instanceof Set) {
            Set valueSet = (Set) value;
            // Only the first element's type is checked. An empty set, or one whose first element
            // is not a String, removes the key instead of storing it.
            if (!valueSet.isEmpty() && valueSet.iterator().next() instanceof String) {
                spEditor.putStringSet(key, valueSet);
            } else {
                spEditor.remove(key);
            }
        } else {
            // Any other type, such as a Double, clears an existing entry rather than storing it;
            // e.g. putValue("lat", 1.5) removes lat.
            if (prefs.contains(key)) {
                spEditor.remove(key);
            }
            // else do nothing
        }

        // apply() writes to disk asynchronously, but the in-memory prefs already hold the new
        // value, so a following get sees it.
        spEditor.apply();
    }

}
