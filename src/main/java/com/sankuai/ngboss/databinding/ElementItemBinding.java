/*
 * Holds the three text views of an ng_home_element_item legend row, found once by id so callers
 * can fill them directly. inflate adds the new view to the parent only when asked and a parent
 * exists, then passes it to bind. bind wraps an already inflated row the same way. The class keeps
 * no variables or dirty state and never rebinds.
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
 * View binding of ng_home_element_item (no variables): a legend row of a card, with the name, its proportion and its description.
 */
public final class ElementItemBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView proportion;
    @NonNull
    public final TextView description;

    private ElementItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
        name = rootView.findViewById(R.id.element_name);
        proportion = rootView.findViewById(R.id.element_proportion);
        description = rootView.findViewById(R.id.element_description);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ElementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ng_home_element_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElementItemBinding bind(@NonNull View rootView) {
        // The view is not checked against the layout, so a view that lacks these ids yields null
        // fields.
        return new ElementItemBinding(rootView);
    }
}
