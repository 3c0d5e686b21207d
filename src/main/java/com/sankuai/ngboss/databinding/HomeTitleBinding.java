/*
 * Attaches a click listener to amountView of the payment title layout and forwards clicks to a
 * PaymentDetailAdapter.PaymentDetailHolder. setPaymentState stores the holder, ORs flag value 1
 * into dirtyFlags and requests a rebind, while invalidateAll sets the flags to 2. executeBindings
 * reads and clears the flags under the lock. When either flag is set, it binds one reused
 * ItemClickListener to the current holder and installs whatever bind returns. The other views are
 * only located, not bound.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.PaymentDetailAdapter;
import com.sankuai.ngboss.ui.fonttext.MTFontTextView;

/**
 * Binds a PaymentDetailHolder to the payment title layout. The only binding work is the click
 * listener on amountView.
 */
public class HomeTitleBinding extends PaymentLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout and slot 1, absent from this map, is found by
        // binding tag; these six ids fill slots 2 to 7 of the eight-slot array.
        sViewsWithIds.put(AppResources.ViewIds.ng_home_title, 2);
        sViewsWithIds.put(AppResources.ViewIds.ng_home_title_line, 3);
        sViewsWithIds.put(AppResources.ViewIds.ng_home_title_time, 4);
        sViewsWithIds.put(AppResources.ViewIds.ng_home_amount, 5);
        sViewsWithIds.put(AppResources.ViewIds.ng_home_divide_line, 6);
        sViewsWithIds.put(AppResources.ViewIds.ng_home_next_time, 7);
    }

    /**
     * Created on the first pass that has a holder and reused afterwards, so binding a new holder
     * repoints the same listener instead of allocating another.
     */
    private ItemClickListener clickListener;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    public HomeTitleBinding(DataBindingComponent dataBindingComponent, View rootView) {
        this(dataBindingComponent, rootView, mapBindings(dataBindingComponent, rootView, 8, sIncludes, sViewsWithIds));
    }

    private HomeTitleBinding(DataBindingComponent dataBindingComponent, View rootView, Object[] boundViews) {
        super(dataBindingComponent, rootView, 0, (MTFontTextView) boundViews[5], (TextView) boundViews[1], (View) boundViews[6], (TextView) boundViews[7], (TextView) boundViews[2], (View) boundViews[3], (TextView) boundViews[4]);
        this.dirtyFlags = -1;
        // Clears amountView's tag once the binding holds a direct reference to it.
        this.amountView.setTag(null);
        this.rootLayout = (ConstraintLayout) boundViews[0];
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        // invalidateAll() replaces the -1 with 2, so the first pass runs as a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setPaymentState(PaymentDetailAdapter.PaymentDetailHolder holder) {
        this.paymentState = holder;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // BR.ad is the id announced to property callbacks; the rebind itself comes from
        // requestRebind on the next line.
        notifyPropertyChanged(BR.ad);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        ItemClickListener itemClickListener;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ItemClickListener boundListener = null;
        PaymentDetailAdapter.PaymentDetailHolder holder = this.paymentState;
        // Either flag triggers the update: 1 from setPaymentState, 2 from invalidateAll, 3 when
        // both arrive before a pass runs; 0 leaves amountView untouched.
        long changed = dirty & 3;
        if (changed != 0 && holder != null) {
            itemClickListener = this.clickListener;
            if (itemClickListener == null) {
                itemClickListener = new ItemClickListener();
                this.clickListener = itemClickListener;
            }
            boundListener = itemClickListener.bind(holder);
        }
        // With a null holder boundListener stays null, so the click listener is removed from
        // amountView.
        if (changed != 0) {
            this.amountView.setOnClickListener(boundListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class ItemClickListener implements View.OnClickListener {
        private PaymentDetailAdapter.PaymentDetailHolder item;

        @Override
        public void onClick(View view) {
            // Reached only after bind returned this, and executeBindings calls bind only with a
            // non-null holder.
            this.item.onClick(view);
        }

        /**
         * Stores the holder even when it is null, and returns null in that case so the caller
         * installs no listener.
         */
        public ItemClickListener bind(PaymentDetailAdapter.PaymentDetailHolder paymentDetailHolder) {
            this.item = paymentDetailHolder;
            if (paymentDetailHolder == null) {
                return null;
            }
            return this;
        }
    }
}
