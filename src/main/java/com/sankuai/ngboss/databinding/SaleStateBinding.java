/*
 * Binds a sale-state form, made of a sale status line and a start time line, to a fragment acting
 * as presenter and to a view model. The view model's saleEnabled LiveData is the one observed
 * field: when it changes, onFieldChange marks bit 0x1, and a rebind shows or hides the start time
 * line. setPresenter and setViewModel store their objects and mark 0x2 and 0x4. The presenter is
 * never read during binding, only inside onClick, which routes taps on the two lines to its
 * pickers. Static titles, hints, arrows and listeners are applied only on the initial-bind pass
 * (0x8).
 */
package com.sankuai.ngboss.databinding;

import android.view.View;

import com.sankuai.ngboss.BR;

public class SaleStateBinding extends com.sankuai.ngboss.databinding.SaleStateBaseBinding implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.sankuai.ngboss.R.id.divider, 3);
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_bottom_button, 4);
        // Views without bindings keep fixed slots 3 to 5 in the six-slot bindings array.
        sViewsWithIds.put(com.sankuai.ngboss.R.id.ng_save, 5);
    }
    // views
    private final android.support.constraint.ConstraintLayout containerLayout;
    // variables
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    // state
    private long mDirtyFlags = -1;
    public SaleStateBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SaleStateBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, and local id 0 is saleEnabled, matched in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[1]
            , (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.Button) bindings[5]
            );
        this.saleStatusView.setTag(null);
        this.startTimeView.setTag(null);
        this.containerLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
        // Source ids 1 and 2 choose the case in onClick: 1 for the status line, 2 for the start
        // time line.
        mCallback4 = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes the 0xd mask, so the first pass both applies the static parts
                // and evaluates saleEnabled.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(com.sankuai.ngboss.mainfeature.dish.batch.view.updatesalestate.SetSaleStateFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // 0x2 is outside the 0xd mask, so setting the presenter changes nothing on screen and
            // only changes who receives later clicks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.SetSaleStateViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 passes the 0xd mask, so a new view model makes the next pass read
            // saleEnabled again and move the observation to its LiveData.
            mDirtyFlags |= 0x4L;
        }
        // The notified id is BR.viewModel.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaleEnabled((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaleEnabled(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaleEnabled, int fieldId) {
        // Only BR._all counts as a change for the LiveData, and other field ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // dirty flags: 0x1 viewModel.saleEnabled, 0x2 presenter, 0x4 viewModel, 0x8 initial bind
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.dish.batch.view.updatesalestate.SetSaleStateFragment presenter = this.presenter;
        com.sankuai.ngboss.mainfeature.dish.batch.viewmodel.SetSaleStateViewModel viewModel = this.viewModel;
        // The VISIBLE default holds only when the block below is skipped, and in that case the
        // visibility setter below is skipped too.
        int viewModelSaleEnabledViewVISIBLEViewGONE = View.VISIBLE;

        // 0xd = 0x1 | 0x4 | 0x8, which covers a LiveData change, a new view model or the initial
        // bind.
        if ((dirtyFlags & 0xdL) != 0) {
                java.lang.Boolean nullBoolean = null;
                android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSaleEnabled = null;
                if ((viewModel) != (null)) {
                    // read viewModel.saleEnabled
                    viewModelSaleEnabled = viewModel.saleEnabled;
                }
                // Local field id 0 is case 0 of bind(int, Object, int). The value is passed even when
                // viewModel is null.
                updateLiveDataRegistration(0, viewModelSaleEnabled);

                // read safeUnbox(viewModel.saleEnabled.getValue())
                boolean viewModelSaleEnabledGet = android.databinding.ViewDataBinding.safeUnbox((viewModelSaleEnabled) != (null) ? viewModelSaleEnabled.getValue() : nullBoolean);
                // Example: a null view model, a null LiveData, or a LiveData holding null all
                // unbox to false, which yields View.GONE below; only a value of true yields
                // VISIBLE.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSaleEnabledGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read viewModel.saleEnabled.getValue() ? View.VISIBLE : View.GONE
                viewModelSaleEnabledViewVISIBLEViewGONE = ((viewModelSaleEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These are applied once, on the initial pass, and later passes with only 0x1 or 0x4
            // leave these texts and listeners in place.
            com.sankuai.ngboss.ui.line.NGSingleLineView.setHint(this.saleStatusView, this.saleStatusView.getResources().getString(com.sankuai.ngboss.R.string.ng_dish_category_select));
            com.sankuai.ngboss.ui.line.NGSingleLineView.setShowArrow(this.saleStatusView, true);
            this.saleStatusView.setOnClickListener(mCallback3);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(this.saleStatusView, this.saleStatusView.getResources().getString(com.sankuai.ngboss.R.string.ng_dish_sale_status));
            this.startTimeView.setOnClickListener(mCallback4);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setTitle(this.startTimeView, "启售时间");
            com.sankuai.ngboss.ui.line.NGSingleLineView.setShowArrow(this.startTimeView, true);
            com.sankuai.ngboss.ui.line.NGSingleLineView.setHint(this.startTimeView, "请选择");
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Only the start time line is hidden, and the status line stays visible whatever
            // saleEnabled holds.
            this.startTimeView.setVisibility(viewModelSaleEnabledViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
            // presenter != null
            boolean JavaLangObjectnullPresenter = false;

            // Each case reads the presenter again at click time and skips the call when none is
            // set.
            switch(sourceId) {
                case 1: {
                    // presenter
                    com.sankuai.ngboss.mainfeature.dish.batch.view.updatesalestate.SetSaleStateFragment presenter = this.presenter;
                    JavaLangObjectnullPresenter = (presenter) != (null);
                    if (JavaLangObjectnullPresenter) {
                        presenter.showSaleStatePicker();
                    }
                    break;
                }
                case 2: {
                    // presenter
                    com.sankuai.ngboss.mainfeature.dish.batch.view.updatesalestate.SetSaleStateFragment presenter2 = this.presenter;
                    JavaLangObjectnullPresenter = (presenter2) != (null);
                    if (JavaLangObjectnullPresenter) {
                        presenter2.showSaleDatePicker();
                    }
                    break;
                }
            }
    }
}
