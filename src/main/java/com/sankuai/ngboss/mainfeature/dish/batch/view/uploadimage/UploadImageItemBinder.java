/*
 * Binds each DishItemVO of the batch image upload to its row through data binding and turns a tap
 * on the row into an upload request. The listener gets the item and its current adapter position.
 * It also gets the image url, with null turned into an empty string, and whether that url is
 * non-empty.
 */
package com.sankuai.ngboss.mainfeature.dish.batch.view.uploadimage;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.databinding.DishImageItemBaseBinding;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.mainfeature.dish.view.vo.DishItemVO;

/**
 * One dish of the batch image upload: its name and image. A tap on the row asks to upload an image
 * for it, with the current image url (empty when it has none).
 */
public class UploadImageItemBinder extends me.drakeet.multitype.ItemViewBinder<DishItemVO, UploadImageItemBinder.ViewHolder> {

    public interface OnItemUploadListener {
        void onUpload(DishItemVO vo, int position, String url, boolean hasUrl);
    }

    private OnItemUploadListener onItemUploadListener;

    public void setOnItemUploadListener(OnItemUploadListener listener) {
        this.onItemUploadListener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(DataBindingUtil.inflate(inflater, R.layout.ng_dish_menu_batch_upload_image_item_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull DishItemVO item) {
        holder.binding.setItem(item);
        holder.binding.executePendingBindings();
        // Set on every bind, so a recycled row reports the item it now shows.
        holder.binding.displayLineView.setOnClickListener(v -> onRowClick(holder, item));
    }

    private void onRowClick(ViewHolder holder, DishItemVO item) {
        // With no listener a tap does nothing.
        if (onItemUploadListener == null) {
            return;
        }
        String url = item.imgUrl == null ? "" : item.imgUrl;
        // The position is read at tap time, so it is the row's current place. For a null imgUrl,
        // url is empty and hasUrl is false; for a non-empty url, hasUrl is true.
        onItemUploadListener.onUpload(item, holder.getAdapterPosition(), url, StringUtils.isNotEmpty(url));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final DishImageItemBaseBinding binding;

        ViewHolder(DishImageItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
