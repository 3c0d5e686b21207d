package com.sankuai.ngboss.mainfeature.setting.model;

import com.sankuai.ngboss.baselibrary.utils.StringUtils;

/**
 * One row of the store switch list: what the bundled StoreSwitchSettingConfig.json says about the
 * switch (title, description, links, permission, version) joined with the server's state of the
 * same businessCode (to).
 */
public class StoreParamsSwitchVO {

    private int businessCode;

    private String title;

    private String desc;

    private String businessUrl;

    private String moreSettingUrl;

    private String moreSettingBidMc;

    private String moreSettingBidMv;

    private int permissionCode;

    private int versionEnumCode;

    /** The row has a "more settings" link. */
    private boolean moreSetting;

    /** The row has a question mark that explains it. */
    private boolean questionMark;

    private boolean canUpdate = true;

    /** Set on the validity mode row: shown only while the validity setting is on. */
    public boolean showItem = true;

    private boolean adjustOrderNoSwitch;

    private StoreSwitchTO to = new StoreSwitchTO();

    public int getBusinessCode() {
        return businessCode;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc == null ? "" : desc;
    }

    public String getBusinessUrl() {
        return businessUrl == null ? "" : businessUrl;
    }

    public String getMoreSettingUrl() {
        return moreSettingUrl == null ? "" : moreSettingUrl;
    }

    public String getMoreSettingBidMc() {
        return moreSettingBidMc;
    }

    public String getMoreSettingBidMv() {
        return moreSettingBidMv;
    }

    public int getPermissionCode() {
        return permissionCode;
    }

    public int getVersionEnumCode() {
        return versionEnumCode;
    }

    public boolean getCanUpdate() {
        return canUpdate;
    }

    public boolean isShowItem() {
        return showItem;
    }

    public boolean showMoreSetting() {
        return moreSetting || StringUtils.isNotEmpty(moreSettingUrl);
    }

    public boolean showQuestionMark() {
        return questionMark;
    }

    /** The server's on/off state of the switch; a missing state is off. */
    public boolean getStatus() {
        return Boolean.TRUE.equals(to.getStatus());
    }

    public void setStatus(boolean status) {
        to.setStatus(status);
    }

    /** The server's value of the switch (the validity mode for the validity mode row). */
    public String getValue() {
        return to.getValue();
    }

    public boolean getAdjustOrderNoSwitch() {
        return adjustOrderNoSwitch;
    }

    public void setAdjustOrderNoSwitch(boolean adjustOrderNoSwitch) {
        this.adjustOrderNoSwitch = adjustOrderNoSwitch;
    }

    public StoreSwitchTO getTo() {
        return to;
    }

    public void setTo(StoreSwitchTO to) {
        this.to = to;
    }
}
