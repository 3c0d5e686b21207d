package com.sankuai.ngboss.ui.line;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A form row showing a value (or its hint), usually tapped to choose it. A subclass may give a
 * layout (getLayoutId) that takes the place of the value, beside the title.
 */
public class NGSingleLineView extends NGLineView {
    public NGSingleLineView(Context context) {
        this(context, null);
    }

    public NGSingleLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            View content = LayoutInflater.from(context).inflate(layoutId, row, false);
            contentView.setVisibility(GONE);
            row.addView(content, row.indexOfChild(contentView) + 1,
                    new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * The layout of the row's content; 0 (none) shows the value text.
     */
    public int getLayoutId() {
        return 0;
    }

    /**
     * Shows the image at a local address (file or content) at the end of the row.
     */
    public void setImage(String url) {
        rightIconView.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
        rightIconView.setVisibility(TextUtils.isEmpty(url) ? GONE : VISIBLE);
    }

    public void setImgEditable(boolean editable) {
        setEditable(editable);
    }
}
