/*
 * Binds one merchant row in a forgot-password flow from a ForgetOptionBean. setMerchant or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then writes the merchant
 * name, picks a left margin for the name from two dimension resources, and shows the status label
 * only for the headquarters type. Slots 0 to 2 of the bindings array are the bound item layout,
 * status text and name text; the other two views are only mapped by id.
 */
package com.sankuai.ngboss.login.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.login.AppResources;
import com.sankuai.ngboss.mainfeature.other.adapter.ViewMarginUtils;

public class MerchantItemBinding extends MerchantItemBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 hold views found by id; slots 0, 1 and 2 are tagged views whose tags the
        // constructor clears after mapping.
        sViewsWithIds.put(AppResources.id.ng_title_ll, 3);
        sViewsWithIds.put(AppResources.id.ng_tv_no, 4);
    }

    public MerchantItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MerchantItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.itemLayout.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setMerchant(com.sankuai.ngboss.login.forget.model.bean.ForgetOptionBean Merchant) {
        this.merchant = Merchant;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.sankuai.ngboss.login.BR.merchant);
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
        java.lang.String MerchantName = null;
        int statusTextVISIBLEStatusTextGONE = View.VISIBLE;
        java.lang.String merchantType = null;
        int nameTextDimenRes = 0;
        float nameTextGetResourcesGetDimensionInt1 = 0;
        com.sankuai.ngboss.login.forget.model.bean.ForgetOptionBean Merchant = merchant;
        boolean isHeadquarters = false;


        // Example: a merchant whose type equals "headquarters_type" gets the ng_px20 margin and a
        // VISIBLE status text. Any other type, a null type or a null merchant gives ng_px40 and
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {


            // read Merchant.name
            MerchantName = (Merchant != null) ? Merchant.getName() : null;
            // read Merchant.type
            merchantType = (Merchant != null) ? Merchant.getType() : null;


            isHeadquarters = (merchantType != null) ? merchantType.equals("headquarters_type") : false;
            // These extra bits are set only on the local copy and record which branch of
            // isHeadquarters was taken; mDirtyFlags itself is already zero here.
            if ((dirtyFlags & 0x3L) != 0) {
                if(isHeadquarters) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            nameTextDimenRes = isHeadquarters ? AppResources.dimen.ng_px20 : AppResources.dimen.ng_px40;
            // Resolves the chosen dimension resource to a pixel value as a float through the name
            // text's own Resources.
            nameTextGetResourcesGetDimensionInt1 = nameText.getResources().getDimension(nameTextDimenRes);
            // the status label is only shown for headquarters
            statusTextVISIBLEStatusTextGONE = ((isHeadquarters) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, MerchantName);
            // The margin is applied on every rebind together with the text, so a recycled row
            // switching type gets its margin reset.
            ViewMarginUtils.setLeftMargin(this.nameText, nameTextGetResourcesGetDimensionInt1);
            this.statusText.setVisibility(statusTextVISIBLEStatusTextGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Merchant
        flag 1 (0x2L): null
        flag 2 (0x4L): isHeadquarters false
        flag 3 (0x8L): isHeadquarters true
        flag 4 (0x10L): isHeadquarters false
        flag 5 (0x20L): isHeadquarters true
    flag mapping end*/
}
