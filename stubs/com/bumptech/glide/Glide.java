/*
 * Stand-in for the Glide image loader (Glide 4 is not served by a registry): loads a drawable
 * resource into an ImageView for a page.
 */
package com.bumptech.glide;

import android.support.v4.app.Fragment;

public final class Glide {

    public static RequestManager with(Fragment fragment) {
        return new RequestManager();
    }
}
