/*
 * Lists the reverse-checkout rules offered as selectable items, each with a numeric code, a
 * display label and an optional required feature. isLowVersion is true only for a rule that has a
 * required feature for which the first POS version data returns an entry.
 */
package com.sankuai.ngboss.mainfeature.setting.model;

import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.main.version.VersionManager;
import com.sankuai.ngboss.ui.select.SelectableItem;

/**
 * 反结账规则
 */
public enum ReverseCheckoutRule implements SelectableItem {
    ONE(1, "\u7ed3\u8d2624\u5c0f\u65f6\u540e\u4e0d\u5141\u8bb8\u53cd\u7ed3", null),
    TOW(2, "\u4ea4\u73ed\u540e\u4e0d\u5141\u8bb8\u53cd\u7ed3", null),
    /**
     * Only THREE names a required feature, so it is the only rule isLowVersion can flag.
     */
    THREE(3, "\u8de8\u8425\u4e1a\u65e5\u4e0d\u8bb8\u53cd\u7ed3", VersionFeature.STORE_DUTY);

    private int code;
    private String itemName;
    private VersionFeature requiredVersion;

    ReverseCheckoutRule(int code, String itemName, VersionFeature requiredVersion) {
        this.code = code;
        this.itemName = itemName;
        this.requiredVersion = requiredVersion;
    }

    @Override
    public String getItemName() {
        return itemName;
    }

    public int getCode() {
        return code;
    }

    @Override
    public boolean isLowVersion() {
        // No required feature means false without consulting VersionManager.
        if(requiredVersion==null){
            return false;
        }
        // A non-null lookup result for the required feature yields true; a null result yields
        // false.
        return VersionManager.Companion.getFirstPosVersion().findVersionData(this.requiredVersion)!=null;
    }
}
