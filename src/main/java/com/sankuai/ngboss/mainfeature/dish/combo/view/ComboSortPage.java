/*
 * Subclasses supply the argument key, layout, title and row text, and onInitBusinessView does the
 * rest. It reads the list, fills a plain TextView adapter from it and attaches an ItemTouchHelper
 * that allows only vertical drags. Each drag step calls move on the shared items list and then
 * notifies the adapter, so the list and the rows keep the same order.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.fragment.BaseStateFragment;
import com.sankuai.ngboss.baselibrary.ui.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A page that sorts a list handed in its arguments by dragging the rows. The list is the caller's
 * own (the argument bundle keeps the object), so the new order is in place when the page closes.
 */
public abstract class ComboSortPage<T> extends BaseStateFragment<BaseViewModel> {
    /**
     * Stays an empty list when there are no arguments or the key is absent, so the page then shows
     * no rows instead of failing.
     */
    private List<T> items = new ArrayList<>();

    protected abstract String getListKey();

    protected abstract int getLayoutId();

    protected abstract String getPageTitle();

    protected abstract String getItemName(T item);

    @Override
    protected BaseViewModel obtainViewModel() {
        return new BaseViewModel();
    }

    @Override
    protected View onInitBusinessView(LayoutInflater inflater, ViewGroup container) {
        setTitle(getPageTitle());
        Bundle args = getArguments();
        if (args != null && args.getParcelableArrayList(getListKey()) != null) {
            // The double cast drops the element type the bundle returns; the elements must really
            // be T, or the cast inside getItemName fails only when a row binds.
            items = (List<T>) (List) args.getParcelableArrayList(getListKey());
        }
        View root = inflater.inflate(getLayoutId(), container, false);
        // The subclass layout must contain a RecyclerView with this id, or the next line throws a
        // NullPointerException.
        RecyclerView list = root.findViewById(R.id.ng_rv_dish_combo_sort_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        RowAdapter adapter = new RowAdapter();
        list.setAdapter(adapter);
        // Drag flags UP|DOWN and swipe flags 0, so rows can be dragged but never swiped away;
        // onSwiped is therefore left empty.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                move(from.getAdapterPosition(), to.getAdapterPosition());
                adapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                // Returning true tells ItemTouchHelper that the move happened, so the drag
                // continues from the new position.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(list);
        return root;
    }

    /**
     * Moves the row at from to the position to, shifting the rows between.
     */
    void move(int from, int to) {
        // Moves the row by adjacent swaps. For example, from 1 to 3 on [a,b,c,d] swaps 1 with 2
        // and then 2 with 3, giving [a,c,d,b]. When from equals to, neither loop runs.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Converts 16dp to pixels with the screen density; for example, density 2 gives 32 px
            // on each side.
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // TextView.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(getItemName(items.get(position)));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
