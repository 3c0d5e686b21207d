package com.meituan.android.yoda.config.ui;

import org.json.JSONObject;

/**
 * Stand-in (see YodaConfirm): how a business themes the Yoda pages.
 */
public interface UiConfig {

    int getType();

    String getTitle();

    String getSubtitle();

    int getFaceMaskMode();

    JSONObject getExtras();
}
