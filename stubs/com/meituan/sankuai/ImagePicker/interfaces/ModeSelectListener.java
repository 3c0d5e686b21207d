/*
 * Stand-in for the image-picker SDK's answer to "camera or album?": 1 or 2.
 */
package com.meituan.sankuai.ImagePicker.interfaces;

public interface ModeSelectListener {
    void onModeSelected(int mode);
}
