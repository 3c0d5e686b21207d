/*
 * Holds direct references to a report card's title, detail button and report grid, looked up once
 * by id from the inflated root, with no binding passes or other state.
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
 * View binding of ng_home_item_report (no variables): a report card: its title, the detail button and the grid of reports.
 */
public final class ItemReportBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView btnDetail;
    @NonNull
    public final RecyclerView recyclerView;

    private ItemReportBinding(@NonNull View rootView) {
        this.rootView = rootView;
        title = rootView.findViewById(R.id.title);
        btnDetail = rootView.findViewById(R.id.btn_detail);
        recyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @NonNull
    public View getRoot() {
        // This is the inflated card view, never the parent passed to inflate.
        return rootView;
    }

    @NonNull
    public static ItemReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView, and a null
        // parent skips it even when attachToParent is true.
        View root = inflater.inflate(R.layout.ng_home_item_report, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReportBinding bind(@NonNull View rootView) {
        // Only looks the three views up by id, so the root is expected to come from
        // ng_home_item_report.
        return new ItemReportBinding(rootView);
    }
}
