/*
 * A form row whose value is a Switch, placed in the base row just before the unit view. The value
 * text stays behind it only as an invisible spacer. The switch's single check-change listener
 * passes each change first to the caller's listener and then to the two-way binding listener. Taps
 * go separately to the extra click listener. setEditable and the binding disable setters all reach
 * the switch's enabled state.
 */
package com.sankuai.ngboss.ui.line;

import android.content.Context;
import android.databinding.InverseBindingListener;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

/**
 * A form row with an on/off switch.
 */
public class NGSwitchLineView extends NGLineView {
    private final Switch switchView;
    private CompoundButton.OnCheckedChangeListener checkListener;
    private InverseBindingListener bindingListener;
    private OnClickListener extraClickListener;

    public NGSwitchLineView(Context context) {
        this(context, null);
    }

    public NGSwitchLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        switchView = new Switch(context);
        // Inserted at the unit view's index, so the switch sits just before the unit.
        row.addView(switchView, row.indexOfChild(unitView));
        // A click fires on user taps only, not on setChecked. The row, not the switch, is passed
        // on.
        switchView.setOnClickListener(v -> {
            if (extraClickListener != null) {
                extraClickListener.onClick(this);
            }
        });
        // Also fires when setChecked changes the state from code. The caller's listener always
        // hears it before the binding does.
        switchView.setOnCheckedChangeListener((button, checked) -> {
            if (checkListener != null) {
                checkListener.onCheckedChanged(button, checked);
            }
            if (bindingListener != null) {
                bindingListener.onChange();
            }
        });
    }

    @Override
    protected TextView createContentView(Context context) {
        TextView spacer = super.createContentView(context);
        // INVISIBLE keeps the spacer's room in the row, where GONE would let the other views
        // shift.
        spacer.setVisibility(INVISIBLE);
        return spacer;
    }

    public boolean isChecked() {
        return switchView.isChecked();
    }

    public boolean isOn() {
        return isChecked();
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void toggle() {
        switchView.toggle();
    }

    public void setSwitchButtonEnable(boolean enable) {
        switchView.setEnabled(enable);
    }

    public void setSwitchButtonClickable(boolean clickable) {
        switchView.setClickable(clickable);
    }

    public Switch getSwitchView() {
        return switchView;
    }

    /** Also told when the user taps the switch, besides the check change. */
    public void setExtraClickListener(OnClickListener listener) {
        extraClickListener = listener;
    }

    public void setOnCheckChangedListener(CompoundButton.OnCheckedChangeListener listener) {
        checkListener = listener;
    }

    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        // A disabled switch also ignores taps, so neither listener hears a user change.
        switchView.setEnabled(editable);
    }

    // ---- data-binding setters ----

    public static void setSwitch(NGSwitchLineView view, boolean checked) {
        // Skipping an equal state keeps a two-way binding from looping through the check listener.
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static boolean getSwitch(NGSwitchLineView view) {
        return view.isChecked();
    }

    /**
     * Two-way binding of the switch: the listener hears each change.
     */
    public static void setClickListener(NGSwitchLineView view, InverseBindingListener listener) {
        // Replaces any earlier binding listener; null stops the reports.
        view.bindingListener = listener;
    }

    public static void setDisable(NGSwitchLineView view, boolean disabled) {
        // setDisable and setSwitchDisable invert their flag, while setSwitchable passes it through
        // as is.
        view.setEditable(!disabled);
    }

    public static void setSwitchDisable(NGSwitchLineView view, boolean disabled) {
        view.setEditable(!disabled);
    }

    public static void setSwitchable(NGSwitchLineView view, boolean switchable) {
        view.setEditable(switchable);
    }

    /**
     * The link's words; whether it shows is the row's own setLinkTextVisibility.
     */
    public static void setLinkText(NGSwitchLineView view, String text) {
        view.linkView().setText(text);
    }
}
