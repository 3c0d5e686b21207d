/*
 * Binds table-area rows in a MultiType list, each showing a sort control. The control appears only
 * when the area holds more than one table. A click on it reports the row's adapter position to a
 * listener set through setSortListener. The binder is raw-typed, so holders and items are cast to
 * TableCategoryViewHolder and AreaTablesTO when bound.
 */
package com.sankuai.ngboss.mainfeature.table.view;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.utils.CollectionUtils;
import com.sankuai.ngboss.mainfeature.table.tables.model.response.CombineAreaTableTO;
import com.sankuai.ngboss.mainfeature.table.viewmodel.ItemClickListener;

import me.drakeet.multitype.ItemViewBinder;

public class TableCategoryBinder extends ItemViewBinder {

    /**
     * Inner class, so its click handler reads the binder's current sortListener at click time.
     */
    class TableCategoryViewHolder extends RecyclerView.ViewHolder {

        TextView sortView;

        public TableCategoryViewHolder(View itemView) {
            super(itemView);

            sortView = itemView.findViewById(R.id.ng_table_home_sort);
            // Visible by default; bindTables then sets the real visibility for each area.
            sortView.setVisibility(View.VISIBLE);
        }

        /**
         * The tables list must be non-empty and larger than one: zero or one table hides the
         * control, and two or more show it.
         */
        private void bindTables(CombineAreaTableTO.AreaTablesTO areaTablesTO) {
            //区域下桌台多于一个时显示排序
            sortView.setVisibility(
                    !CollectionUtils.isEmpty(areaTablesTO.getTables())
                            && areaTablesTO.getTables().size() > 1
                            ? View.VISIBLE
                            : View.GONE);
            // Replaced on each bind; the position is read when clicked, and a click with no
            // listener set does nothing.
            sortView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (sortListener != null) {
                                sortListener.onItemClick(getAdapterPosition());
                            }
                        }
                    });
        }
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        // Items handed to this binder must be AreaTablesTO, or the cast fails.
        bindTableArea((TableCategoryViewHolder) holder, (CombineAreaTableTO.AreaTablesTO) item);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createViewHolder(inflater, parent);
    }

    protected TableCategoryViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TableCategoryViewHolder(
                inflater.inflate(
                    R.layout.ng_lb_table_home_table_category_item, parent, false));
    }

    protected void bindTableArea(TableCategoryViewHolder holder, CombineAreaTableTO.AreaTablesTO item) {
        holder.bindTables(item);
    }

    private ItemClickListener sortListener;

    /**
     * Returns this so the call can be chained where the binder is registered.
     */
    public TableCategoryBinder setSortListener(ItemClickListener sortListener) {
        this.sortListener = sortListener;
        return this;
    }
}
