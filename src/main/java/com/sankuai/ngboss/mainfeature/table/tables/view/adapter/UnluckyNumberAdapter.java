/*
 * Adapter for a list of integers in which tapping a row toggles that number's membership in a
 * selection set. updateData copies both inputs into its own list and set and refreshes all rows.
 * Binding and clicks read the row's current adapter position, and getSelectedNumbers returns the
 * live set.
 */
package com.sankuai.ngboss.mainfeature.table.tables.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.main.usercenter.view.UserCenterBaseAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class UnluckyNumberAdapter extends UserCenterBaseAdapter {

    private List<Integer> numbers = new ArrayList<>();
    private Set<Integer> selected = new HashSet<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((NumberViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public UnluckyNumberAdapter(Context context) {
        super(context);
    }

    public void updateData(List<Integer> numbers, Set<Integer> selected) {
        this.numbers.clear();
        this.numbers.addAll(numbers);
        this.selected.clear();
        this.selected.addAll(selected);
        // Copies instead of keeping the caller's collections, so later edits to them do not affect
        // the rows. Duplicates in numbers show as separate rows but share one selected state.
        notifyDataSetChanged();
    }

    public NumberViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(AppResources.LayoutIds.ng_table_single_choice_item, parent, false);
        NumberViewHolder holder = new NumberViewHolder(view);
        return holder;
    }

    public void bindItem(NumberViewHolder holder, int position) {
        holder.numberView.setText(String.valueOf(numbers.get(holder.getAdapterPosition())));
        boolean checked = selected.contains(numbers.get(holder.getAdapterPosition()));
        holder.checkBox.setChecked(checked);
        holder.itemView.setOnClickListener((view) -> {
            toggleSelection(holder, view);
        });
    }

    private void toggleSelection(NumberViewHolder holder, View itemView) {
        // Looks the number up at click time, so a holder reused for another position toggles its
        // current number.
        Integer number = numbers.get(holder.getAdapterPosition());
        boolean checked = selected.contains(number);
        if (checked) {
            selected.remove(number);
        } else {
            selected.add(number);
        }
        // Sets the box to the opposite of the state before the toggle, matching the set change
        // above.
        holder.checkBox.setChecked(!checked);
    }

    @Override
    public int getItemCount() {
        return numbers.size();
    }

    class NumberViewHolder extends UserCenterBaseAdapter.UserCenterBaseViewHolder {

        TextView numberView;
        CompoundButton checkBox;

        NumberViewHolder(View view) {
            super(view);
            this.numberView = (TextView) view.findViewById(AppResources.ViewIds.ng_table_item_name);
            this.checkBox = (CompoundButton) view.findViewById(AppResources.ViewIds.ng_table_check_status);
            // The box ignores taps so that clicks fall through to the row listener, which keeps
            // the set and the box in step.
            checkBox.setClickable(false);
        }
    }

    public Set<Integer> getSelectedNumbers() {
        // Returns the internal set, so changes by the caller and later taps are each visible to
        // the other.
        return selected;
    }
}
