/*
 * Vertical form container that keeps its submit button disabled until every visible text field has
 * text. After inflation it gathers EditTexts up to three levels deep and finds the button among
 * its direct children. It then attaches one watcher per field, and each watcher re-checks all
 * fields on every edit.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meituan.epassport.base.utils.EditTextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含一组EditText和Button的LinearLayout布局
 */
public class TextFieldLayout extends LinearLayout {

    private List<EditText> inputs = new ArrayList<>();
    private Button submitButton;

    public TextFieldLayout(Context context) {
        super(context);
    }

    public TextFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupViews();
        initButton();
    }

    private void setupViews() {
        setOrientation(VERTICAL);
        // Level 1 is the direct children. For example, an EditText inside a wrapper inside a child
        // layout is level 3 and is found; one wrapper deeper is not.
        collectEditTexts(this,1);
        findSubmitButton(this);

        if (submitButton == null) {
            return;
        }

        watchInputs();
    }

    private void initButton() {
        EditTextUtils.setupButton(submitButton);
    }

    private void collectEditTexts(ViewGroup  parent,int level) {
        // 最多遍历三层子布局
        if (level > 3) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof EditText) {
                inputs.add((EditText) child);
            }
            if (child instanceof ViewGroup) {
                collectEditTexts((ViewGroup)child, level + 1);
            }
        }
    }

    private void findSubmitButton(ViewGroup parent) {
        // Only direct children are checked. Any Button subclass counts, and with several the last
        // one wins.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof Button) {
                submitButton = (Button) child;
            }
        }
    }

    private void watchInputs() {
        // Starts disabled and is enabled only by a later text change.
        submitButton.setEnabled(false);
        if (inputs.isEmpty()) {
            return;
        }
        for (EditText input : inputs) {
            input.addTextChangedListener(new TextFieldWatcher(inputs));
        }
    }

    private class TextFieldWatcher implements TextWatcher {

        private List<EditText> editTexts;

        TextFieldWatcher(List<EditText> editTexts) {
            this.editTexts = editTexts;
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

        /**
         * Runs only on edits, so a field that is shown or hidden changes the button only at the
         * next edit.
         */
        @Override
        public void afterTextChanged(Editable arg0) {
            if (editTexts == null || editTexts.isEmpty()) {
                return;
            }

            int engaged = 0;
            List<EditText> shownTexts = new ArrayList<>();
            for (EditText editText : editTexts) {
                // isShown is false when the field or any ancestor is not visible, so hidden fields
                // do not block submission.
                if (editText.isShown()) {
                    shownTexts.add(editText);
                }
            }
            for (EditText editText : shownTexts) {
                if (!TextUtils.isEmpty(editText.getText())) {
                    engaged++;
                }
            }

            // Example: three fields, one GONE and two filled, gives engaged 2 of 2 shown, so the
            // button is enabled. With no shown fields both tests fail and the button keeps its
            // state.
            if (submitButton != null && engaged != 0 && engaged == shownTexts.size()) {
                submitButton.setEnabled(true);
            }

            if (submitButton != null && engaged < shownTexts.size()) {
                submitButton.setEnabled(false);
            }
        }
    }
}
