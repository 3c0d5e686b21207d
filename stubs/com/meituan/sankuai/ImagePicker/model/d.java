/* Stand-in for the image-picker SDK's pick result under its short name ("d"): a(item) adds a picked image. */
package com.meituan.sankuai.ImagePicker.model;

public class d extends SelectResult {

    public void a(a item) {
        getImages().add(item instanceof ImageItem ? (ImageItem) item : new ImageItem(item.a()));
    }
}
