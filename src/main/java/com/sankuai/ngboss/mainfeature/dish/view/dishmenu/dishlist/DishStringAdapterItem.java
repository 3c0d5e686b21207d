/*
 * Builds, in code rather than from a layout file, a full-width centred grey TextView for String
 * items of a multitype list, and sets the string as its text on bind.
 */
package com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * A plain text row of the dish list, such as the note under a category that has no dishes.
 */
public class DishStringAdapterItem extends ItemViewBinder<String, DishStringAdapterItem.TextHolder> {

    @NonNull
    @Override
    protected TextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        // Converts 16dp to pixels: density 2.0 gives 32 px above and below; the int cast
        // truncates, so density 1.33 gives 21 px.
        float density = parent.getResources().getDisplayMetrics().density;
        // RecyclerView.LayoutParams because the parent is the RecyclerView; full width lets the
        // centring span the whole row.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(0, (int) (16 * density), 0, (int) (16 * density));
        textView.setTextColor(Color.parseColor("#999999"));
        return new TextHolder(textView);
    }

    @Override
    protected void onBindViewHolder(@NonNull TextHolder holder, @NonNull String item) {
        holder.textView.setText(item);
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        TextHolder(TextView textView) {
            super(textView);
            this.textView = textView;
        }
    }
}
