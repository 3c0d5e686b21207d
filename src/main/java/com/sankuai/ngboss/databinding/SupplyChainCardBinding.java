/*
 * Concrete binding for the supply chain card that derives view visibility from two variables kept
 * in its parent: state, a ViewState, and showDetail, a boolean. setState sets bit 0x1 and
 * setShowDetail sets bit 0x2, and each then requests a rebind; invalidateAll sets bit 0x4.
 * executeBindings takes and clears the flags under the object's lock and recomputes only what the
 * set bits require: the state-driven views under mask 0x5 and iconThird under mask 0x6. Two
 * containers with no parent field are kept privately.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeViewStates;

public class SupplyChainCardBinding extends SupplyChainCardBindingBase {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 8 to 13 of the bindings array come from these id lookups; slots 0 to 7 are the
        // tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.center_container, 8);
        sViewsWithIds.put(R.id.tv_center, 9);
        sViewsWithIds.put(R.id.iv_arrow, 10);
        sViewsWithIds.put(R.id.supplyChainRecyclerView, 11);
        sViewsWithIds.put(R.id.iv_key, 12);
        sViewsWithIds.put(R.id.tv_value, 13);
    }
    // views
    private final LinearLayout containerFirst;
    /**
     * Slots 2 and 3 have no field in the parent, so they are kept here and driven by the
     * NORMAL-or-EMPTY test and the NORMAL test.
     */
    private final LinearLayout containerSecond;

    public SupplyChainCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the array size, one slot per index from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SupplyChainCardBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order by fixed slot; for example iconThird takes
        // slot 5 and cardError takes slot 0, so moving a view in the layout changes which object
        // each field receives.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags of all eight tagged slots, 0 to 7, once they have been located.
        this.headerLayout.setTag(null);
        this.headerText.setTag(null);
        this.cardFirst.setTag(null);
        this.iconThird.setTag(null);
        this.containerFirst = (android.widget.LinearLayout) bindings[2];
        this.containerFirst.setTag(null);
        this.containerSecond = (android.widget.LinearLayout) bindings[3];
        this.containerSecond.setTag(null);
        this.containerBottom.setTag(null);
        this.cardError.setTag(null);
        setRootTag(root);
        // The first pass then applies both masks, with state null and showDetail false until the
        // setters run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit here because 0x1 and 0x2 belong to the two
                // variables; it lies in both masks 0x5 and 0x6, so everything is rewritten.
                mDirtyFlags = 0x4L;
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

    /**
     * Bit 0x1 matches mask 0x5 only, so iconThird is left alone.
     */
    public void setState(HomeViewStates.ViewState state) {
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    /**
     * Touches only iconThird on the next pass: bit 0x2 matches mask 0x6 but not 0x5, so the
     * state-driven views keep their current visibility.
     */
    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewStates.ViewState state = this.state;
        boolean showDetail = this.showDetail;
        // stateIsEmpty and stateIsNormal are declared out here because the NORMAL-or-EMPTY block
        // further down reads them; both blocks use mask 0x5, so the values are fresh there.
        boolean stateIsEmpty = false;
        boolean stateIsNormal = false;
        int stateIsEmptyViewVISIBLEViewGONE = View.VISIBLE;
        int stateIsServiceErrorViewVISIBLEViewGONE = View.VISIBLE;
        int stateIsNormalViewVISIBLEViewGONE = View.VISIBLE;
        int stateIsLoadingViewVISIBLEViewGONE = View.VISIBLE;
        int stateIsNoPermissionViewVISIBLEViewGONE = View.VISIBLE;
        int stateIsNormalOrEmptyViewVISIBLEViewGONE = View.VISIBLE;
        int showDetailViewVISIBLEViewGONE = View.VISIBLE;

        // Comparisons are by reference against enum constants, so a null state makes every test
        // false and, below, every state-driven view GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            // read state == ViewState.EMPTY
            stateIsEmpty = (state) == (HomeViewStates.ViewState.EMPTY);
            // read state == ViewState.SERVICE_ERROR
            boolean stateIsServiceError = (state) == (HomeViewStates.ViewState.SERVICE_ERROR);
            // read state == ViewState.NORMAL
            stateIsNormal = (state) == (HomeViewStates.ViewState.NORMAL);
            // read state == ViewState.LOADING
            boolean stateIsLoading = (state) == (HomeViewStates.ViewState.LOADING);
            // read state == ViewState.NO_PERMISSION
            boolean stateIsNoPermission = (state) == (HomeViewStates.ViewState.NO_PERMISSION);

            if ((dirtyFlags & 0x5L) != 0) {
                if (stateIsEmpty) {
                        dirtyFlags |= 0x40000L;
                } else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (stateIsServiceError) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (stateIsNormal) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (stateIsLoading) {
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (stateIsNoPermission) {
                        dirtyFlags |= 0x400L;
                } else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read state == ViewState.EMPTY ? View.VISIBLE : View.GONE
            stateIsEmptyViewVISIBLEViewGONE = ((stateIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read state == ViewState.SERVICE_ERROR ? View.VISIBLE : View.GONE
            stateIsServiceErrorViewVISIBLEViewGONE = ((stateIsServiceError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read state == ViewState.NORMAL ? View.VISIBLE : View.GONE
            stateIsNormalViewVISIBLEViewGONE = ((stateIsNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read state == ViewState.LOADING ? View.VISIBLE : View.GONE
            stateIsLoadingViewVISIBLEViewGONE = ((stateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read state == ViewState.NO_PERMISSION ? View.VISIBLE : View.GONE
            stateIsNoPermissionViewVISIBLEViewGONE = ((stateIsNoPermission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Example: showDetail true gives iconThird VISIBLE, false gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {
                if (showDetail) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
                // read showDetail ? View.VISIBLE : View.GONE
                showDetailViewVISIBLEViewGONE = ((showDetail) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x5L) != 0) {
                // the first container is shown for NORMAL and EMPTY
                boolean stateIsNormalOrEmpty = stateIsNormal || stateIsEmpty;
                if (stateIsNormalOrEmpty) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
                stateIsNormalOrEmptyViewVISIBLEViewGONE = ((stateIsNormalOrEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: state NORMAL gives headerLayout, headerText, cardFirst and containerBottom GONE
        // and both containers VISIBLE; EMPTY shows headerLayout and containerFirst only.
        // cardError's visibility is not set here.
        if ((dirtyFlags & 0x5L) != 0) {
            this.headerLayout.setVisibility(stateIsEmptyViewVISIBLEViewGONE);
            this.headerText.setVisibility(stateIsServiceErrorViewVISIBLEViewGONE);
            this.cardFirst.setVisibility(stateIsLoadingViewVISIBLEViewGONE);
            this.containerFirst.setVisibility(stateIsNormalOrEmptyViewVISIBLEViewGONE);
            this.containerSecond.setVisibility(stateIsNormalViewVISIBLEViewGONE);
            this.containerBottom.setVisibility(stateIsNoPermissionViewVISIBLEViewGONE);
        }
        // Independent of state, so iconThird changes only when showDetail was set or everything
        // was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            this.iconThird.setVisibility(showDetailViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, matching the local field count of 0 passed to the parent.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
