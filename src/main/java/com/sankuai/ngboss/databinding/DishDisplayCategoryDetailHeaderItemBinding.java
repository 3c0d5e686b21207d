/*
 * Gives typed access to the ten id-carrying views of the detail header item: three text rows, the
 * belongs container, an image row with two ImageViews, a hint, the dish title container and the
 * count text. The static table gives each view id a slot from 1 to 10. mapBindings fills an
 * eleven-slot array with the root at index 0, and the constructor casts each slot into its public
 * field. No expressions are bound, so the holder of the binding must write every value these views
 * show; a pass only clears the dirty flag.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sankuai.ngboss.R;

/**
 * Binds ng_dish_display_category_detail_header_item: a display category's read-only summary: name, level, parent, brand line, its two images and the linked-dish count.
 */
public class DishDisplayCategoryDetailHeaderItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each slot index below must equal the bindings index cast into the matching field in the
        // constructor; changing only one side puts views into the wrong fields or fails the cast.
        sViewsWithIds.put(R.id.ng_dc_detail_name, 1);
        sViewsWithIds.put(R.id.ng_dc_detail_level, 2);
        sViewsWithIds.put(R.id.ng_dc_detail_parent, 3);
        sViewsWithIds.put(R.id.ng_dc_detail_belongs, 4);
        sViewsWithIds.put(R.id.ng_dc_detail_images, 5);
        sViewsWithIds.put(R.id.ng_dc_detail_checked_image, 6);
        sViewsWithIds.put(R.id.ng_dc_detail_unchecked_image, 7);
        sViewsWithIds.put(R.id.ng_dc_detail_hint, 8);
        sViewsWithIds.put(R.id.ng_dc_detail_dish_title, 9);
        sViewsWithIds.put(R.id.ng_dc_detail_dish_count, 10);
    }

    public final TextView tvName;
    public final TextView tvCategoryLevel;
    public final TextView tvParentCategory;
    public final LinearLayout belongsTypeContainer;
    public final LinearLayout llImage;
    public final ImageView ivCheckedImage;
    public final ImageView ivUnCheckedImage;
    public final TextView tvHint;
    public final LinearLayout dishTitleContainer;
    public final TextView tvDishCount;

    private long mDirtyFlags = -1L;

    public DishDisplayCategoryDetailHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is one more than the highest slot, 10, so the array holds the root plus ten views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DishDisplayCategoryDetailHeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // The casts set the types the layout must use for these ids: slots 4, 5 and 9 are
        // LinearLayout, 6 and 7 are ImageView, and the rest are TextView. A mismatch throws
        // ClassCastException while the binding is being built.
        tvName = (TextView) bindings[1];
        tvCategoryLevel = (TextView) bindings[2];
        tvParentCategory = (TextView) bindings[3];
        belongsTypeContainer = (LinearLayout) bindings[4];
        llImage = (LinearLayout) bindings[5];
        ivCheckedImage = (ImageView) bindings[6];
        ivUnCheckedImage = (ImageView) bindings[7];
        tvHint = (TextView) bindings[8];
        dishTitleContainer = (LinearLayout) bindings[9];
        tvDishCount = (TextView) bindings[10];
        setRootTag(root);
        // Runs last, so the queued pass starts only after every final field has been assigned.
        invalidateAll();
    }

    @NonNull
    public static DishDisplayCategoryDetailHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_display_category_detail_header_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DishDisplayCategoryDetailHeaderItemBinding bind(@NonNull View view) {
        return (DishDisplayCategoryDetailHeaderItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_display_category_detail_header_item);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        // Returns false for every id, because the header reads no variables; field values must be
        // set on the views directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all the pass does; the ten views keep whatever state their
            // holder gave them.
            mDirtyFlags = 0;
        }
    }
}
