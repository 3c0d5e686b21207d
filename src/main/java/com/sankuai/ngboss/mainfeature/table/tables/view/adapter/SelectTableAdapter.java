/*
 * Renders each table row with its name, seat count and a check icon, and toggles the table's id in
 * a set when the row is tapped. The icon comes from set membership at bind time and is flipped
 * directly on click. After each toggle the listener, if set, gets the new total size of the set.
 * The getter and setter hand out and store the live set reference.
 */
package com.sankuai.ngboss.mainfeature.table.tables.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO;

import java.util.HashSet;
import java.util.Set;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds tables as checkable items and tracks the ids of the selected tables.
 */
public class SelectTableAdapter extends ItemViewBinder {

    Set<Integer> selectedTableIds = new HashSet<>();

    private SelectionListener listener;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // The item must be a CombineAreaTableTO.AreaTablesTO.TableTO; any other type fails the
        // cast.
        bindTable((TableViewHolder) holder, (CombineAreaTableTO.AreaTablesTO.TableTO) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createTableHolder(inflater, parent);
    }

    protected TableViewHolder createTableHolder(LayoutInflater inflater, ViewGroup parent) {
        final View view = inflater.inflate(AppResources.LayoutIds.ng_table_home_table_item, parent, false);
        final TableViewHolder holder = new TableViewHolder(view);
        return holder;
    }

    protected void bindTable(final TableViewHolder holder, final CombineAreaTableTO.AreaTablesTO.TableTO table) {
        holder.nameView.setText(table.getName());
        holder.peopleNumView.setText(ResourceUtils.getFormattedString(AppResources.StringRes.ng_table_people_num, table.getSeats()));
        final boolean checked = selectedTableIds.contains(table.getTableId());
        holder.checkView.setImageResource(checked ? AppResources.DrawableRes.ng_checkbox_checked : AppResources.DrawableRes.ng_checkbox_normal);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Membership is read again at click time instead of using the bind-time value,
                // because the set may have been replaced or cleared since binding.
                boolean alreadyChecked = selectedTableIds.contains(table.getTableId());
                if (alreadyChecked) {
                    selectedTableIds.remove(table.getTableId());
                } else {
                    selectedTableIds.add(table.getTableId());
                }
                // alreadyChecked holds the state before the toggle, so the icon shows the
                // opposite; for example, a checked row becomes ng_checkbox_normal.
                holder.checkView.setImageResource(alreadyChecked ? AppResources.DrawableRes.ng_checkbox_normal : AppResources.DrawableRes.ng_checkbox_checked);
                if (listener != null) {
                    // Passes the total selected count, not a change amount, despite the parameter
                    // name.
                    listener.onSelectionChanged(selectedTableIds.size());
                }
            }
        });
    }

    public Set<Integer> getSelectedTableIds() {
        return selectedTableIds;
    }

    public void setSelectedTableIds(Set<Integer> selected) {
        // Stores the caller's set itself, so later toggles change that set too.
        selectedTableIds = selected;
    }

    public void clearSelection() {
        // Only empties the set; rows already drawn keep their icon until they are bound again.
        selectedTableIds.clear();
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onSelectionChanged(int selectCountChanged);
    }

    static class TableViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView peopleNumView;
        ImageView checkView;

        TableViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(AppResources.ViewIds.ng_table_table_name);
            peopleNumView = (TextView) itemView.findViewById(AppResources.ViewIds.ng_table_table_people_num);
            checkView = (ImageView) itemView.findViewById(AppResources.ViewIds.ng_table_check_status);
            // The check icon is made visible on every holder this adapter creates.
            checkView.setVisibility(View.VISIBLE);
        }
    }
}
