/*
 * A RecyclerView that sets up its own horizontal LinearLayoutManager and an AssociationAdapter in
 * its constructor, then works through that adapter in setData, getData and setOnItemClickCallback.
 * Each of these casts getAdapter() back to AssociationAdapter, so an adapter set from outside
 * would make them throw ClassCastException.
 */
package com.sankuai.ngboss.mainfeature.dish.association;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.DishItemClickListener;

import java.util.List;

/**
 * The row of suggestions (associations) under a name or remark input, laid out horizontally.
 */
public class DishAssocitionView extends RecyclerView {

    public DishAssocitionView(Context context) {
        // Both constructors end in the same setup, whether the view is built in code or inflated
        // from a layout.
        this(context, null);
    }

    public DishAssocitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new AssociationAdapter());
    }

    /**
     * Shows these names; a null list keeps the current ones.
     */
    public void setData(List<String> names) {
        AssociationAdapter adapter = (AssociationAdapter) getAdapter();
        adapter.setItems(names);
        // Redraws every item after each call, whatever changed.
        adapter.notifyDataSetChanged();
    }

    public List<String> getData() {
        return ((AssociationAdapter) getAdapter()).getItems();
    }

    /**
     * The listener is stored on the adapter, so it lasts as long as that adapter does.
     */
    public void setOnItemClickCallback(DishItemClickListener<String> listener) {
        ((AssociationAdapter) getAdapter()).setItemClickListener(listener);
    }
}
