/*
 * Mutable UiConfig filled by chained setters and read back through the UiConfig getters, with
 * create() as the only way to get an instance. Fields left unset keep their defaults: type -1,
 * null title and subtitle, face mask mode 0 and an empty JSONObject for extras.
 */
package com.meituan.android.yoda;

import com.meituan.android.yoda.config.ui.UiConfig;
import com.meituan.android.yoda.monitor.log.MonitorLog;

import org.json.JSONObject;

public final class YodaUiConfigBuilder implements UiConfig {

    private int uiMode = 1;
    private int type = -1;
    private String title = null;
    private String subtitle = null;
    private int faceMaskMode = 0;
    private JSONObject extras = new JSONObject();

    private YodaUiConfigBuilder() {
    }

    public static YodaUiConfigBuilder create() {
        return new YodaUiConfigBuilder();
    }

    public YodaUiConfigBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public YodaUiConfigBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public YodaUiConfigBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public YodaUiConfigBuilder setFaceMaskMode(int mode) {
        // Every face mask mode change is logged through MonitorLog before it is stored.
        MonitorLog.log("YodaUIConfig", "setFaceMaskMode, mode = " + mode, true);
        faceMaskMode = mode;
        return this;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public YodaUiConfigBuilder setExtras(JSONObject extras) {
        // A null argument is ignored, so getExtras never returns null.
        if (extras != null) {
            this.extras = extras;
        }
        return this;
    }

    @Override
    public JSONObject getExtras() {
        return extras;
    }

    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public int getFaceMaskMode() {
        return faceMaskMode;
    }
}
