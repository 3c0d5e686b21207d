/*
 * Builds in code a header, made of a hint text and a done text, above a RecyclerView whose rows
 * are dragged up and down through ItemTouchHelper. Each step of a drag swaps items in the shared
 * list and moves the row. When the row is let go, the listener gets the item's id and its new
 * index once, and only if it moved. The list given to setData is reordered in place, so the caller
 * reads the final order from it. The done text calls both no-argument listener methods.
 */
package com.sankuai.ngboss.ui.sort;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A list reordered by dragging its rows. The order is kept in the list given to setData; each
 * drop hands the moved item and its new place to the listener, and "done" tells it the order is
 * final.
 */
public class NGSortView extends LinearLayout {
    /**
     * One event, "done", under the names the pages use; each page implements the one it needs.
     */
    public interface OnSortListener {
        /**
         * On done this is called first, before onSortConfirm.
         */
        default void onSort() {
        }

        /**
         * A drop: the moved item's id and its new position in the list.
         */
        default void onSort(String itemId, int position) {
        }

        default void onSortConfirm() {
        }
    }

    /**
     * The parts of the view that pages change.
     */
    public static class Binding {
        /**
         * The hint text, which pages may change.
         */
        public final TextView headerView;

        Binding(TextView headerView) {
            this.headerView = headerView;
        }
    }

    private final Binding binding;
    private final RecyclerView listView;
    /**
     * After setData this is the caller's own list, not a copy.
     */
    private List<SortableItem> items = new ArrayList<>();
    private OnSortListener listener;
    /** Where the row being dragged started, -1 when none is. */
    private int dragFrom = -1;

    public NGSortView(Context context) {
        this(context, null);
    }

    public NGSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(16), dp(8), dp(16), dp(8));
        TextView hint = new TextView(context);
        hint.setText("按住右侧拖动调整顺序");
        hint.setTextColor(Color.parseColor("#999999"));
        // Weight 1 pushes the done text to the right end of the header.
        header.addView(hint, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView done = new TextView(context);
        done.setText("完成");
        done.setTextColor(Color.parseColor("#FF6000"));
        done.setOnClickListener(v -> notifySorted());
        header.addView(done);
        addView(header);
        // Binding exposes only the hint; the done text is not reachable from it.
        binding = new Binding(hint);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(new RowAdapter());
        // Height 0 with weight 1 gives the list all the height left under the header.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // Drag flags allow up and down only, and the swipe flags are 0, so rows cannot be swiped
        // away.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                    @NonNull RecyclerView.ViewHolder to) {
                // onMove fires for each row passed during one drag; only the first call records
                // where the drag started.
                if (dragFrom < 0) {
                    dragFrom = from.getAdapterPosition();
                }
                // Returning true tells the helper the move took place, so the drag goes on from
                // the new slot.
                move(from.getAdapterPosition(), to.getAdapterPosition());
                return true;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // After the drop, the holder's adapter position is where the row ended up.
                int to = viewHolder.getAdapterPosition();
                // A drag that ends where it began, or a row no longer in the adapter, reports
                // nothing.
                if (dragFrom >= 0 && to >= 0 && to != dragFrom && listener != null) {
                    listener.onSort(items.get(to).getItemId(), to);
                }
                // Reset so that the next drag records its own start.
                dragFrom = -1;
            }

            // Never called, since no swipe direction is enabled.
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(listView);
    }

    public Binding getBinding() {
        return binding;
    }

    /**
     * The list itself is reordered, so the caller reads the new order from it.
     */
    @SuppressWarnings("unchecked")
    public void setData(List<? extends SortableItem> data) {
        // The unchecked cast keeps the caller's list rather than copying it, so moves show up in
        // that list; null gives the view an empty list of its own.
        items = data == null ? new ArrayList<>() : (List<SortableItem>) data;
        listView.getAdapter().notifyDataSetChanged();
    }

    public void setOnSortListener(OnSortListener listener) {
        this.listener = listener;
    }

    /**
     * Moves the item one place at a time so the others keep their order: moving from 1 to 3 in A B
     * C D gives A C D B.
     */
    void move(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // One notifyItemMoved matches the swaps, since together they amount to removing at from
        // and inserting at to.
        listView.getAdapter().notifyItemMoved(from, to);
    }

    void notifySorted() {
        if (listener == null) {
            return;
        }
        listener.onSort();
        listener.onSortConfirm();
    }

    /**
     * Converts dp to whole pixels, rounding.
     */
    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumHeight(dp(52));
            row.setPadding(dp(16), 0, dp(16), 0);
            row.setBackgroundColor(Color.WHITE);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            TextView name = new TextView(parent.getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setTextColor(Color.parseColor("#222222"));
            row.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView handle = new TextView(parent.getContext());
            handle.setText("≡");
            handle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            row.addView(handle);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        /**
         * Sets only the name; the handle text is fixed when the row is created.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).setText(items.get(position).getItemName());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
