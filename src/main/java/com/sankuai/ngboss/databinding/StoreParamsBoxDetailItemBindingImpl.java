/*
 * Concrete binding for a box detail row that turns the two variables into text on three text
 * views. Each setter stores its value, sets its own dirty bit, reports the property change and
 * requests a rebind. executeBindings later takes a snapshot of the bits, clears them under the
 * lock and updates only the views whose inputs changed. Bit 0x4 stands for a full refresh and is
 * part of both masks.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.setting.model.StoreBoxDetailTO;

public class StoreParamsBoxDetailItemBindingImpl extends StoreParamsBoxDetailItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the divider is found by id. The root and the three text views, which carry bound
    // expressions, reach their slots through layout tags, and those tags are cleared in the
    // constructor.
    sViewsWithIds.put(R.id.line, 4);
  }

  private long mDirtyFlags = -1;
  private final ConstraintLayout rootLayout;

  public StoreParamsBoxDetailItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private StoreParamsBoxDetailItemBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[4],
        (TextView) bindings[3],
        (TextView) bindings[1],
        (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.poiNameText.setTag(null);
    this.positionText.setTag(null);
    this.boxNameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 alone is enough for a full refresh: 0x4 & 0x5 and 0x4 & 0x6 are both non-zero, so
      // all three texts are rewritten.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setStoreBoxDetail(
      final StoreBoxDetailTO storeBoxDetail) {
    this.storeBoxDetail = storeBoxDetail;
    synchronized (this) {
      // Sets only bit 0x1, so the next executeBindings rewrites the poi and box texts. It leaves
      // the position text alone unless 0x2 or 0x4 is also set.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.storeBoxDetail);
    super.requestRebind();
  }

  @Override
  public void setPosition(final Integer position) {
    this.position = position;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }

  // Dirty flag 0x1 marks storeBoxDetail, 0x2 marks position.
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and zeroed under the lock. A setter that runs during this pass
      // therefore sets fresh bits that trigger another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String stringPositionJavaLangString = null;
    StoreBoxDetailTO storeBoxDetail = this.storeBoxDetail;
    java.lang.String posName = null;
    Integer position = this.position;
    java.lang.String boxName = null;

    // Example: after only setStoreBoxDetail, the flags are 0x1. Then 0x1 & 0x5 = 0x1 enters this
    // block, while 0x1 & 0x6 = 0 skips the position work.
    if ((dirtyFlags & 0x5L) != 0) {

      if (storeBoxDetail != null) {
        posName = storeBoxDetail.getPoiName();
        boxName = storeBoxDetail.getBoxName();
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      // A null position leaves the string null, and that null is then written to the position
      // text.
      if (position != null) {
        stringPositionJavaLangString = position.toString();
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      TextViewBindingAdapter.setText(this.poiNameText, posName);
      TextViewBindingAdapter.setText(this.boxNameText, boxName);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.positionText, stringPositionJavaLangString);
    }
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object variable, final int fieldId) {
    return false;
  }
}
