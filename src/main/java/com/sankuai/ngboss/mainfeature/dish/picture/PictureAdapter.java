/*
 * Keeps its own copy of the picture URLs and a nullable selected position, and copies every
 * selection change into the view model's selectedUrl LiveData. Picture cells are ImageViews built
 * in code and loaded with Glide; the closing row is a plain TextView.
 */
package com.sankuai.ngboss.mainfeature.dish.picture;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture library's results in a grid, one image a cell, and a closing row (view type -1,
 * the whole width) under a non-empty list. A tap selects one picture; the view model keeps it.
 */
public class PictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_FOOTER = -1;

    private final PictureViewModel viewModel;
    private final List<String> pictures = new ArrayList<>();
    /**
     * Null means nothing is selected. The value indexes pictures, so submitList resets it whenever
     * the list is replaced.
     */
    private Integer selectedPosition;

    public PictureAdapter(PictureViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Replaces the list (null gives an empty one), clears the selection both here and in the view
     * model, then redraws everything.
     */
    public void submitList(List<String> list) {
        pictures.clear();
        if (list != null) {
            pictures.addAll(list);
        }
        clearSelection();
        notifyDataSetChanged();
    }

    /**
     * Only resets the state and redraws no item, so the old highlight stays until the next bind;
     * submitList triggers that bind.
     */
    public void clearSelection() {
        selectedPosition = null;
        viewModel.getSelectedUrl().setValue(null);
    }

    public Integer getSelectedPosition() {
        return selectedPosition;
    }

    public String getSelectedUrl() {
        return selectedPosition == null ? null : pictures.get(selectedPosition);
    }

    public String getSelectedImageUrl() {
        return getSelectedUrl();
    }

    @Override
    public int getItemViewType(int position) {
        return position < pictures.size() ? TYPE_PICTURE : TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // Example: 5 URLs give 6 items, with position 5 as the closing row. No URLs give 0 items,
        // so an empty result shows no closing row.
        return pictures.isEmpty() ? 0 : pictures.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setGravity(Gravity.CENTER);
            footer.setPadding(0, 24, 0, 24);
            footer.setText("没有更多了");
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(footer) { };
        }
        ImageView image = new ImageView(parent.getContext());
        // Cell height is a third of the parent's width; for example, 1080 px gives 360 px. Before
        // the parent is laid out its width is 0, and the cell falls back to MATCH_PARENT.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : ViewGroup.LayoutParams.MATCH_PARENT;
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setPadding(4, 4, 4, 4);
        return new RecyclerView.ViewHolder(image) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            return;
        }
        ImageView image = (ImageView) holder.itemView;
        String url = pictures.get(position);
        boolean selected = selectedPosition != null && selectedPosition == position;
        // The 4 px padding leaves a rim where this background shows, and that rim is the selection
        // mark.
        image.setBackgroundColor(selected ? Color.parseColor("#FF6000") : Color.TRANSPARENT);
        Glide.with(image.getContext()).load(url).into(image);
        image.setOnClickListener(v -> {
            // The holder's current position is read at tap time instead of the bound one, and a
            // holder no longer in the adapter is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            Integer previous = selectedPosition;
            selectedPosition = adapterPosition;
            viewModel.getSelectedUrl().setValue(pictures.get(adapterPosition));
            if (previous != null) {
                // Both the old and the new cell are redrawn, so only one of them shows the
                // highlight.
                notifyItemChanged(previous, new Object());
            }
            notifyItemChanged(adapterPosition, new Object());
        });
    }
}
