/*
 * Holds the views of an ng_home_element_rank row, the rank image, rank text, name, description and
 * proportion, each found once by id on the root. inflate creates the row unattached and adds it to
 * the parent only when asked and a parent exists. It then passes the row to bind, which wraps the
 * given view as it is. There are no variables or dirty state, so callers set the views directly.
 */
package com.sankuai.ngboss.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * View binding of ng_home_element_rank (no variables): a rank row, with the medal image or rank number, the name, description and proportion.
 */
public final class ElementRankBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView rankImage;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView proportion;

    private ElementRankBinding(@NonNull View rootView) {
        this.rootView = rootView;
        rankImage = rootView.findViewById(R.id.rank_image);
        rankText = rootView.findViewById(R.id.rank_text);
        // These three ids are the same ones ElementItemBinding looks up, so both row layouts must
        // keep them for the name, description and proportion views.
        name = rootView.findViewById(R.id.element_name);
        description = rootView.findViewById(R.id.element_description);
        proportion = rootView.findViewById(R.id.element_proportion);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ElementRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ng_home_element_rank, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ElementRankBinding bind(@NonNull View rootView) {
        return new ElementRankBinding(rootView);
    }
}
