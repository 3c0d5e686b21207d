/*
 * Stand-in for MultiType's ItemViewBinder (me.drakeet.multitype 3.x, not served by a registry):
 * creates and binds the view holders of one item class for a MultiTypeAdapter.
 */
package me.drakeet.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {

    MultiTypeAdapter adapter;

    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, T item);

    protected void onBindViewHolder(VH holder, T item, List<Object> payloads) {
        onBindViewHolder(holder, item);
    }

    /**
     * The stable id of an item, which MultiTypeAdapter.getItemId answers with; none by default.
     */
    protected long getItemId(T item) {
        return RecyclerView.NO_ID;
    }

    /** The holder's view left the list to be reused; nothing to release by default. */
    protected void onViewRecycled(VH holder) {
    }

    public final MultiTypeAdapter getAdapter() {
        return adapter;
    }

    protected final int getPosition(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }
}
