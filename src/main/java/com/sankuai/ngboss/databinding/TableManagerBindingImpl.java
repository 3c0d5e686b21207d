/*
 * Binds the table manager layout and shows its body only for one business mode. The constructor
 * maps 13 slots, hands them to the base fields and sets the invalidate bit. Each executeBindings
 * pass then reads viewModel, registers its businesses LiveData in field slot 0, reads the current
 * Businesses value and sets the body's visibility. When that LiveData emits, onFieldChange routes
 * to onBusinessesChanged, which sets bit 0x1 so that another pass follows.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.mainfeature.setting.model.Businesses;
import com.sankuai.ngboss.mainfeature.table.viewmodel.TableManagerViewModel;

public class TableManagerBindingImpl extends TableManagerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 to 12 are found by view id. Slot 0, the root, and slot 1, the body layout, are found
    // through binding tags, which the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_table_content, 2);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_table_category, 3);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_table_tables, 4);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_table_bottom_tabs, 5);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_table_tab_area_manager, 6);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_table_tab_add_table, 7);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_table_tab_batch, 8);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_ll_dish_menu_state_view, 9);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_iv_dish_menu_state_mage, 10);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_tv_dish_menu_state_text, 11);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_btn_dish_menu_state_notice_button, 12);
  }

  // views
  private final RelativeLayout rootLayout;

  /**
   * Bit 0x1 marks a change in the businesses LiveData and bit 0x4 marks invalidateAll.
   * executeBindings tests the mask 0x7, so any of the low three bits triggers a full recompute.
   * The field starts at -1, so every bit is set before the first pass.
   */
  private long dirtyFlags = -1L;

  public TableManagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private TableManagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (LinearLayout) bindings[1], (Button) bindings[12],
        (ImageView) bindings[10], (LinearLayout) bindings[9], (LinearLayout) bindings[5],
        (RecyclerView) bindings[3], (LinearLayout) bindings[2], (RelativeLayout) bindings[7],
        (LinearLayout) bindings[6], (LinearLayout) bindings[8], (RecyclerView) bindings[4],
        (TextView) bindings[11]);
    this.bodyLayout.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only field this binding registers, so any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onBusinessesChanged((android.arch.lifecycle.MutableLiveData<Businesses>) object, fieldId);
    }
    return false;
  }

  private boolean onBusinessesChanged(android.arch.lifecycle.MutableLiveData<Businesses> ngBusinesses, int fieldId) {
    // Only a whole-object change notification counts. Any other field id returns false and leaves
    // the flags untouched.
    if (fieldId != com.sankuai.ngboss.BR._all) {
      return false;
    }
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // These defaults mean that a missing view model, a missing LiveData or an empty value all end
    // as business mode 0.
    int viewModelBusinessesGetBusinesses = 0;
    android.arch.lifecycle.MutableLiveData<Businesses> viewModelBusinessesLiveData = null;
    Businesses viewModelBusinessesLiveDataB = null;
    TableManagerViewModel viewModel = this.viewModel;
    boolean viewModelBusinessesGetBusinessesInt02 = false;
    int bodyLayoutVisibilityViewVISIBLEViewGONE = View.VISIBLE;

    if ((dirtyFlags & 0x7L) != 0) {
      if (viewModel != null) {
        viewModelBusinessesLiveData = viewModel.businessesLiveData;
      }
      // The call is made even with null, so a replaced or cleared view model drops the observer on
      // the previous LiveData and slot 0 then follows the current one.
      updateLiveDataRegistration(0, viewModelBusinessesLiveData);

      if (viewModelBusinessesLiveData != null) {
        viewModelBusinessesLiveDataB = viewModelBusinessesLiveData.getValue();
      }

      if (viewModelBusinessesLiveDataB != null) {
        viewModelBusinessesGetBusinesses = viewModelBusinessesLiveDataB.getBusinessModes();
      }

      // the body is shown only in business mode 2
      viewModelBusinessesGetBusinessesInt02 = (viewModelBusinessesGetBusinesses) == (2);
      if ((dirtyFlags & 0x7L) != 0) {
        if (viewModelBusinessesGetBusinessesInt02) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }
      }

      // For example, a Businesses value whose getBusinessModes() returns 2 gives VISIBLE. A value
      // returning 1, or an empty LiveData (mode 0), gives GONE.
      bodyLayoutVisibilityViewVISIBLEViewGONE = viewModelBusinessesGetBusinessesInt02 ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    // Uses the same mask as the block above. The visibility is written only on a pass that
    // computed it. Otherwise its initial VISIBLE would be written.
    if ((dirtyFlags & 0x7L) != 0) {
      this.bodyLayout.setVisibility(bodyLayoutVisibilityViewVISIBLEViewGONE);
    }
  }
}
