/*
 * Concrete binding that shows an OrderDiscountRuleItem in three BrowseSingleLineView rows inside a
 * LinearLayout container. setDishShowItem stores the item, marks bit 0x1 dirty and requests a
 * rebind. executeBindings then takes and clears the dirty bits under the lock and copies the
 * item's title, type text, scope text and promotion-type message into the rows. The item's
 * isShowDetail flag decides whether the type and scope rows are visible or gone. A full rebind
 * (bit 0x2) also writes the fixed type-row title from string resources.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.mainfeature.dish.view.widget.BrowseSingleLineView;
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType;
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem;

public class PromotionBrowseBinding extends SelectDishShowViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayout container;
  private final BrowseSingleLineView dishView;
  private final BrowseSingleLineView typeView;
  private final BrowseSingleLineView scopeView;

  private long mDirtyFlags = -1L;

  public PromotionBrowseBinding(
      DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 4 views in layout order: container, dish row, type row and scope row.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PromotionBrowseBinding(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // The local field count is zero, since nothing here is observed; onFieldChange therefore has
    // no case to handle.
    super(bindingComponent, root, 0);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.dishView = (BrowseSingleLineView) bindings[1];
    this.dishView.setTag(null);
    this.typeView = (BrowseSingleLineView) bindings[2];
    this.typeView.setTag(null);
    this.scopeView = (BrowseSingleLineView) bindings[3];
    this.scopeView.setTag(null);
    setRootTag(root);
    // rebind dirty notifications
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the full-rebind bit. It passes both the 0x3 tests and the 0x2 test that sets
      // the type-row title.
      mDirtyFlags = 2;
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

  /**
   * Bit 0x1 makes executeBindings refresh the item-derived rows but not the fixed type-row title,
   * which only a full rebind rewrites.
   */
  @Override
  public void setDishShowItem(OrderDiscountRuleItem DishShowItem) {
    this.dishShowItem = DishShowItem;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.ai);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing mDirtyFlags in one synchronized block means a setter called during the
    // update adds fresh bits for the next pass instead of losing them.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dishShowItemDish = null;
    java.lang.String dishShowItemScopeTypeText = null;
    java.lang.String dishShowItemType = null;
    java.lang.String promotionTypeMsg = null;
    int dishShowItemTypeSetPromotionTypeVisible = View.VISIBLE;
    boolean dishShowItemShouldBindPromotionType = false;
    PromotionType promotionType = null;
    int dishShowItemTypeId = 0;
    com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem DishShowItem =
        dishShowItem;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null item every text stays null, typeId stays 0 and isShowDetail counts as false,
      // so the type and scope rows end up GONE.
      if (DishShowItem != null) {
        dishShowItemDish = DishShowItem.getTitle();
        dishShowItemType = DishShowItem.getTypeText();
        dishShowItemTypeId = DishShowItem.getTypeId();
        dishShowItemScopeTypeText = DishShowItem.getScopeTypeText();
        dishShowItemShouldBindPromotionType = DishShowItem.isShowDetail();
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (dishShowItemShouldBindPromotionType) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      // fromTypeId receives 0 when the item is null; a null result leaves the dish row's content
      // null.
      promotionType = PromotionType.fromTypeId(dishShowItemTypeId);
      // shown ? View.VISIBLE : View.GONE
      dishShowItemTypeSetPromotionTypeVisible = ((dishShowItemShouldBindPromotionType) ? (View.VISIBLE) : (View.GONE));
    }

    if ((dirtyFlags & 0x3L) != 0) {

      promotionTypeMsg =
          promotionType == null
              ? null
              : promotionType.getMsg();
      // The dish row takes the item's title as its title and the promotion-type message as its
      // content.
      BrowseSingleLineView.setContent(this.dishView, promotionTypeMsg);
      BrowseSingleLineView.setTitle(this.dishView, dishShowItemDish);
      // The type and scope rows share one visibility: VISIBLE when isShowDetail is true, otherwise
      // GONE.
      this.typeView.setVisibility(dishShowItemTypeSetPromotionTypeVisible);
      BrowseSingleLineView.setContent(this.typeView, dishShowItemType);
      this.scopeView.setVisibility(dishShowItemTypeSetPromotionTypeVisible);
      BrowseSingleLineView.setContent(this.scopeView, dishShowItemScopeTypeText);
    }
    // The type-row title comes from the ng_select_dishes_type string resource and does not depend
    // on the item.
    if ((dirtyFlags & 0x2L) != 0) {
      BrowseSingleLineView.setTitle(
          this.typeView,
          this.typeView.getResources().getString(AppResources.StringRes.ng_select_dishes_type));
    }
  }
}
