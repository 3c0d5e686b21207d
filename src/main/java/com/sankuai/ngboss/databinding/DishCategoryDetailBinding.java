/*
 * Maps sixteen views of the category detail layout to typed fields and binds nothing else. A
 * static table ties each view id to a slot number. mapBindings fills a 17-slot array with the root
 * at 0 and those views at 1 to 16, and the constructor casts each slot into its field, then tags
 * the root and marks the binding dirty. No variable can be set and a pass changes no view, so
 * values reach the screen only through the fields.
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
 * Binds ng_dish_category_detail_fragment: the read-only fields of a base dish category (name,
 * level, parent, alias, mnemonic code, department and tax rate with their inherit rows, images).
 * The page fills the views itself.
 */
public class DishCategoryDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must match the indices read in the constructor. A view whose id is missing
        // from the layout leaves its slot null, and so its field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ng_dish_category_detail_name_view, 1);
        sViewsWithIds.put(R.id.ng_dish_category_detail_level_view, 2);
        sViewsWithIds.put(R.id.ng_dish_category_detail_parent_row, 3);
        sViewsWithIds.put(R.id.ng_dish_category_detail_parent_name_view, 4);
        sViewsWithIds.put(R.id.ng_dish_category_detail_first_level_row, 5);
        sViewsWithIds.put(R.id.ng_dish_category_detail_first_level_note, 6);
        sViewsWithIds.put(R.id.ng_dish_category_detail_alias_view, 7);
        sViewsWithIds.put(R.id.ng_dish_category_detail_mnemonic_view, 8);
        sViewsWithIds.put(R.id.ng_dish_category_detail_department_inherit_text, 9);
        sViewsWithIds.put(R.id.ng_dish_category_detail_department_inherit_row, 10);
        sViewsWithIds.put(R.id.ng_dish_category_detail_department_name_view, 11);
        sViewsWithIds.put(R.id.ng_dish_category_detail_tax_rate_inherit_text, 12);
        sViewsWithIds.put(R.id.ng_dish_category_detail_tax_rate_inherit_row, 13);
        sViewsWithIds.put(R.id.ng_dish_category_detail_tax_rate_text, 14);
        // Slots 15 and 16 are cast to ImageView, so the layout must declare image views under
        // these two ids.
        sViewsWithIds.put(R.id.ng_dish_category_detail_checked_image_view, 15);
        sViewsWithIds.put(R.id.ng_dish_category_detail_unchecked_image_view, 16);
    }

    public final TextView nameView;
    public final TextView levelView;
    public final LinearLayout parentRow;
    public final TextView parentNameView;
    public final LinearLayout firstLevelRow;
    public final TextView firstLevelNote;
    public final TextView aliasView;
    public final TextView mnemonicView;
    public final TextView departmentInheritText;
    public final LinearLayout departmentInheritRow;
    public final TextView departmentNameView;
    public final TextView taxRateInheritText;
    public final LinearLayout taxRateInheritRow;
    public final TextView taxRateText;
    public final ImageView checkedImageView;
    public final ImageView uncheckedImageView;

    /**
     * Starts as -1, so every bit reads dirty until invalidateAll in the constructor sets a single
     * bit.
     */
    private long mDirtyFlags = -1L;

    public DishCategoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: index 0 for the root plus the sixteen ids in the table. The size must stay
        // above the largest slot number, or mapping that view falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DishCategoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Each cast must match the view's type in the layout; a mismatch throws ClassCastException
        // here, while the binding is being built.
        nameView = (TextView) bindings[1];
        levelView = (TextView) bindings[2];
        parentRow = (LinearLayout) bindings[3];
        parentNameView = (TextView) bindings[4];
        firstLevelRow = (LinearLayout) bindings[5];
        firstLevelNote = (TextView) bindings[6];
        aliasView = (TextView) bindings[7];
        mnemonicView = (TextView) bindings[8];
        departmentInheritText = (TextView) bindings[9];
        departmentInheritRow = (LinearLayout) bindings[10];
        departmentNameView = (TextView) bindings[11];
        taxRateInheritText = (TextView) bindings[12];
        taxRateInheritRow = (LinearLayout) bindings[13];
        taxRateText = (TextView) bindings[14];
        checkedImageView = (ImageView) bindings[15];
        uncheckedImageView = (ImageView) bindings[16];
        // The root is tagged only after every field is set, and then invalidateAll requests the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DishCategoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // There is no bind method, so a binding for this layout is created here or through the
        // public constructor.
        return inflateInternal(inflater, R.layout.ng_dish_category_detail_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so a pass scheduled by that call sees the
            // binding as dirty.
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
        // Rejects every variable id; false tells the caller nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs under the same lock as the flag setters and readers, so hasPendingBindings reads
        // false only after a whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
