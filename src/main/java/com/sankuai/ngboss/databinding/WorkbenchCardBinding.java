/*
 * Plain view holder for a workbench category card. The constructor looks up the title TextView and
 * the entry RecyclerView once, and both inflate and bind return a holder around the card's root
 * view.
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
 * View binding of ng_workbench_card (no variables): a workbench category card: its title and the grid of its entries.
 */
public final class WorkbenchCardBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView recyclerView;

    private WorkbenchCardBinding(@NonNull View rootView) {
        this.rootView = rootView;
        titleView = rootView.findViewById(R.id.title_view);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkbenchCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the card itself rather than the parent. The
        // card is then added to the parent by hand, so rootView is always the card, whatever
        // attachToParent says.
        View root = inflater.inflate(R.layout.ng_workbench_card, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkbenchCardBinding bind(@NonNull View rootView) {
        return new WorkbenchCardBinding(rootView);
    }
}
