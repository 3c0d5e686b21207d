/*
 * Shows or hides the sections of the home service status card from two inputs, the view state and
 * the showBusinessHours flag. Each setter stores its value, sets bit 0x1 or 0x2 in mDirtyFlags and
 * requests a rebind, and bit 0x4 is the full-refresh bit set by invalidateAll. executeBindings
 * snapshots and clears the bits, compares the state against each ViewState constant to get one
 * visibility per section, and applies the visibilities only under the matching masks. For example,
 * EMPTY shows the error container, SERVICE_EXPIRED the data flex layout, LOADING the tags flex
 * layout, NO_PERMISSION the no-permission layout, NO_MANAGED_POI the action flex layout and NORMAL
 * managedPoiList.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.main.home.view.adapter.HomeViewStates.ViewState;

public class HomeServiceStatusBinding extends HomeServiceStatusBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six views without binding expressions are located by id into slots 10 to 15 of the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.ViewIds.service_status_description, 10);
        sViewsWithIds.put(AppResources.ViewIds.service_status_sub_description, 11);
        sViewsWithIds.put(AppResources.ViewIds.iv_key, 12);
        sViewsWithIds.put(AppResources.ViewIds.tv_value, 13);
        sViewsWithIds.put(AppResources.ViewIds.tv_business_time, 14);
        sViewsWithIds.put(AppResources.ViewIds.btn_detail, 15);
    }

    private long mDirtyFlags = -1L;

    public HomeServiceStatusBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots are filled, and the private constructor casts each slot to the view type
        // expected at its parameter position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private HomeServiceStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered; both variables are plain fields tracked only
        // through dirty bits.
        super(bindingComponent, root, 0
            , (TextView) bindings[15]
            , (RelativeLayout) bindings[9]
            , (LinearLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[6]
            , (FlexboxLayout) bindings[3]
            , (FlexboxLayout) bindings[2]
            , (FlexboxLayout) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            );
        this.actionFlexLayout.setTag(null);
        this.dataFlexLayout.setTag(null);
        this.managedPoiList.setTag(null);
        this.errorContainer.setTag(null);
        this.errorText.setTag(null);
        this.statusContainer.setTag(null);
        this.tagsFlexLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.noPermissionLayout.setTag(null);
        this.expandIcon.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every section gets a visibility derived from the
        // current state even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks 0x5 and 0x6, so a full refresh recomputes every
                // section and the expand icon.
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

    public void setServiceState(ViewState serviceState) {
        // Unlike the setters in GoodsSpecialElementBinding, no notifyPropertyChanged call is made,
        // so only this binding's own views react.
        this.serviceState = serviceState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setShowBusinessHours(boolean showBusinessHours) {
        this.showBusinessHours = showBusinessHours;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewState serviceState = this.serviceState;
        boolean showBusinessHours = this.showBusinessHours;
        // 0x5 means the state changed or a full refresh was requested.
        long serviceStateDirty = dirtyFlags & 0x5L;
        boolean isEmpty;
        boolean isServiceError;
        boolean isNormal;
        int dataFlexLayoutVisibility;
        int noPermissionLayoutVisibility;
        int tagsFlexLayoutVisibility;
        int actionFlexLayoutVisibility;
        int errorContainerVisibility;
        int managedPoiListVisibility;

        if (serviceStateDirty != 0) {
            // A null state matches no constant, so every state-driven section below, including the
            // status container and the error text, ends up GONE.
            isEmpty = serviceState == ViewState.EMPTY;
            boolean isServiceExpired = serviceState == ViewState.SERVICE_EXPIRED;
            boolean isLoading = serviceState == ViewState.LOADING;
            boolean isNoPermission = serviceState == ViewState.NO_PERMISSION;
            isServiceError = serviceState == ViewState.SERVICE_ERROR;
            boolean isNoManagedPoi = serviceState == ViewState.NO_MANAGED_POI;
            isNormal = serviceState == ViewState.NORMAL;
            if (serviceStateDirty != 0) {
                if (isEmpty) {
                    dirtyFlags |= 0x1000L | 0x400000L;
                } else {
                    dirtyFlags |= 0x800L | 0x200000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isServiceExpired ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isLoading ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isNoPermission ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (isServiceError) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isNoManagedPoi ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isNormal ? 0x100000L : 0x80000L;
            }
            // Each state shows at most one of these six sections; for example, SERVICE_EXPIRED
            // makes only dataFlexLayout VISIBLE, and the other five get GONE.
            dataFlexLayoutVisibility = isServiceExpired ? View.VISIBLE : View.GONE;
            noPermissionLayoutVisibility = isNoPermission ? View.VISIBLE : View.GONE;
            tagsFlexLayoutVisibility = isLoading ? View.VISIBLE : View.GONE;
            actionFlexLayoutVisibility = isNoManagedPoi ? View.VISIBLE : View.GONE;
            errorContainerVisibility = isEmpty ? View.VISIBLE : View.GONE;
            managedPoiListVisibility = isNormal ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because the section writes below are gated by the
            // same mask 0x5.
            isEmpty = false;
            dataFlexLayoutVisibility = View.VISIBLE;
            actionFlexLayoutVisibility = View.VISIBLE;
            isNormal = false;
            noPermissionLayoutVisibility = View.VISIBLE;
            tagsFlexLayoutVisibility = View.VISIBLE;
            isServiceError = false;
            errorContainerVisibility = View.VISIBLE;
            managedPoiListVisibility = View.VISIBLE;
        }
        long businessHoursDirty = dirtyFlags & 0x6L;
        int expandIconVisibility;
        // 0x6 means showBusinessHours changed or a full refresh was requested; true shows the
        // expand icon and false hides it.
        if (businessHoursDirty != 0) {
            if (businessHoursDirty != 0) {
                dirtyFlags |= showBusinessHours ? 0x4000L : 0x2000L;
            }
            expandIconVisibility = showBusinessHours ? View.VISIBLE : View.GONE;
        } else {
            expandIconVisibility = View.VISIBLE;
        }
        // 0x800000 was set above only when the state is not SERVICE_ERROR, so this flag is true
        // for ERROR; the check that follows adds SERVICE_ERROR, so the error text shows for both
        // states.
        boolean showErrorText = (dirtyFlags & 0x800000L) != 0 && serviceState == ViewState.ERROR;
        long statusContainerDirty = dirtyFlags & 0x5L;
        int statusContainerVisibility;
        if (statusContainerDirty != 0) {
            // The status container is shown for both the empty and the normal state
            boolean showStatusContainer = isNormal;
            if (isEmpty) {
                showStatusContainer = true;
            }
            if (statusContainerDirty != 0) {
                dirtyFlags |= showStatusContainer ? 0x40L : 0x20L;
            }
            // For example, EMPTY makes both the status container and the error container VISIBLE.
            statusContainerVisibility = showStatusContainer ? View.VISIBLE : View.GONE;
        } else {
            statusContainerVisibility = View.VISIBLE;
        }
        long errorTextDirty = dirtyFlags & 0x5L;
        int errorTextVisibility;
        if (errorTextDirty != 0) {
            if (isServiceError) {
                showErrorText = true;
            }
            if (errorTextDirty != 0) {
                dirtyFlags |= showErrorText ? 0x10L : 0x8L;
            }
            errorTextVisibility = showErrorText ? View.VISIBLE : View.GONE;
        } else {
            errorTextVisibility = View.VISIBLE;
        }
        // All eight state-driven visibilities are written together whenever the state bit or the
        // full-refresh bit is set.
        if ((dirtyFlags & 0x5L) != 0) {
            this.statusContainer.setVisibility(statusContainerVisibility);
            this.managedPoiList.setVisibility(managedPoiListVisibility);
            this.errorContainer.setVisibility(errorContainerVisibility);
            this.errorText.setVisibility(errorTextVisibility);
            this.noPermissionLayout.setVisibility(noPermissionLayoutVisibility);
            this.tagsFlexLayout.setVisibility(tagsFlexLayoutVisibility);
            this.dataFlexLayout.setVisibility(dataFlexLayoutVisibility);
            this.actionFlexLayout.setVisibility(actionFlexLayoutVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.expandIcon.setVisibility(expandIconVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
