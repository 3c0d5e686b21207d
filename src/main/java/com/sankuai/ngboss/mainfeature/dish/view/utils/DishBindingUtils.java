/*
 * Static helpers for dish views: they load image URLs into an ImageView through Glide and style
 * TextView strings with color and size spans. Two loaders first call needsSizeSuffix, which passes
 * only once the view has a measured size, so calling them before layout loads the plain URL.
 * toPrimitiveBoolean and bossBox are a converter pair for two-way data binding, and the last two
 * methods edit the view's layout params.
 */
package com.sankuai.ngboss.mainfeature.dish.view.utils;

import android.databinding.InverseMethod;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.mainfeature.main.erestaurant.view.RoundedCornersTransformation;

public class DishBindingUtils {


    public static void loadImage(ImageView imageView, String imgUrl) {
        Glide.with(imageView.getContext()).load(imgUrl).into(imageView);
    }

    public static void loadImage(ImageView imageView, String imgUrl, Drawable error) {
        // A 200 by 100 pixel view turns a qualifying url into url + "@200w_100h_2e"; otherwise the
        // URL is loaded unchanged.
        if (needsSizeSuffix(imageView, imgUrl)) {
            imgUrl = imgUrl + String.format("@%sw_%sh_2e", imageView.getWidth(), imageView.getHeight());
            ELog.info("DishBindingAdapterUtils", "setImage() called with: imgUrl = [" + imgUrl + "]");
        }
        Glide.with(imageView.getContext()).load(imgUrl).error(error).into(imageView);
    }

    public static void loadImageWithTransform(ImageView imageView, String imgUrl, Drawable error, int radius) {
        if (needsSizeSuffix(imageView, imgUrl)) {
            imgUrl = imgUrl + String.format("@%sw_%sh_2e", imageView.getWidth(), imageView.getHeight());
            ELog.info("DishBindingAdapterUtils", "setImage() called with: imgUrl = [" + imgUrl + "]");
        }
        // Same size rule as the loader above, then the bitmap goes through a rounded-corners
        // transformation built with radius before it is shown.
        Glide.with(imageView.getContext()).load(imgUrl).error(error)
                .transform(new BitmapTransformation[]{new RoundedCornersTransformation(imageView.getContext(), radius)}).into(imageView);
    }

    /**
     * 如果想用 @w@h 缩放图片，需要同时满足以下条件
     * 1. ImageView 不为空
     * 2. imgUrl 不为空
     * 3. imgUrl 不含 @
     * 4. ImageView 宽高大于 0
     * 5. 图片来自指定的图片域名
     */
    private static boolean needsSizeSuffix(ImageView imageView, String imgUrl) {
        // Null checks come first so the later calls on imageView and imgUrl never see null; the
        // "@" test also stops a URL that already carries a suffix from getting a second one.
        return imageView != null &&
                imgUrl != null &&
                !imgUrl.contains("@") &&
                imageView.getWidth() > 0 &&
                imageView.getHeight() > 0 &&
                imgUrl.contains(".img.example");
    }

    public static void setHighlightedText(TextView tv, String data) {
        // data must not be null, since buildSlashSpan calls contains on it; text with no slash is
        // set plain.
        SpannableString spannableString = buildSlashSpan(tv, data);
        if (spannableString != null) {
            tv.setText(spannableString);
        } else {
            tv.setText(data);
        }
    }

    private static SpannableString buildSlashSpan(TextView tv, String data) {
        if (data.contains("/")) {
            return applySplitSpans(tv, data, "/");
        }
        return null;
    }

    private static SpannableString applySplitSpans(TextView tv, String data, String split) {
        // Only the first slash counts: for "12/kg", "12" gets the caution color at 1.4 times size,
        // and "/kg", slash included, gets the title color at normal size.
        int splitPos = data.indexOf(split);
        SpannableString spannableString = new SpannableString(data);
        spannableString.setSpan(new ForegroundColorSpan(tv.getResources().getColor(AppResources.ColorRes.NGCautionColor)), 0, splitPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.4f), 0, splitPos, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(tv.getResources().getColor(AppResources.ColorRes.NGTitleColor)), splitPos, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.0f), splitPos, data.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    public static void setTitleText(TextView tv, String data) {
        SpannableString spannableString = new SpannableString(data);
        // The span end is fixed at 5, so data needs at least five characters; setSpan rejects an
        // end past the text length.
        spannableString.setSpan(new ForegroundColorSpan(tv.getResources().getColor(AppResources.ColorRes.NGTitleColor)), 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
    }

    /**
     * A null Boolean from the model reads as false; bossBox is named as the inverse, turning the
     * view's boolean back into a Boolean when two-way binding writes to the model.
     */
    @InverseMethod("bossBox")
    public static boolean toPrimitiveBoolean(Boolean value) {
        return value != null && value;
    }

    public static Boolean bossBox(boolean value) {
        return value ? Boolean.TRUE : Boolean.FALSE;
    }


    public static void setRightMargin(TextView textView, float currMargin) {
        // The cast requires a LinearLayout parent; the float is truncated, so 12.7 becomes a 12
        // pixel margin.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) textView.getLayoutParams();
        lp.rightMargin = (int) currMargin;
        textView.setLayoutParams(lp);
    }

    /**
     * Sets the view's width to the given pixels (fraction dropped); a view not yet laid out keeps
     * its width.
     */
    public static void setLayoutWidth(TextView textView, float width) {
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        if (lp != null) {
            lp.width = (int) width;
            textView.setLayoutParams(lp);
        }
    }
}
