/*
 * Concrete binding for the ng_login_poi_item row. It locates six views by id in a seven-slot array
 * whose slot 0 is the root, passes them to LoginPoiItemBinding, and stores the root RelativeLayout
 * privately. The layout has no expressions, so only invalidateAll sets the dirty flag,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.R;

public class LoginPoiItemBindingImpl extends LoginPoiItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Id to slot table used by mapBindings. Slots 1 to 6 are filled from these ids, and slot 0 is
   * the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hq_item_content, 1);
    sViewsWithIds.put(R.id.login_poi_item, 2);
    sViewsWithIds.put(R.id.ng_poi_item_name, 3);
    sViewsWithIds.put(R.id.ng_poi_item_no, 4);
    sViewsWithIds.put(R.id.ng_hq_item_org_code, 5);
    sViewsWithIds.put(R.id.ng_poi_select_icon, 6);
  }
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Set to all bits at declaration, then reduced to 0x1 by invalidateAll inside the constructor.
   */
  private long dirtyFlags = -1;

  public LoginPoiItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots: the root container plus one slot for each id in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings({"unchecked", "deprecation"})
  private LoginPoiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass parameters. For example, orgCodeText comes from slot 5
    // (ng_hq_item_org_code), and poiSelectIcon comes from slot 6.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setting root
    setRootTag(root);
    // initiate
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Setting the flag under the lock keeps it consistent with executeBindings, which clears
          // it under the same lock.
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
    // Returns false because this binding registers no observables to react to.
    return false;
  }



  @Override
  protected void executeBindings() {
    synchronized(this) {
          // Nothing is bound from variables, so the pass just clears the flag.
          dirtyFlags = 0;
    }
  }
}
