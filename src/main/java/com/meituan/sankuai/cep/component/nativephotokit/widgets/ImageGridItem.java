/*
 * One cell of the image grid: either a camera tile (type 0) or a thumbnail loaded through Glide,
 * with a selection checkbox. setData binds an ImageItemModel and sets each child's visibility by
 * type. Clicks on either image view and checkbox changes are forwarded to an ItemActionListener
 * along with the bound model. The preventSelect flag silences the checkbox callback while setData
 * restores the checked state, so rebinding a cell does not report a selection.
 */
package com.meituan.sankuai.cep.component.nativephotokit.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.sankuai.ImagePicker.impls.GlideImageLoader;
import com.meituan.sankuai.cep.component.nativephotokit.R;
import com.meituan.sankuai.cep.component.nativephotokit.model.ImageItemModel;
import com.meituan.sankuai.cep.component.nativephotokit.utils.ImageUtils;

public class ImageGridItem extends RelativeLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private RecyclerImageView imageView = null;
    private ImageView cameraView = null;
    private CompoundButton selectButton = null;
    private ItemActionListener listener;
    /**
     * Non-null default, so a click before setData still passes a model to the listener.
     */
    private ImageItemModel item = new ImageItemModel();
    private boolean preventSelect;
    private GlideImageLoader imageLoader;
    private int imageSize;
    private boolean hideSelect;

    /**
     * hideSelect is assigned after the chained constructor has already run, so the checkbox
     * visibility it controls is applied in setData.
     */
    public ImageGridItem(Context context, boolean hideSelect) {
        this(context, null);
        this.hideSelect = hideSelect;
    }

    public ImageGridItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageGridItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.nativephoto_image_upload_grid_item, this);
        imageView = (RecyclerImageView) findViewById(R.id.image);
        cameraView = (ImageView) findViewById(R.id.camera);
        selectButton = (CompoundButton) findViewById(R.id.preview_select);
        if (hideSelect) {
            selectButton.setVisibility(GONE);
        } else {
            selectButton.setVisibility(VISIBLE);
            selectButton.setOnCheckedChangeListener(this);
        }
        imageView.setOnClickListener(this);
        cameraView.setOnClickListener(this);

        imageLoader = GlideImageLoader.create(context, imageView);
        // Thumbnails are requested as a 110 dp square converted to pixels.
        imageSize = ImageUtils.dpToPx(context, 110.0F);
    }

    public void setData(ImageItemModel data) {
        item = data;
        // The flag brackets the programmatic setChecked, so onCheckedChanged ignores it.
        preventSelect = true;
        selectButton.setChecked(data.isSelected());
        preventSelect = false;
        // Type 0 is the camera tile: the camera icon is shown while the thumbnail and checkbox are
        // hidden.
        imageView.setVisibility(data.getType() == 0 ? GONE : VISIBLE);
        cameraView.setVisibility(data.getType() == 0 ? VISIBLE : GONE);
        if (!hideSelect) {
            selectButton.setVisibility(data.getType() == 0 ? GONE : VISIBLE);
        } else {
            selectButton.setVisibility(GONE);
        }
        // A null URI gets the placeholder background instead of a load request.
        if (data.getUri() == null) {
            // camera use bg
            imageView.setBackgroundResource(R.drawable.nativephoto_album_pic_place_holder);
        } else {
            imageLoader.loadUri(data.getUri(),
                    R.drawable.nativephoto_album_pic_place_holder, imageSize, imageSize);
        }
    }

    public interface ItemActionListener {
        void onItemClick(View view, ImageItemModel item);

        void onItemCheckedChange(CompoundButton view, ImageItemModel item);
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, item);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (preventSelect) {
            return;
        }
        // Items without a URI never change selection. The model is updated before the listener is
        // called, so the listener reads the new state.
        if (listener != null && item.getUri() != null) {
            item.setSelected(isChecked);
            listener.onItemCheckedChange(view, item);
        }
    }

    /**
     * Lets a caller bracket its own setChecked calls the same way setData does.
     */
    public void setPreventSelectListener(boolean preventSelectListener) {
        this.preventSelect = preventSelectListener;
    }
}
