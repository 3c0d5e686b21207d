/*
 * Builds a horizontal, vertically centred bar in code: a back arrow, whose click calls
 * onBackPressed on the hosting Activity, then a title TextView that fills the rest of the row.
 */
package com.sankuai.ngboss.knb;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;

/**
 * The H5 page's title bar: a back arrow that leaves the page and the page title.
 */
public class WebViewTitleBar extends LinearLayout {

    public WebViewTitleBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(context);
        back.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ng_ic_back));
        back.setOnClickListener(v -> {
            // Only an Activity can be sent back. With any other context the click does nothing.
            if (context instanceof Activity) {
                ((Activity) context).onBackPressed();
            }
        });
        addView(back);
        TextView title = new TextView(context);
        title.setTextSize(17);
        // Width 0 with weight 1 gives the title all the space left after the arrow.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
