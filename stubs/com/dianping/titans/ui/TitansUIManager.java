/*
 * Stand-in for the web-container SDK's (titans) page chrome settings: the back icon, the progress
 * bar drawable and the title bar that KNBWebFragment puts above the page.
 */
package com.dianping.titans.ui;

import android.view.View;

public class TitansUIManager {
    private int backIconId;
    private int customBackIconId;
    private int progressDrawableResId;
    private View defaultTitleBar;

    public void setBackIconId(int backIconId) {
        this.backIconId = backIconId;
    }

    public int getBackIconId() {
        return backIconId;
    }

    public void setCustomBackIconId(int customBackIconId) {
        this.customBackIconId = customBackIconId;
    }

    public void setProgressDrawableResId(int progressDrawableResId) {
        this.progressDrawableResId = progressDrawableResId;
    }

    public int getProgressDrawableResId() {
        return progressDrawableResId;
    }

    public void setDefaultTitleBar(View defaultTitleBar) {
        this.defaultTitleBar = defaultTitleBar;
    }

    public View getDefaultTitleBar() {
        return defaultTitleBar;
    }
}
