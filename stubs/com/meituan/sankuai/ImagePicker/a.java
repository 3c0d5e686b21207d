/* Stand-in for the image-picker SDK's entry under its short name ("a"): a() is the album settings. */
package com.meituan.sankuai.ImagePicker;

import com.meituan.sankuai.ImagePicker.interfaces.b;

public final class a {

    private a() {
    }

    public static b a() {
        return ImagePickerManager.getInstallParams();
    }
}
