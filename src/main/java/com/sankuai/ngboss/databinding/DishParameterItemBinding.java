/*
 * Binds a row that shows which category a dish parameter belongs to. The presenter supplies the
 * edit view's title, hint and text plus a click handler for the choose-dish button. The view
 * model's visible LiveData hides or shows two views. Setters and the LiveData callback OR bits
 * into mDirtyFlags. executeBindings snapshots and clears them, then updates only the views whose
 * inputs changed; the fixed edit-view settings are applied only on a full refresh.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.parameters.DishCategoryNode;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.BaseDishParameterCategoryFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.BaseDishParameterViewModel;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

public class DishParameterItemBinding extends DishParameterItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created on first use and then only pointed at each new presenter.
     */
    private BelongClickListener mBelongClickListener;
    private final LinearLayout mboundView1;
    private final RelativeLayout mboundView0;
    private final View mboundView3;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        {
            sViewsWithIds.put(AppResources.ViewIds.ng_belong_text, 5);
            sViewsWithIds.put(AppResources.ViewIds.ng_method_category_belong, 6);
        }
    }

    public DishParameterItemBinding(DataBindingComponent bindingComponent, View root) {
        // Fills 7 slots: 0 to 4 from binding tags and 5 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DishParameterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, which holds the view model's visible LiveData.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (NGSingleLineEditView) bindings[1]
                , (Button) bindings[4]
                , (TextView) bindings[6]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mSingleLineEdit.setTag(null);
        this.mChooseDishTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit; it passes the 0xa and 0xd masks and is the only bit
            // that enables the fixed edit-view settings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so every other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVisible((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVisible(android.arch.lifecycle.MutableLiveData<Boolean> viewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BaseDishParameterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setPresenter(BaseDishParameterCategoryFragment presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseDishParameterCategoryFragment presenter = this.presenter;
        BaseDishParameterViewModel viewModel = this.viewModel;
        BelongClickListener presenterOnConfirmClick = null;
        java.lang.String nameLabel = null;
        java.lang.String categoryName = null;
        java.lang.String presenterDishRelatedGetParentName = null;
        int viewModelVisibleViewGoneViewVisible = View.VISIBLE;

        // 0xa is the presenter bit 0x2 or full refresh 0x8. A null presenter leaves the title,
        // hint and text null and clears the button's click listener.
        if ((dirtyFlags & 0xaL) != 0) {
            DishCategoryNode presenterDishRelated = null;
            if (presenter != null) {
                BelongClickListener listener = this.mBelongClickListener;
                if (listener == null) {
                    listener = new BelongClickListener();
                    this.mBelongClickListener = listener;
                }
                presenterOnConfirmClick = listener.setPresenter(presenter);
                // These presenter fields are read directly and are not observed, so later changes
                // to them show only after setPresenter or invalidateAll.
                nameLabel = presenter.nameLabel;
                categoryName = presenter.categoryName;
                presenterDishRelated = presenter.dishRelated;
            }
            // A null dishRelated binds the edit text as null.
            presenterDishRelatedGetParentName = (presenterDishRelated != null) ? presenterDishRelated.getParentName() : null;
        }
        // 0xd covers visible 0x1, view model 0x4 and full refresh 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisible = null;
            if (viewModel != null) {
                viewModelVisible = viewModel.visible;
            }
            // Slot 0 moves the observer to the current LiveData, or drops it when the view model
            // is null.
            updateLiveDataRegistration(0, viewModelVisible);

            boolean viewModelVisibleGetValue = ViewDataBinding.safeUnbox(viewModelVisible != null ? viewModelVisible.getValue() : null);
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelVisibleGetValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The mapping is inverted: true hides both views, while false or null shows them. For
            // example a null value unboxes to false and gives VISIBLE.
            viewModelVisibleViewGoneViewVisible = viewModelVisibleGetValue ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setVisibility(viewModelVisibleViewGoneViewVisible);
            this.mboundView3.setVisibility(viewModelVisibleViewGoneViewVisible);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            NGSingleLineEditView.setHint(this.mSingleLineEdit, categoryName);
            NGSingleLineEditView.setText(this.mSingleLineEdit, presenterDishRelatedGetParentName);
            NGSingleLineEditView.setTitle(this.mSingleLineEdit, nameLabel);
            this.mChooseDishTxt.setOnClickListener(presenterOnConfirmClick);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // These settings are constant (not editable, emoji limit on, max length 100), so they
            // are applied only on a full refresh.
            NGSingleLineEditView.setEditable(this.mSingleLineEdit, false);
            NGSingleLineEditView.setEmojiLimit(this.mSingleLineEdit, true);
            NGSingleLineEditView.setMaxLength(this.mSingleLineEdit, 100);
        }
    }

    public static class BelongClickListener implements android.view.View.OnClickListener{
        private BaseDishParameterCategoryFragment mPresenter;

        public BelongClickListener setPresenter(BaseDishParameterCategoryFragment presenter) {
            mPresenter = presenter;
            // Returning null for a null presenter makes the caller clear the button's listener.
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mPresenter.onConfirmClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.visible
        flag 1 (0x2L): presenter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

}
