/*
 * Binds a dish-parameter list with sort and add buttons to a DishParameterListener. setListener
 * stores the listener, sets bit 0x1 and requests a rebind. executeBindings then reads both texts
 * from that listener, shows each button only when its text is non-empty, and routes the taps to
 * the listener. With no listener, both buttons are hidden and have no click handlers.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishParameterListener;

/**
 * Binds ng_dish_related_bg: a dish-parameter list with its sort and add buttons, whose texts and taps come from the listener (an empty text hides its button).
 */
public class NgDishRelatedBgBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the list, sort button and add button ids to slots 1 to 3 of the array that mapBindings
     * fills.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ng_dish_related_list, 1);
        sViewsWithIds.put(R.id.ng_dish_related_sort, 2);
        sViewsWithIds.put(R.id.ng_dish_related_add, 3);
    }

    public final RecyclerView recyclerView;
    public final Button sortButton;
    public final Button addButton;
    @Nullable
    protected DishParameterListener listener;

    /**
     * Bit 0x1 stands for the listener and for a full invalidation alike, since this is the only
     * bit used.
     */
    private long mDirtyFlags = -1L;

    public NgDishRelatedBgBinding(DataBindingComponent bindingComponent, View root) {
        // The size 4 is one more than the highest slot (3) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NgDishRelatedBgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        recyclerView = (RecyclerView) bindings[1];
        sortButton = (Button) bindings[2];
        addButton = (Button) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static NgDishRelatedBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.ng_dish_related_bg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NgDishRelatedBgBinding bind(@NonNull View view) {
        return (NgDishRelatedBgBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ng_dish_related_bg);
    }

    @Nullable
    public DishParameterListener getListener() {
        return listener;
    }

    public void setListener(@Nullable DishParameterListener listener) {
        this.listener = listener;
        synchronized (this) {
            // The lock matches the one in executeBindings, so a set made during a pass either
            // lands before the clear or marks the binding dirty again for another pass.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the listener is read, so a setListener call during the
            // pass leaves a new pass pending.
            mDirtyFlags = 0;
        }
        // Reading the listener once means both buttons use the same listener even if setListener
        // runs during the pass.
        final DishParameterListener current = listener;
        String sortText = current != null ? current.getSortText() : null;
        String addText = current != null ? current.getAddText() : null;
        sortButton.setText(sortText);
        // For example, with sort text "Sort" and add text "", the sort button shows "Sort" and is
        // VISIBLE, while the add button is GONE.
        sortButton.setVisibility(sortText == null || sortText.isEmpty() ? View.GONE : View.VISIBLE);
        // The method reference needs onSortClick to accept a View. Click handlers are set even on
        // buttons hidden by an empty text.
        sortButton.setOnClickListener(current == null ? null : current::onSortClick);
        addButton.setText(addText);
        addButton.setVisibility(addText == null || addText.isEmpty() ? View.GONE : View.VISIBLE);
        // With a null listener, both texts are null, both buttons are GONE and both click
        // listeners are removed.
        addButton.setOnClickListener(current == null ? null : current::onAddClick);
    }
}
