/*
 * Gathers the twelve views of a time filter dialog in one pass of id lookups: four choice texts,
 * three row containers, two date texts, the wheel and the two buttons. Callers switch choices by
 * working on these fields; nothing here listens or holds state. Views come either from inflate,
 * which builds the layout and can add it to a parent, or from bind on an existing tree. Both go
 * through the private constructor.
 */
package com.sankuai.ngboss.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.ui.wheel.NGWheelPickerView;

/**
 * View binding of dialog_time_filter (no variables): the cancel and confirm buttons, the day,
 * week, month and custom choices with the week and month rows, the custom start and end texts
 * and the date wheel.
 */
public final class DialogTimeFilterBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView timeFilterDay;
    @NonNull
    public final TextView timeFilterWeek;
    @NonNull
    public final TextView timeFilterMoon;
    @NonNull
    public final TextView timeFilterCustomize;
    @NonNull
    public final LinearLayout weekLayout;
    @NonNull
    public final LinearLayout monthLayout;
    @NonNull
    public final LinearLayout customDateLayout;
    @NonNull
    public final TextView startDateText;
    @NonNull
    public final TextView endDateText;
    @NonNull
    public final NGWheelPickerView wheelPicker;

    /**
     * Each lookup runs once here, so later code reads fields instead of searching the tree.
     */
    private DialogTimeFilterBinding(@NonNull View rootView) {
        this.rootView = rootView;
        cancelButton = rootView.findViewById(R.id.cancel_button);
        confirmButton = rootView.findViewById(R.id.confirm_button);
        timeFilterDay = rootView.findViewById(R.id.time_filter_day);
        timeFilterWeek = rootView.findViewById(R.id.time_filter_week);
        timeFilterMoon = rootView.findViewById(R.id.time_filter_moon);
        timeFilterCustomize = rootView.findViewById(R.id.time_filter_customize);
        // Field names differ from ids here: weekLayout, monthLayout and customDateLayout read ids
        // ending in _ll, and the month ones use moon, so search by id when editing the layout.
        weekLayout = rootView.findViewById(R.id.time_filter_week_ll);
        monthLayout = rootView.findViewById(R.id.time_filter_moon_ll);
        customDateLayout = rootView.findViewById(R.id.time_filter_customize_choose_ll);
        startDateText = rootView.findViewById(R.id.start_date_text);
        endDateText = rootView.findViewById(R.id.end_date_text);
        wheelPicker = rootView.findViewById(R.id.wheel_picker);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimeFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that adding is controlled only by the check below, while
        // parent still provides layout params.
        View root = inflater.inflate(R.layout.dialog_time_filter, parent, false);
        // With attachToParent true and a null parent, the view stays unattached and no error is
        // raised.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTimeFilterBinding bind(@NonNull View rootView) {
        // Works on any view tree holding these ids, whether or not inflate produced it.
        return new DialogTimeFilterBinding(rootView);
    }
}
