/*
 * Concrete DishSelectViewBinding for the selected-dish card. It binds an OrderDiscountRuleItem and
 * an ApplicableScopeAdapter view holder into a line view, a subtitle and three sections whose
 * visibility follows the item. Each setter stores its value, marks one dirty bit (0x1 for the
 * item, 0x2 for the handler) and requests a rebind; invalidateAll marks 0x4. executeBindings takes
 * and clears the bits under the lock and updates only the views tied to them. A click on the line
 * view's low-version tag reaches onClick through a ClickCallback with id 1, and onClick asks the
 * handler to show the version upgrade for PROMOTION_DISH_SCOPE.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.BR;
import com.sankuai.ngboss.generated.callback.ClickCallback;
import com.sankuai.ngboss.mainfeature.main.version.VersionFeature;
import com.sankuai.ngboss.mainfeature.promotion.view.bean.PromotionType;
import com.sankuai.ngboss.mainfeature.promotion.view.base.ApplicableScopeAdapter;
import com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem;
import com.sankuai.ngboss.ui.line.NGSingleLineView;

public class PromotionDishBinding extends DishSelectViewBinding implements ClickCallback.ClickCallbackListener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // These ids map to slots 6, 7 and 8, which the constructor passes up as imageView, labelsView
    // and titleView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(AppResources.ViewIds.ng_question, 6);
    sViewsWithIds.put(AppResources.ViewIds.et_dish_select_type, 7);
    sViewsWithIds.put(AppResources.ViewIds.tv_add_dish, 8);
  }

  private final LinearLayout rootLayout;
  private final LinearLayout cardLayout;
  private final View divider;
  private final LinearLayout bottomLayout;
  private final View.OnClickListener lowVersionTagClickListener;

  private long mDirtyFlags = -1L;

  public PromotionDishBinding(
      DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 9 slots: 0 to 5 from binding tags and 6 to 8 from the id table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private PromotionDishBinding(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings) {
    // Slot 1 becomes lineView and slot 5 subtitleView. Only views from the tagged slots 0 to 5 get
    // setTag(null) below.
    super(
        bindingComponent,
        root,
        0,
        (com.sankuai.ngboss.mainfeature.dish.view.widget.LabelsView) bindings[7],
        (android.widget.ImageView) bindings[6],
        (com.sankuai.ngboss.ui.line.NGSingleLineView) bindings[1],
        (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[5]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cardLayout = (LinearLayout) bindings[2];
    this.cardLayout.setTag(null);
    this.divider = (View) bindings[3];
    this.divider.setTag(null);
    this.bottomLayout = (LinearLayout) bindings[4];
    this.bottomLayout.setTag(null);
    this.lineView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // listeners
    lowVersionTagClickListener = new ClickCallback(this, 1);
    // rebind dirty notifications
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 alone is the full-rebind bit. It passes the 0x7 and 0x5 tests as well as the 0x4
      // test, so every view is refreshed.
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
  public void setItem(OrderDiscountRuleItem Item) {
    this.mItem = Item;
    synchronized (this) {
      // Bit 0x1 refreshes the item-derived views and also the low-version tag visibility, because
      // isPartialScope takes the item.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.ai);
    super.requestRebind();
  }

  @Override
  public void setPromotionHandler(
      ApplicableScopeAdapter.ApplicableScopeViewHolder PromotionHandler) {
    this.mPromotionHandler = PromotionHandler;
    synchronized (this) {
      // Bit 0x2 fails the 0x5 test, so a new handler only recomputes the tag visibility through
      // isPartialScope.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.ad);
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemScopeTypeText = null;
    java.lang.String promotionTypeMsg = null;
    int itemTypeSetPromotionTypeVisible = View.VISIBLE;
    boolean promotionHandlerIsApplyShowText = false;
    com.sankuai.ngboss.mainfeature.promotion.view.base.ApplicableScopeAdapter
        .ApplicableScopeViewHolder promotionHandler = this.mPromotionHandler;
    java.lang.String itemDish = null;
    PromotionType promotionType = null;
    int itemTypeId = 0;
    boolean itemShouldBindPromotionType = false;
    com.sankuai.ngboss.mainfeature.promotion.view.bean.OrderDiscountRuleItem item = this.mItem;

    // Mask 0x7 passes when the item, the handler or a full rebind is pending.
    if ((dirtyFlags & 0x7L) != 0) {

      // Mask 0x5 means the item changed or a full rebind is pending. A null item leaves the texts
      // null and typeId 0, and makes the three sections GONE.
      if ((dirtyFlags & 0x5L) != 0) {

        if (item != null) {
          itemDish = item.getTitle();
          itemTypeId = item.getTypeId();
          itemScopeTypeText = item.getScopeTypeText();
          itemShouldBindPromotionType = item.isShowDetail();
        }
        if ((dirtyFlags & 0x5L) != 0) {
          if (itemShouldBindPromotionType) {
            dirtyFlags |= 0x10L;
          } else {
            dirtyFlags |= 0x8L;
          }
        }

        promotionType = PromotionType.fromTypeId(itemTypeId);
        // shown ? View.VISIBLE : View.GONE
        itemTypeSetPromotionTypeVisible = ((itemShouldBindPromotionType) ? (View.VISIBLE) : (View.GONE));
      }
      // isPartialScope runs even when the item is null. A null handler passes false to the tag
      // visibility.
      if (promotionHandler != null) {
        promotionHandlerIsApplyShowText = promotionHandler.isPartialScope(item);
      }
    }

    if ((dirtyFlags & 0x5L) != 0) {

      promotionTypeMsg =
          promotionType == null
              ? null
              : promotionType.getMsg();
      // The card, divider and bottom section share one visibility: VISIBLE when isShowDetail is
      // true, otherwise GONE.
      this.cardLayout.setVisibility(itemTypeSetPromotionTypeVisible);
      this.divider.setVisibility(itemTypeSetPromotionTypeVisible);
      this.bottomLayout.setVisibility(itemTypeSetPromotionTypeVisible);
      NGSingleLineView.setText(this.lineView, promotionTypeMsg);
      NGSingleLineView.setTitle(this.lineView, itemDish);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemScopeTypeText);
    }
    // Only a full rebind sets the bold text and attaches the tag click listener, because neither
    // depends on the data.
    if ((dirtyFlags & 0x4L) != 0) {
      NGSingleLineView.setTextBold(this.lineView, true);
      NGSingleLineView.setLowVersionTagClick(this.lineView, this.lowVersionTagClickListener);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      NGSingleLineView.setLowVersionTagVisible(this.lineView, 
          promotionHandlerIsApplyShowText);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // promotionHandler
    com.sankuai.ngboss.mainfeature.promotion.view.base.ApplicableScopeAdapter.ApplicableScopeViewHolder promotionHandler = this.mPromotionHandler;
    // promotionHandler != null
    boolean promotionHandlerJavaLangObjectNull = false;



    // The handler is read when the click happens, so the most recent setPromotionHandler value is
    // used; with no handler set the click does nothing.
    promotionHandlerJavaLangObjectNull = (promotionHandler) != (null);
    if (promotionHandlerJavaLangObjectNull) {


      promotionHandler.showVersionUpgrade(VersionFeature.PROMOTION_DISH_SCOPE);
    }
  }
}
