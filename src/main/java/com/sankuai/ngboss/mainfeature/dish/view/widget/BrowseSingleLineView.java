package com.sankuai.ngboss.mainfeature.dish.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

import java.util.List;

/**
 * A read-only row of a browse page: a title, its content and, for dishes, the dish image. The
 * static methods are the data-binding setters the layouts use.
 */
public class BrowseSingleLineView extends NGSingleLineView {

    public BrowseSingleLineView(Context context) {
        this(context, null);
    }

    public BrowseSingleLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setTitle(BrowseSingleLineView view, String title) {
        view.setTitle(title);
    }

    public static void setContent(BrowseSingleLineView view, CharSequence content) {
        view.setContent(content);
    }

    public static void setMaxLines(BrowseSingleLineView view, int lines) {
        view.setMaxLines(lines);
    }

    /**
     * Shows the first image of urls at the row's right; no image hides it. firstOnly is the only
     * form the layouts use: the browse row has room for one image.
     */
    public static void setImage(BrowseSingleLineView view, List<String> urls, boolean firstOnly) {
        String url = urls == null || urls.isEmpty() ? null : urls.get(0);
        if (url == null || url.isEmpty()) {
            view.rightIconView.setImageDrawable(null);
            view.rightIconView.setVisibility(GONE);
            return;
        }
        view.rightIconView.setVisibility(VISIBLE);
        Glide.with(view.getContext()).load(url).into(view.rightIconView);
    }
}
