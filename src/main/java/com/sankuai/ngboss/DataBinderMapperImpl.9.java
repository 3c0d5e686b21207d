package com.sankuai.ngboss;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import com.sankuai.ngboss.databinding.PromotionBottomButtonBinding;
import com.sankuai.ngboss.databinding.PromotionEditTimeBindingImpl;
import com.sankuai.ngboss.databinding.PromotionTimeRuleBinding;
import com.sankuai.ngboss.databinding.GoodsBuySingleFreeSelectItemBindingImpl;
import com.sankuai.ngboss.databinding.GoodsBuySingleFreeShowRuleItemBindingImpl;
import com.sankuai.ngboss.databinding.PurchaseLimitEditBinding;
import com.sankuai.ngboss.databinding.PurchaseLimitSettingBinding;
import com.sankuai.ngboss.databinding.PurchaseLimitShowBinding;
import com.sankuai.ngboss.databinding.PromotionManageBinding;
import com.sankuai.ngboss.databinding.PromotionManageIndicatorStatusBinding;
import com.sankuai.ngboss.databinding.PromotionManageItemBinding;
import com.sankuai.ngboss.databinding.PromotionMenuNameBinding;
import com.sankuai.ngboss.databinding.PromotionMenuSelectFragmentBindingImpl;
import com.sankuai.ngboss.databinding.PromotionMenuSelectItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionDishSelectedNumBinding;
import com.sankuai.ngboss.databinding.PromotionEditCommonBindingImpl;
import com.sankuai.ngboss.databinding.NthDiscountFragmentBindingImpl;
import com.sankuai.ngboss.databinding.NthDiscountHeaderItemBindingImpl;
import com.sankuai.ngboss.databinding.NthDiscountHeaderLayoutBindingImpl;
import com.sankuai.ngboss.databinding.NthDiscountSelectItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionRefreshBinding;
import com.sankuai.ngboss.databinding.PromotionRuleDetailItemBinding;
import com.sankuai.ngboss.databinding.PromotionValueItemBinding;
import com.sankuai.ngboss.databinding.PromotionSelectedDishItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionStockTipFragmentBindingImpl;
import com.sankuai.ngboss.databinding.PromotionTableSelectFragmentBindingImpl;
import com.sankuai.ngboss.databinding.PromotionTimeListItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionUpdateFragmentBindingImpl;
import com.sankuai.ngboss.databinding.PromotionVipBindingImpl;
import com.sankuai.ngboss.databinding.ProvinceItemBindingImpl;
import com.sankuai.ngboss.databinding.QrCodeDialogBindingImpl;
import com.sankuai.ngboss.databinding.RateTemplateSelectFragmentBindingImpl;
import com.sankuai.ngboss.databinding.SingleLayoutBindingImpl;
import com.sankuai.ngboss.databinding.TabLayoutBindingImpl;
import com.sankuai.ngboss.databinding.MenuCategoryBindingImpl;
import com.sankuai.ngboss.databinding.ReportItemBindingImpl;
import com.sankuai.ngboss.databinding.MenuItemRowBindingImpl;
import com.sankuai.ngboss.databinding.ReportRowBindingImpl;
import com.sankuai.ngboss.databinding.BaseDialogBindingImpl;
import com.sankuai.ngboss.databinding.RuleAndDishTitleItemBindingImpl;
import com.sankuai.ngboss.databinding.ServiceStatusBindingImpl;
import com.sankuai.ngboss.databinding.ScanResultFragmentBindingImpl;
import com.sankuai.ngboss.databinding.ScreenSettingFragmentBindingImpl;
import com.sankuai.ngboss.databinding.SecondResaleBindingImpl;
import com.sankuai.ngboss.databinding.PromotionBrowseBinding;
import com.sankuai.ngboss.databinding.PromotionDishBinding;
import com.sankuai.ngboss.databinding.SelectFragmentWithEmptyBinding;
import com.sankuai.ngboss.databinding.ValidityModeDialogBinding;
import com.sankuai.ngboss.databinding.SendEmailFragmentImplBinding;
import com.sankuai.ngboss.databinding.MenuItemLineBinding;

