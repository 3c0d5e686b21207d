/*
 * Turns a HomeViewStates.ViewState into the visibility of four containers in the dish sale ranking
 * layout. setViewState stores the state and sets bit 0x1, and invalidateAll replaces the flags
 * with 0x2. Both then request a rebind. executeBindings takes and clears the flags under the
 * instance lock, and if either bit is set it compares the state with EMPTY, SERVICE_ERROR, NORMAL
 * and LOADING and gives each container one visibility. The constructor maps 15 view slots, passes
 * 11 to the superclass, keeps four containers itself and starts the first bind.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeViewStates;
import com.sankuai.ngboss.mainfeature.main.home.view.widget.FixRadioGroup;

public class DishSaleRankBindingImpl extends DishSaleRankBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 to 14 come from these ids; slots 0 to 4 are found by their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * The four containers are held only here; each gets a visibility in executeBindings.
     */
    private final LinearLayout emptyContainer;
    private final FrameLayout errorContainer;
    private final LinearLayout normalContainer;
    private final LinearLayout loadingContainer;

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll turns -1 into 0x2.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.tv_title, 5);
        sViewsWithIds.put(AppResources.ViewIds.tv_classify, 6);
        sViewsWithIds.put(AppResources.ViewIds.radio_group, 7);
        sViewsWithIds.put(AppResources.ViewIds.iv_fullscreen, 8);
        sViewsWithIds.put(AppResources.ViewIds.iv_empty, 9);
        sViewsWithIds.put(AppResources.ViewIds.card_error, 10);
        sViewsWithIds.put(AppResources.ViewIds.tv_dish, 11);
        sViewsWithIds.put(AppResources.ViewIds.tv_description, 12);
        sViewsWithIds.put(AppResources.ViewIds.recycler_view, 13);
        sViewsWithIds.put(AppResources.ViewIds.tv_detail, 14);
    }

    public DishSaleRankBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 15 slots, indexes 0 to 14, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private DishSaleRankBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[10]
            , (LinearLayout) bindings[2]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[8]
            , (FixRadioGroup) bindings[7]
            , (RecyclerView) bindings[13]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[12]
            , (TextView) bindings[14]
            , (AppCompatTextView) bindings[11]
            , (TextView) bindings[5]);
        // classifyContainer is a superclass field, so it is read only after super returns; its tag
        // is cleared like the four containers below.
        this.classifyContainer.setTag(null);
        this.emptyContainer = (LinearLayout) bindings[0];
        this.emptyContainer.setTag(null);
        this.errorContainer = (FrameLayout) bindings[1];
        this.errorContainer.setTag(null);
        this.normalContainer = (LinearLayout) bindings[3];
        this.normalContainer.setTag(null);
        this.loadingContainer = (LinearLayout) bindings[4];
        this.loadingContainer.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings applies every visibility even before a state
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending 0x1; 0x2 alone still passes the 0x3
            // test in executeBindings.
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
    public void setViewState(HomeViewStates.ViewState viewState) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also sees the
        // new state.
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on BR.viewState, then schedules executeBindings.
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so this never asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step; a setViewState that runs during the pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so all four comparisons use the same value.
        HomeViewStates.ViewState viewState = this.viewState;
        // Starts as VISIBLE and is lowered to GONE only when the state is not LOADING. The
        // other three values are assigned in both branches.
        int viewStateLOADINGViewVISIBLEGONE = View.VISIBLE;
        int viewStateEMPTYViewVISIBLEGONE;
        int viewStateSERVICEERRORViewGONEVISIBLE;
        int viewStateNORMALViewVISIBLEGONE;
        // Mask 0x3 means the state changed (0x1) or a full rebind was asked (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            // Enum constants are compared with ==; a null state makes all four comparisons false.
            boolean viewStateEqUIViewStateEMPTYBoolean = viewState == HomeViewStates.ViewState.EMPTY;
            boolean viewStateEqUIViewStateSERVICEERRORBoolean = viewState == HomeViewStates.ViewState.SERVICE_ERROR;
            boolean viewStateEqUIViewStateNORMALBoolean = viewState == HomeViewStates.ViewState.NORMAL;
            boolean viewStateEqUIViewStateLOADINGBoolean = viewState == HomeViewStates.ViewState.LOADING;
            // This repeats the outer test, so it always holds here; each of these four steps
            // records in the local copy which side a comparison took, using bits 0x4 to 0x200.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewStateEqUIViewStateEMPTYBoolean ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewStateEqUIViewStateSERVICEERRORBoolean ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewStateEqUIViewStateNORMALBoolean ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewStateEqUIViewStateLOADINGBoolean ? 0x20L : 0x10L;
            }
            // Example with EMPTY: the EMPTY value is VISIBLE, SERVICE_ERROR VISIBLE, NORMAL GONE
            // and LOADING GONE; with null the same holds except the EMPTY value is GONE.
            viewStateEMPTYViewVISIBLEGONE = viewStateEqUIViewStateEMPTYBoolean ? View.VISIBLE : View.GONE;
            viewStateSERVICEERRORViewGONEVISIBLE = viewStateEqUIViewStateSERVICEERRORBoolean ? View.GONE : View.VISIBLE;
            viewStateNORMALViewVISIBLEGONE = viewStateEqUIViewStateNORMALBoolean ? View.VISIBLE : View.GONE;
            if (!viewStateEqUIViewStateLOADINGBoolean) {
                viewStateLOADINGViewVISIBLEGONE = View.GONE;
            }
        } else {
            // Needed only so the locals are definitely assigned; the block below tests the same
            // mask, so these values never reach a view.
            viewStateEMPTYViewVISIBLEGONE = View.VISIBLE;
            viewStateSERVICEERRORViewGONEVISIBLE = View.VISIBLE;
            viewStateNORMALViewVISIBLEGONE = View.VISIBLE;
        }
        // Applies them as follows: classifyContainer is visible only in LOADING, errorContainer is
        // hidden only in SERVICE_ERROR, normalContainer is visible only in EMPTY, and
        // loadingContainer is visible only in NORMAL.
        if ((dirtyFlags & 0x3L) != 0) {
            this.classifyContainer.setVisibility(viewStateLOADINGViewVISIBLEGONE);
            this.errorContainer.setVisibility(viewStateSERVICEERRORViewGONEVISIBLE);
            this.normalContainer.setVisibility(viewStateEMPTYViewVISIBLEGONE);
            this.loadingContainer.setVisibility(viewStateNORMALViewVISIBLEGONE);
        }
    }
}
