/*
 * Binds a dish category edit screen to two DishCategoryTO objects (the category being edited and a
 * state object) and a nullable Boolean. The binding also holds an included tax-rate layout. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears those bits and updates only the views whose inputs changed. Fixed titles,
 * hints and length limits are applied only on a full invalidation. The point-of-order display
 * switch writes user toggles back into dishCategoryState through an inverse listener.
 */
package com.sankuai.ngboss.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.model.to.DishCategoryTO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSingleLineView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

/**
 * Dirty bits: 0x1 is the included binding, 0x2 is dishCategory, 0x4 is dishCategoryState, 0x8 is
 * diancanDisplayState and 0x10 is full invalidation. Bits 0x20 and above are derived inside
 * executeBindings and never stored in mDirtyFlags.
 */
public class DishCategoryEditBinding extends DishCategoryBaseBinding {

    // Included layouts
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the 21 binding slots (0 to 20). The include inside the layout at slot 1
        // (mBoundView1) is placed in slot 9, which the constructor casts to
        // DishCategoryObservable.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1,
                new String[]{"ng_department_tax_rate"},
                new int[]{9},
                new int[]{R.layout.ng_department_tax_rate});

        // Views without binding expressions are located by resource id and stored in slots 10 to
        // 20, so the constructor can pass them to the superclass by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.category_type, 10);
        sViewsWithIds.put(R.id.tv_mandatory, 11);
        sViewsWithIds.put(R.id.et_dish_category_level, 12);
        sViewsWithIds.put(R.id.dish_category_level, 13);
        sViewsWithIds.put(R.id.category_type_divider, 14);
        sViewsWithIds.put(R.id.dish_category_parent_line, 15);
        sViewsWithIds.put(R.id.dish_category_alias_name_divider, 16);
        sViewsWithIds.put(R.id.dish_category_mnemonic_divider, 17);
        sViewsWithIds.put(R.id.category_picture, 18);
        sViewsWithIds.put(R.id.btn_save, 19);
        sViewsWithIds.put(R.id.btn_add_continue_save, 20);
    }

    // views
    private final LinearLayout mBoundView0;
    private final LinearLayout mBoundView1;
    // listeners
    private InverseBindingListener mDiancanDisplayListener;

    /**
     * Starts with every bit set, and the constructor's invalidateAll immediately replaces that
     * with 0x10.
     */
    private long mDirtyFlags = -1L;

    public DishCategoryEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private DishCategoryEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field id 0 is the included binding handled
        // in onFieldChange.
        super(bindingComponent, root, 1,
                (android.widget.Button) bindings[20], (android.widget.Button) bindings[19],
                (android.widget.LinearLayout) bindings[18], (android.widget.LinearLayout) bindings[10],
                (android.view.View) bindings[14], (com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView) bindings[6],
                (com.sankuai.ngboss.ui.line.NGSingleLineEditView) bindings[4], (android.view.View) bindings[16],
                (android.widget.TextView) bindings[13], (com.sankuai.ngboss.ui.line.NGSingleLineEditView) bindings[5],
                (android.view.View) bindings[17], (com.sankuai.ngboss.ui.line.NGSingleLineEditView) bindings[2],
                (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[3], (android.view.View) bindings[15],
                (com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView) bindings[12],
                (DishCategoryObservable) bindings[9], (com.sankuai.ngboss.ui.line.NGSwitchLineView) bindings[8],
                (TextView) bindings[11], (com.sankuai.ngboss.mainfeature.dish.view.widget.NgImageDisplayLineView) bindings[7]);
        // Writes the switch state back into dishCategoryState
        this.mDiancanDisplayListener = new InverseBindingListener() {
            // Runs when the user toggles the switch; the value is written only when a state object
            // is set, otherwise the toggle is dropped.
            @Override
            public void onChange() {
                boolean switchOn = !((!NGSwitchLineView.getSwitch(diancanDisplaySwitch)));
                // dishCategoryState != null
                boolean dishCategoryStatejavaLangObjectNull = false;

                DishCategoryTO dishCategoryState = DishCategoryEditBinding.this.dishCategoryState;

                dishCategoryStatejavaLangObjectNull = (dishCategoryState) != (null);
                if (dishCategoryStatejavaLangObjectNull) {
                    dishCategoryState.setDiancanDisplay((switchOn));
                }
            }
        };
        // Each bound view's tag is cleared once its reference is captured, so the layout tags used
        // by mapBindings do not remain on the views.
        this.imgFg.setTag(null);
        this.aliasNameEdit.setTag(null);
        this.mnemonicEdit.setTag(null);
        this.nameEdit.setTag(null);
        this.parentLine.setTag(null);
        this.mBoundView0 = (android.widget.LinearLayout) bindings[0];
        this.mBoundView0.setTag(null);
        this.mBoundView1 = (android.widget.LinearLayout) bindings[1];
        this.mBoundView1.setTag(null);
        // Registers the included tax-rate binding as a child of this one.
        setContainedBinding(includedTaxRate);
        this.diancanDisplaySwitch.setTag(null);
        this.uncheckedImgView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x10 alone is enough for a full pass, because every mask tested in
            // executeBindings (0x16, 0x14, 0x1e, 0x10) contains it.
            mDirtyFlags = 0x10L;
        }
        // The included layout is invalidated as well, so its own views rebind together with this
        // screen.
        includedTaxRate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in the included binding also counts, so a rebind is reported even when
            // this binding's own flags are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTaxRate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setDishCategory(DishCategoryTO dishCategory) {
        // The field is assigned before the flag is set, so a rebind triggered by the flag reads
        // the new value.
        this.dishCategory = dishCategory;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dishCategory);
        super.requestRebind();
    }

    @Override
    public void setDishCategoryState(DishCategoryTO dishCategoryState) {
        this.dishCategoryState = dishCategoryState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dishCategoryState);
        super.requestRebind();
    }

    @Override
    public void setDiancanDisplayState(Boolean diancanDisplayState) {
        this.diancanDisplayState = diancanDisplayState;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.diancanDisplayState);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Propagated so the included binding observes the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedTaxRate.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable((com.sankuai.ngboss.databinding.DishCategoryObservable) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks 0x1 and asks for a rebind; notifications for any
     * other field id are ignored here.
     */
    private boolean onChangeObservable(DishCategoryObservable Observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter called during this pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DishCategoryTO dishCategory = this.dishCategory;
        DishCategoryTO dishCategoryState = this.dishCategoryState;
        java.lang.Boolean diancanDisplayState = this.diancanDisplayState;
        java.lang.String dishCategoryStateGetDiancanDisplaySwitchDescDishCategory;
        boolean diancanDisplayDisabled;
        boolean dishCategoryStateIsDiancanDisplay;

        // Mask 0x16 covers dishCategory, dishCategoryState or full invalidation. For example,
        // calling only setDiancanDisplayState sets 0x8, so the switch description and disabled
        // state are left untouched.
        if ((dirtyFlags & 0x16L) != 0) {
            boolean diancanDisplayEnable;
            if (dishCategoryState != null) {
                diancanDisplayEnable = dishCategoryState.isDiancanDisplayEnable(dishCategory);
                dishCategoryStateGetDiancanDisplaySwitchDescDishCategory = dishCategoryState.getDiancanDisplaySwitchDesc(dishCategory);
            } else {
                dishCategoryStateGetDiancanDisplaySwitchDescDishCategory = null;
                diancanDisplayEnable = false;
            }
            diancanDisplayDisabled = !diancanDisplayEnable;
            // Mask 0x14 means the switch's on/off value is re-read only when the state object
            // changes or on full invalidation, not when dishCategory alone changes.
            if ((dirtyFlags & 0x14L) != 0 && dishCategoryState != null) {
                dishCategoryStateIsDiancanDisplay = dishCategoryState.isDiancanDisplay();
            } else {
                dishCategoryStateIsDiancanDisplay = false;
            }
        } else {
            dishCategoryStateGetDiancanDisplaySwitchDescDishCategory = null;
            diancanDisplayDisabled = false;
            dishCategoryStateIsDiancanDisplay = false;
        }
        int ngDishIconUploadDefault;
        // The default icon resource is resolved only on full invalidation, which is the only case
        // in which the image views that use it are configured.
        if ((dirtyFlags & 0x10L) != 0) {
            ngDishIconUploadDefault = R.drawable.ng_dish_icon_upload_default;
        } else {
            ngDishIconUploadDefault = 0;
        }
        boolean diancanDisplayStateOff;
        if ((dirtyFlags & 0x1eL) != 0) {
            // safeUnbox turns null into false, so an unset diancanDisplayState counts as off. The
            // chosen branch is recorded in the local flags as 0x40 (off) or 0x20 (on).
            diancanDisplayStateOff = !(ViewDataBinding.safeUnbox(diancanDisplayState));
            if ((dirtyFlags & 0x1eL) != 0) {
                if (diancanDisplayStateOff) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            diancanDisplayStateOff = false;
        }
        boolean diancanDisplayVisible;
        // Visibility is asked of the state object only on the off branch. For example, with
        // diancanDisplayState TRUE, bit 0x20 is set and visibility stays false. With it null, 0x40
        // is set and the state object decides, but a null state object still gives false.
        if ((dirtyFlags & 0x40L) != 0 && dishCategoryState != null) {
            diancanDisplayVisible = dishCategoryState.isDiancanDisplayVisible(dishCategory);
        } else {
            diancanDisplayVisible = false;
        }
        // The switch is shown only while diancanDisplayState is unset or false and the category allows it
        int diancanDisplayVisibility;
        if ((dirtyFlags & 0x1eL) != 0) {
            if (!diancanDisplayStateOff) {
                diancanDisplayVisible = false;
            }
            if ((dirtyFlags & 0x1eL) != 0) {
                if (diancanDisplayVisible) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // The result is GONE rather than INVISIBLE, so a hidden switch takes no space in the
            // layout.
            diancanDisplayVisibility = diancanDisplayVisible ? View.VISIBLE : View.GONE;
        } else {
            diancanDisplayVisibility = View.VISIBLE;
        }
        // Static configuration is applied once per full invalidation. Name and alias accept 100
        // characters and the mnemonic accepts 5. Name and parent are marked required, and alias
        // and mnemonic limit emoji input.
        if ((dirtyFlags & 0x10L) != 0) {
            NgImageDisplayLineView.setDescription(this.imgFg, imgFg.getResources().getString(R.string.ng_dish_category_picture));
            NgImageDisplayLineView.setDefaultImg(this.imgFg, ngDishIconUploadDefault);
            NGSingleLineView.setTitle(this.imgFg, imgFg.getResources().getString(R.string.ng_dish_category_checked_img));
            NGSingleLineEditView.setEmojiLimit(this.aliasNameEdit, true);
            NGSingleLineEditView.setHint(this.aliasNameEdit, aliasNameEdit.getResources().getString(R.string.ng_dish_category_input));
            NGSingleLineEditView.setMaxLength(this.aliasNameEdit, 100);
            NGSingleLineEditView.setTitle(this.aliasNameEdit, aliasNameEdit.getResources().getString(R.string.ng_dish_category_alias_name));
            NGSingleLineEditView.setDescription(this.mnemonicEdit, mnemonicEdit.getResources().getString(R.string.ng_dish_category_mnemonic_dec));
            NGSingleLineEditView.setEmojiLimit(this.mnemonicEdit, true);
            NGSingleLineEditView.setHint(this.mnemonicEdit, mnemonicEdit.getResources().getString(R.string.ng_dish_category_mnemonic_hint));
            NGSingleLineEditView.setMaxLength(this.mnemonicEdit, 5);
            NGSingleLineEditView.setTitle(this.mnemonicEdit, mnemonicEdit.getResources().getString(R.string.ng_dish_category_mnemonic));
            NGSingleLineEditView.setHint(this.nameEdit, nameEdit.getResources().getString(R.string.ng_dish_category_input));
            NGSingleLineEditView.setRequired(this.nameEdit, true);
            NGSingleLineEditView.setMaxLength(this.nameEdit, 100);
            NGSingleLineEditView.setTitle(this.nameEdit, nameEdit.getResources().getString(R.string.ng_dish_category_name));
            NGSingleLineView.setHint(this.parentLine, parentLine.getResources().getString(R.string.ng_dish_category_select));
            NGSingleLineView.setRequired(this.parentLine, true);
            NGSingleLineView.setTitle(this.parentLine, parentLine.getResources().getString(R.string.ng_dish_category_parent));
            // Registers the inverse listener, so switch toggles reach
            // dishCategoryState.setDiancanDisplay.
            NGSwitchLineView.setClickListener(this.diancanDisplaySwitch, mDiancanDisplayListener);
            // The title is a fixed literal, not a string resource, so it does not follow the app's
            // localisation.
            NGSwitchLineView.setTitle(this.diancanDisplaySwitch, "手机点餐端展示");
            NgImageDisplayLineView.setDescription(this.uncheckedImgView, uncheckedImgView.getResources().getString(R.string.ng_dish_category_picture));
            NgImageDisplayLineView.setDefaultImg(this.uncheckedImgView, ngDishIconUploadDefault);
            NGSingleLineView.setTitle(this.uncheckedImgView, uncheckedImgView.getResources().getString(R.string.ng_dish_category_unchecked_img));
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Visibility depends on all three inputs, so any of bits 0x2, 0x4, 0x8 or 0x10
            // reapplies it.
            this.diancanDisplaySwitch.setVisibility(diancanDisplayVisibility);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            NGSwitchLineView.setDescription(this.diancanDisplaySwitch, dishCategoryStateGetDiancanDisplaySwitchDescDishCategory);
            // The switch is disabled whenever the state object reports it not enabled for
            // dishCategory, including when no state object is set.
            NGSwitchLineView.setDisable(this.diancanDisplaySwitch, diancanDisplayDisabled);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // With a null state object this turns the switch off.
            NGSwitchLineView.setSwitch(this.diancanDisplaySwitch, dishCategoryStateIsDiancanDisplay);
        }
        // Runs the included tax-rate binding in the same pass, which is what a 0x1 change from
        // that binding ultimately triggers.
        executeBindingsOn(includedTaxRate);
    }
}
