/*
 * An editable form row that puts a single-line EditText, aligned to the end, where the base row
 * shows its value text. Input limits come from three parts: a length filter, the emoji filter and
 * caller-given extra filters. setMaxLength, setEmojiLimit and setFilters each store their part and
 * then call applyFilters, which rebuilds the field's whole filter array, so the three can be set
 * in any order without one dropping another. The static methods take the view first so that data
 * binding can call them. setText skips equal text, and setTextWatcher reports each edit to a
 * two-way binding listener.
 */
package com.sankuai.ngboss.ui.line;

import android.content.Context;
import android.databinding.InverseBindingListener;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A form row whose value is typed in: length limits, number-only input and an emoji filter apply
 * to what may be entered.
 */
public class NGSingleLineEditView extends NGLineView {
    /**
     * Rejects a whole insertion if any char in it is a surrogate (half of a pair outside the basic
     * plane, as most emoji are) or an other-symbol char. Returning "" drops the inserted text and
     * null keeps it as typed, so pasting "ab" plus an emoji inserts none of the three chars.
     */
    private static final InputFilter EMOJI_FILTER = (CharSequence source, int start, int end, Spanned dest,
            int dstart, int dend) -> {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    };

    /**
     * Null means no length limit.
     */
    private InputFilter lengthFilter;
    /**
     * Starts empty so applyFilters can add it without a null check. setFilters stores the varargs
     * array as given, so a call with no arguments clears the extras.
     */
    private InputFilter[] extraFilters = new InputFilter[0];
    private boolean emojiLimited;

    public NGSingleLineEditView(Context context) {
        this(context, null);
    }

    public NGSingleLineEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected TextView createContentView(Context context) {
        // getEditText casts contentView to EditText, so the view made here has to stay an
        // EditText.
        EditText edit = new EditText(context);
        edit.setBackground(null);
        edit.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        edit.setTextColor(TEXT_COLOR);
        edit.setHintTextColor(HINT_COLOR);
        edit.setSingleLine(true);
        return edit;
    }

    public EditText getEditText() {
        return (EditText) contentView;
    }

    /**
     * The prompt line under the field.
     */
    public TextView getHintText() {
        return descriptionView;
    }

    public android.text.method.KeyListener getKeyListener() {
        return getEditText().getKeyListener();
    }

    public void setKeyListener(android.text.method.KeyListener keyListener) {
        getEditText().setKeyListener(keyListener);
    }

    public String getTextString() {
        return getText();
    }

    public boolean isInputFocused() {
        return contentView.hasFocus();
    }

    public void addTextWatcher(TextWatcher watcher) {
        contentView.addTextChangedListener(watcher);
    }

    public void setInputType(int type) {
        contentView.setInputType(type);
    }

    /**
     * The IME action of the field (EditorInfo.IME_ACTION_*).
     */
    public void setEditImeOperations(int imeOptions) {
        contentView.setImeOptions(imeOptions);
    }

    public void setMaxLength(int length) {
        // Zero or a negative length removes the limit instead of building a filter. For example,
        // setMaxLength(20) caps the field at 20 chars, and setMaxLength(0) lifts the cap.
        lengthFilter = length > 0 ? new InputFilter.LengthFilter(length) : null;
        applyFilters();
    }

    /**
     * Filters kept beside the length and emoji limits (e.g. a price filter).
     */
    public void setFilters(InputFilter... filters) {
        extraFilters = filters;
        applyFilters();
    }

    public void setEmojiLimit(boolean limited) {
        emojiLimited = limited;
        applyFilters();
    }

    /**
     * The order is length, then emoji, then the extras. The result replaces every filter on the
     * field, including any set straight on getEditText().
     */
    private void applyFilters() {
        List<InputFilter> filters = new ArrayList<>();
        if (lengthFilter != null) {
            filters.add(lengthFilter);
        }
        if (emojiLimited) {
            filters.add(EMOJI_FILTER);
        }
        filters.addAll(java.util.Arrays.asList(extraFilters));
        contentView.setFilters(filters.toArray(new InputFilter[0]));
    }

    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        // Taking focus away as well stops a read-only row from opening the keyboard.
        contentView.setFocusable(editable);
        contentView.setFocusableInTouchMode(editable);
    }

    // ---- data-binding setters ----

    public static String getText(NGSingleLineEditView view) {
        return view.getText();
    }

    public static String getTextString(NGSingleLineEditView view) {
        return view.getText();
    }

    /**
     * Two-way binding: the listener hears every change of the typed text.
     */
    public static void setTextWatcher(NGSingleLineEditView view, InverseBindingListener listener) {
        // A null listener adds nothing. Each call adds one more watcher, and none is ever removed.
        if (listener == null) {
            return;
        }
        view.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after the edit is applied, so the binding's getter reads the new text.
                listener.onChange();
            }
        });
    }

    public static void setText(NGSingleLineEditView view, CharSequence text) {
        // Setting the same text again would move the cursor and loop a two-way binding.
        if (!view.getText().contentEquals(text == null ? "" : text)) {
            view.setText(text);
        }
    }

    public static void setMaxLength(NGSingleLineEditView view, int length) {
        view.setMaxLength(length);
    }

    public static void setMaxSize(NGSingleLineEditView view, int length) {
        view.setMaxLength(length);
    }

    public static void setEmojiLimit(NGSingleLineEditView view, boolean limited) {
        view.setEmojiLimit(limited);
    }

    public static void setSingleLine(NGSingleLineEditView view, boolean single) {
        // Goes straight to the field and can undo the single-line default set in
        // createContentView.
        view.contentView.setSingleLine(single);
    }

    public static void setNumberOnly(NGSingleLineEditView view, boolean numberOnly) {
        // false sets TYPE_CLASS_TEXT and replaces any other input type set before.
        view.setInputType(numberOnly ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
    }

    public static void setNumberInput(NGSingleLineEditView view, boolean decimal) {
        // With decimal, the flag lets a point be typed. Without it, only digits are accepted.
        view.setInputType(InputType.TYPE_CLASS_NUMBER | (decimal ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0));
    }

    public static void setDecimalEnabled(NGSingleLineEditView view, boolean decimal) {
        setNumberInput(view, decimal);
    }
}
