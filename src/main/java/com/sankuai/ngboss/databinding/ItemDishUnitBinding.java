/*
 * Binds one dish unit row. The private constructor maps the layout's five views with ids into
 * slots 1 to 5 and points the other twelve names at the same views or at null. It also hooks the
 * name field so edits flow back into the bound DishUnitDetailVO. setItem, setDetail and
 * setVariable(BR.item) all end in setItem, which sets bit 0x1 and asks for a pass. The next
 * executeBindings copies the item's name, editability, remark, conversion text, hint and
 * weight-unit visibility onto the views. The protected constructor fills the same name pairs the
 * other way for a subclass. setLabelBinder and setLabelsBinder store one binder that
 * getLabelsBinder returns, and no pass reads it.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishLabelBinder;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo.DishUnitDetailVO;
import com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

/**
 * Binds ng_item_dish_unit: the unit row of the unit page (name, type labels, the kilograms of a
 * weight unit and the linked dish count).
 */
public class ItemDishUnitBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so the
        // ids take 1 to 5 and the array needs six entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ng_dish_unit_name, 1);
        sViewsWithIds.put(R.id.ng_dish_unit_labels, 2);
        sViewsWithIds.put(R.id.ng_dish_unit_weight_hint, 3);
        sViewsWithIds.put(R.id.ng_dish_unit_conversion, 4);
        sViewsWithIds.put(R.id.ng_dish_unit_count, 5);
    }

    /**
     * The first five fields are the private constructor's slots 1 to 5; each of the twelve after
     * them is one of these five views or null.
     */
    public final NGSingleLineEditView nameInput;
    public final LabelsView labels;
    /**
     * Declared as View; the private constructor fills it from slot 3 cast to TextView, the
     * protected one from hintContainer.
     */
    public final View weightHint;
    public final NGSingleLineEditView priceInput;
    public final TextView countText;
    /** The views of the unit content row (ng_dish_unit_content_binder_item, ParameterUnitBinding). */
    public final NGSingleLineEditView unitConversionView;
    public final View topDivider;
    public final TextView unitTypeText;
    public final LabelsView labelsView;
    public final TextView remarkText;
    public final LinearLayout linkContainer;
    public final TextView ngBelongText;
    public final TextView ngLinkCount;
    public final RelativeLayout hintContainer;
    public final TextView ngLinkTv;
    public final NGSingleLineEditView unitNameView;
    public final TextView actionText;
    @Nullable
    protected DishUnitDetailVO item;
    @Nullable
    private DishLabelBinder labelsBinder;
    @Nullable
    protected DishUnitDetailVO unitDetail;
    @Nullable
    protected DishLabelBinder labelBinder;

    /**
     * Bit 0x1 is the only bit read: set by setItem and invalidateAll, taken and cleared by
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemDishUnitBinding(DataBindingComponent bindingComponent, View root) {
        // Six entries: the root at 0 and the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemDishUnitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Slots follow sViewsWithIds, so slot 4, ng_dish_unit_conversion, is the field held as
        // priceInput.
        nameInput = (NGSingleLineEditView) bindings[1];
        labels = (LabelsView) bindings[2];
        weightHint = (TextView) bindings[3];
        priceInput = (NGSingleLineEditView) bindings[4];
        countText = (TextView) bindings[5];
        // Names with a view in this layout point at a slot field, the rest are null; code that
        // reaches them through a binding built here must check for null.
        unitConversionView = priceInput;
        topDivider = null;
        unitTypeText = null;
        labelsView = labels;
        remarkText = null;
        linkContainer = null;
        ngBelongText = null;
        ngLinkCount = countText;
        hintContainer = null;
        ngLinkTv = null;
        unitNameView = nameInput;
        actionText = null;
        // Tags the root with this binding after the root's layout tag was cleared.
        setRootTag(root);
        // The typed name goes back into the item, as the unit content row's binding does.
        NGSingleLineEditView.setTextWatcher(nameInput, () -> {
            // The watcher can fire before any item is set; in that case the edit is dropped
            // instead of throwing.
            if (item != null) {
                // Writes into the item without setting the dirty bit, so typing asks for no pass.
                item.setName(NGSingleLineEditView.getTextString(nameInput));
            }
        });
        // Called after the watcher is in place; item is still null here, so the first pass leaves
        // the views as inflated.
        invalidateAll();
    }

    /**
     * For a subclass that maps its own views: it supplies the twelve longer names, and the five
     * short ones are set from them.
     */
    protected ItemDishUnitBinding(Object bindingComponent, View root, int localFieldCount,
            NGSingleLineEditView unitConversionView, View topDivider, TextView unitTypeText, LabelsView labelsView,
            TextView remarkText, LinearLayout linkContainer, TextView ngBelongText, TextView ngLinkCount,
            RelativeLayout hintContainer, TextView ngLinkTv, NGSingleLineEditView unitNameView, TextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.unitConversionView = unitConversionView;
        this.topDivider = topDivider;
        this.unitTypeText = unitTypeText;
        this.labelsView = labelsView;
        this.remarkText = remarkText;
        this.linkContainer = linkContainer;
        this.ngBelongText = ngBelongText;
        this.ngLinkCount = ngLinkCount;
        this.hintContainer = hintContainer;
        this.ngLinkTv = ngLinkTv;
        this.unitNameView = unitNameView;
        this.actionText = actionText;
        // Mirrors the private constructor: nameInput is unitNameView, labels is labelsView,
        // weightHint is hintContainer, priceInput is unitConversionView, countText is ngLinkCount.
        nameInput = unitNameView;
        labels = labelsView;
        weightHint = hintContainer;
        priceInput = unitConversionView;
        countText = ngLinkCount;
    }

    @NonNull
    public static ItemDishUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_item_dish_unit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public DishUnitDetailVO getItem() {
        return item;
    }

    public void setItem(@Nullable DishUnitDetailVO item) {
        // Stores the item before raising the flag, so the requested pass reads the new value.
        this.item = item;
        synchronized (this) {
            // OR keeps any bit already pending.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /** The unit content row's name for the item; the row's binding takes it over. */
    public void setDetail(@Nullable DishUnitDetailVO detail) {
        // Goes through setItem, so both names set the same field and request the same pass.
        setItem(detail);
    }

    public void setLabelBinder(@Nullable DishLabelBinder labelBinder) {
        // Both setter names store the same labelsBinder field.
        setLabelsBinder(labelBinder);
    }

    @Nullable
    public DishLabelBinder getLabelsBinder() {
        return labelsBinder;
    }

    public void setLabelsBinder(@Nullable DishLabelBinder labelsBinder) {
        this.labelsBinder = labelsBinder;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; this is enough because 0x1 is the only bit.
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
        // Accepts only BR.item and returns false for any other id; a value that is not a
        // DishUnitDetailVO throws ClassCastException at the cast.
        if (variableId == com.sankuai.ngboss.BR.item) {
            setItem((DishUnitDetailVO) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a change in the item never reaches here and needs
        // an explicit setItem.
        return false;
    }

    /**
     * Shows the item's name, its kilograms and, for weight units only, the kilogram rows; the name
     * can be changed only while the row is enabled and editable.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags in one locked step, so a setItem during the pass sets the bit
        // again and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy, so the whole pass works on one item even if setItem swaps it meanwhile.
        DishUnitDetailVO unit = item;
        // Both conditions must hold; with no item, the views keep whatever the last item put
        // there.
        if ((dirtyFlags & 0x1L) != 0 && unit != null) {
            NGSingleLineEditView.setText(nameInput, unit.getName());
            // Editable only when both are true: enabled but not editable gives a read-only name.
            nameInput.setEditable(unit.isEnabled() && unit.isEditable());
            nameInput.setDescription(unit.getRemark());
            // The conversion text goes into priceInput, the view at slot 4
            // (ng_dish_unit_conversion).
            NGSingleLineEditView.setText(priceInput, unit.getFormattedStandardConversion());
            priceInput.getHintText().setText(unit.getUnitHint());
            // One value drives both views: a weight unit shows the hint and the conversion field,
            // and any other unit takes both out of the layout with GONE.
            int weight = unit.isWeightUnit() ? View.VISIBLE : View.GONE;
            weightHint.setVisibility(weight);
            priceInput.setVisibility(weight);
        }
    }
}
