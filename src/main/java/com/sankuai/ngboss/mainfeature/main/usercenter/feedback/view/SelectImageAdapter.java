/*
 * Turns a list of image URLs into thumbnails followed by an upload slot, so feedback images can be
 * picked and removed. getItemViewType marks the position equal to the list size as the upload slot
 * (type 1) and earlier positions as images (type 2). onCreatePictureViewHolder tags each inflated
 * view with that type so PictureViewHolder can wire upload, delete or preview clicks. Picking goes
 * through PickImageHelper, and each uploaded URL is appended to imagePaths; deletes remove the URL
 * stored on the delete icon's tag. A maxCount of 0 sets no limit, while uploadImage separately
 * refuses once ten paths are held.
 */
package com.sankuai.ngboss.mainfeature.main.usercenter.feedback.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meituan.sankuai.ImagePicker.model.ImageParams;
import com.meituan.sankuai.ImagePicker.model.ImageParamsBuilder;
import com.sankuai.meituan.android.ui.widget.ToastBar;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.log.ELog;
import com.sankuai.ngboss.baselibrary.upload.ImageUploadCallback;
import com.sankuai.ngboss.baselibrary.upload.PickImageHelper;
import com.sankuai.ngboss.baselibrary.upload.bean.ImageBean;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.mainfeature.main.usercenter.view.UserCenterBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectImageAdapter extends UserCenterBaseAdapter {
    private PictureClickListener pictureClickListener;
    /**
     * 0 means no configured limit; a positive value hides the upload slot and stops onAddClick
     * once the list reaches it.
     */
    private int maxCount;
    private List<String> imagePaths = new ArrayList();
    /**
     * These three drawables, like maxCount, are read when a holder is created, so holders built
     * earlier keep the old values.
     */
    public int deleteIconRes = AppResources.DrawableRes.ng_ic_text_delete;
    public int uploadBgRes = AppResources.DrawableRes.ng_feedback_img_upload_bg;
    public int uploadIconRes = AppResources.DrawableRes.ng_feedback_upload;

    @FunctionalInterface
    public interface PictureClickListener {
        void onPictureClick(int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Both view types produce a PictureViewHolder, so this cast holds for every holder this
        // adapter creates.
        onBindViewHolder((PictureViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return onCreatePictureViewHolder(viewGroup, viewType);
    }

    public SelectImageAdapter(Context context) {
        super(context);
    }

    /**
     * Copies the given paths into the adapter's own list, so later changes to the caller's list do
     * not show here.
     */
    public void setImagePaths(List<String> images) {
        this.imagePaths.clear();
        this.imagePaths.addAll(images);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself; changes made through it are not shown until
     * notifyDataSetChanged runs.
     */
    public List<String> getImagePaths() {
        return this.imagePaths;
    }

    public PictureViewHolder onCreatePictureViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 1) {
            view = LayoutInflater.from(this.context).inflate(AppResources.LayoutIds.ng_feedback_img_upload_item, parent, false);
            // The tag tells the holder constructor which layout it received.
            view.setTag(1);
        } else {
            view = LayoutInflater.from(this.context).inflate(AppResources.LayoutIds.ng_feedback_img_item, parent, false);
            view.setTag(2);
        }
        return new PictureViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 paths, positions 0 to 2 are images and position 3 is the upload slot.
        return position == this.imagePaths.size() ? 1 : 2;
    }

    public void onBindViewHolder(PictureViewHolder holder, int position) {
        if (getItemViewType(position) == 2) {
            ImageView ivFeedbackImage = holder.findImageView(AppResources.ViewIds.ng_iv_feedback_img);
            Glide.with(ivFeedbackImage.getContext()).load(this.imagePaths.get(position)).into(ivFeedbackImage);
            // The path stored on the delete icon's tag is what onDeleteClicked later removes.
            holder.findImageView(AppResources.ViewIds.ng_iv_feed_delete_img).setTag(this.imagePaths.get(position));
        }
    }

    // The trailing upload slot is hidden once the limit is reached
    @Override
    public int getItemCount() {
        // An empty list still shows one cell, the upload slot.
        if (CollectionUtils.isEmpty(this.imagePaths)) {
            return 1;
        }
        // With maxCount 3 and 3 paths the count is 3, so position 3, the upload slot, is never
        // bound.
        if (this.maxCount != 0 && this.imagePaths.size() >= this.maxCount) {
            return this.imagePaths.size();
        }
        return this.imagePaths.size() + 1;
    }

    public void showToast(View v, String message) {
        if (StringUtils.isEmpty(message)) {
            return;
        }
        ToastBar.make(v, message, 0).setPosition(1).setMaxLines(1).setMarginBottom(50).show();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void onAddClick(View view) {
        // Proceeds only while the list is below maxCount, or always when maxCount is 0;
        // uploadImage then applies its own ten-image cap.
        if (this.maxCount == 0 || this.imagePaths.size() < this.maxCount) {
            uploadImage(view);
        }
    }

    private void uploadImage(final View view) {
        ELog.info("SelectImageAdapter", "you click upload");
        // A fixed cap of ten paths applies whatever maxCount is; at ten or more a toast is shown
        // instead of opening the picker.
        if (this.imagePaths.size() < 10) {
            PickImageHelper.pickImage(this.context, buildImagePickerParams(), "/api/v1/cashier/images/ba-token", new ImageUploadCallback() {
                @Override
                public void onUploaded(ImageBean image) {
                    // A null image from the picker leaves the list as it is.
                    if (image == null) {
                        return;
                    }
                    SelectImageAdapter.this.imagePaths.add(image.url);
                    SelectImageAdapter.this.notifyDataSetChanged();
                }
            });
        } else {
            showToast(view, ResourceUtils.getString(AppResources.StringRes.ng_feed_back_max_num));
        }
    }

    public void setPictureClickListener(PictureClickListener listener) {
        this.pictureClickListener = listener;
    }

    class PictureViewHolder extends UserCenterBaseAdapter.UserCenterBaseViewHolder {
        public PictureViewHolder(View itemView) {
            super(itemView);
            if (itemView.getTag() != null) {
                // Tag 1 is the upload slot. It shows the limit text only when maxCount is
                // non-zero, opens the picker on click, and returns before the image wiring.
                if ((Integer) itemView.getTag() == 1) {
                    TextView textView = findTextView(AppResources.ViewIds.ng_tv_max_size);
                    textView.setVisibility(SelectImageAdapter.this.maxCount == 0 ? View.GONE : View.VISIBLE);
                    textView.setText(ResourceUtils.getFormattedString(AppResources.StringRes.ng_account_book_max_size_picture, SelectImageAdapter.this.maxCount));
                    findView(AppResources.ViewIds.ng_rl_feedback_img_upload).setBackground(ContextCompat.getDrawable(SelectImageAdapter.this.context, SelectImageAdapter.this.uploadBgRes));
                    findImageView(AppResources.ViewIds.ng_iv_feedback_img_upload).setImageDrawable(ContextCompat.getDrawable(SelectImageAdapter.this.context, SelectImageAdapter.this.uploadIconRes));
                    itemView.setOnClickListener(view -> {
                        onUploadClicked(view);
                    });
                    return;
                }
                ImageView deleteImg = findImageView(AppResources.ViewIds.ng_iv_feed_delete_img);
                deleteImg.setImageDrawable(ContextCompat.getDrawable(SelectImageAdapter.this.context, SelectImageAdapter.this.deleteIconRes));
                deleteImg.setOnClickListener(view -> {
                    onDeleteClicked(deleteImg, view);
                });
                findImageView(AppResources.ViewIds.ng_iv_feedback_img).setOnClickListener(view -> {
                    onItemClicked(view);
                });
            }
        }

        private void onUploadClicked(View view) {
            SelectImageAdapter.this.uploadImage(view);
        }

        private void onDeleteClicked(ImageView deleteImg, View view) {
            ELog.info("SelectImageAdapter", "you click delete");
            // remove(Object) drops the first equal URL, so with duplicate URLs the earliest copy
            // goes.
            String deletePath = (String) deleteImg.getTag();
            SelectImageAdapter.this.imagePaths.remove(deletePath);
            SelectImageAdapter.this.notifyDataSetChanged();
        }

        private void onItemClicked(View view) {
            if (SelectImageAdapter.this.pictureClickListener != null) {
                // Reports the holder's current adapter position, which reflects deletes made since
                // it was bound.
                SelectImageAdapter.this.pictureClickListener.onPictureClick(getAdapterPosition());
            }
        }
    }

    private ImageParams buildImagePickerParams() {
        // Allows selecting a single image, scaled to fit within 1200 by 1600 at quality 100.
        return ImageParamsBuilder.create().setMultiSelect(false).setMaxWidth(1200).setMaxHeight(1600).setQuality(100).setMaxSelectCount(1).setSelectMode(1).build();
    }
}
