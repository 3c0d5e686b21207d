/*
 * Stand-in for MultiType's MultiTypeAdapter (me.drakeet.multitype 3.x, not served by a registry):
 * a RecyclerView adapter that shows each item through the binder registered for its class.
 */
package me.drakeet.multitype;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<?> items;
    private final TypePool typePool = new TypePool();

    public MultiTypeAdapter() {
        this(new ArrayList<>());
    }

    public MultiTypeAdapter(List<?> items) {
        this.items = items;
    }

    /** Shows items of the class (and of its subclasses) through the binder, in place of an earlier registration. */
    public <T> void register(Class<? extends T> clazz, ItemViewBinder<T, ?> binder) {
        typePool.unregister(clazz);
        register(clazz, binder, (position, item) -> 0);
    }

    /** Starts registering the class to several binders: to(...) names them, a linker picks one. */
    public <T> OneToManyFlow<T> register(Class<? extends T> clazz) {
        typePool.unregister(clazz);
        return new OneToManyFlow<>(this, clazz);
    }

    <T> void register(Class<? extends T> clazz, ItemViewBinder<T, ?> binder, Linker<T> linker) {
        binder.adapter = this;
        typePool.register(clazz, binder, linker);
    }

    public List<?> getItems() {
        return items;
    }

    /**
     * Unlike MultiType, this stub does not reject null items; the null surfaces later, in
     * getItemCount.
     */
    public void setItems(List<?> items) {
        this.items = items;
    }

    public TypePool getTypePool() {
        return typePool;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int index = typePool.firstIndexOf(item.getClass());
        if (index < 0) {
            // MultiType throws its BinderNotFoundException here, where this stub throws
            // IllegalStateException.
            throw new IllegalStateException("No binder registered for " + item.getClass());
        }
        return index + ((Linker<Object>) typePool.getLinker(index)).index(position, item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return typePool.getItemViewBinder(viewType).onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        ItemViewBinder<Object, RecyclerView.ViewHolder> binder =
                (ItemViewBinder<Object, RecyclerView.ViewHolder>) typePool.getItemViewBinder(holder.getItemViewType());
        binder.onBindViewHolder(holder, items.get(position), payloads);
    }

    /**
     * Only recycling reaches the binder here; MultiType also forwards failed recycles and window
     * attach and detach.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ((ItemViewBinder<Object, RecyclerView.ViewHolder>) typePool.getItemViewBinder(holder.getItemViewType())).onViewRecycled(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public long getItemId(int position) {
        ItemViewBinder<Object, RecyclerView.ViewHolder> binder =
                (ItemViewBinder<Object, RecyclerView.ViewHolder>) typePool.getItemViewBinder(getItemViewType(position));
        return binder.getItemId(items.get(position));
    }
}
