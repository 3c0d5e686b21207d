/*
 * Renders one table row in a multi-type RecyclerView list. onCreateViewHolder inflates the row
 * through the overridable createViewHolder, and onBindViewHolder casts the item to a TableTO and
 * fills in its name and seat count through bindTableItem. Each holder shows a fixed right arrow
 * and forwards row clicks to the listener set with setListener. It passes only an adapter
 * position, so the receiver must map that position back to the adapter's items.
 */
package com.sankuai.ngboss.mainfeature.table.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO;
import com.sankuai.ngboss.mainfeature.table.viewmodel.ItemClickListener;

import me.drakeet.multitype.ItemViewBinder;

public class TableItemBinder extends ItemViewBinder {

    /**
     * Every holder of this binder reads this at click time, so it can be set or replaced after
     * holders already exist; null means clicks are ignored.
     */
    private ItemClickListener listener;

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        TableItemViewHolder itemViewHolder = (TableItemViewHolder) holder;
        CombineAreaTableTO.AreaTablesTO.TableTO tableTO = (CombineAreaTableTO.AreaTablesTO.TableTO) item;
        bindTableItem(itemViewHolder, tableTO);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    /**
     * This is an overridable hook. The inflated layout must contain the check image id, because
     * the holder constructor calls setVisibility on that view.
     */
    protected TableItemViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TableItemViewHolder(inflater.inflate(R.layout.ng_table_home_table_item, parent, false));
    }

    protected void bindTableItem(TableItemViewHolder holder, CombineAreaTableTO.AreaTablesTO.TableTO table) {
        holder.nameText.setText(table.getName());
        holder.peopleNumText.setText(ResourceUtils.getFormattedString(R.string.ng_table_people_num, table.getSeats()));
    }

    public TableItemBinder setListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    class TableItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView peopleNumText;
        ImageView checkImage;

        public TableItemViewHolder(View root) {
            super(root);
            this.nameText = root.findViewById(R.id.ng_table_table_name);
            this.peopleNumText = root.findViewById(R.id.ng_table_table_people_num);
            this.checkImage = root.findViewById(R.id.ng_table_check_status);
            checkImage.setVisibility(View.VISIBLE);
            checkImage.setImageResource(R.drawable.ng_link_arrow_right_1);
            root.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            if (listener == null) return;
            int pos = getAdapterPosition();
            // getAdapterPosition gives -1 when the holder is not bound or a layout pass is
            // pending. Positions at or past the item count are dropped too, e.g. pos 5 with 5
            // items.
            if (pos > -1 && pos < getAdapter().getItemCount()) {
                listener.onItemClick(pos);
            }
        }
    }
}
