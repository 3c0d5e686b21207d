/*
 * Binds the table type form. The constructor maps ten slots onto the base fields and sets the
 * single dirty bit, and the first executeBindings pass writes a fixed title and description into
 * the table type view. Nothing is observed, so later passes run only after invalidateAll sets the
 * bit again.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.ui.line.NGSingleLineView;

public class TableTypeBindingImpl extends TableTypeBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 9 are found by these ids. Slot 0, the root, and slot 1, the table type view, are
    // found by binding tags instead, which the constructor clears.
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_linearlayout, 2);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_table_area_select, 3);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_arrow_indicator, 4);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_table_table_name_length_limit, 5);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_table_people_num_input, 6);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_table_mnemonic_code, 7);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.button_container, 8);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_save_button, 9);
  }

  // views
  private final RelativeLayout rootLayout;

  private long dirtyFlags = -1L;

  public TableTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private TableTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // For example, slot 8 (the button_container id) becomes buttonContainer and slot 1 becomes
    // tableTypeView. Changing the id table therefore means changing these casts to use the same
    // indices.
    super(bindingComponent, root, 0, (LinearLayout) bindings[8], (ImageView) bindings[4],
        (LinearLayout) bindings[2], (Button) bindings[9], (TextView) bindings[3],
        (EditText) bindings[7], (EditText) bindings[6], (EditText) bindings[5],
        (NGSingleLineView) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tableTypeView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are taken and reset inside the lock, so an invalidateAll arriving during this
      // pass sets 0x1 again and triggers another pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      NGSingleLineView.setTitle(this.tableTypeView, "桌台类型");
      NGSingleLineView.setDescription(this.tableTypeView, "桌台类型用于报表翻台率统计");
    }
  }
}
