/*
 * Data-binding setters for the question-mark view beside the row's title. One pair shows or hides
 * it, and the other gives it a tap handler.
 */
package com.sankuai.ngboss.ui.line;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A value row with a question mark beside its title that explains the field.
 */
public class NGSingleLineQuestionMarkView extends NGSingleLineView {
    public NGSingleLineQuestionMarkView(Context context) {
        this(context, null);
    }

    public NGSingleLineQuestionMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setMarkVisible(NGSingleLineQuestionMarkView view, boolean visible) {
        // GONE, not INVISIBLE, so the hidden mark frees its space in the row.
        view.questionView.setVisibility(visible ? VISIBLE : GONE);
    }

    public static void setQuestionMarkVisible(NGSingleLineQuestionMarkView view, boolean visible) {
        setMarkVisible(view, visible);
    }

    public static void setMarkClickListener(NGSingleLineQuestionMarkView view, OnClickListener listener) {
        view.questionView.setOnClickListener(listener);
    }
}
