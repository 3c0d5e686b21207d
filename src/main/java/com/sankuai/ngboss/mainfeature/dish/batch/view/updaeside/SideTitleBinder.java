/*
 * Turns each String item of the side list into a title row; the side view model adds one such item
 * for the selection, holding its count.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ngboss.R;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A section title of the side list.
 */
public class SideTitleBinder extends ItemViewBinder<String, SideTitleBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The cast needs the root of ng_dish_side_title to be a TextView; any other root fails
        // here with a ClassCastException.
        return new ViewHolder((TextView) inflater.inflate(R.layout.ng_dish_side_title, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String title) {
        holder.title.setText(title);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}
