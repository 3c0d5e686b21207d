/*
 * Builder-style helper whose inputs and target view can be registered in any order by chained
 * calls. Each registration, text edit or state change recomputes isComplete and applies the result
 * to the target. Inputs live in two lists kept for the binder's lifetime, and each factory or
 * alias method leads to the same add or bind code.
 */
package com.meituan.epassport.base.staterx;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a button only while every watched input is filled: a text view counts when its text
 * is not empty, a StateSource when its state is ENABLED. The button's state follows each change.
 */
public class ButtonStateBinder {

    /**
     * Inputs are only ever added, never removed; adding the same input twice lists it twice and
     * attaches a second listener.
     */
    private final List<TextView> texts = new ArrayList<>();
    private final List<StateSource> sources = new ArrayList<>();
    /**
     * Null until a button is bound, and update does nothing before then; bindButton applies the
     * current state at once.
     */
    private View target;

    /**
     * Each call returns a new binder; get, newBinder and getInstance do the same and share no
     * state.
     */
    public static ButtonStateBinder create() {
        return new ButtonStateBinder();
    }

    public static ButtonStateBinder get() {
        return create();
    }

    public static ButtonStateBinder newBinder() {
        return create();
    }

    public static ButtonStateBinder getInstance() {
        return create();
    }

    /**
     * StateSource is tested first, so an object that is both a StateSource and a TextView is
     * watched only through its state; any other object is ignored yet still triggers an update.
     */
    public ButtonStateBinder addInput(Object input) {
        if (input instanceof StateSource) {
            StateSource source = (StateSource) input;
            sources.add(source);
            // The listener ignores the state it receives and rechecks every input through update.
            source.setStateListener(state -> update());
        } else if (input instanceof TextView) {
            TextView text = (TextView) input;
            texts.add(text);
            text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only the after-change callback recomputes, so each edit updates the button
                    // once.
                    update();
                }
            });
        }
        update();
        return this;
    }

    public ButtonStateBinder watch(Object input) {
        return addInput(input);
    }

    public ButtonStateBinder observe(Object input) {
        return addInput(input);
    }

    public ButtonStateBinder addEditText(TextView input) {
        return addInput(input);
    }

    /**
     * A text field (a text view that is not a button) is watched; any other view becomes the
     * button that is enabled.
     */
    public ButtonStateBinder bind(View view) {
        // A Button is itself a TextView, so this check keeps it from being watched as input; an
        // EditText, also a TextView, is added as an input.
        if (view instanceof TextView && !(view instanceof Button)) {
            return addInput(view);
        }
        return bindButton(view);
    }

    public ButtonStateBinder bindButton(View button) {
        this.target = button;
        update();
        return this;
    }

    public ButtonStateBinder setButton(View button) {
        return bindButton(button);
    }

    public ButtonStateBinder into(View button) {
        return bindButton(button);
    }

    public ButtonStateBinder setTarget(View button) {
        return bindButton(button);
    }

    public ButtonStateBinder bindTarget(View button) {
        return bindButton(button);
    }

    /**
     * With no inputs both loops are skipped and the result is true, so a lone bound button is
     * enabled; null text counts as empty through TextUtils.isEmpty.
     */
    public boolean isComplete() {
        for (TextView text : texts) {
            if (TextUtils.isEmpty(text.getText())) {
                return false;
            }
        }
        for (StateSource source : sources) {
            if (source.getState() != EnableState.ENABLED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs after every registration and change, so the target never lags behind its inputs.
     */
    private void update() {
        if (target != null) {
            target.setEnabled(isComplete());
        }
    }
}
