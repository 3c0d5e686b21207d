/*
 * Menu entry data object: plain fields with getters and setters, plus getStatus and getSpanSize.
 * getStatus derives a display state from the redirect URL and the open flag. getSpanSize gives
 * every item one grid cell. The nested HintMessage carries an optional text hint attached through
 * setHint.
 */
package com.sankuai.ngboss.mainfeature.main.model.to;

import com.sankuai.ngboss.baselibrary.utils.BooleanUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;

public class MenuItem {

    /**
     * getStatus returns only one of these three values.
     */
    public static final int NOT_ACTIVATED = 2;
    public static final int ACTIVATED = 1;
    public static final int COMING_SOON = 3;

    private static final int ITEM_SPAN_SIZE = 1;

    private int menuCode;

    private String icon;

    private String name;

    private String redirectUrl;

    private String comment;

    /**
     * Boxed so it can be absent. setOpen takes a primitive, so after any setOpen call this is
     * non-null, and getStatus treats a missing value as open.
     */
    private Boolean open;

    private String bid;

    private String appVersion;

    private Integer menuVersion;

    private HintMessage hint;

    /**
     * The redirect URL is checked first, so an entry without one is COMING_SOON even when open is
     * false. Otherwise open, defaulting to true when null, picks ACTIVATED or NOT_ACTIVATED.
     * Example: URL set and open null gives ACTIVATED; URL set and open false gives NOT_ACTIVATED.
     */
    public int getStatus() {
        if (StringUtils.isEmpty(redirectUrl)) {
            return COMING_SOON;
        }
        if (BooleanUtils.valueOrDefault(open, true)) {
            return ACTIVATED;
        }
        return NOT_ACTIVATED;
    }

    public int getMenuCode() {
        return menuCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getComment() {
        return comment;
    }

    public Boolean getOpen() {
        return open;
    }

    public String getBid() {
        return bid;
    }

    /**
     * @param menuCode 要设置的 menuCode.
     */
    public void setMenuCode(int menuCode) {
        this.menuCode = menuCode;
    }

    /**
     * @param appVersion 要设置的 appVersion.
     */
    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * @param icon 要设置的 icon.
     */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * @param name 要设置的 name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param redirectUrl 要设置的 redirectUrl.
     */
    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * @param comment 要设置的 comment.
     */
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * @param open 要设置的 open.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * @param bid 要设置的 bid.
     */
    public void setBid(String bid) {
        this.bid = bid;
    }

    public Integer getMenuVersion() {
        return menuVersion;
    }

    public void setMenuVersion(Integer menuVersion) {
        this.menuVersion = menuVersion;
    }

    public HintMessage getHint() {
        return hint;
    }

    public void setHint(HintMessage hint) {
        this.hint = hint;
    }

    /**
     * Ignores both arguments and returns ITEM_SPAN_SIZE, so every item occupies one span whatever
     * its position or the grid's span count.
     */
    public int getSpanSize(int currentSpanIndex, int spanCount) {
        return ITEM_SPAN_SIZE;
    }

    public static class HintMessage {
        private String hintMsg;

        public String getHintMsg() {
            return hintMsg;
        }

        /**
         * @param hintMsg 要设置的 hintMsg.
         */
        public void setHintMsg(String hintMsg) {
            this.hintMsg = hintMsg;
        }
    }
}
