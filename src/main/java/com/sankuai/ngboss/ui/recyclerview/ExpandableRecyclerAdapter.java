/*
 * A two-level list that flattens groups, followed by the children of each expanded group, into one
 * adapter list. Expansion is keyed by getGroupId, so it follows a group whose position changes
 * while its id stays the same, and groups with equal ids open and close together. locate maps a
 * flat position to {group, child} by counting rows down. getItemCount sums the same rows. The
 * group tap listener is attached when the holder is created.
 */
package com.sankuai.ngboss.ui.recyclerview;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * A two-level list: groups, each followed by its children while it is expanded. Tapping a group row
 * expands or collapses it. Subclasses give the counts, the holders and how each row binds.
 */
public abstract class ExpandableRecyclerAdapter<G extends ExpandableRecyclerAdapter.GroupHolder, C extends ExpandableRecyclerAdapter.ChildHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    /** Expanded groups, by group id. */
    private final Set<Integer> expandedGroups = new HashSet<>();

    public abstract static class GroupHolder extends RecyclerView.ViewHolder {
        public GroupHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract static class ChildHolder extends RecyclerView.ViewHolder {
        public ChildHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract G createGroupViewHolder(ViewGroup parent, int viewType);

    public abstract C createChildViewHolder(ViewGroup parent, int viewType);

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract int getGroupId(int groupPosition);

    public abstract int getChildId(int groupPosition, int childPosition);

    public abstract void onBindGroupViewHolder(G holder, int groupPosition, boolean isExpand);

    public abstract void onBindChildViewHolder(C holder, int groupPosition, int childPosition);

    /** The number of groups, the rows that paging counts. */
    public int getDataCount() {
        // Counts groups only, unlike getItemCount, which also counts the visible child rows.
        return getGroupCount();
    }

    public boolean isExpanded(int groupPosition) {
        // Looks up by id, so the set stays valid when positions shift.
        return expandedGroups.contains(getGroupId(groupPosition));
    }

    public void toggleGroup(int groupPosition) {
        int id = getGroupId(groupPosition);
        // remove returns false when the id is absent, so the same call both opens and closes.
        if (!expandedGroups.remove(id)) {
            expandedGroups.add(id);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: three groups where only the first is open, with 4 children, give 1 + 4 + 1 + 1
        // = 7 rows.
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += 1 + (isExpanded(g) ? getChildCount(g) : 0);
        }
        return count;
    }

    /** {group, child} of an adapter position; child is -1 on a group row. */
    private int[] locate(int position) {
        // Example: g0 is open with 2 children, then g1 follows. For position 3, g0 uses one row
        // (leaving 2), 2 is not below its 2 children so they use 2 more (leaving 0), and g1 then
        // returns {1, -1}.
        int remaining = position;
        for (int g = 0; g < getGroupCount(); g++) {
            if (remaining == 0) {
                return new int[]{g, -1};
            }
            remaining--;
            int children = isExpanded(g) ? getChildCount(g) : 0;
            if (remaining < children) {
                return new int[]{g, remaining};
            }
            remaining -= children;
        }
        // A position past the last row throws.
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            final G holder = createGroupViewHolder(parent, viewType);
            // Set once per created holder. It reads the position at tap time because the holder is
            // reused for other rows.
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    toggleGroup(locate(position)[0]);
                }
            });
            return holder;
        }
        return createChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            // Passes the current expanded state so the group row can draw it.
            onBindGroupViewHolder((G) holder, at[0], isExpanded(at[0]));
        } else {
            onBindChildViewHolder((C) holder, at[0], at[1]);
        }
    }
}
