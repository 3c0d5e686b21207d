/*
 * Binds the dish-parameter detail screen to a presenter fragment and a view model. The presenter's
 * click handlers reach four buttons and texts through reusable listener holders. The view model's
 * loading and title LiveData drive visibility, a title margin and the title text, and an included
 * state-view binding is kept in step. Setters and LiveData callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears them, recomputes only the groups
 * whose bits are set, then runs the state view's own pending bindings.
 */
package com.sankuai.ngboss.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.BaseDishParamDetailFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.viewmodel.BaseDishParameterViewModel;
import com.sankuai.ngboss.mainfeature.other.adapter.ViewMarginUtils;

public class DishParameterFragmentBinding extends DishParameterFragmentBindingBase implements ClickCallback.ClickCallbackListener {

    /**
     * Layout slot 1 includes ng_base_state_view, and its binding object is placed at index 8 of
     * the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each holder is created on first use and afterwards only pointed at the current presenter, so
     * the views keep the same listener objects across rebinds.
     */
    private ParamClickListenerA mParamClickListenerA;
    private ParamClickListenerB mParamClickListenerB;
    private ParamClickListenerC mParamClickListenerC;
    private ParamClickListenerD mParamClickListenerD;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Listener for the more text; a click calls onClick(1, view) on this binding, which forwards
     * to the view model.
     */
    private final android.view.View.OnClickListener mCallback3;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
                        new String[]{"ng_base_state_view"},
                        new int[]{8},
                        new int[]{AppResources.LayoutRes.ng_base_state_view});
        sViewsWithIds = new SparseIntArray();
        {
            sViewsWithIds.put(AppResources.ViewIds.ng_name_layout, 9);
            sViewsWithIds.put(AppResources.ViewIds.ng_methods_rcv, 10);
            sViewsWithIds.put(AppResources.ViewIds.ng_bottom_ll, 11);
        }
    }


    public DishParameterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Fills 12 slots: 0 to 8 from binding tags and the include, 9 to 11 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DishParameterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is the loading LiveData, 1 the included state view and 2 the
        // title LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (Button) bindings[7]
                , (BaseStateViewBinding) bindings[8]
                , (LinearLayout) bindings[11]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (Button) bindings[6]
                , (RecyclerView) bindings[10]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mAddMethodsBtn.setTag(null);
        // Registers mStateView as a child so its rebinding is run through this binding's
        // executeBindings.
        setContainedBinding(this.mStateView);
        this.mChangeMethodsBtn.setTag(null);
        this.mMethodTitle.setTag(null);
        this.mMoreText.setTag(null);
        this.mRightIcon.setTag(null);
        this.mRightTxt.setTag(null);
        setRootTag(root);
        // Source id 1 is the value onClick later receives; the callback is built here because it
        // needs this as its listener.
        mCallback3 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It passes every mask in executeBindings, and it is
                // the only bit that attaches mCallback3.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated as well, so a full refresh also rebinds the state view.
        mStateView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so waiting on this binding also covers
        // the state view.
        if (mStateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration; an unknown id reports no change and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((android.arch.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeStateView((BaseStateViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((android.arch.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.arch.lifecycle.MutableLiveData<Boolean> viewModelLoading, int fieldId) {
        // Only BR._all marks the loading bit 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateView(BaseStateViewBinding stateView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x2 records a change in the state view; the child's own views are updated by
                // executeBindingsOn at the end of executeBindings.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.arch.lifecycle.MutableLiveData<String> viewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(BaseDishParamDetailFragment presenter) {
        // The presenter is stored before bit 0x8 is set, so the next pass builds listeners from
        // it.
        this.mPresenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public void setViewModel(BaseDishParameterViewModel viewModel) {
        // Setting a new view model sets bit 0x10, which is part of both the loading mask 0x31 and
        // the title mask 0x34, so both LiveData registrations are redone.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to the included binding so its LiveData follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        mStateView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Presenter and view model are read once so the whole pass uses a single pair even if a
        // setter runs meanwhile.
        BaseDishParamDetailFragment presenter = this.mPresenter;
        BaseDishParameterViewModel viewModel = this.mViewModel;
        java.lang.String viewModelTitleGetValue = null;
        ParamClickListenerA presenterOnConfirmClick = null;
        ParamClickListenerB presenterOnSelectDishClick = null;
        ParamClickListenerC presenterOnEditClick = null;
        ParamClickListenerD presenterOnDeleteClick = null;
        float viewModelLoadingTitleLeftMargin = 0f;
        int viewModelLoadingViewGoneViewVisible = View.VISIBLE;
        int viewModelLoadingViewVisibleViewGone = View.VISIBLE;

        // 0x28 is the presenter bit 0x8 or full refresh 0x20. With a null presenter all four
        // listeners stay null, and the later block clears the click listeners on those views.
        if ((dirtyFlags & 0x28L) != 0 && presenter != null) {
            ParamClickListenerA listenerA = this.mParamClickListenerA;
            if (listenerA == null) {
                listenerA = new ParamClickListenerA();
                this.mParamClickListenerA = listenerA;
            }
            // setPresenter returns the holder itself because the presenter is non-null in this
            // branch.
            presenterOnConfirmClick = listenerA.setPresenter(presenter);
            ParamClickListenerB listenerB = this.mParamClickListenerB;
            if (listenerB == null) {
                listenerB = new ParamClickListenerB();
                this.mParamClickListenerB = listenerB;
            }
            presenterOnSelectDishClick = listenerB.setPresenter(presenter);
            ParamClickListenerC listenerC = this.mParamClickListenerC;
            if (listenerC == null) {
                listenerC = new ParamClickListenerC();
                this.mParamClickListenerC = listenerC;
            }
            presenterOnEditClick = listenerC.setPresenter(presenter);
            ParamClickListenerD listenerD = this.mParamClickListenerD;
            if (listenerD == null) {
                listenerD = new ParamClickListenerD();
                this.mParamClickListenerD = listenerD;
            }
            presenterOnDeleteClick = listenerD.setPresenter(presenter);
        }
        // 0x35 covers loading 0x1, title 0x4, view model 0x10 and full refresh 0x20. The inner
        // masks split these, so a title change alone does not recompute the loading values.
        if ((dirtyFlags & 0x35L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                android.arch.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.loading;
                }
                // Registering in slot 0 moves the observer to the current LiveData, or drops it
                // when null, so later loading changes return through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelLoading);

                // safeUnbox turns a missing LiveData or a null value into false.
                boolean viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelLoadingGetValue) {
                            // These bits record the branch in the local flags only.
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                // Loading true gives a ng_px30 title margin, shows the more text and hides the
                // change button. False or null gives ng_px0, hides the more text and shows the
                // change button.
                viewModelLoadingTitleLeftMargin = viewModelLoadingGetValue
                        ? mMethodTitle.getResources().getDimension(AppResources.DimenRes.ng_px30)
                        : mMethodTitle.getResources().getDimension(AppResources.DimenRes.ng_px0);
                viewModelLoadingViewVisibleViewGone = viewModelLoadingGetValue ? View.VISIBLE : View.GONE;
                viewModelLoadingViewGoneViewVisible = viewModelLoadingGetValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.title;
                }
                // Slot 2 tracks the title LiveData in the same way slot 0 tracks loading.
                updateLiveDataRegistration(2, viewModelTitle);


                // With no view model or no LiveData the title stays null and is bound as null.
                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
            }
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.mAddMethodsBtn.setOnClickListener(presenterOnConfirmClick);
            this.mChangeMethodsBtn.setOnClickListener(presenterOnSelectDishClick);
            // The icon receives the delete handler and the text receives the edit handler.
            this.mRightIcon.setOnClickListener(presenterOnDeleteClick);
            this.mRightTxt.setOnClickListener(presenterOnEditClick);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mChangeMethodsBtn.setVisibility(viewModelLoadingViewGoneViewVisible);
            ViewMarginUtils.setLeftMargin(this.mMethodTitle, viewModelLoadingTitleLeftMargin);
            this.mMoreText.setVisibility(viewModelLoadingViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mMethodTitle, viewModelTitleGetValue);
        }
        // Only a full refresh attaches mCallback3, since that listener object is fixed at
        // construction.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mMoreText.setOnClickListener(mCallback3);
        }
        // Runs the child binding's pending work after this binding's own views are set.
        executeBindingsOn(mStateView);
    }
    /**
     * Holds the presenter and forwards clicks to onConfirmClick; executeBindings passes it only a
     * non-null presenter.
     */
    public static class ParamClickListenerA implements android.view.View.OnClickListener{
        private BaseDishParamDetailFragment mPresenter;

        public ParamClickListenerA setPresenter(BaseDishParamDetailFragment presenter) {
            mPresenter = presenter;
            // Returning null for a null presenter lets the caller clear the view's listener in one
            // call.
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mPresenter.onConfirmClick(arg0);
        }
    }
    /**
     * Forwards clicks to onSelectDishClick, the handler bound to the change-methods button.
     */
    public static class ParamClickListenerB implements android.view.View.OnClickListener{
        private BaseDishParamDetailFragment mPresenter;

        public ParamClickListenerB setPresenter(BaseDishParamDetailFragment presenter) {
            mPresenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mPresenter.onSelectDishClick(arg0);
        }
    }
    /**
     * Forwards clicks to onEditClick, the handler bound to the right text.
     */
    public static class ParamClickListenerC implements android.view.View.OnClickListener{
        private BaseDishParamDetailFragment mPresenter;

        public ParamClickListenerC setPresenter(BaseDishParamDetailFragment presenter) {
            mPresenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mPresenter.onEditClick(arg0);
        }
    }
    /**
     * Forwards clicks to onDeleteClick, the handler bound to the right icon.
     */
    public static class ParamClickListenerD implements android.view.View.OnClickListener{
        private BaseDishParamDetailFragment mPresenter;

        public ParamClickListenerD setPresenter(BaseDishParamDetailFragment presenter) {
            mPresenter = presenter;
            return (presenter == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            mPresenter.onDeleteClick(arg0);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        BaseDishParameterViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onMoreClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): stateView
        flag 2 (0x4L): viewModel.title
        flag 3 (0x8L): presenter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
