package com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view;

import android.text.TextUtils;

/**
 * One row of the shop info list: a title and its content, shown as text or, when editable, as an
 * input with a hint, a length limit and a unit; optionally a tag, an arrow, a tip, or an image (the
 * logo). The title is the row's key and the content its value.
 */
public class ShopInfoItem {
    private String title = "";
    private String content = "";
    private boolean contentVisible;
    private int contentColor;
    private boolean arrowVisible;
    private boolean tagVisible;
    private String tagText = "";
    private int maxLines = 1;
    private boolean clickable = true;
    private String imageUrl = "";
    private boolean imageVisible;
    private boolean tipVisible;
    private String tip = "";
    private boolean editable;
    private boolean unitVisible;
    private String unit = "";
    private int maxLength = Integer.MAX_VALUE;
    private String hint = "";

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
    }

    /** The row's key: its title. */
    public String getKey() {
        return title;
    }

    /** The row's value: its content. */
    public String getValue() {
        return content;
    }

    public boolean isContentVisible() {
        return contentVisible;
    }

    public void setContentVisible(boolean contentVisible) {
        this.contentVisible = contentVisible;
    }

    /** The content's colour; 0 when none was given. */
    public int getTextColor() {
        return contentColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    public boolean isArrowVisible() {
        return arrowVisible;
    }

    public void setArrowVisible(boolean arrowVisible) {
        this.arrowVisible = arrowVisible;
    }

    public boolean isTagVisible() {
        return tagVisible;
    }

    public void setTagVisible(boolean tagVisible) {
        this.tagVisible = tagVisible;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText == null ? "" : tagText;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl == null ? "" : imageUrl;
    }

    public boolean isImageVisible() {
        return imageVisible;
    }

    public void setImageVisible(boolean imageVisible) {
        this.imageVisible = imageVisible;
    }

    /** A row showing an image with a url to load. */
    public boolean isHasLogo() {
        return imageVisible && !TextUtils.isEmpty(imageUrl);
    }

    public String getLogoUrl() {
        return imageUrl;
    }

    public boolean isTipVisible() {
        return tipVisible;
    }

    public void setTipVisible(boolean tipVisible) {
        this.tipVisible = tipVisible;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip == null ? "" : tip;
    }

    /** The hour of a time content, "05:00:00" gives "5时"; "" when the content is no time. */
    public String getTimeValue() {
        int colon = content.indexOf(':');
        if (colon <= 0) {
            return "";
        }
        try {
            return Integer.parseInt(content.substring(0, colon).trim()) + "时";
        } catch (NumberFormatException e) {
            return "";
        }
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isUnitVisible() {
        return unitVisible;
    }

    public void setUnitVisible(boolean unitVisible) {
        this.unitVisible = unitVisible;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint == null ? "" : hint;
    }
}
