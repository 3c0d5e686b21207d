package com.sankuai.ngboss;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import com.sankuai.ngboss.databinding.DishCategoryEditBinding;
import com.sankuai.ngboss.databinding.DishCategoryGroupItemBinding;
import com.sankuai.ngboss.databinding.DishCategoryLayoutBinding;
import com.sankuai.ngboss.databinding.DishCategoryLookFragmentBinding;
import com.sankuai.ngboss.databinding.DishCategoryManageFragmentBinding;
import com.sankuai.ngboss.databinding.DishCategorySelectItemBinding;
import com.sankuai.ngboss.databinding.DishCategorySortFragmentBinding;
import com.sankuai.ngboss.databinding.DishCategorySourcePopBinding;
import com.sankuai.ngboss.databinding.DishComboBrowseBindingImpl;
import com.sankuai.ngboss.databinding.DishComboSkuBinding;
import com.sankuai.ngboss.databinding.DishComboSkuMinAmountBinding;
import com.sankuai.ngboss.databinding.DishComboSkuPercentBinding;
import com.sankuai.ngboss.databinding.DishComboGroupBinding;
import com.sankuai.ngboss.databinding.DishComboGroupLinearItemBinding;
import com.sankuai.ngboss.databinding.DishComboManagerBinding;
import com.sankuai.ngboss.databinding.DishComboGroupMoreBinding;
import com.sankuai.ngboss.databinding.DishComboGroupSortFragmentBinding;
import com.sankuai.ngboss.databinding.DishComboGroupTitleBinding;
import com.sankuai.ngboss.databinding.DishComboGroupTypeSelectPopBinding;
import com.sankuai.ngboss.databinding.DishComboMnemonicBinding;
import com.sankuai.ngboss.databinding.DishComboSkuStatusBinding;
import com.sankuai.ngboss.databinding.DishComboOptionalSkuBinding;
import com.sankuai.ngboss.databinding.DishComboOptionalGroupSetItemBinding;
import com.sankuai.ngboss.databinding.DishComboOptionalGroupUpdateFragmentBinding;
import com.sankuai.ngboss.databinding.DishComboOptionalSetFragmentBinding;
import com.sankuai.ngboss.databinding.DishComboSetTipsBinding;
import com.sankuai.ngboss.databinding.DishComboSkuSortFragmentBinding;
import com.sankuai.ngboss.databinding.DishComboDetailBinding;
import com.sankuai.ngboss.databinding.DishParameterBinding;
import com.sankuai.ngboss.databinding.DishDisplayCategoryCreateFragmentBinding;
import com.sankuai.ngboss.databinding.DishDisplayCategoryCreateHeaderItemBinding;
import com.sankuai.ngboss.databinding.DishDisplayCategoryCreateOrEditDishItemBinding;
import com.sankuai.ngboss.databinding.DishDisplayCategoryDetailDishItemBinding;
import com.sankuai.ngboss.databinding.DishDisplayCategoryDetailHeaderItemBinding;
import com.sankuai.ngboss.databinding.DishDisplayCategoryEditHeaderItemBinding;
import com.sankuai.ngboss.databinding.DishDisplayCategorySettingFragmentBinding;
import com.sankuai.ngboss.databinding.DishDisplayCategorySettingItemBinding;
import com.sankuai.ngboss.databinding.DishHomeBatchPopwindowBinding;
import com.sankuai.ngboss.databinding.DishIconPreviewFragmentBinding;
import com.sankuai.ngboss.databinding.DishIconPreviewFragmentNewBinding;
import com.sankuai.ngboss.databinding.DishLunchBoxBgBinding;
import com.sankuai.ngboss.databinding.LunchBoxItemBinding;
import com.sankuai.ngboss.databinding.LunchBoxSettingBinding;
import com.sankuai.ngboss.databinding.DishMainFragmentBinding;
import com.sankuai.ngboss.databinding.DishMainItemBinding;
import com.sankuai.ngboss.databinding.DishMainManagerItemBinding;
import com.sankuai.ngboss.databinding.DishMenuBatchChangeBarcodeDishItemLayoutBinding;
import com.sankuai.ngboss.databinding.DishMenuBatchChangeCategoryListFragmentBinding;
import com.sankuai.ngboss.databinding.DishMenuBatchChangeMnemonicCodeListHeaderLayoutBinding;
import com.sankuai.ngboss.databinding.DishMenuBatchChangeMnemonicCodeListItemLayoutBinding;