/**
 * Maps numeric layout ids to their binding classes. Each id is bound to exactly one layout name
 * and one binding class, so an id, its tag string and its constructor must always be changed
 * together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 401 to 450 after checking the view's layout tag.
  private final ViewDataBinding createBinding5(DataBindingComponent bindingComponent, View child,
      int localizedLayoutId, Object tag) {
    // Every case below either returns a binding or throws, so no case falls through to the next
    // one. Only ids 401 to 450 are handled here; anything else skips the switch and returns null.
    switch(localizedLayoutId) {
      // In this block the ids follow the alphabetical order of the layout names, from
      // ng_promotion_edit_partly_fragment at 401 to ng_settings_menu_item_layout at 450. Keep that
      // order when reading or editing the cases.
      case  401: {
        // The expected tag is "layout/" plus the layout name plus "_0", and it must match exactly.
        // A view whose tag has another prefix or another suffix is rejected even when the id
        // matches. The literal comes first in the comparison, so a null tag does not raise a
        // NullPointerException. It reaches the throw instead and is reported as "Received: null".
        if("layout/ng_promotion_edit_partly_fragment_0".equals(tag)) {
          // The binding class name does not follow the layout name here or in several cases below.
          // Searching for a binding by its layout name will not find it; only this id-to-class
          // table links them.
          return new PromotionBottomButtonBinding(bindingComponent, child);
        }
        // A matching id with the wrong tag is treated as an error rather than returning null. This
        // keeps a view from being bound to a class built for a different layout. The message names
        // the layout without the "layout/" prefix and the "_0" suffix, and it appends the tag
        // actually received.
        throw new IllegalArgumentException("The tag for ng_promotion_edit_partly_fragment is invalid. Received: " + tag);
      }
      case  402: {
        if("layout/ng_promotion_edit_time_view_0".equals(tag)) {
          return new PromotionEditTimeBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_edit_time_view is invalid. Received: " + tag);
      }
      case  403: {
        if("layout/ng_promotion_execution_rule_setting_fragment_0".equals(tag)) {
          return new PromotionTimeRuleBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_execution_rule_setting_fragment is invalid. Received: " + tag);
      }
      case  404: {
        if("layout/ng_promotion_goods_buy_single_free_select_item_0".equals(tag)) {
          return new GoodsBuySingleFreeSelectItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_goods_buy_single_free_select_item is invalid. Received: " + tag);
      }
      case  405: {
        if("layout/ng_promotion_goods_buy_single_free_show_rule_item_0".equals(tag)) {
          return new GoodsBuySingleFreeShowRuleItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_goods_buy_single_free_show_rule_item is invalid. Received: " + tag);
      }
      case  406: {
        if("layout/ng_promotion_limit_fragment_0".equals(tag)) {
          return new PurchaseLimitEditBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_limit_fragment is invalid. Received: " + tag);
      }
      case  407: {
        if("layout/ng_promotion_limit_item_0".equals(tag)) {
          return new PurchaseLimitSettingBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_limit_item is invalid. Received: " + tag);
      }
      case  408: {
        if("layout/ng_promotion_limit_show_item_0".equals(tag)) {
          return new PurchaseLimitShowBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_limit_show_item is invalid. Received: " + tag);
      }
      case  409: {
        if("layout/ng_promotion_manage_fragment_0".equals(tag)) {
          return new PromotionManageBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_manage_fragment is invalid. Received: " + tag);
      }
      case  410: {
        if("layout/ng_promotion_manage_indicator_0".equals(tag)) {
          return new PromotionManageIndicatorStatusBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_manage_indicator is invalid. Received: " + tag);
      }
      case  411: {
        if("layout/ng_promotion_manage_item_0".equals(tag)) {
          return new PromotionManageItemBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_manage_item is invalid. Received: " + tag);
      }
      case  412: {
        if("layout/ng_promotion_menu_0".equals(tag)) {
          return new PromotionMenuNameBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_menu is invalid. Received: " + tag);
      }
      case  413: {
        if("layout/ng_promotion_menu_select_fragment_0".equals(tag)) {
          return new PromotionMenuSelectFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_menu_select_fragment is invalid. Received: " + tag);
      }
      case  414: {
        if("layout/ng_promotion_menu_select_item_0".equals(tag)) {
          return new PromotionMenuSelectItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_menu_select_item is invalid. Received: " + tag);
      }
      case  415: {
        if("layout/ng_promotion_menu_selected_num_title_0".equals(tag)) {
          return new PromotionDishSelectedNumBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_menu_selected_num_title is invalid. Received: " + tag);
      }
      case  416: {
        if("layout/ng_promotion_nth_discount_edit_header_layout_0".equals(tag)) {
          // This id belongs to ng_promotion_nth_discount_edit_header_layout. It is a different
          // layout from ng_promotion_nth_discount_header_layout at 419, even though the names are
          // close, so do not swap the two ids.
          return new PromotionEditCommonBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_nth_discount_edit_header_layout is invalid. Received: " + tag);
      }
      case  417: {
        if("layout/ng_promotion_nth_discount_fragment_0".equals(tag)) {
          return new NthDiscountFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_nth_discount_fragment is invalid. Received: " + tag);
      }
      case  418: {
        if("layout/ng_promotion_nth_discount_header_item_0".equals(tag)) {
          return new NthDiscountHeaderItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_nth_discount_header_item is invalid. Received: " + tag);
      }
      case  419: {
        if("layout/ng_promotion_nth_discount_header_layout_0".equals(tag)) {
          return new NthDiscountHeaderLayoutBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_nth_discount_header_layout is invalid. Received: " + tag);
      }
      case  420: {
        if("layout/ng_promotion_nth_discount_select_item_0".equals(tag)) {
          return new NthDiscountSelectItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_nth_discount_select_item is invalid. Received: " + tag);
      }
      case  421: {
        if("layout/ng_promotion_refresh_fragment_0".equals(tag)) {
          return new PromotionRefreshBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_refresh_fragment is invalid. Received: " + tag);
      }
      case  422: {
        if("layout/ng_promotion_rule_detail_list_header_item_0".equals(tag)) {
          return new PromotionRuleDetailItemBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_rule_detail_list_header_item is invalid. Received: " + tag);
      }
      case  423: {
        if("layout/ng_promotion_rule_detail_list_item_0".equals(tag)) {
          return new PromotionValueItemBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_rule_detail_list_item is invalid. Received: " + tag);
      }
      case  424: {
        if("layout/ng_promotion_selected_dish_item_0".equals(tag)) {
          return new PromotionSelectedDishItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_selected_dish_item is invalid. Received: " + tag);
      }
      case  425: {
        if("layout/ng_promotion_stock_tip_fragment_0".equals(tag)) {
          return new PromotionStockTipFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_stock_tip_fragment is invalid. Received: " + tag);
      }
      case  426: {
        if("layout/ng_promotion_table_select_fragment_0".equals(tag)) {
          return new PromotionTableSelectFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_table_select_fragment is invalid. Received: " + tag);
      }
      case  427: {
        if("layout/ng_promotion_time_list_item_0".equals(tag)) {
          return new PromotionTimeListItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_time_list_item is invalid. Received: " + tag);
      }
      case  428: {
        if("layout/ng_promotion_update_fragment_0".equals(tag)) {
          return new PromotionUpdateFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_update_fragment is invalid. Received: " + tag);
      }
      case  429: {
        if("layout/ng_promotion_vip_setting_view_0".equals(tag)) {
          return new PromotionVipBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_vip_setting_view is invalid. Received: " + tag);
      }
      case  430: {
        if("layout/ng_province_item_0".equals(tag)) {
          return new ProvinceItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_province_item is invalid. Received: " + tag);
      }
      case  431: {
        if("layout/ng_qr_code_dialog_0".equals(tag)) {
          return new QrCodeDialogBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_qr_code_dialog is invalid. Received: " + tag);
      }
      case  432: {
        if("layout/ng_rate_template_select_fragment_0".equals(tag)) {
          return new RateTemplateSelectFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_rate_template_select_fragment is invalid. Received: " + tag);
      }
      case  433: {
        if("layout/ng_report_footer_layout_0".equals(tag)) {
          // The report footer layout is bound to SingleLayoutBindingImpl, not to a class named
          // after the report layout.
          return new SingleLayoutBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_report_footer_layout is invalid. Received: " + tag);
      }
      case  434: {
        if("layout/ng_report_fragment_0".equals(tag)) {
          // The report fragment layout is bound to TabLayoutBindingImpl.
          return new TabLayoutBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_report_fragment is invalid. Received: " + tag);
      }
      case  435: {
        if("layout/ng_report_group_layout_0".equals(tag)) {
          // The report group layout is bound to MenuCategoryBindingImpl.
          return new MenuCategoryBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_report_group_layout is invalid. Received: " + tag);
      }
      case  436: {
        if("layout/ng_report_item_0".equals(tag)) {
          return new ReportItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_report_item is invalid. Received: " + tag);
      }
      case  437: {
        if("layout/ng_report_item_layout_0".equals(tag)) {
          // The ng_report_item_layout layout at 437 uses MenuItemRowBindingImpl. The
          // ng_settings_menu_item_layout layout at 450 uses MenuItemLineBinding, a separate class,
          // so the two menu item bindings cannot be interchanged.
          return new MenuItemRowBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_report_item_layout is invalid. Received: " + tag);
      }
      case  438: {
        if("layout/ng_report_recyclerview_item_layout_0".equals(tag)) {
          return new ReportRowBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_report_recyclerview_item_layout is invalid. Received: " + tag);
      }
      case  439: {
        if("layout/ng_risk_dialog_0".equals(tag)) {
          // The risk dialog layout is bound to BaseDialogBindingImpl.
          return new BaseDialogBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_risk_dialog is invalid. Received: " + tag);
      }
      case  440: {
        if("layout/ng_rule_and_dish_title_item_0".equals(tag)) {
          return new RuleAndDishTitleItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_rule_and_dish_title_item is invalid. Received: " + tag);
      }
      case  441: {
        if("layout/ng_saas_service_expire_0".equals(tag)) {
          return new ServiceStatusBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_saas_service_expire is invalid. Received: " + tag);
      }
      case  442: {
        if("layout/ng_scan_result_fragment_0".equals(tag)) {
          return new ScanResultFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_scan_result_fragment is invalid. Received: " + tag);
      }
      case  443: {
        if("layout/ng_screen_setting_fragment_0".equals(tag)) {
          return new ScreenSettingFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_screen_setting_fragment is invalid. Received: " + tag);
      }
      case  444: {
        if("layout/ng_second_resale_layout_0".equals(tag)) {
          return new SecondResaleBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_second_resale_layout is invalid. Received: " + tag);
      }
      case  445: {
        if("layout/ng_select_dish_show_view_0".equals(tag)) {
          return new PromotionBrowseBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_select_dish_show_view is invalid. Received: " + tag);
      }
      case  446: {
        if("layout/ng_select_dish_view_0".equals(tag)) {
          return new PromotionDishBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_select_dish_view is invalid. Received: " + tag);
      }
      case  447: {
        if("layout/ng_select_fragment_0".equals(tag)) {
          return new SelectFragmentWithEmptyBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_select_fragment is invalid. Received: " + tag);
      }
      case  448: {
        if("layout/ng_select_validity_mode_dialog_0".equals(tag)) {
          return new ValidityModeDialogBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_select_validity_mode_dialog is invalid. Received: " + tag);
      }
      case  449: {
        if("layout/ng_send_email_fragment_0".equals(tag)) {
          // This class name ends in ImplBinding rather than BindingImpl. It is used exactly as
          // named.
          return new SendEmailFragmentImplBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_send_email_fragment is invalid. Received: " + tag);
      }
      case  450: {
        if("layout/ng_settings_menu_item_layout_0".equals(tag)) {
          return new MenuItemLineBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_settings_menu_item_layout is invalid. Received: " + tag);
      }
    }
    // Returning null signals that this method has no mapping for the id. This differs from the
    // throw above, which means the id was known but the tag did not match. Callers must check for
    // null before using the result.
    return null;
  }
}
