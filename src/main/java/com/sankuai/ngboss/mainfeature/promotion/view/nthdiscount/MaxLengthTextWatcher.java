package com.sankuai.ngboss.mainfeature.promotion.view.nthdiscount;

import android.text.TextWatcher;

/**
 * A TextWatcher for inputs whose length a filter already limits: only the text after a change
 * matters, so callers implement afterTextChanged alone.
 */
public abstract class MaxLengthTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
