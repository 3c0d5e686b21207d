/*
 * Binds the name form of a cooking-method or side group by hand. It maps the two views that have
 * ids, forwards confirm clicks to the page, and on a rebind pushes the page's labels and the view
 * model's editable flag into the name field. Setting the page or the view model marks a dirty bit
 * and requests a rebind. executeBindings takes the bits and clears them under the lock, then
 * applies what they ask for. The page's texts are written only when the page bit is set, while the
 * editable flag is applied on every rebind that has a model with a non-null value.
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
import android.widget.Button;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.BaseDishParameterCategoryFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.BaseDishParameterViewModel;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

/**
 * Binds ng_dish_parameter_category, the name form of a cooking-method or side group: the name
 * field (named nameInput, inputEdit and nameEdit by the pages) and the confirm button, which
 * confirms through the page. The name can be changed while the view model's editable is true.
 * The page's nameLabel and categoryName (the hint) and the group's current name are shown. Bits:
 * 0x1 view model, 0x2 page.
 */
public class DishParameterCategoryBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings only looks up the views listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings fills; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The name field goes to slot 1 and the confirm button to slot 2, matching the three slots
        // asked for in the constructor.
        sViewsWithIds.put(R.id.ng_dish_parameter_category_name, 1);
        sViewsWithIds.put(R.id.ng_dish_parameter_category_confirm, 2);
    }

    /**
     * nameInput, inputEdit and nameEdit all point at the one view in slot 1.
     */
    public final com.sankuai.ngboss.ui.line.NGSingleLineEditView nameInput;
    public final com.sankuai.ngboss.ui.line.NGSingleLineEditView inputEdit;
    public final com.sankuai.ngboss.ui.line.NGSingleLineEditView nameEdit;
    public final Button confirmButton;
    /**
     * Read when confirm is clicked and when binding; while it is null, clicks do nothing.
     */
    @Nullable
    private BaseDishParameterCategoryFragment fragment;
    @Nullable
    private BaseDishParameterViewModel viewModel;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x3.
     */
    private long mDirtyFlags = -1L;

    public DishParameterCategoryBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root and the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DishParameterCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        nameInput = (com.sankuai.ngboss.ui.line.NGSingleLineEditView) bindings[1];
        inputEdit = nameInput;
        nameEdit = nameInput;
        confirmButton = (Button) bindings[2];
        // The page is read at click time, so a page set after construction still receives clicks,
        // and a click before setFragment is dropped.
        confirmButton.setOnClickListener(v -> {
            if (fragment != null) {
                fragment.onConfirmClick(v);
            }
        });
        // Tags the root with this binding so the data-binding library can find it from the view.
        setRootTag(root);
        // The first bind then applies both the page texts and the editable flag.
        invalidateAll();
    }

    @NonNull
    public static DishParameterCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_parameter_category, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void setFragment(@Nullable BaseDishParameterCategoryFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Schedules executeBindings instead of running it at once, so several setters can share
        // one rebind.
        requestRebind();
    }

    public void setViewModel(@Nullable BaseDishParameterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets both the view model bit and the page bit.
            mDirtyFlags = 0x3L;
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
        // No variable is accepted by id; the page and model are set only through setFragment and
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count is 0), so there is never a change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the bits and clearing them in one locked step means a setter called during
            // binding marks a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseDishParameterCategoryFragment page = fragment;
        // Only when the page is handed on, so a later rebind keeps what the user typed.
        if ((dirtyFlags & 0x2L) != 0 && page != null) {
            NGSingleLineEditView.setTitle(nameInput, page.nameLabel);
            NGSingleLineEditView.setHint(nameInput, page.categoryName);
            // The field shows the parent name of dishRelated, or no text when dishRelated is null.
            NGSingleLineEditView.setText(nameInput, page.dishRelated != null ? page.dishRelated.getParentName() : null);
        }
        BaseDishParameterViewModel model = viewModel;
        // Skipped while the model or its value is null, so the field keeps its current editable
        // state until a value exists.
        if (model != null && model.editable.getValue() != null) {
            nameInput.setEditable(model.editable.getValue());
        }
    }
}
