package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for inputs whose length a filter already limits: its callbacks do nothing, so a
 * caller overrides only the one it needs.
 */
public class MaxLengthTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
