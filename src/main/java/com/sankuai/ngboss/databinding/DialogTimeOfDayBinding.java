/*
 * Finds the six views of a time range dialog once by id and holds them in final fields for the
 * dialog code, which fills the start and end texts and reads the wheel through them. inflate
 * builds the layout and may add it to a parent before handing the root to bind. That call, like a
 * direct bind call, ends in the private constructor.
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
 * View binding of dialog_time_of_day (no variables): the title, cancel and confirm buttons, the
 * start and end texts and the time wheel.
 */
public final class DialogTimeOfDayBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView startTimeText;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final NGWheelPickerView timePicker;

    /**
     * Lookups happen once here; the rest of the dialog uses the cached fields.
     */
    private DialogTimeOfDayBinding(@NonNull View rootView) {
        this.rootView = rootView;
        cancelButton = rootView.findViewById(R.id.cancel_button);
        titleText = rootView.findViewById(R.id.title_text);
        confirmButton = rootView.findViewById(R.id.confirm_button);
        startTimeText = rootView.findViewById(R.id.start_time_text);
        endTimeText = rootView.findViewById(R.id.end_time_text);
        timePicker = rootView.findViewById(R.id.time_picker);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimeOfDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; adding is done in the next step and is skipped
        // when parent is null.
        View root = inflater.inflate(R.layout.dialog_time_of_day, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Shares the single construction path with callers that bind an existing view.
        return bind(root);
    }

    @NonNull
    public static DialogTimeOfDayBinding bind(@NonNull View rootView) {
        return new DialogTimeOfDayBinding(rootView);
    }
}
