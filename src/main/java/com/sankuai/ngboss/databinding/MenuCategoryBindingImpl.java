/*
 * Wraps a layout whose root is itself the title text view, and copies the bound category's name
 * into it on each rebind. Rebinds are driven by dirty bits: invalidateAll marks work,
 * hasPendingBindings reports it, and executeBindings consumes it.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class MenuCategoryBindingImpl extends MenuCategoryBinding  {


  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  private static final SparseIntArray sViewsWithIds =
      null;

  private long dirtyFlags = -1L;

  public MenuCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private MenuCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,(TextView) bindings[0]);
    // Replaces the tag that was used to locate the view during mapping with the plain string tag
    // the view keeps afterwards.
    this.categoryTitle.setTag("category_title");
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String categoryCategoryName = null;
    com.sankuai.ngboss.mainfeature.main.model.to.MenuCategoryTO category = mCategory;

    // The mask 0x3 covers the invalidate-all bit 0x2 and bit 0x1. After invalidateAll, 0x2 & 0x3 =
    // 0x2, so the name is read. A null category leaves the name null, and that null is what
    // reaches setText.
    if ((dirtyFlags & 0x3L) != 0) {



        if (category != null) {
          // read category.categoryName
          categoryCategoryName = category.getCategoryName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.categoryTitle, categoryCategoryName);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
