/*
 * Stand-in for the data-binding runtime's android.databinding.adapters.ImageViewBindingAdapter
 * (runtime 3.x, which no registry serves).
 */
package android.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    private ImageViewBindingAdapter() {
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
