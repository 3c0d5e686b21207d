/*
 * Shows a SelectData's items as rows of a vertical list built in code; each row holds a name text
 * and a mark text. A tap goes through onRowClick, which checks the listener's enabled flag, then
 * the item's version support, then the permission flag. Only then does it ask the SelectData to
 * change its selection and rebind every row. The view changes the caller's SelectData in place,
 * and the caller reads the result from it.
 */
package com.sankuai.ngboss.ui.select;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * A list to choose from: each row shows an item's name (and note), a check mark when chosen.
 * A tap changes the selection as its SelectData does (one item, or several), then tells the
 * listener.
 */
public class NGSelectView extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(int position);

        /**
         * After onItemClick.
         */
        default void onItemSelect(int position) {
        }

        /**
         * false: a tap changes nothing and onLimitedClick hears it.
         */
        default boolean isEnabled() {
            return true;
        }

        default void onLimitedClick(int position) {
        }

        /**
         * A tap on an item the store's version does not support (it cannot be chosen).
         */
        default void onTakeAwayClick(int position) {
        }
    }

    /**
     * Null until setSelectState is called; while it is null the list has no rows and taps do
     * nothing.
     */
    private SelectData<? extends SelectableItem> data;
    private OnItemClickListener listener;
    /**
     * True by default, so on a page that never sets it, taps change the selection.
     */
    private boolean hasPermission = true;

    public NGSelectView(Context context) {
        this(context, null);
    }

    public NGSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ItemAdapter());
    }

    public void setSelectState(SelectData<? extends SelectableItem> data) {
        this.data = data;
        refresh();
    }

    public SelectData<? extends SelectableItem> getSelectState() {
        return data;
    }

    public List<? extends SelectableItem> getItems() {
        return data == null ? Collections.emptyList() : data.getItems();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Without permission the list only shows the selection.
     */
    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public void refresh() {
        getAdapter().notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        refresh();
    }

    /**
     * The cast lets a SelectData of any item type be asked; the items come from the same data, so
     * their types match.
     */
    @SuppressWarnings("unchecked")
    private boolean isSelected(SelectableItem item) {
        return ((SelectData<SelectableItem>) data).isSelected(item);
    }

    /**
     * The order of the checks decides which callback a tap gets: a disabled listener comes before
     * a greyed item, and a greyed item comes before missing permission; only the last case is
     * silent.
     */
    private void onRowClick(int position) {
        if (data == null) {
            return;
        }
        if (listener != null && !listener.isEnabled()) {
            listener.onLimitedClick(position);
            return;
        }
        if (data.getItems().get(position).isLowVersion()) {
            if (listener != null) {
                listener.onTakeAwayClick(position);
            }
            return;
        }
        if (!hasPermission) {
            return;
        }
        // Changes the selection, then rebinds all rows, since in a single selection the row chosen
        // before must lose its mark too.
        data.select(position);
        refresh();
        if (listener != null) {
            // Both calls come after the selection has changed, so they can read the new state.
            listener.onItemClick(position);
            listener.onItemSelect(position);
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinimumHeight(dp(52));
            row.setPadding(dp(16), dp(8), dp(16), dp(8));
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            TextView name = new TextView(parent.getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            // Width 0 with weight 1 gives the name all the space left after the mark.
            row.addView(name, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            TextView mark = new TextView(parent.getContext());
            mark.setTextColor(Color.parseColor("#FF6000"));
            row.addView(mark);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SelectableItem item = data.getItems().get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            TextView name = (TextView) row.getChildAt(0);
            TextView mark = (TextView) row.getChildAt(1);
            String note = item.getNoteName();
            // A null or empty note leaves only the name; otherwise the note goes on a second line.
            name.setText(TextUtils.isEmpty(note) ? item.getItemName() : item.getItemName() + "\n" + note);
            name.setTextColor(item.isLowVersion() ? Color.parseColor("#BBBBBB") : Color.parseColor("#222222"));
            boolean selected = isSelected(item);
            String attribute = item.getAttribute();
            // When the item is chosen the check mark takes the place of the attribute text; a null
            // attribute shows nothing.
            mark.setText(selected ? "✓" : (attribute == null ? "" : attribute));
            // Reads the position when the tap happens, not the position this row was bound with.
            row.setOnClickListener(v -> onRowClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return data == null ? 0 : data.getItems().size();
        }
    }

    /**
     * Converts dp to whole pixels with rounding: 16 dp at density 2.5 gives 40 pixels.
     */
    private int dp(float value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
