/* Stand-in for the image-picker SDK's picked image under its short name ("a"): its Uri. ImageItem is one. */
package com.meituan.sankuai.ImagePicker.model;

import android.net.Uri;

public class a {

    private Uri uri;

    public Uri a() {
        return uri;
    }

    public void a(Uri uri) {
        this.uri = uri;
    }
}
