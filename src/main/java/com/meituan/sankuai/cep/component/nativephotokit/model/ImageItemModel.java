package com.meituan.sankuai.cep.component.nativephotokit.model;

import android.net.Uri;

/**
 * One cell of the photo grid: type 0 is the camera cell, any other type a picture at its uri,
 * which the user may select.
 */
public class ImageItemModel {

    private int type;
    private Uri uri;
    private boolean selected;

    public int getType() {
        return type;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
