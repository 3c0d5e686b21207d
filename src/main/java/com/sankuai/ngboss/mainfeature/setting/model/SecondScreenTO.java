/*
 * Holds the second-screen settings as plain fields with getters and setters: banner image URLs,
 * two on/off switches and the carousel interval.
 */
package com.sankuai.ngboss.mainfeature.setting.model;

import java.util.List;

/**
 * 副屏设置：轮播图、点单支付码开关、点单内容开关、轮播间隔（秒）
 */
public class SecondScreenTO {

    private List<String> bannerUrls;

    private boolean orderPayQrSwitch;

    private boolean orderContentSwitch;

    /**
     * The interval in seconds, null when unset; IntervalOption.fromValue turns it into an option
     * and returns null for anything but 3, 5, 10 or 15.
     */
    private Integer intervalOption;

    public List<String> getBannerUrls() {
        return bannerUrls;
    }

    public void setBannerUrls(List<String> bannerUrls) {
        this.bannerUrls = bannerUrls;
    }

    public boolean getOrderPayQrSwitch() {
        return orderPayQrSwitch;
    }

    public void setOrderPayQrSwitch(boolean orderPayQrSwitch) {
        this.orderPayQrSwitch = orderPayQrSwitch;
    }

    public boolean getOrderContentSwitch() {
        return orderContentSwitch;
    }

    public void setOrderContentSwitch(boolean orderContentSwitch) {
        this.orderContentSwitch = orderContentSwitch;
    }

    public Integer getIntervalOptionType() {
        return intervalOption;
    }

    public void setIntervalOption(Integer intervalOption) {
        this.intervalOption = intervalOption;
    }
}