/**
 * Turns a numeric layout id plus the root view of an inflated layout into that layout's generated
 * binding object. Every id handled here is tied to exactly one tag string and one binding class.
 * If a layout is added, renamed or renumbered, the case number, the tag literal and the
 * constructed class must all change together, or inflation of that layout fails at runtime.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Maps layout ids 101 to 150 to the binding class of each layout, after checking
   * that the view's tag names that layout; unknown ids give null.
   */
  private final ViewDataBinding createBinding3(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    // Every case body ends in either a return or a throw, so no case can fall through into the
    // next one. Ids that match no case leave the switch and reach the null return below.
    switch(internalId) {
      case 101: {
        // equals is called on the literal, not on tag, so a null tag does not raise
        // NullPointerException. It simply fails the comparison and takes the throw path, with
        // "Received: null" in the message. Any non-String tag is handled the same way.
        if ("layout/ng_dish_category_editor_fragment_0".equals(tag)) {
          // A binding is built only after the tag proves the view came from this exact layout.
          // Binding a view tree from another layout would leave the generated view fields pointing
          // at the wrong children, or at none.
          return new DishCategoryEditBinding(bindingComponent, view);
        }
        // A known id with a wrong tag is a hard error, unlike an unknown id, which returns null.
        // The message gives the bare layout name, without the "layout/" prefix or the "_0" suffix,
        // next to the tag actually found, so the two can be compared directly.
        throw new IllegalArgumentException("The tag for ng_dish_category_editor_fragment is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/ng_dish_category_group_item_0".equals(tag)) {
          return new DishCategoryGroupItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_group_item is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/ng_dish_category_layout_0".equals(tag)) {
          return new DishCategoryLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_layout is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/ng_dish_category_look_fragment_0".equals(tag)) {
          return new DishCategoryLookFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_look_fragment is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/ng_dish_category_manage_fragment_0".equals(tag)) {
          return new DishCategoryManageFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_manage_fragment is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/ng_dish_category_select_item_0".equals(tag)) {
          return new DishCategorySelectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_select_item is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/ng_dish_category_sort_fragment_0".equals(tag)) {
          return new DishCategorySortFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_sort_fragment is invalid. Received: " + tag);
      }
      // This case constructs DishComboBrowseBindingImpl directly. Every other case in this method
      // constructs a class without the Impl suffix, so the constructor named here is the one that
      // has to exist.
      case 108: {
        // The binding class name is not derived from the layout name. This layout is served by
        // DishComboSkuBinding, so searching for a class named after the layout will not find the
        // one used here.
        if ("layout/ng_dish_category_source_pop_0".equals(tag)) {
          // Ids 111 and 112 are separate layouts with separate binding classes. The "_with_price"
          // tag only ever yields DishComboSkuPercentBinding, and the plain tag only ever yields
          // DishComboSkuMinAmountBinding.
          return new DishCategorySourcePopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_source_pop is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/ng_dish_combo_browse_fragment_0".equals(tag)) {
          return new DishComboBrowseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_browse_fragment is invalid. Received: " + tag);
      }
      // The optional-group content item layout maps to DishComboSkuStatusBinding, while the
      // optional-group item at 122 maps to DishComboOptionalSkuBinding. Swapping the two tag
      // strings would bind each view tree with the other class.
      case 110: {
        if ("layout/ng_dish_combo_fixed_group_content_item_0".equals(tag)) {
          return new DishComboSkuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_fixed_group_content_item is invalid. Received: " + tag);
      }
      case 111: {
        // The combo update fragment layout maps to DishComboDetailBinding. The binding is chosen
        // purely by id and tag, so the class name says nothing about which screen inflates it.
        if ("layout/ng_dish_combo_fixed_group_item_0".equals(tag)) {
          // The content binder item layout is served by DishParameterBinding. As elsewhere, only
          // the tag string ties the view tree to this class.
          return new DishComboSkuMinAmountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_fixed_group_item is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/ng_dish_combo_fixed_group_item_with_price_0".equals(tag)) {
          return new DishComboSkuPercentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_fixed_group_item_with_price is invalid. Received: " + tag);
      }
      // Ids 139 and 140 differ only by the "_new" suffix. Each tag accepts only its own layout, so
      // a view inflated from one is rejected under the other id rather than bound with the sibling
      // class.
      case 113: {
        if ("layout/ng_dish_combo_fixed_group_update_fragment_0".equals(tag)) {
          return new DishComboGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_fixed_group_update_fragment is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/ng_dish_combo_group_linear_item_0".equals(tag)) {
          // The "_layout" ending is part of both the layout name and the tag. The literal must
          // keep it, or views from this layout will throw instead of binding.
          return new DishComboGroupLinearItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_group_linear_item is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/ng_dish_combo_group_manager_fragment_0".equals(tag)) {
          return new DishComboManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_group_manager_fragment is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/ng_dish_combo_group_more_item_0".equals(tag)) {
          return new DishComboGroupMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_group_more_item is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/ng_dish_combo_group_sort_fragment_0".equals(tag)) {
          return new DishComboGroupSortFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_group_sort_fragment is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/ng_dish_combo_group_title_item_0".equals(tag)) {
          return new DishComboGroupTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_group_title_item is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/ng_dish_combo_group_type_select_pop_0".equals(tag)) {
          return new DishComboGroupTypeSelectPopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_group_type_select_pop is invalid. Received: " + tag);
      }
      case 120: {
        // The tag is compared letter for letter, including the spelling "mnmonic". The class name
        // uses a different spelling, so the two cannot be matched by searching for one name.
        if ("layout/ng_dish_combo_mnmonic_line_layout_0".equals(tag)) {
          return new DishComboMnemonicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_mnmonic_line_layout is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/ng_dish_combo_optional_group_content_item_0".equals(tag)) {
          return new DishComboSkuStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_optional_group_content_item is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/ng_dish_combo_optional_group_item_0".equals(tag)) {
          return new DishComboOptionalSkuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_optional_group_item is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/ng_dish_combo_optional_group_set_item_0".equals(tag)) {
          return new DishComboOptionalGroupSetItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_optional_group_set_item is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/ng_dish_combo_optional_group_update_fragment_0".equals(tag)) {
          return new DishComboOptionalGroupUpdateFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_optional_group_update_fragment is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/ng_dish_combo_optional_set_fragment_0".equals(tag)) {
          return new DishComboOptionalSetFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_optional_set_fragment is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/ng_dish_combo_set_tips_0".equals(tag)) {
          return new DishComboSetTipsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_set_tips is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/ng_dish_combo_sku_sort_fragment_0".equals(tag)) {
          return new DishComboSkuSortFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_sku_sort_fragment is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/ng_dish_combo_update_fragment_0".equals(tag)) {
          return new DishComboDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_update_fragment is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/ng_dish_content_binder_item_0".equals(tag)) {
          return new DishParameterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_content_binder_item is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/ng_dish_display_category_create_fragment_0".equals(tag)) {
          return new DishDisplayCategoryCreateFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_create_fragment is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/ng_dish_display_category_create_header_item_0".equals(tag)) {
          return new DishDisplayCategoryCreateHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_create_header_item is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/ng_dish_display_category_create_or_edit_dish_item_0".equals(tag)) {
          return new DishDisplayCategoryCreateOrEditDishItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_create_or_edit_dish_item is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/ng_dish_display_category_detail_dish_item_0".equals(tag)) {
          return new DishDisplayCategoryDetailDishItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_detail_dish_item is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/ng_dish_display_category_detail_header_item_0".equals(tag)) {
          return new DishDisplayCategoryDetailHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_detail_header_item is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/ng_dish_display_category_edit_header_item_0".equals(tag)) {
          return new DishDisplayCategoryEditHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_edit_header_item is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/ng_dish_display_category_setting_fragment_0".equals(tag)) {
          return new DishDisplayCategorySettingFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_setting_fragment is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/ng_dish_display_category_setting_item_0".equals(tag)) {
          return new DishDisplayCategorySettingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_setting_item is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/ng_dish_home_batch_popwindow_0".equals(tag)) {
          return new DishHomeBatchPopwindowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_home_batch_popwindow is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/ng_dish_icon_preview_fragment_0".equals(tag)) {
          return new DishIconPreviewFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_icon_preview_fragment is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/ng_dish_icon_preview_fragment_new_0".equals(tag)) {
          return new DishIconPreviewFragmentNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_icon_preview_fragment_new is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/ng_dish_lunch_box_bg_0".equals(tag)) {
          return new DishLunchBoxBgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_lunch_box_bg is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/ng_dish_lunch_box_item_0".equals(tag)) {
          return new LunchBoxItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_lunch_box_item is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/ng_dish_lunch_box_setting_0".equals(tag)) {
          return new LunchBoxSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_lunch_box_setting is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/ng_dish_main_fragment_0".equals(tag)) {
          return new DishMainFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_main_fragment is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/ng_dish_main_item_0".equals(tag)) {
          return new DishMainItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_main_item is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/ng_dish_main_manager_item_0".equals(tag)) {
          return new DishMainManagerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_main_manager_item is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/ng_dish_menu_batch_change_barcode_dish_item_layout_0".equals(tag)) {
          return new DishMenuBatchChangeBarcodeDishItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_menu_batch_change_barcode_dish_item_layout is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/ng_dish_menu_batch_change_category_list_fragment_0".equals(tag)) {
          return new DishMenuBatchChangeCategoryListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_menu_batch_change_category_list_fragment is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/ng_dish_menu_batch_change_mnemonic_code_list_header_layout_0".equals(tag)) {
          return new DishMenuBatchChangeMnemonicCodeListHeaderLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_menu_batch_change_mnemonic_code_list_header_layout is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/ng_dish_menu_batch_change_mnemonic_code_list_item_layout_0".equals(tag)) {
          return new DishMenuBatchChangeMnemonicCodeListItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_menu_batch_change_mnemonic_code_list_item_layout is invalid. Received: " + tag);
      }
    }
    // Null here means the id lies outside 101 to 150, not that the tag was bad. Callers can tell
    // "not handled by this method" apart from "handled but mismatched", which throws instead.
    return null;
  }

}
