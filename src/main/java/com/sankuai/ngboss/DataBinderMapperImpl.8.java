package com.sankuai.ngboss;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.sankuai.ngboss.databinding.BuyAdditionFragmentBindingImpl;
import com.sankuai.ngboss.databinding.BuyFreeFragmentBindingImpl;
import com.sankuai.ngboss.databinding.DishExtensionItemBindingImpl;
import com.sankuai.ngboss.databinding.DishExtensionItemBindingImpl2;
import com.sankuai.ngboss.databinding.ImageOnlyBinding;
import com.sankuai.ngboss.databinding.MenuPriceSyncDialogBinding;
import com.sankuai.ngboss.databinding.MoneyOffDishCellBindingImpl;
import com.sankuai.ngboss.databinding.MoneyOffRuleFragmentBindingImpl;
import com.sankuai.ngboss.databinding.MultiSelectPagerBinding;
import com.sankuai.ngboss.databinding.OtherPriceItemBindingImpl;
import com.sankuai.ngboss.databinding.OtherPriceViewBindingImpl;
import com.sankuai.ngboss.databinding.NoRelatedCategoryListBindingImpl;
import com.sankuai.ngboss.databinding.NoRelatedCategoryHeaderBindingImpl;
import com.sankuai.ngboss.databinding.NoRelatedCategoryItemBindingImpl;
import com.sankuai.ngboss.databinding.NotificationFragmentBindingImpl;
import com.sankuai.ngboss.databinding.TakeAwayCardBindingImpl;
import com.sankuai.ngboss.databinding.OpenAccountDialogBindingImpl;
import com.sankuai.ngboss.databinding.OrderDiscountRuleItemBindingImpl;
import com.sankuai.ngboss.databinding.OrderDiscountRuleShowItemBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullAdditionRuleCellBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullAdditionRuleItemBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullAdditionTypeViewBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullDiscountRuleItemBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullDiscountRuleShowItemBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullFreeRuleCellBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullFreeTypeViewBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullReduceTypeViewBindingImpl;
import com.sankuai.ngboss.databinding.OutRuleViewBindingImpl;
import com.sankuai.ngboss.databinding.ParamsLinkDishItemBindingImpl;
import com.sankuai.ngboss.databinding.PaymethodSortFragmentBindingImpl;
import com.sankuai.ngboss.databinding.PhotoTeachDialogBindingImpl;
import com.sankuai.ngboss.databinding.PictureMatchingFragmentImpl;
import com.sankuai.ngboss.databinding.PictureMatchingFragmentNewImpl;
import com.sankuai.ngboss.databinding.PreviewImageFragmentImpl;
import com.sankuai.ngboss.databinding.PromotionAddImpl;
import com.sankuai.ngboss.databinding.PromotionAddButtonBindingImpl;
import com.sankuai.ngboss.databinding.PromotionBuyFreeHeaderItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionBuyFreePresentHeaderItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionBuyFreePresentSameItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionBuyFreePurchaseHeaderItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionCategoryFirstItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionCategorySecondItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionChannelSelectFragmentBindingImpl;
import com.sankuai.ngboss.databinding.PromotionEditCommonViewBindingImpl;
import com.sankuai.ngboss.databinding.PromotionDetailHeaderItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionDetailOperationRecordItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionSelectedDishListBindingImpl;
import com.sankuai.ngboss.databinding.PromotionDishItemBinding;
import com.sankuai.ngboss.databinding.PromotionDishUneffectiveItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionEditPartlyFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 351 to 400 after checking the root view's tag.
  private final ViewDataBinding createBindingForLayout3(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // The switch is keyed only on the integer id. The tag string checked inside each case is what
    // ties the inflated view to the binding class, so an id and its tag literal must always name
    // the same layout. Each id from 351 through 400 has exactly one case.
    switch(layoutId) {
      case 351: {
        // The literal is the receiver of equals, so a null tag causes no NullPointerException
        // here. It simply fails the match, and the message below reads "Received: null". Only the
        // exact text "layout/<name>_0" matches; a tag with any other prefix or suffix is rejected.
        if ("layout/ng_menu_price_sync_dialog_0".equals(tag)) {
          // Every binding in this method is built from the same component and root view passed in.
          // The component may be whatever the caller supplies, and it is handed on unchanged to
          // the constructor.
          return new MenuPriceSyncDialogBinding(component, view);
        }
        // This throw does two jobs. It reports a root whose tag does not match. Because no case
        // has a break, it also stops control from falling into case 352, where the next layout's
        // tag would be tested. If a throw is removed without adding a return or break, a view
        // could reach a different layout's check.
        throw new IllegalArgumentException("The tag for ng_menu_price_sync_dialog is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/ng_money_off_dish_cell_0".equals(tag)) {
          return new MoneyOffDishCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_money_off_dish_cell is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/ng_money_off_rule_fragment_0".equals(tag)) {
          return new MoneyOffRuleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_money_off_rule_fragment is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/ng_multi_category_select_fragment_0".equals(tag)) {
          return new MultiSelectPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_multi_category_select_fragment is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/ng_multi_dish_item_0".equals(tag)) {
          // Binding class names do not follow layout names in this range. Here ng_multi_dish_item
          // builds OtherPriceItemBindingImpl, and case 356 pairs ng_multi_dish_view with
          // OtherPriceViewBindingImpl. Pair layouts and classes by this table, not by name.
          return new OtherPriceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_multi_dish_item is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/ng_multi_dish_view_0".equals(tag)) {
          return new OtherPriceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_multi_dish_view is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/ng_no_related_category_list_fragment_0".equals(tag)) {
          return new NoRelatedCategoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_no_related_category_list_fragment is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/ng_no_related_category_list_fragment_header_0".equals(tag)) {
          return new NoRelatedCategoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_no_related_category_list_fragment_header is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/ng_no_related_category_list_fragment_item_0".equals(tag)) {
          return new NoRelatedCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_no_related_category_list_fragment_item is invalid. Received: " + tag);
      }
      case 360: {
        // Worked case: id 360 with tag "layout/ng_notification_fragment_0" yields
        // NotificationFragmentBindingImpl. Id 360 with "layout/ng_notification_fragment_1" or with
        // no tag throws below. Id 360 never returns null.
        if ("layout/ng_notification_fragment_0".equals(tag)) {
          return new NotificationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_notification_fragment is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/ng_online_business_layout_0".equals(tag)) {
          // ng_online_business_layout builds TakeAwayCardBindingImpl. This is another case where
          // the class name gives no hint of the layout it binds.
          return new TakeAwayCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_online_business_layout is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/ng_open_account_dialog_0".equals(tag)) {
          return new OpenAccountDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_open_account_dialog is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/ng_order_discount_rule_item_0".equals(tag)) {
          return new OrderDiscountRuleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_discount_rule_item is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/ng_order_discount_rule_show_item_0".equals(tag)) {
          return new OrderDiscountRuleShowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_discount_rule_show_item is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/ng_order_full_addition_rule_cell_0".equals(tag)) {
          return new OrderFullAdditionRuleCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_addition_rule_cell is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/ng_order_full_addition_rule_item_0".equals(tag)) {
          return new OrderFullAdditionRuleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_addition_rule_item is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/ng_order_full_addition_type_view_0".equals(tag)) {
          return new OrderFullAdditionTypeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_addition_type_view is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/ng_order_full_discount_rule_item_0".equals(tag)) {
          return new OrderFullDiscountRuleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_discount_rule_item is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/ng_order_full_discount_rule_show_item_0".equals(tag)) {
          return new OrderFullDiscountRuleShowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_discount_rule_show_item is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/ng_order_full_free_rule_cell_0".equals(tag)) {
          return new OrderFullFreeRuleCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_free_rule_cell is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/ng_order_full_free_type_view_0".equals(tag)) {
          return new OrderFullFreeTypeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_free_type_view is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/ng_order_full_reduce_type_view_0".equals(tag)) {
          return new OrderFullReduceTypeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_reduce_type_view is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/ng_out_rule_view_0".equals(tag)) {
          return new OutRuleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_out_rule_view is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/ng_params_link_dish_item_0".equals(tag)) {
          return new ParamsLinkDishItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_params_link_dish_item is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/ng_paymethod_sort_fragment_0".equals(tag)) {
          return new PaymethodSortFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_paymethod_sort_fragment is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/ng_photo_teach_dialog_0".equals(tag)) {
          return new PhotoTeachDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_photo_teach_dialog is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/ng_photo_teach_item_0".equals(tag)) {
          // ImageOnlyBinding has no Impl suffix. The same holds for MenuPriceSyncDialogBinding,
          // MultiSelectPagerBinding and PromotionDishItemBinding in this range. The table, not a
          // naming pattern, decides which class is instantiated.
          return new ImageOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_photo_teach_item is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/ng_picture_matching_fragment_0".equals(tag)) {
          // PictureMatchingFragmentImpl, PictureMatchingFragmentNewImpl, PreviewImageFragmentImpl
          // and PromotionAddImpl also drop "Binding" from the name. All of them are still
          // constructed with the same (component, view) arguments as every other case.
          return new PictureMatchingFragmentImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_picture_matching_fragment is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/ng_picture_matching_fragment_new_0".equals(tag)) {
          return new PictureMatchingFragmentNewImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_picture_matching_fragment_new is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/ng_preview_image_fragment_0".equals(tag)) {
          return new PreviewImageFragmentImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_preview_image_fragment is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/ng_promotion_add_0".equals(tag)) {
          return new PromotionAddImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_add is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/ng_promotion_add_list_item_0".equals(tag)) {
          // ng_promotion_add_list_item builds PromotionAddButtonBindingImpl, not a class named
          // after the list item. Case 381 builds PromotionAddImpl for the ng_promotion_add layout
          // itself.
          return new PromotionAddButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_add_list_item is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/ng_promotion_buy_addition_dish_item_0".equals(tag)) {
          // DishExtensionItemBindingImpl serves only ng_promotion_buy_addition_dish_item. The
          // buy-free dish item view at case 385 uses the separate class
          // DishExtensionItemBindingImpl2, so the two are not interchangeable.
          return new DishExtensionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_addition_dish_item is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/ng_promotion_buy_addition_fragment_0".equals(tag)) {
          return new BuyAdditionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_addition_fragment is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/ng_promotion_buy_free_dish_item_view_0".equals(tag)) {
          // This is the second dish extension binding, used only for
          // ng_promotion_buy_free_dish_item_view. Case 383 uses the plain
          // DishExtensionItemBindingImpl.
          return new DishExtensionItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_free_dish_item_view is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/ng_promotion_buy_free_fragment_0".equals(tag)) {
          return new BuyFreeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_free_fragment is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/ng_promotion_buy_free_header_item_0".equals(tag)) {
          return new PromotionBuyFreeHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_free_header_item is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/ng_promotion_buy_free_present_header_item_0".equals(tag)) {
          return new PromotionBuyFreePresentHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_free_present_header_item is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/ng_promotion_buy_free_present_same_item_0".equals(tag)) {
          return new PromotionBuyFreePresentSameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_free_present_same_item is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/ng_promotion_buy_free_purchase_header_item_0".equals(tag)) {
          return new PromotionBuyFreePurchaseHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_free_purchase_header_item is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/ng_promotion_category_first_item_0".equals(tag)) {
          return new PromotionCategoryFirstItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_category_first_item is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/ng_promotion_category_second_item_0".equals(tag)) {
          return new PromotionCategorySecondItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_category_second_item is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/ng_promotion_channel_select_fragment_0".equals(tag)) {
          return new PromotionChannelSelectFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_channel_select_fragment is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/ng_promotion_demo_fragment_0".equals(tag)) {
          // ng_promotion_demo_fragment builds PromotionEditCommonViewBindingImpl. Meanwhile
          // ng_promotion_edit_common_view at case 400 builds
          // PromotionEditPartlyFragmentBindingImpl. The names cross over, so matching these two by
          // name would hand each view the other's binding.
          return new PromotionEditCommonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_demo_fragment is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/ng_promotion_detail_header_item_0".equals(tag)) {
          return new PromotionDetailHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_detail_header_item is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/ng_promotion_detail_operation_record_item_0".equals(tag)) {
          return new PromotionDetailOperationRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_detail_operation_record_item is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/ng_promotion_dish_selected_list_0".equals(tag)) {
          return new PromotionSelectedDishListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_dish_selected_list is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/ng_promotion_dish_show_item_0".equals(tag)) {
          // ng_promotion_dish_show_item builds PromotionDishItemBinding. The sibling layouts
          // ng_promotion_dish_selected_list and ng_promotion_dish_uneffective_item, in cases 397
          // and 399, each have their own class.
          return new PromotionDishItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_dish_show_item is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/ng_promotion_dish_uneffective_item_0".equals(tag)) {
          return new PromotionDishUneffectiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_dish_uneffective_item is invalid. Received: " + tag);
      }
      case 400: {
        if ("layout/ng_promotion_edit_common_view_0".equals(tag)) {
          // This is the class paired with ng_promotion_edit_common_view. Keep it distinct from
          // PromotionEditCommonViewBindingImpl, which case 394 uses for the demo fragment layout.
          return new PromotionEditPartlyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_edit_common_view is invalid. Received: " + tag);
      }
    }
    // Any id outside 351 to 400 ends up here and gets null rather than an exception. A caller gets
    // no error for an id this range does not cover, only a null binding.
    return null;
  }

}
