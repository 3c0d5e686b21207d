package com.sankuai.ngboss;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import com.sankuai.ngboss.databinding.NgDishRuleTypeItemBinding;
import com.sankuai.ngboss.databinding.NgDishScreenFragmentBinding;
import com.sankuai.ngboss.databinding.NgDishSearchFragmentBinding;
import com.sankuai.ngboss.databinding.NgDishSellOutImportFragmentBinding;
import com.sankuai.ngboss.databinding.NgDishSellOutRuleBinding;
import com.sankuai.ngboss.databinding.NgDishSellOutSuccessBinding;
import com.sankuai.ngboss.databinding.NgDishSortFragmentBinding;
import com.sankuai.ngboss.databinding.DishMenuItemBinding2;
import com.sankuai.ngboss.databinding.NgDishSpecBrowseFragmentBinding;
import com.sankuai.ngboss.databinding.DishSkuDetailBinding;
import com.sankuai.ngboss.databinding.DishSpecBinding;
import com.sankuai.ngboss.databinding.DishSpecUpdateBinding;
import com.sankuai.ngboss.databinding.NgDishSubCategorySelectItemBinding;
import com.sankuai.ngboss.databinding.NgDishSubcategoryLayoutBinding;
import com.sankuai.ngboss.databinding.NgDishTimeIntervalListFragmentBinding;
import com.sankuai.ngboss.databinding.DishTimeIntervalBinding;
import com.sankuai.ngboss.databinding.DishTimeIntervalMenuDetailBinding;
import com.sankuai.ngboss.databinding.NgDishTimeIntervalMenuDishItemBinding;
import com.sankuai.ngboss.databinding.DishTimeIntervalMenuItemBinding;
import com.sankuai.ngboss.databinding.NgDishTimeIntervalTimeItemBinding;
import com.sankuai.ngboss.databinding.ParameterUnitBinding;
import com.sankuai.ngboss.databinding.NgDishWorkbenchItemBinding;
import com.sankuai.ngboss.databinding.NgDoubleLayerSortViewBinding;
import com.sankuai.ngboss.databinding.NgErestaurantSecondItemBinding;
import com.sankuai.ngboss.databinding.NgErestaurantSecondSingleItemBinding;
import com.sankuai.ngboss.databinding.NgErestrantFragmentBinding;
import com.sankuai.ngboss.databinding.NgErestrantSingleFragmentBinding;
import com.sankuai.ngboss.databinding.NgExpenseMeterViewBinding;
import com.sankuai.ngboss.databinding.NgFoodInformationContainerFragmentBinding;
import com.sankuai.ngboss.databinding.NgFoodInformationItemBinding;
import com.sankuai.ngboss.databinding.NgFoodInformationListBottomBinding;
import com.sankuai.ngboss.databinding.NgFoodInformationListFragmentBinding;
import com.sankuai.ngboss.databinding.NgFoodInformationLoadMoreBinding;
import com.sankuai.ngboss.databinding.NgFoodInformationTabContainerBinding;
import com.sankuai.ngboss.databinding.NgFreezeAccountFragmentBinding;
import com.sankuai.ngboss.databinding.NgFullFreeShowHeaderViewBinding;
import com.sankuai.ngboss.databinding.NgFullReduceExcludeDishItemBinding;
import com.sankuai.ngboss.databinding.FullReduceRuleBinding;
import com.sankuai.ngboss.databinding.ThresholdLabelBinding;
import com.sankuai.ngboss.databinding.RuleItemBinding;
import com.sankuai.ngboss.databinding.StringItemBinding;
import com.sankuai.ngboss.databinding.NgGoodsBuyAdditionShowHeaderViewBinding;
import com.sankuai.ngboss.databinding.GoodsBuySingleFreeCalRuleBinding;
import com.sankuai.ngboss.databinding.GoodsBuySingleFreeRuleTypeBinding;
import com.sankuai.ngboss.databinding.DishDiscountItemBinding;
import com.sankuai.ngboss.databinding.GoodsDiscountCommonBinding;
import com.sankuai.ngboss.databinding.GoodsDiscountRuleEditBinding;
import com.sankuai.ngboss.databinding.DishDiscountBinding;
import com.sankuai.ngboss.databinding.SkuValueBinding;
import com.sankuai.ngboss.databinding.GoodsFullReduceBinding;

