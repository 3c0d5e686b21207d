/*
 * Shows VerificationAdapterInfo rows in a RecyclerView, building each row in code as a vertical
 * LinearLayout that holds a title and a grey hint. The row's item type doubles as the view type.
 * Header rows (type 1) get a bold title when the holder is created, and binding hides their hint
 * and clears their click handler. Other rows show the mode name and hint, and on tap pass the
 * bound item to whatever listener is set at that moment.
 */
package com.meituan.epassport.manage.customerv2.verification.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.manage.customerv2.model.VerificationAdapterInfo;

import java.util.List;

/**
 * The list of verification ways: group headers in bold, and ways with their hint; tapping a way
 * hands it to the listener.
 */
public class VerificationAdapter extends RecyclerView.Adapter<VerificationAdapter.Holder> {

    /**
     * Any item type other than this value is drawn and handled as a selectable way.
     */
    private static final int TYPE_HEADER = 1;

    /**
     * Held by reference as passed in; getItemCount treats null as an empty list.
     */
    private final List<VerificationAdapterInfo> items;
    /**
     * Read inside the click lambda when the tap happens, so a listener set or replaced after
     * binding still receives clicks.
     */
    private OnItemClickListener listener;

    public VerificationAdapter(List<VerificationAdapterInfo> items) {
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the item's own type lets onCreateViewHolder style header holders apart from
        // way holders.
        return items.get(position).getItemType();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels, truncated by the cast: at density 1.5 it is 24 px, so vertical padding
        // is 12 px.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView title = new TextView(parent.getContext());
        TextView hint = new TextView(parent.getContext());
        hint.setTextColor(0xFF999999);
        // Bold is applied once at creation; RecyclerView keeps holders per view type, so a header
        // holder is reused only for header rows.
        if (viewType == TYPE_HEADER) {
            title.setTypeface(Typeface.DEFAULT_BOLD);
        }
        row.addView(title);
        row.addView(hint);
        return new Holder(row, title, hint);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VerificationAdapterInfo item = items.get(position);
        // Both kinds of row take their title from the mode name; findCategoryName is not shown
        // here.
        holder.title.setText(item.getFindCategoryModeName());
        holder.hint.setText(item.getFindCategoryHint());
        holder.hint.setVisibility(item.getItemType() == TYPE_HEADER ? android.view.View.GONE : android.view.View.VISIBLE);
        // Headers get a null listener so taps do nothing; way rows capture the bound item itself
        // rather than its position.
        holder.itemView.setOnClickListener(item.getItemType() == TYPE_HEADER ? null : v -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(VerificationAdapterInfo item);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView hint;

        Holder(LinearLayout row, TextView title, TextView hint) {
            super(row);
            this.title = title;
            this.hint = hint;
        }
    }
}
