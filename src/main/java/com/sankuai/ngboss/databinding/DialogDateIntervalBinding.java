/*
 * Resolves eight views of a dialog layout by id a single time and keeps them in final fields, so
 * dialog code can fill the start and end texts and drive the wheel without new lookups. inflate
 * creates the layout, optionally adds it to a parent and hands it to bind, while a direct bind
 * call wraps a view made elsewhere. Both reach the private constructor, which does every lookup.
 */
package com.sankuai.ngboss.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.ui.wheel.NGWheelPickerView;

/**
 * View binding of dialog_date_interval (no variables): the title, cancel and confirm buttons, the
 * start and end date texts, the date wheel, the no-exact-time hint and its switch.
 */
public final class DialogDateIntervalBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView startDateText;
    @NonNull
    public final TextView endDateText;
    @NonNull
    public final NGWheelPickerView datePicker;
    @NonNull
    public final TextView noExactTimeHint;
    @NonNull
    public final TextView exactTimeSwitch;

    private DialogDateIntervalBinding(@NonNull View rootView) {
        this.rootView = rootView;
        cancelButton = rootView.findViewById(R.id.cancel_button);
        titleText = rootView.findViewById(R.id.title_text);
        confirmButton = rootView.findViewById(R.id.confirm_button);
        startDateText = rootView.findViewById(R.id.start_date_text);
        endDateText = rootView.findViewById(R.id.end_date_text);
        datePicker = rootView.findViewById(R.id.date_picker);
        noExactTimeHint = rootView.findViewById(R.id.no_exact_time_hint);
        exactTimeSwitch = rootView.findViewById(R.id.exact_time_switch);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDateIntervalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false in this call, so the parent does not receive the view twice;
        // parent still shapes its layout params.
        View root = inflater.inflate(R.layout.dialog_date_interval, parent, false);
        // Skipped when parent is null, even if attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Routing through bind keeps a single construction path for inflated and existing views.
        return bind(root);
    }

    @NonNull
    public static DialogDateIntervalBinding bind(@NonNull View rootView) {
        // rootView must already contain the layout's views; nothing checks which layout it came
        // from.
        return new DialogDateIntervalBinding(rootView);
    }
}
