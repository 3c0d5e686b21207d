/*
 * Holds direct references to the popup's root, mask, cancel text and recycler, each found once by
 * id when the binding is built. inflate creates the view tree and then the binding, while bind
 * wraps a root that was inflated elsewhere; both end in the private constructor, and getRoot hands
 * the root back for attaching or showing.
 */
package com.sankuai.ngboss.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;

/**
 * View binding of ng_category_pop (no variables): the picked-categories popup, its dimmed mask,
 * close button and list.
 */
public final class CategoryPopBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View popMask;
    @NonNull
    public final TextView popCancel;
    @NonNull
    public final RecyclerView popRecycler;

    private CategoryPopBinding(@NonNull View rootView) {
        this.rootView = rootView;
        popMask = rootView.findViewById(R.id.pop_mask);
        popCancel = rootView.findViewById(R.id.pop_cancel);
        popRecycler = rootView.findViewById(R.id.pop_recycler);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root that parent's layout params, but nothing is
        // attached here; the addView below attaches only when asked to and only when a parent
        // exists.
        View root = inflater.inflate(R.layout.ng_category_pop, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryPopBinding bind(@NonNull View rootView) {
        return new CategoryPopBinding(rootView);
    }
}
