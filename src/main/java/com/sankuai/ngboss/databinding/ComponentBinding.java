/*
 * Looks up a card layout's title, detail and list views once by id and keeps them in final fields,
 * so callers reach them without searching again. A binding comes either from inflate, which builds
 * the layout and may attach it, or from bind on an existing view; both paths end in the private
 * constructor.
 */
package com.sankuai.ngboss.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * View binding of ng_home_component (no variables): a function card: its title, the detail link and the grid of entries.
 */
public final class ComponentBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDetail;
    @NonNull
    public final RecyclerView recycleView;

    private ComponentBinding(@NonNull View rootView) {
        this.rootView = rootView;
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvDetail = rootView.findViewById(R.id.tv_detail);
        recycleView = rootView.findViewById(R.id.recycle_view);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ComponentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false still gives the root layout params built for that
        // parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.ng_home_component, parent, false);
        // With attachToParent true but a null parent, the root is returned detached and no error
        // is raised.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentBinding bind(@NonNull View rootView) {
        return new ComponentBinding(rootView);
    }
}
