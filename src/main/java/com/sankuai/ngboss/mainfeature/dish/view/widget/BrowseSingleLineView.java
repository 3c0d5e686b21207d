package com.sankuai.ngboss.mainfeature.dish.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * A read-only row of the browse screens: a title on the left and its content, or a row of
 * images, on the right.
 */
public class BrowseSingleLineView extends LinearLayout {
    private final TextView titleView;
    private final TextView contentView;
    private final LinearLayout imageRow;

    public BrowseSingleLineView(Context context) {
        this(context, null);
    }

    public BrowseSingleLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#666666"));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#222222"));
        contentView.setGravity(Gravity.END);
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        imageRow = new LinearLayout(context);
        imageRow.setVisibility(GONE);
        addView(imageRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public static void setTitle(BrowseSingleLineView view, String title) {
        view.setTitle(title);
    }

    public static void setContent(BrowseSingleLineView view, String content) {
        view.setContent(content);
    }

    public static void setMaxLines(BrowseSingleLineView view, int maxLines) {
        view.contentView.setMaxLines(maxLines);
    }

    /** Shows one thumbnail per URL in place of the content text, when show is set. */
    public static void setImage(BrowseSingleLineView view, List<String> urls, boolean show) {
        view.imageRow.removeAllViews();
        boolean hasImages = show && urls != null && !urls.isEmpty();
        view.imageRow.setVisibility(hasImages ? VISIBLE : GONE);
        if (!hasImages) {
            return;
        }
        int size = view.dp(48);
        for (String url : urls) {
            ImageView image = new ImageView(view.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(Color.parseColor("#EEEEEE"));
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = view.dp(4);
            view.imageRow.addView(image, params);
            Glide.with(view.getContext()).load(url).into(image);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
