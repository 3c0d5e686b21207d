/*
 * Stand-in for Glide's request builder. a() and d() are the loader's own short names for its
 * cache and transition options, which a resource drawn straight into the view does not need.
 */
package com.bumptech.glide;

import android.widget.ImageView;

public final class RequestBuilder {

    private final int resourceId;

    RequestBuilder(int resourceId) {
        this.resourceId = resourceId;
    }

    public RequestBuilder a() {
        return this;
    }

    public RequestBuilder d() {
        return this;
    }

    public void into(ImageView view) {
        view.setImageResource(resourceId);
    }
}
