/*
 * A popup menu of three batch actions for the table list, shown at an anchor chosen by its host.
 * Each entry reports a fixed index to the listener: 0 for delete, 1 for add and 2 for change,
 * matching the branches of the host's handler. Taps made while no listener is set do nothing. The
 * host can hide the delete and change entries before showing the menu. Hidden entries use GONE, so
 * they take no space and the menu shrinks.
 */
package com.sankuai.ngboss.mainfeature.table.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.ui.pop.AnchorPopupWindow;
import com.sankuai.ngboss.mainfeature.table.viewmodel.ItemClickListener;

public class TablePopWindow extends AnchorPopupWindow {

    /**
     * This is read on each tap, so replacing it takes effect at once.
     */
    public ItemClickListener listener;

    public TablePopWindow(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        return LayoutInflater.from(context).inflate(R.layout.ng_table_home_pop, null);
    }

    @Override
    public void initViews() {
        contentView.findViewById(R.id.tv_table_batch_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(0);
            }
        });
        contentView.findViewById(R.id.tv_table_batch_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(1);
            }
        });
        contentView.findViewById(R.id.tv_table_batch_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(2);
            }
        });
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setBatchDeleteVisible(boolean visible) {
        // Looks the view up on every call, so contentView must already be built.
        contentView.findViewById(R.id.tv_table_batch_delete).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBatchChangeVisible(boolean visible) {
        contentView.findViewById(R.id.tv_table_batch_change).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
