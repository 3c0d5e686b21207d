/*
 * Binds the mnemonic-code layout. The constructor maps the inflated tree into a four-slot array,
 * casts the slots to the base fields and marks the binding dirty. The first executeBindings pass
 * then writes a fixed title, description, hint and a four-character length limit into the edit
 * view. No data is observed, so later passes run only after invalidateAll sets the bit again.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sankuai.ngboss.ui.line.NGSingleLineEditView;

public class GenerateMenCodeBindingImpl extends GenerateMenCodeBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 and 3 are found by view id. Slot 0, the root, and slot 1, the edit view, are found
    // by their binding tags, so only these two ids appear here.
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_bottom_button, 2);
    sViewsWithIds.put(com.sankuai.ngboss.AppResources.ViewIds.ng_next, 3);
  }

  // views
  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public GenerateMenCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private GenerateMenCodeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[2], (Button) bindings[3],
        (NGSingleLineEditView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root and the edit view were located through layout binding tags, and clearing those tags
    // leaves both views with null tags once mapping is done.
    this.rootLayout.setTag(null);
    this.mnemonicCodeView.setTag(null);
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
      // The flags are copied and reset under the lock, so an invalidateAll that arrives during
      // this pass sets a fresh bit and is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      NGSingleLineEditView.setDescription(this.mnemonicCodeView, "系统将从开始序号自动+1生成桌台助记码");
      NGSingleLineEditView.setHint(this.mnemonicCodeView, "请输入");
      NGSingleLineEditView.setMaxLength(this.mnemonicCodeView, 4);
      NGSingleLineEditView.setTitle(this.mnemonicCodeView, "助记码开始序号");
    }
  }
}
