/*
 * Stand-in for the image-picker SDK's settings (see ImagePickerManager): here only its look.
 */
package com.meituan.sankuai.cep.component.nativephotokit.config;

public class ImagePickerConfig {

    private final UiConfig uiConfig = new UiConfig();

    public UiConfig getUiConfig() {
        return uiConfig;
    }
}
