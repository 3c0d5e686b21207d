/*
 * Works as a plain view holder, not a data binding. bind looks up three views by id under the
 * given root, and inflate creates the row detached, adds it to the parent when asked, then binds
 * it.
 */
package com.sankuai.ngboss.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * View binding of ng_time_edit_item (no variables): a sale period's text with its edit and delete
 * buttons.
 */
public final class TimeEditItemBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final TextView editButton;

    private TimeEditItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        // The lookups run once per instance, and each bind call creates a new holder with fresh
        // lookups.
        timeText = rootView.findViewById(R.id.time_text);
        deleteButton = rootView.findViewById(R.id.delete_button);
        editButton = rootView.findViewById(R.id.edit_button);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TimeEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the row root itself, which bind needs rather
        // than the parent.
        View root = inflater.inflate(R.layout.ng_time_edit_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TimeEditItemBinding bind(@NonNull View rootView) {
        return new TimeEditItemBinding(rootView);
    }
}
