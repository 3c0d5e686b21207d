/*
 * Connects the combo manager screen's clickable views to a DishComboFragment2 presenter. The
 * constructor builds four ClickCallback listeners, each carrying a source id from 1 to 4 with this
 * binding as the receiver. The first full executeBindings pass attaches them to the views. A click
 * comes back through onClick, which switches on that id and calls the matching presenter method.
 * Callbacks read mPresenter at click time, so setting a new presenter takes effect on the next
 * click without any view being rebound.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;

public class DishComboManagerBinding extends com.sankuai.ngboss.databinding.DishComboFragmentBinding implements com.sankuai.ngboss.generated.callback.ClickCallback.ClickCallbackListener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 5 to 12 hold views known only by id, which are passed to the parent; slots 1 to 4
     * receive listeners.
     */
    private static final android.util.SparseIntArray viewsWithIds;
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    /**
     * The numbers in these field names do not match the ids they carry: mCallback8 carries 4,
     * mCallback6 carries 2, mCallback4 carries 1 and mCallback5 carries 3.
     */
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_ll_dish_view, 5);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_ll_combo_price_tip, 6);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_iv_combo_price_tip, 7);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_tv_combo_price_tip, 8);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_rv_dish_combo_group_list, 9);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_dish_combo_manager_operation, 10);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_dish_combo_group_manager_add, 11);
        viewsWithIds.put(com.sankuai.ngboss.R.id.ng_rl_group_empty_view, 12);
    }

    public DishComboManagerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root, four clickable views and eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private DishComboManagerBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.Button) bindings[4], (android.widget.Button) bindings[3], (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[11], (android.widget.LinearLayout) bindings[10], (android.widget.ImageView) bindings[7], (android.widget.RelativeLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[5], (android.widget.RelativeLayout) bindings[12], (android.support.v7.widget.RecyclerView) bindings[9], (android.widget.TextView) bindings[8]);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.bottomLeftButton.setTag(null);
        this.bottomRightButton.setTag(null);
        this.optionalGroupLayout.setTag(null);
        setRootTag(root);
        // The callbacks must exist before invalidateAll, so that the first pass has listeners to
        // attach.
        this.mCallback8 = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 4);
        this.mCallback6 = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 2);
        this.mCallback4 = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 1);
        this.mCallback5 = new com.sankuai.ngboss.generated.callback.ClickCallback(this, 3);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so listeners are attached only on a
                // full refresh.
                mDirtyFlags = 2L;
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
    public void setPresenter(com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment2 Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // A click reads mPresenter when it happens, so storing the field is enough for later
            // clicks to reach the new presenter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.BR.presenter);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment2 presenter = mPresenter;
        // Each full refresh attaches the same four listener objects again; nothing here depends on
        // the presenter value.
        if ((dirtyFlags & 0x2L) != 0) {

            // Routing: mboundView1 sends id 1 (openComboGroupList), bottomLeftButton sends id 4
            // (showPopup), bottomRightButton sends id 3 (closePage) and optionalGroupLayout sends
            // id 2 (showPopup).
            this.mboundView1.setOnClickListener(mCallback4);
            this.bottomLeftButton.setOnClickListener(mCallback8);
            this.bottomRightButton.setOnClickListener(mCallback5);
            this.optionalGroupLayout.setOnClickListener(mCallback6);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Ids 2 and 4 both call showPopup, so the optional-group layout and the bottom-left button
        // behave alike; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment2 presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // A click that arrives before setPresenter, or after it is set to null, is
                // ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Id 1 comes only from mboundView1.
                    presenter.openComboGroupList();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment2 presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.showPopup();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment2 presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Id 3 comes only from bottomRightButton.
                    presenter.closePage();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment2 presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // Id 4 comes only from bottomLeftButton.
                    presenter.showPopup();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