/**
 * Maps internal layout ids to generated binding classes. Each id accepts exactly one layout tag
 * string, and a view whose tag does not match is rejected rather than bound with the wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Builds a binding for a view from its internal layout id and tag, picking the matching
  // generated binding class for ids 201 to 250 and returning null for any other id.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId, Object tag) {
    // Every case below either returns or throws, so no case falls through into the next. Only an
    // id with no case here reaches the final return.
    switch(internalId) {
      case  201: {
        // The constant is the receiver of equals, so a null tag compares false and ends in the
        // exception below instead of a NullPointerException. The tag must match in full, including
        // the trailing "_0"; the same layout name with any other suffix is rejected.
        if ("layout/ng_dish_rule_type_item_0".equals(tag)) {
          return new NgDishRuleTypeItemBinding(component, view);
        }
        // The message names the layout expected for this id and echoes the tag actually found,
        // which shows which layout was inflated when an id and a view disagree.
        throw new IllegalArgumentException("The tag for ng_dish_rule_type_item is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/ng_dish_screen_fragment_0".equals(tag)) {
          return new NgDishScreenFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_screen_fragment is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/ng_dish_search_fragment_0".equals(tag)) {
          return new NgDishSearchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_search_fragment is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/ng_dish_sell_out_import_fragment_0".equals(tag)) {
          return new NgDishSellOutImportFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_sell_out_import_fragment is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/ng_dish_sell_out_rule_0".equals(tag)) {
          return new NgDishSellOutRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_sell_out_rule is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/ng_dish_sell_out_success_0".equals(tag)) {
          return new NgDishSellOutSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_sell_out_success is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/ng_dish_sort_fragment_0".equals(tag)) {
          return new NgDishSortFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_sort_fragment is invalid. Received: " + tag);
      }
      // From here on, several binding class names do not follow the layout name. The pairing is
      // fixed by this switch, not by the naming, so a class rename leaves the tag string
      // unchanged.
      case  208: {
        // The ng_dish_sort_item layout is bound with DishMenuItemBinding2, not a class named after
        // the layout.
        if ("layout/ng_dish_sort_item_0".equals(tag)) {
          return new DishMenuItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_sort_item is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/ng_dish_spec_browse_fragment_0".equals(tag)) {
          return new NgDishSpecBrowseFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_spec_browse_fragment is invalid. Received: " + tag);
      }
      // Ids 210, 211 and 212 bind the spec browse item, the specs fragment and the specs item to
      // DishSkuDetailBinding, DishSpecBinding and DishSpecUpdateBinding respectively.
      case  210: {
        if ("layout/ng_dish_spec_browse_item_0".equals(tag)) {
          return new DishSkuDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_spec_browse_item is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/ng_dish_specs_fragment_0".equals(tag)) {
          return new DishSpecBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_specs_fragment is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/ng_dish_specs_item_0".equals(tag)) {
          return new DishSpecUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_specs_item is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/ng_dish_sub_category_select_item_0".equals(tag)) {
          return new NgDishSubCategorySelectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_sub_category_select_item is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/ng_dish_subcategory_layout_0".equals(tag)) {
          return new NgDishSubcategoryLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_subcategory_layout is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/ng_dish_time_interval_list_fragment_0".equals(tag)) {
          return new NgDishTimeIntervalListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_time_interval_list_fragment is invalid. Received: " + tag);
      }
      // Id 216 is the "menu_create" layout, bound with DishTimeIntervalBinding. Id 217, the detail
      // layout, uses DishTimeIntervalMenuDetailBinding.
      case  216: {
        if ("layout/ng_dish_time_interval_menu_create_0".equals(tag)) {
          return new DishTimeIntervalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_time_interval_menu_create is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/ng_dish_time_interval_menu_detail_0".equals(tag)) {
          return new DishTimeIntervalMenuDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_time_interval_menu_detail is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/ng_dish_time_interval_menu_dish_item_0".equals(tag)) {
          return new NgDishTimeIntervalMenuDishItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_time_interval_menu_dish_item is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/ng_dish_time_interval_menu_item_0".equals(tag)) {
          return new DishTimeIntervalMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_time_interval_menu_item is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/ng_dish_time_interval_time_item_0".equals(tag)) {
          return new NgDishTimeIntervalTimeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_time_interval_time_item is invalid. Received: " + tag);
      }
      // The unit content binder item is bound with ParameterUnitBinding.
      case  221: {
        if ("layout/ng_dish_unit_content_binder_item_0".equals(tag)) {
          return new ParameterUnitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_unit_content_binder_item is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/ng_dish_workbench_item_0".equals(tag)) {
          return new NgDishWorkbenchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_workbench_item is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/ng_double_layer_sort_view_0".equals(tag)) {
          return new NgDoubleLayerSortViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_double_layer_sort_view is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/ng_erestaurant_second_item_0".equals(tag)) {
          return new NgErestaurantSecondItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_erestaurant_second_item is invalid. Received: " + tag);
      }
      // Ids 224-225 spell "erestaurant" while 226-227 spell "erestrant". The tag strings must keep
      // the spelling used by each layout, or the equals check fails.
      case  225: {
        if ("layout/ng_erestaurant_second_single_item_0".equals(tag)) {
          return new NgErestaurantSecondSingleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_erestaurant_second_single_item is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/ng_erestrant_fragment_0".equals(tag)) {
          return new NgErestrantFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_erestrant_fragment is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/ng_erestrant_single_fragment_0".equals(tag)) {
          return new NgErestrantSingleFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_erestrant_single_fragment is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/ng_expense_meter_view_0".equals(tag)) {
          return new NgExpenseMeterViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_expense_meter_view is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/ng_food_information_container_fragment_0".equals(tag)) {
          return new NgFoodInformationContainerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_food_information_container_fragment is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/ng_food_information_item_0".equals(tag)) {
          return new NgFoodInformationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_food_information_item is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/ng_food_information_list_bottom_0".equals(tag)) {
          return new NgFoodInformationListBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_food_information_list_bottom is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/ng_food_information_list_fragment_0".equals(tag)) {
          return new NgFoodInformationListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_food_information_list_fragment is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/ng_food_information_load_more_0".equals(tag)) {
          return new NgFoodInformationLoadMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_food_information_load_more is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/ng_food_information_tab_container_0".equals(tag)) {
          return new NgFoodInformationTabContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_food_information_tab_container is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/ng_freeze_account_fragment_0".equals(tag)) {
          return new NgFreezeAccountFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_freeze_account_fragment is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/ng_full_free_show_header_view_0".equals(tag)) {
          return new NgFullFreeShowHeaderViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_full_free_show_header_view is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/ng_full_reduce_exclude_dish_item_0".equals(tag)) {
          return new NgFullReduceExcludeDishItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_full_reduce_exclude_dish_item is invalid. Received: " + tag);
      }
      // Ids 238 to 241 bind the full-reduce rule, dish-count, rule and title items to
      // FullReduceRuleBinding, ThresholdLabelBinding, RuleItemBinding and StringItemBinding. None
      // of these class names carries the layout name.
      case  238: {
        if ("layout/ng_full_reduce_rule_item_0".equals(tag)) {
          return new FullReduceRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_full_reduce_rule_item is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/ng_full_reduce_show_dish_num_item_0".equals(tag)) {
          return new ThresholdLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_full_reduce_show_dish_num_item is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout/ng_full_reduce_show_rule_item_0".equals(tag)) {
          return new RuleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_full_reduce_show_rule_item is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/ng_full_reduce_show_title_item_0".equals(tag)) {
          return new StringItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_full_reduce_show_title_item is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout/ng_goods_buy_addition_show_header_view_0".equals(tag)) {
          return new NgGoodsBuyAdditionShowHeaderViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_buy_addition_show_header_view is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/ng_goods_buy_single_free_cal_rule_type_view_0".equals(tag)) {
          return new GoodsBuySingleFreeCalRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_buy_single_free_cal_rule_type_view is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/ng_goods_buy_single_free_rule_type_view_0".equals(tag)) {
          return new GoodsBuySingleFreeRuleTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_buy_single_free_rule_type_view is invalid. Received: " + tag);
      }
      // DishDiscountItemBinding (id 245) and DishDiscountBinding (id 248) are different classes
      // for different layouts. Swapping them would pass compilation and fail only at bind time or
      // later.
      case  245: {
        if ("layout/ng_goods_discount_dish_item_0".equals(tag)) {
          return new DishDiscountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_discount_dish_item is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout/ng_goods_discount_fragment_0".equals(tag)) {
          return new GoodsDiscountCommonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_discount_fragment is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/ng_goods_discount_rule_item_0".equals(tag)) {
          return new GoodsDiscountRuleEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_discount_rule_item is invalid. Received: " + tag);
      }
      // The show_rate item uses DishDiscountBinding and the show_title item at 249 uses
      // SkuValueBinding. The class names differ from the layout names here as well.
      case  248: {
        if ("layout/ng_goods_discount_show_rate_item_0".equals(tag)) {
          return new DishDiscountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_discount_show_rate_item is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/ng_goods_discount_show_title_item_0".equals(tag)) {
          return new SkuValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_discount_show_title_item is invalid. Received: " + tag);
      }
      case  250: {
        if ("layout/ng_goods_full_reduce_rule_cell_0".equals(tag)) {
          return new GoodsFullReduceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_full_reduce_rule_cell is invalid. Received: " + tag);
      }
    }
    // Null means the id is outside 201 to 250. A thrown exception means the id is in range but the
    // view's tag does not match. Callers can tell these two outcomes apart.
    return null;
  }

}
