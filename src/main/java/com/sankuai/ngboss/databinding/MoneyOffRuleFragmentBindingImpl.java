/*
 * Connects the money-off rule screen to its view model. The constructor finds the views, creates
 * one ClickCallback for the save button and schedules a bind. The first bind makes that callback
 * the save button's listener. Each click then calls submit on whichever view model is set at that
 * moment. setVariable lets code that holds only a variable id set the view model.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Space;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.promotion.view.rule.MoneyOffRuleViewModel;

public class MoneyOffRuleFragmentBindingImpl extends MoneyOffRuleFragmentBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.ng_rule_recycler, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_space, 3);
        // Indices 2 to 4 are views found by id; index 0 is the root and index 1 the save button.
        sViewsWithIds.put(AppResources.ViewIds.fl_save, 4);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Created once in the constructor, with this binding as listener and source id 1.
     */
    private final android.view.View.OnClickListener saveClickListener;
    private long dirtyFlags = -1L;
    public MoneyOffRuleFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MoneyOffRuleFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (RecyclerView) bindings[2]
            , (Button) bindings[1]
            , (Space) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        this.saveClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // executeBindings attaches the click listener only when bit 0x2 is set; 0x1 marks a
            // view model change.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false to tell the caller nothing was
        // set. A value of another type for that id fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MoneyOffRuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(MoneyOffRuleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Sets only bit 0x1, which executeBindings does not act on, because the click callback
        // reads the field itself when the click happens.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MoneyOffRuleViewModel viewModel = this.viewModel;
        // Attached only when 0x2 is set, that is after invalidateAll; setting a new view model
        // does not attach it again.
        if ((dirtyFlags & 0x2L) != 0) {

            this.saveButton.setOnClickListener(this.saveClickListener);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Read when the click happens, so a view model set after binding still gets the click, and
        // a click with no view model does nothing.
        MoneyOffRuleViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull = false;
        androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull = (viewModel != null) ? true : false;
        if ((androidxDatabindingViewDataBindingSafeUnboxViewModelNotNull)) {
            viewModel.submit();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }
}
