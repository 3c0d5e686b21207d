package com.sankuai.ngboss.generated.callback;

import android.view.View;

/**
 * The click listener the bindings set on their views: it hands each click to the binding with
 * the number of the listener, so one binding method serves all of its click expressions.
 */
public final class ClickCallback implements View.OnClickListener {
    private final ClickCallbackListener listener;
    private final int sourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg) {
        listener.onClick(sourceId, callbackArg);
    }

    public interface ClickCallbackListener {
        void onClick(int sourceId, View callbackArg);
    }
}
