/*
 * Connects the logo preview screen's back and action buttons to a LogoPreviewFragment.
 * setViewModel, or setVariable with BR.viewModel, stores the fragment and marks bit 0x1. A full
 * invalidate marks 0x2, and executeBindings attaches the two click listeners only when 0x2 is set.
 * Each listener carries an id that onClick switches on. onClick reads the current fragment at
 * click time and calls finishPage or uploadLogo, or does nothing if no fragment is set.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view.LogoPreviewFragment;

public class ShopLogoPreviewFragmentBindingImpl extends ShopLogoPreviewFragmentBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only views without bindings are mapped by id. The back and action buttons reach slots 2
        // and 1 through their layout tags, which the constructor then clears.
        sViewsWithIds.put(AppResources.ViewIds.ng_base_titlebar_fragment_bar, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_base_titlebar_fragment_title, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_logo_preview_container, 5);
    }
    // views
    private final RelativeLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * mCallback1 is attached to the back button and mCallback2 to the action button. Both are
     * built once in the constructor and reused on every full rebind.
     */
    private final View.OnClickListener mCallback2;

    /**
     * The value is -1 until invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;
    public ShopLogoPreviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses six slots: the root, the two buttons and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private ShopLogoPreviewFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[2]
            , (Button) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 2);
        // The listeners are created before invalidateAll, so they exist when the first pass
        // attaches them.
        mCallback2 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the stored fragment as it is.
        if (BR.viewModel == variableId) {
            setViewModel((LogoPreviewFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(LogoPreviewFragment viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property first, then schedules the rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LogoPreviewFragment viewModel = this.viewModel;
        // Bit 0x1 alone skips this block. The listeners need no rebinding when the fragment
        // changes, because they do not hold it. Example: after setViewModel the flags are 0x1, and
        // 0x1 & 0x2 = 0.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.actionButton.setOnClickListener(mCallback2);
        }
    }

    // sourceId 2 comes from the back button, 1 from the action button
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // For the back button, the fragment is read now, so a later setViewModel takes
                // effect without rebinding.
                LogoPreviewFragment viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.finishPage();
                }
                break;
            }
            case 1: {
                // For the action button, the same null check applies: with no fragment set, the
                // click does nothing.
                LogoPreviewFragment viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.uploadLogo();
                }
                break;
            }
        }
    }
}
