/*
 * Wraps the root of one legend line and its metrics TextView, which is found by id once, at bind
 * time. inflate builds the view and then the binding, and bind wraps a root inflated elsewhere;
 * getRoot returns that root so it can be added to a container.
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
 * View binding of ng_home_channel_composition_metrics (no variables): one legend line of the channel composition chart.
 */
public final class ChannelCompositionMetricsBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView text;

    private ChannelCompositionMetricsBinding(@NonNull View rootView) {
        this.rootView = rootView;
        text = rootView.findViewById(R.id.metrics_text);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ChannelCompositionMetricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching still gives the root layout params from that
        // parent; the addView below does the attaching, and only for a non-null parent.
        View root = inflater.inflate(R.layout.ng_home_channel_composition_metrics, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChannelCompositionMetricsBinding bind(@NonNull View rootView) {
        return new ChannelCompositionMetricsBinding(rootView);
    }
}
