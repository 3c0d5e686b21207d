/*
 * Concrete binding for the ng_login_poi_list layout. It locates ten views by id into an
 * eleven-slot array, with the root LinearLayout in slot 0, and passes all of them to
 * LoginPoiListBinding. Because the layout binds no expressions, the dirty flag is the only state:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.sankuai.ngboss.R;

public class LoginPoiListBindingImpl extends LoginPoiListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Ten ids fill slots 1 to 10. Slot 0 is the root, which gives the size of 11 passed to
   * mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ng_choose_store_search, 1);
    sViewsWithIds.put(R.id.ng_choose_search_cancel, 2);
    sViewsWithIds.put(R.id.ll_city_filter, 3);
    sViewsWithIds.put(R.id.tv_city_filter, 4);
    sViewsWithIds.put(R.id.iv_fold, 5);
    sViewsWithIds.put(R.id.iv_expand_unselected, 6);
    sViewsWithIds.put(R.id.iv_expand_selected, 7);
    sViewsWithIds.put(R.id.ng_rv_poi_list, 8);
    sViewsWithIds.put(R.id.ng_merchant_list_mask, 9);
    sViewsWithIds.put(R.id.popup_city_filter, 10);
  }

  /**
   * All bits are set at first, but the constructor's invalidateAll leaves just 0x1.
   */
  private long dirtyFlags = -1;

  public LoginPoiListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings({"unchecked", "deprecation"})
  private LoginPoiListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are matched by slot, not by parameter order. For example, the first parameter,
    // expandSelectedIcon, takes slot 7 (iv_expand_selected), and rootLayout takes slot 0.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[1]
        , (android.view.View) bindings[9]
        , (android.support.v7.widget.RecyclerView) bindings[8]
        , (com.sankuai.ngboss.mainfeature.main.choosestore.view.CityFilterView) bindings[10]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        );
    // rootLayout was already assigned by the superclass constructor from slot 0, so it can be used
    // as soon as super returns.
    this.rootLayout.setTag(null);
    // setting root
    setRootTag(root);
    // initiate
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Marks a pending pass. hasPendingBindings stays true until executeBindings runs.
          dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
    }
    return false;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observables are registered, so a field change never asks for a rebind.
    return false;
  }



  @Override
  protected void executeBindings() {
    synchronized(this) {
          // Clearing under the same lock as invalidateAll keeps a concurrent invalidation from
          // being half-applied.
          dirtyFlags = 0;
    }
  }
}
