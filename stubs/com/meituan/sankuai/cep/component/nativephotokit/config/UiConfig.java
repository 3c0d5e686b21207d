/*
 * Stand-in for the image-picker SDK's look settings (see ImagePickerManager): the theme colour
 * that the picker's dialogs give their confirming button.
 */
package com.meituan.sankuai.cep.component.nativephotokit.config;

public class UiConfig {

    private int themeColor = 0xFFFF6000;

    public int getThemeColor() {
        return themeColor;
    }
}
