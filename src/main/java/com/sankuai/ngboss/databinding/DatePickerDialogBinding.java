/*
 * Looks up a picker dialog's five views once by id and holds them for the dialog code, which
 * reaches them through the fields and reaches the layout through getRoot. There is no static bind
 * here, so inflate is the only way to obtain one.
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
 * View binding of date_picker_dialog (no variables): the title and subtitle, the cancel and
 * confirm buttons and the date wheel.
 */
public final class DatePickerDialogBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final NGWheelPickerView wheelView;

    private DatePickerDialogBinding(@NonNull View rootView) {
        this.rootView = rootView;
        cancelButton = rootView.findViewById(R.id.cancel_button);
        titleView = rootView.findViewById(R.id.title_view);
        confirmButton = rootView.findViewById(R.id.confirm_button);
        subtitleView = rootView.findViewById(R.id.subtitle_view);
        wheelView = rootView.findViewById(R.id.wheel_view);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DatePickerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; whether it receives the view is decided just
        // below.
        View root = inflater.inflate(R.layout.date_picker_dialog, parent, false);
        // A true flag with a null parent leaves the view detached.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The constructor does every lookup against the freshly inflated root.
        return new DatePickerDialogBinding(root);
    }
}
