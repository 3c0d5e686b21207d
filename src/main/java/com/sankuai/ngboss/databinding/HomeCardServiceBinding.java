/*
 * Concrete binding for the service info card that maps the serviceState value held by its parent
 * class onto view visibility. setServiceState stores the state, sets bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * object's lock. When either bit is present, it tests the state against the ViewState constants
 * and writes all seven visibilities in one step. The other views are only located through
 * mapBindings and passed to the parent constructor.
 */
package com.sankuai.ngboss.databinding;

import android.view.View;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeViewStates;

/**
 * Visibility of seven child views here follows the single value serviceState. There are no
 * observed fields: the local field count is 0 and onFieldChange always returns false.
 */
public class HomeCardServiceBinding extends HomeServiceInfoBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 8 to 13 of the bindings array are filled by looking these ids up; slots 0 to 7 are
        // the tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.service_status_description, 8);
        sViewsWithIds.put(R.id.service_status_sub_description, 9);
        sViewsWithIds.put(R.id.tv_business_time, 10);
        sViewsWithIds.put(R.id.ng_home_card_bottom_old_ll, 11);
        sViewsWithIds.put(R.id.btn_constom, 12);
        sViewsWithIds.put(R.id.btn_detail, 13);
    }

    public HomeCardServiceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the array size, one slot per index from 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeCardServiceBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed by fixed slot in the parent's parameter order, so moving a view to
        // another slot or changing its type breaks the casts here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.flexbox.FlexboxLayout) bindings[3]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags of the eight views in slots 0 to 7 now that mapBindings has
        // located them.
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyText.setTag(null);
        this.footerLayout.setTag(null);
        this.tagsFlexLayout.setTag(null);
        this.detailFlexLayout.setTag(null);
        this.extraFlexLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flags so the first pass writes every visibility, using a null state until
        // setServiceState is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 test in executeBindings, so the next pass recomputes
                // all seven visibilities.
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

    /**
     * Only a rebind is scheduled; no property-change notification is sent from here.
     */
    public void setServiceState(HomeViewStates.ViewState serviceState) {
        this.serviceState = serviceState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and resetting them under one lock keeps a concurrent
            // setServiceState from being dropped: its bit is set again and handled on the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeViewStates.ViewState serviceState = this.serviceState;
        // These four booleans are read after the first block, so they are declared out here with
        // false defaults and stay defined when that block is skipped.
        boolean serviceStateIsError = false;
        boolean serviceStateIsEmpty = false;
        boolean serviceStateIsServiceError = false;
        boolean serviceStateIsNormal = false;
        int serviceStateIsErrorViewVISIBLEViewGONE = View.VISIBLE;
        int serviceStateIsNormalOrEmptyViewVISIBLEViewGONE = View.VISIBLE;
        int serviceStateIsServiceExpiredViewVISIBLEViewGONE = View.VISIBLE;
        int serviceStateIsNoPOIViewVISIBLEViewGONE = View.VISIBLE;
        int serviceStateIsNormalViewVISIBLEViewGONE = View.VISIBLE;
        int serviceStateIsLoadingViewVISIBLEViewGONE = View.VISIBLE;
        int serviceStateIsNoPermissionViewVISIBLEViewGONE = View.VISIBLE;

        // Runs when the state was set or everything was invalidated; each comparison is by
        // reference against an enum constant, so a null state makes all of them false.
        if ((dirtyFlags & 0x3L) != 0) {
            // read serviceState == ViewState.EMPTY
            serviceStateIsEmpty = (serviceState) == (HomeViewStates.ViewState.EMPTY);
            // read serviceState == ViewState.SERVICE_ERROR
            serviceStateIsServiceError = (serviceState) == (HomeViewStates.ViewState.SERVICE_ERROR);
            // read serviceState == ViewState.SERVICE_EXPIRED
            boolean serviceStateIsServiceExpired = (serviceState) == (HomeViewStates.ViewState.SERVICE_EXPIRED);
            // read serviceState == ViewState.NO_MANAGED_POI
            boolean serviceStateIsNoPOI = (serviceState) == (HomeViewStates.ViewState.NO_MANAGED_POI);
            // read serviceState == ViewState.NORMAL
            serviceStateIsNormal = (serviceState) == (HomeViewStates.ViewState.NORMAL);
            // read serviceState == ViewState.LOADING
            boolean serviceStateIsLoading = (serviceState) == (HomeViewStates.ViewState.LOADING);
            // read serviceState == ViewState.NO_PERMISSION
            boolean serviceStateIsNoPermission = (serviceState) == (HomeViewStates.ViewState.NO_PERMISSION);

            if ((dirtyFlags & 0x3L) != 0) {
                if (serviceStateIsEmpty) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            // When the state is not SERVICE_ERROR this sets 0x40000, the bit that lets the ERROR
            // comparison below run.
            if ((dirtyFlags & 0x3L) != 0) {
                if (serviceStateIsServiceError) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (serviceStateIsServiceExpired) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (serviceStateIsNoPOI) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (serviceStateIsNormal) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (serviceStateIsLoading) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (serviceStateIsNoPermission) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read serviceState == ViewState.SERVICE_EXPIRED ? View.VISIBLE : View.GONE
            serviceStateIsServiceExpiredViewVISIBLEViewGONE = ((serviceStateIsServiceExpired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read serviceState == ViewState.NO_MANAGED_POI ? View.VISIBLE : View.GONE
            serviceStateIsNoPOIViewVISIBLEViewGONE = ((serviceStateIsNoPOI) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read serviceState == ViewState.NORMAL ? View.VISIBLE : View.GONE
            serviceStateIsNormalViewVISIBLEViewGONE = ((serviceStateIsNormal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read serviceState == ViewState.LOADING ? View.VISIBLE : View.GONE
            serviceStateIsLoadingViewVISIBLEViewGONE = ((serviceStateIsLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read serviceState == ViewState.NO_PERMISSION ? View.VISIBLE : View.GONE
            serviceStateIsNoPermissionViewVISIBLEViewGONE = ((serviceStateIsNoPermission) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // ERROR is only read when the state is not SERVICE_ERROR
        if ((dirtyFlags & 0x40000L) != 0) {
                // Example: for ERROR, serviceStateIsServiceError is false, 0x40000 is set, and
                // this comparison becomes true, so emptyText turns VISIBLE while the other six go
                // GONE.
                serviceStateIsError = (serviceState) == (HomeViewStates.ViewState.ERROR);
        }

        // Both inputs come from the block above under the same mask, so they are fresh whenever
        // this runs.
        if ((dirtyFlags & 0x3L) != 0) {
                // the header is shown for NORMAL and EMPTY
                boolean serviceStateIsNormalOrEmpty = serviceStateIsEmpty || serviceStateIsNormal;
                if (serviceStateIsNormalOrEmpty) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
                serviceStateIsNormalOrEmptyViewVISIBLEViewGONE = ((serviceStateIsNormalOrEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For SERVICE_ERROR the ERROR test was skipped and serviceStateIsError stays false, but
        // the OR still yields true through serviceStateIsServiceError.
        if ((dirtyFlags & 0x3L) != 0) {
                // the error text is shown for SERVICE_ERROR and ERROR
                boolean serviceStateIsAnyError = serviceStateIsServiceError || serviceStateIsError;
                if (serviceStateIsAnyError) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
                serviceStateIsErrorViewVISIBLEViewGONE = ((serviceStateIsAnyError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // NORMAL shows headerLayout and recyclerView together, and EMPTY shows headerLayout alone.
        // LOADING, NO_PERMISSION, SERVICE_EXPIRED and NO_MANAGED_POI each show just one of the
        // last four views, and a null state leaves all seven GONE. contentLayout's visibility is
        // not set here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.headerLayout.setVisibility(serviceStateIsNormalOrEmptyViewVISIBLEViewGONE);
            this.recyclerView.setVisibility(serviceStateIsNormalViewVISIBLEViewGONE);
            this.emptyText.setVisibility(serviceStateIsErrorViewVISIBLEViewGONE);
            this.footerLayout.setVisibility(serviceStateIsLoadingViewVISIBLEViewGONE);
            this.tagsFlexLayout.setVisibility(serviceStateIsNoPermissionViewVISIBLEViewGONE);
            this.detailFlexLayout.setVisibility(serviceStateIsServiceExpiredViewVISIBLEViewGONE);
            this.extraFlexLayout.setVisibility(serviceStateIsNoPOIViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
