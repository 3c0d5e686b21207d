/*
 * Concrete SelectFragmentBinding whose only dynamic part is the included empty layout. It has no
 * variables of its own and passes rebinds, pending checks and the lifecycle owner through to that
 * nested binding. The static tables tell mapBindings where the include sits and which views to
 * find by id. Changes in the nested binding reach onFieldChange as local field 0 and mark bit 0x1,
 * while invalidateAll marks 0x2. executeBindings clears the bits and runs the nested binding's
 * pending work.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;

public class SelectFragmentWithEmptyBinding extends SelectFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1, the empty container, holds one include, ng_common_empty_layout, and its binding
    // lands in slot 2; 9 is the total slot count.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(
        1,
        new String[] {"ng_common_empty_layout"},
        new int[] {2},
        new int[] {AppResources.LayoutIds.ng_common_empty_layout});
    // The views found by id fill slots 3 to 8, which the constructor passes up as note layout,
    // note text, select view, ok button, select-all box and confirm button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.ViewIds.ll_note, 3);
    sViewsWithIds.put(AppResources.ViewIds.tv_note, 4);
    sViewsWithIds.put(AppResources.ViewIds.ng_select_view, 5);
    sViewsWithIds.put(AppResources.ViewIds.btn_ok, 6);
    sViewsWithIds.put(AppResources.ViewIds.ng_select_all, 7);
    sViewsWithIds.put(AppResources.ViewIds.btn_confirm, 8);
  }

  private final LinearLayout rootLayout;
  private final FrameLayout emptyContainer;

  private long mDirtyFlags = -1L;

  public SelectFragmentWithEmptyBinding(
      DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SelectFragmentWithEmptyBinding(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // A local field count of 1 reserves id 0 for watching the nested empty-layout binding.
    super(
        bindingComponent,
        root,
        1,
        (android.widget.Button) bindings[8],
        (android.widget.LinearLayout) bindings[6],
        (android.widget.LinearLayout) bindings[3],
        (com.sankuai.ngboss.databinding.CommonEmptyLayoutBinding) bindings[2],
        (com.sankuai.ngboss.ui.select.NGCheckBox) bindings[7],
        (com.sankuai.ngboss.ui.select.NGSelectView) bindings[5],
        (android.widget.TextView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyContainer = (FrameLayout) bindings[1];
    this.emptyContainer.setTag(null);
    // setContainedBinding makes the nested binding report to this one, so its changes arrive
    // through onFieldChange with id 0.
    setContainedBinding(emptyLayout);
    setRootTag(root);
    // rebind dirty notifications
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 2;
    }
    // Invalidating the nested binding as well makes one full rebind refresh both levels.
    emptyLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding also counts as pending here.
    if (emptyLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeEmptyLayout((CommonEmptyLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeEmptyLayout(CommonEmptyLayoutBinding emptyLayout, int fieldId) {
    // Only a whole-object change (BR._all) marks this binding dirty; other field ids are ignored
    // and return false.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view of its own depends on data, so the bits are cleared without being read;
    // executeBindingsOn then runs the nested binding's pending bindings.
    synchronized (this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(emptyLayout);
  }
}
