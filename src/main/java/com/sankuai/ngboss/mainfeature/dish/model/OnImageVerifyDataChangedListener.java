package com.sankuai.ngboss.mainfeature.dish.model;

/**
 * Told the image a row now shows and its audit data.
 */
public interface OnImageVerifyDataChangedListener {
    void onChanged(String imageUrl, ImageVerifyData data);
}
