package com.sankuai.ngboss.ui.linkedrecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Two linked lists side by side: the groups on the left, and on the right every group's header and
 * children (a LinkedRecyclerViewAdapter); tapping a group scrolls the right list to it.
 */
public class LinkedRecyclerView extends LinearLayout {

    private final RecyclerView groupList;
    private final RecyclerView childList;

    public LinkedRecyclerView(Context context) {
        this(context, null);
    }

    public LinkedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        groupList = new RecyclerView(context);
        groupList.setLayoutManager(new LinearLayoutManager(context));
        addView(groupList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        childList = new RecyclerView(context);
        childList.setLayoutManager(new LinearLayoutManager(context));
        addView(childList, new LayoutParams(0, LayoutParams.MATCH_PARENT, 3));
    }

    public void setAdapter(RecyclerView.Adapter<?> groupAdapter, LinkedRecyclerViewAdapter<?, ?> childAdapter) {
        groupList.setAdapter(groupAdapter);
        childList.setAdapter(childAdapter);
    }

    /** Brings the right list's row at the flat position to the top. */
    public void scrollToItem(int position) {
        ((LinearLayoutManager) childList.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }
}
