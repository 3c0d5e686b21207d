/*
 * Binds a list of TableArea to rows inflated from ng_table_area_item, one row per area, and
 * reports a tapped row's area name to an optional listener. setData replaces the whole list and
 * redraws. The adapter copies the elements into its own list, so later changes to the caller's
 * list do not alter the rows.
 */
package com.sankuai.ngboss.mainfeature.table.tablearea.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.table.tablearea.model.TableArea;

import java.util.ArrayList;
import java.util.List;

/**
 * The area list: each row shows an area's name and its table count; a tap reports the name.
 */
public class TableAreaAdapter extends RecyclerView.Adapter<TableAreaAdapter.AreaHolder> {

    public interface OnAreaClickListener {
        void onAreaClick(String areaName);
    }

    private final Context context;
    /**
     * Owned by the adapter and changed only by setData.
     */
    private final List<TableArea> areas = new ArrayList<>();
    private OnAreaClickListener listener;

    public TableAreaAdapter(Context context) {
        this.context = context;
    }

    public void setOnAreaClickListener(OnAreaClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<TableArea> data) {
        areas.clear();
        // A null list leaves the adapter empty rather than failing.
        if (data != null) {
            areas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public AreaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaHolder(LayoutInflater.from(context).inflate(R.layout.ng_table_area_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AreaHolder holder, int position) {
        TableArea area = areas.get(position);
        holder.name.setText(area.getName());
        // The count takes the table suffix, e.g. 5 shows as 5桌.
        holder.count.setText(area.getTableCount() + "桌");
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still receives taps; with
            // none set, the tap does nothing.
            if (listener != null) {
                listener.onAreaClick(area.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return areas.size();
    }

    static class AreaHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView count;

        AreaHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.ng_table_area_item_name);
            count = itemView.findViewById(R.id.ng_table_area_item_count);
        }
    }
}
