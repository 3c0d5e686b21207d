package com.sankuai.ngboss.ui.linkedrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * The right-hand list of a LinkedRecyclerView: groups (areas), each a header row followed by its
 * child rows (tables), in one flat list. Subclasses give the counts and make and bind the rows;
 * this class maps flat positions to group and child positions and back.
 */
public abstract class LinkedRecyclerViewAdapter<AH extends LinkedRecyclerViewAdapter.AreaViewHolder,
        TH extends LinkedRecyclerViewAdapter.TableViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_AREA = 0;
    private static final int TYPE_TABLE = 1;

    /** Answers a tap on a child row; the group and child positions are given. */
    public interface OnChildClickListener {
        boolean onChildClick(int parentPosition, int position);
    }

    private OnChildClickListener onChildClickListener;

    public abstract int getAreaCount();

    public abstract int getTableCount(int areaPosition);

    public abstract AH createAreaHolder(ViewGroup parent, int viewType);

    public abstract TH createTableHolder(ViewGroup parent, int viewType);

    public abstract void bindAreaHolder(AH holder, int position);

    public abstract void bindTableHolder(TH holder, int areaPosition, int tablePosition);

    public void setOnChildClickListener(OnChildClickListener listener) {
        onChildClickListener = listener;
    }

    /** The flat position of a group's header row. */
    public int getAreaAdapterPosition(int areaPosition) {
        int position = 0;
        for (int i = 0; i < areaPosition && i < getAreaCount(); i++) {
            position += 1 + getTableCount(i);
        }
        return position;
    }

    public int getGroupStartPosition(int areaPosition) {
        return getAreaAdapterPosition(areaPosition);
    }

    public int getTableAdapterPosition(int areaPosition, int tablePosition) {
        return getAreaAdapterPosition(areaPosition) + 1 + tablePosition;
    }

    /** The group whose header is at the flat position, or -1 when the row is a child or outside. */
    public int getAreaPosition(int adapterPosition) {
        int[] place = locate(adapterPosition);
        return place != null && place[1] < 0 ? place[0] : -1;
    }

    /** {group, child} of a flat position; child -1 is the group's header; null outside the list. */
    private int[] locate(int adapterPosition) {
        if (adapterPosition < 0) {
            return null;
        }
        int start = 0;
        for (int i = 0; i < getAreaCount(); i++) {
            int size = 1 + getTableCount(i);
            if (adapterPosition < start + size) {
                return new int[]{i, adapterPosition - start - 1};
            }
            start += size;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return getAreaAdapterPosition(getAreaCount());
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        return place != null && place[1] < 0 ? TYPE_AREA : TYPE_TABLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_AREA ? createAreaHolder(parent, viewType) : createTableHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        if (place == null) {
            return;
        }
        if (place[1] < 0) {
            bindAreaHolder((AH) holder, place[0]);
            return;
        }
        final int area = place[0];
        final int table = place[1];
        bindTableHolder((TH) holder, area, table);
        holder.itemView.setOnClickListener(v -> {
            if (onChildClickListener != null) {
                onChildClickListener.onChildClick(area, table);
            }
        });
    }

    public static class AreaViewHolder extends RecyclerView.ViewHolder {
        public AreaViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class TableViewHolder extends RecyclerView.ViewHolder {
        public TableViewHolder(View itemView) {
            super(itemView);
        }
    }
}
