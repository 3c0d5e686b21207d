/*
 * Holds direct references to the dialog layout's root and its eight child views, so callers do not
 * repeat lookups. inflate builds the view tree and passes it to bind. bind looks up each required
 * id in turn and builds the binding only when all of them are found. Otherwise it throws, naming
 * the first id that is missing. The layout root must be a LinearLayout, because bind casts it.
 */
package com.sankuai.ngboss.baselibrary.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.baselibrary.R;

/**
 * View binding of the layout dialog (ConfirmDialog2's): each view with an id, found once.
 */
public final class DialogBinding {

    /**
     * The view that was passed to bind, cast to LinearLayout; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final LinearLayout checkBoxContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView headlineView;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextView negativeButton;
    @NonNull
    public final TextView positiveButton;
    @NonNull
    public final TextView titleView;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private DialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull LinearLayout checkBoxContainer, @NonNull View divider, @NonNull TextView headlineView,
            @NonNull TextView messageView, @NonNull TextView negativeButton, @NonNull TextView positiveButton,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.checkBoxContainer = checkBoxContainer;
        this.divider = divider;
        this.headlineView = headlineView;
        this.messageView = messageView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleView = titleView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's layout params are not
        // resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach set to false and attaches by hand afterwards, so root stays
        // the layout's own root. With attach set to true, inflate would return the parent, and
        // bind would search the wrong tree.
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            // Precondition: parent must be non-null when attachToParent is true; otherwise this
            // line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. When the nested chain stops early, it still holds
        // the id of the view that was not found, and the error below reports that id.
        int id = R.id.check_box;
        CheckBox checkBox = rootView.findViewById(id);
        if (checkBox != null) {
            id = R.id.check_box_container;
            LinearLayout checkBoxContainer = rootView.findViewById(id);
            if (checkBoxContainer != null) {
                id = R.id.divider;
                View divider = rootView.findViewById(id);
                if (divider != null) {
                    id = R.id.headline_view;
                    TextView headlineView = rootView.findViewById(id);
                    if (headlineView != null) {
                        id = R.id.message_view;
                        TextView messageView = rootView.findViewById(id);
                        if (messageView != null) {
                            id = R.id.negative_button;
                            TextView negativeButton = rootView.findViewById(id);
                            if (negativeButton != null) {
                                id = R.id.positive_button;
                                TextView positiveButton = rootView.findViewById(id);
                                if (positiveButton != null) {
                                    id = R.id.title_view;
                                    TextView titleView = rootView.findViewById(id);
                                    if (titleView != null) {
                                        // Reached only when all eight lookups succeed. The cast
                                        // throws ClassCastException if the layout root is not a
                                        // LinearLayout.
                                        return new DialogBinding((LinearLayout) rootView, checkBox,
                                                checkBoxContainer, divider, headlineView, messageView,
                                                negativeButton, positiveButton, titleView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the integer id into its full resource name, so the message names the missing view
        // rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
