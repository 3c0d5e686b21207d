/*
 * Builds one text from a list of account extras, writing each entry as key, full-width colon and
 * value, with the entries separated by newlines.
 */
package com.meituan.epassport.base.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.meituan.epassport.base.network.model.AccountExData;

import java.util.List;

/**
 * Extra lines about an account, one "label：value" a line.
 */
public class AdditionalInformationText extends AppCompatTextView {

    public AdditionalInformationText(Context context) {
        this(context, null);
    }

    public AdditionalInformationText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExtraInfo(List<AccountExData> extraInfo) {
        StringBuilder text = new StringBuilder();
        if (extraInfo != null) {
            for (AccountExData data : extraInfo) {
                // The newline goes before every entry except the first, so the text has no
                // trailing line break.
                if (text.length() > 0) {
                    text.append('\n');
                }
                // A null value prints as nothing, so key Shop with a null value gives "Shop：".
                text.append(data.getKey()).append("：").append(data.getValue() == null ? "" : data.getValue());
            }
        }
        // A null or empty list clears the text.
        setText(text);
    }
}
