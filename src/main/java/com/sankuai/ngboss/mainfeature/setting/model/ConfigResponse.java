/*
 * Gson-mapped reply for one config key, holding that key and its list of item key/value pairs;
 * SettingRepository.queryConfig returns a list of these.
 */
package com.sankuai.ngboss.mainfeature.setting.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ConfigResponse {
    @SerializedName(value = "configItemInfoList")
    private List<ConfigItem> configItemInfoList;

    @SerializedName(value = "configKey")
    private String configKey;

    /**
     * Only getters exist, so Gson fills these fields by reflection and client code just reads
     * them.
     */
    public static class ConfigItem {
        @SerializedName(value = "itemKey")
        private String itemKey;

        @SerializedName(value = "value")
        private String value;

        public String getItemKey() {
            return itemKey;
        }

        public String getValue() {
            return value;
        }
    }
}
