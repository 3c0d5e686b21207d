/*
 * Builds a horizontal form row in code, in a fixed order: label, left container, text field, right
 * container. The field takes all remaining width, and the label stays hidden until it is given
 * non-empty text. Each attach, set and bind method for extra views only adds the view to the left
 * or right container, so calling one twice adds two views. Text changes go to a single listener
 * after each edit.
 */
package com.meituan.epassport.base.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One form row: a label, optional views before the field, the text field and optional views
 * after it (a send-code button, a drop-down, an eye icon).
 */
public class EPassportFormEditText extends LinearLayout {

    /**
     * Holds views placed before the field, such as a drop-down, in the order they were added.
     */
    private final LinearLayout leftContainer;
    private final TextView labelView;
    private final EditText editText;
    /**
     * Holds views placed after the field, such as buttons and icons, in the order they were added.
     */
    private final LinearLayout rightContainer;
    /**
     * Only one listener is kept: setting another replaces it, and setting null stops
     * notifications.
     */
    private TextChangeListener textChangeListener;

    public EPassportFormEditText(Context context) {
        this(context, null);
    }

    public EPassportFormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        labelView = new TextView(context);
        labelView.setVisibility(GONE);
        leftContainer = new LinearLayout(context);
        leftContainer.setGravity(Gravity.CENTER_VERTICAL);
        editText = new EditText(context);
        // Removing the field's own background lets the row's styling show instead.
        editText.setBackground(null);
        editText.setSingleLine(true);
        rightContainer = new LinearLayout(context);
        rightContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(labelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(leftContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // A width of 0 with weight 1 makes the field fill whatever width the label and both
        // containers leave.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The watcher is added once and reads the listener field on each change, so a listener set
        // later still receives every change.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made before any listener is set are not reported.
                if (textChangeListener != null) {
                    textChangeListener.onTextChanged(s);
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Returns the raw text without trimming, unlike EditTextUtils.getText.
     */
    public String getText() {
        return editText.getText().toString();
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(editText.getText());
    }

    public TextView getLabelTextView() {
        return labelView;
    }

    public void setLabelViewText(CharSequence text) {
        labelView.setText(text);
        // A null or empty label hides the view, so it takes up no space.
        labelView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setContentViewHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setTextChangeListener(TextChangeListener listener) {
        this.textChangeListener = listener;
    }

    public void addLeftView(View view) {
        leftContainer.addView(view);
    }

    public void attachDropDown(View dropDown) {
        addLeftView(dropDown);
    }

    public void addRightView(View view) {
        rightContainer.addView(view);
    }

    public void addEndView(View view) {
        addRightView(view);
    }

    public void attachButton(View button) {
        addRightView(button);
    }

    public void setCountdownButton(View countdownButton) {
        addRightView(countdownButton);
    }

    public interface TextChangeListener {
        void onTextChanged(Editable content);
    }

    /**
     * Text set here passes through the watcher, so the listener is told about it as if it were
     * typed.
     */
    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public void bindCountdown(View countdownButton) {
        addRightView(countdownButton);
    }

    public void setDropDown(View dropDown) {
        addLeftView(dropDown);
    }

    /**
     * Shows the error under the field's hint and marks the field (setErrorViewState).
     */
    public void setErrorMsg(String message) {
        // Uses EditText.setError; the red text colour comes only from setErrorViewState, which the
        // caller invokes on its own.
        editText.setError(message);
    }

    public void setErrorViewState() {
        // Sets an opaque red text colour that stays until another colour is set.
        editText.setTextColor(0xFFFF4A4A);
    }
}
