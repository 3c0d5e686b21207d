package com.sankuai.ngboss.ui.fonttext;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The text view for figures (amounts, counts): bold digits in the system font.
 */
public class MTFontTextView extends AppCompatTextView {
    public MTFontTextView(Context context) {
        this(context, null);
    }

    public MTFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.DEFAULT_BOLD);
    }
}
