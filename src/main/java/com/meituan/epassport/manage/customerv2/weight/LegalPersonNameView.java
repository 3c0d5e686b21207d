package com.meituan.epassport.manage.customerv2.weight;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The legal person's name with only its first and (for names of more than two characters) last
 * character shown; the user types the characters between. getName() gives the whole name.
 */
public class LegalPersonNameView extends LinearLayout {

    private final TextView firstView;
    private final EditText middleEdit;
    private final TextView lastView;

    public LegalPersonNameView(Context context) {
        this(context, null);
    }

    public LegalPersonNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        firstView = new TextView(context);
        middleEdit = new EditText(context);
        middleEdit.setSingleLine(true);
        lastView = new TextView(context);
        addView(firstView);
        addView(middleEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(lastView);
    }

    /**
     * The name on record: its first and last characters are shown, the rest is to be typed.
     * Without a name the whole name is typed.
     */
    public void setName(String name) {
        middleEdit.setText("");
        if (TextUtils.isEmpty(name)) {
            firstView.setText("");
            lastView.setText("");
            middleEdit.setFilters(new InputFilter[0]);
            return;
        }
        firstView.setText(name.substring(0, 1));
        int hidden = name.length() <= 2 ? name.length() - 1 : name.length() - 2;
        lastView.setText(name.length() > 2 ? name.substring(name.length() - 1) : "");
        middleEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Math.max(hidden, 1))});
    }

    public String getName() {
        return firstView.getText().toString() + middleEdit.getText().toString().trim() + lastView.getText().toString();
    }

    public EditText getEditText() {
        return middleEdit;
    }
}
