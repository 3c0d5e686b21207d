package com.sankuai.ngboss;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import com.sankuai.ngboss.databinding.BanquetClassificationEditBinding;
import com.sankuai.ngboss.databinding.BanquetClassificationManageBinding;
import com.sankuai.ngboss.databinding.BanquetMenuCategoryBinding;
import com.sankuai.ngboss.databinding.BanquetMenuItemBinding;
import com.sankuai.ngboss.databinding.BanquetPublishInfoBinding;
import com.sankuai.ngboss.databinding.CategoryBrowseBinding;
import com.sankuai.ngboss.databinding.CategoryIconGifPreviewFragmentBinding;
import com.sankuai.ngboss.databinding.CategoryIconPreviewFragmentBinding;
import com.sankuai.ngboss.databinding.CategoryManagerFragmentBinding;
import com.sankuai.ngboss.databinding.CategorySelectedItemBinding;
import com.sankuai.ngboss.databinding.CategorySelectedItemTitleBinding;
import com.sankuai.ngboss.databinding.CategorySelectedPopwindowBinding;
import com.sankuai.ngboss.databinding.ChangeAccountNameFragmentBinding;
import com.sankuai.ngboss.databinding.ChooseRoleFragmentBinding;
import com.sankuai.ngboss.databinding.ChooseRoleItemBinding;
import com.sankuai.ngboss.databinding.ChooseStoreFragmentBinding;
import com.sankuai.ngboss.databinding.CityItemBinding2;
import com.sankuai.ngboss.databinding.ClassifyViewBinding;
import com.sankuai.ngboss.databinding.CodePayBinding;
import com.sankuai.ngboss.databinding.CommentCellBinding;
import com.sankuai.ngboss.databinding.CommentEditFragmentBinding;
import com.sankuai.ngboss.databinding.CommentSettingFragmentBinding;
import com.sankuai.ngboss.databinding.CommonEmptyLayoutBinding2;
import com.sankuai.ngboss.databinding.CommonListLayoutBinding;
import com.sankuai.ngboss.databinding.CommonListSaveLayoutBinding;
import com.sankuai.ngboss.databinding.CouponRemindDialogBinding;
import com.sankuai.ngboss.databinding.CustomServiceViewBinding;
import com.sankuai.ngboss.databinding.DepartmentBinding2;
import com.sankuai.ngboss.databinding.DepartmentSelectFragmentBinding;
import com.sankuai.ngboss.databinding.DepartmentTaxRateBinding;
import com.sankuai.ngboss.databinding.DishUpdateBindingImpl;
import com.sankuai.ngboss.databinding.DishSkuBinding;
import com.sankuai.ngboss.databinding.DishAddSpecTitleBinding2;
import com.sankuai.ngboss.databinding.DishNameBinding;
import com.sankuai.ngboss.databinding.DishBanquetClassificationItemBinding;
import com.sankuai.ngboss.databinding.DishBanquetMenuCreateEditDishItemBinding;
import com.sankuai.ngboss.databinding.DishBanquetMenuCreateEditFragmentBinding;
import com.sankuai.ngboss.databinding.DishBanquetMenuCreateEditHeaderBinding;
import com.sankuai.ngboss.databinding.DishBanquetMenuDetailDishItemBinding;
import com.sankuai.ngboss.databinding.DishBanquetMenuDetailFragmentBinding;
import com.sankuai.ngboss.databinding.DishBanquetMenuDetailHeaderBinding;
import com.sankuai.ngboss.databinding.DishBanquetMenuManageFragmentBinding;
import com.sankuai.ngboss.databinding.DishBanquetMenuPublishListFragmentBinding;
import com.sankuai.ngboss.databinding.DishBanquetMenuPublishListItemBinding;
import com.sankuai.ngboss.databinding.DishBanquetMenuSortFragmentBinding;
import com.sankuai.ngboss.databinding.DishBrowseBinding;
import com.sankuai.ngboss.databinding.DishCategoryChildItemBinding;
import com.sankuai.ngboss.databinding.GoodsCategoryItemBinding;
import com.sankuai.ngboss.databinding.SelectCategoryBinding;
import com.sankuai.ngboss.databinding.SimpleTextBinding;

/**
 * Maps layout ids to binding classes for the layouts listed in its switch. A case must exist for
 * each id, and each case must name both the tag string and the class. Adding a layout means adding
 * a case whose number, tag and class all agree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Builds the binding for one inflated root view from its layout id. It handles only the ids 51
     * through 100, and for each one it first checks the view's tag before choosing a class. It
     * returns null for any id outside that range, so the caller can tell "not mine" apart from
     * "mine but wrong". It throws when the id is known but the tag does not match.
     */
    private final ViewDataBinding createBinding2(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        // Each case number pairs one layout id with exactly one tag string and one binding class.
        // Nothing in this method checks that the number and the tag name refer to the same layout.
        // If an id is renumbered without moving its tag and class with it, every inflation of that
        // layout will fail the tag check and throw.
        switch(layoutId) {
          case 51: {
            // The tag must equal the full string "layout/<name>_0" exactly, compared with
            // String.equals on the literal. Because equals is called on the literal, a null tag
            // does not throw a NullPointerException here. It simply fails the match and reaches
            // the IllegalArgumentException below, reporting "Received: null".
            if ("layout/ng_category_icon_gif_preview_fragment_0".equals(tag)) {
              return new CategoryIconGifPreviewFragmentBinding(bindingComponent, view);
            }
            // A known id paired with a wrong or missing tag is treated as a hard error rather than
            // a null result. This stops a view built from one layout from being wrapped by another
            // layout's binding class. The message names the layout without the "layout/" prefix or
            // the "_0" suffix, and appends whatever tag arrived.
            throw new IllegalArgumentException("The tag for ng_category_icon_gif_preview_fragment is invalid. Received: " + tag);
          }
          case 52: {
            if ("layout/ng_category_icon_preview_fragment_0".equals(tag)) {
              return new CategoryIconPreviewFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_category_icon_preview_fragment is invalid. Received: " + tag);
          }
          case 53: {
            if ("layout/ng_category_item_view_0".equals(tag)) {
              // ng_category_item_view maps to GoodsCategoryItemBinding, whose name shares only
              // "Category" with the layout.
              return new GoodsCategoryItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_category_item_view is invalid. Received: " + tag);
          }
          case 54: {
            if ("layout/ng_category_manager_fragment_0".equals(tag)) {
              return new CategoryManagerFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_category_manager_fragment is invalid. Received: " + tag);
          }
          case 55: {
            if ("layout/ng_category_selected_item_0".equals(tag)) {
              return new CategorySelectedItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_category_selected_item is invalid. Received: " + tag);
          }
          case 56: {
            if ("layout/ng_category_selected_item_title_0".equals(tag)) {
              return new CategorySelectedItemTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_category_selected_item_title is invalid. Received: " + tag);
          }
          case 57: {
            if ("layout/ng_category_selected_popwindow_0".equals(tag)) {
              return new CategorySelectedPopwindowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_category_selected_popwindow is invalid. Received: " + tag);
          }
          case 58: {
            if ("layout/ng_category_show_view_0".equals(tag)) {
              // The class here does not follow the layout name. The layout ng_category_show_view
              // maps to CategoryBrowseBinding, so the class cannot be found by deriving it from
              // the layout name. The pairing has to be kept in this case.
              return new CategoryBrowseBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_category_show_view is invalid. Received: " + tag);
          }
          case 59: {
            if ("layout/ng_change_account_name_fragment_0".equals(tag)) {
              return new ChangeAccountNameFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_change_account_name_fragment is invalid. Received: " + tag);
          }
          case 60: {
            if ("layout/ng_choose_params_category_fragment_0".equals(tag)) {
              // ng_choose_params_category_fragment maps to SelectCategoryBinding. Searching for a
              // class named after the layout will not find it.
              return new SelectCategoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_choose_params_category_fragment is invalid. Received: " + tag);
          }
          case 61: {
            if ("layout/ng_choose_role_fragment_0".equals(tag)) {
              return new ChooseRoleFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_choose_role_fragment is invalid. Received: " + tag);
          }
          case 62: {
            if ("layout/ng_choose_role_item_0".equals(tag)) {
              return new ChooseRoleItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_choose_role_item is invalid. Received: " + tag);
          }
          case 63: {
            if ("layout/ng_choose_store_fragment_0".equals(tag)) {
              return new ChooseStoreFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_choose_store_fragment is invalid. Received: " + tag);
          }
          case 64: {
            if ("layout/ng_city_item_0".equals(tag)) {
              return new CityItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_city_item is invalid. Received: " + tag);
          }
          case 65: {
            if ("layout/ng_classify_view_layout_0".equals(tag)) {
              return new ClassifyViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_classify_view_layout is invalid. Received: " + tag);
          }
          case 66: {
            if ("layout/ng_code_pay_fragment_0".equals(tag)) {
              return new CodePayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_code_pay_fragment is invalid. Received: " + tag);
          }
          case 67: {
            if ("layout/ng_comment_cell_0".equals(tag)) {
              return new CommentCellBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_comment_cell is invalid. Received: " + tag);
          }
          case 68: {
            if ("layout/ng_comment_edit_fragment_0".equals(tag)) {
              return new CommentEditFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_comment_edit_fragment is invalid. Received: " + tag);
          }
          case 69: {
            if ("layout/ng_comment_setting_fragment_0".equals(tag)) {
              return new CommentSettingFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_comment_setting_fragment is invalid. Received: " + tag);
          }
          case 70: {
            if ("layout/ng_common_empty_layout_0".equals(tag)) {
              return new CommonEmptyLayoutBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_common_empty_layout is invalid. Received: " + tag);
          }
          case 71: {
            if ("layout/ng_common_list_layout_0".equals(tag)) {
              return new CommonListLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_common_list_layout is invalid. Received: " + tag);
          }
          case 72: {
            if ("layout/ng_common_list_save_layout_0".equals(tag)) {
              return new CommonListSaveLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_common_list_save_layout is invalid. Received: " + tag);
          }
          case 73: {
            if ("layout/ng_coupon_remind_dialog_0".equals(tag)) {
              return new CouponRemindDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_coupon_remind_dialog is invalid. Received: " + tag);
          }
          case 74: {
            if ("layout/ng_custom_service_view_0".equals(tag)) {
              return new CustomServiceViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_custom_service_view is invalid. Received: " + tag);
          }
          case 75: {
            if ("layout/ng_department_0".equals(tag)) {
              return new DepartmentBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_department is invalid. Received: " + tag);
          }
          case 76: {
            if ("layout/ng_department_select_fragment_0".equals(tag)) {
              return new DepartmentSelectFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_department_select_fragment is invalid. Received: " + tag);
          }
          case 77: {
            if ("layout/ng_department_tax_rate_0".equals(tag)) {
              return new DepartmentTaxRateBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_department_tax_rate is invalid. Received: " + tag);
          }
          case 78: {
            if ("layout/ng_dish_add_fragment_0".equals(tag)) {
              // This case builds DishUpdateBindingImpl directly for ng_dish_add_fragment. It does
              // not follow the layout name, so renaming the layout or the class means updating
              // this case by hand.
              return new DishUpdateBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_add_fragment is invalid. Received: " + tag);
          }
          case 79: {
            if ("layout/ng_dish_add_spec_cell_0".equals(tag)) {
              // The spec cell layout maps to DishSkuBinding. The spec title layout, case 80, maps
              // to DishAddSpecTitleBinding2, so the two halves of the spec section use unrelated
              // class names.
              return new DishSkuBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_add_spec_cell is invalid. Received: " + tag);
          }
          case 80: {
            if ("layout/ng_dish_add_spec_title_0".equals(tag)) {
              return new DishAddSpecTitleBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_add_spec_title is invalid. Received: " + tag);
          }
          case 81: {
            if ("layout/ng_dish_association_item_0".equals(tag)) {
              // ng_dish_association_item maps to DishNameBinding. As with the other mismatched
              // names in this switch, the class is fixed by this case and not by any naming rule.
              return new DishNameBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_association_item is invalid. Received: " + tag);
          }
          case 82: {
            if ("layout/ng_dish_banquet_classification_edit_fragment_0".equals(tag)) {
              // The edit and manage fragments for banquet classification map to shorter class
              // names: BanquetClassificationEditBinding here, and
              // BanquetClassificationManageBinding at case 84. The item layout in between, case
              // 83, keeps the full DishBanquet prefix.
              return new BanquetClassificationEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_classification_edit_fragment is invalid. Received: " + tag);
          }
          case 83: {
            if ("layout/ng_dish_banquet_classification_item_0".equals(tag)) {
              return new DishBanquetClassificationItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_classification_item is invalid. Received: " + tag);
          }
          case 84: {
            if ("layout/ng_dish_banquet_classification_manage_fragment_0".equals(tag)) {
              return new BanquetClassificationManageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_classification_manage_fragment is invalid. Received: " + tag);
          }
          case 85: {
            if ("layout/ng_dish_banquet_menu_create_edit_dish_item_0".equals(tag)) {
              return new DishBanquetMenuCreateEditDishItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_create_edit_dish_item is invalid. Received: " + tag);
          }
          case 86: {
            if ("layout/ng_dish_banquet_menu_create_edit_fragment_0".equals(tag)) {
              return new DishBanquetMenuCreateEditFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_create_edit_fragment is invalid. Received: " + tag);
          }
          case 87: {
            if ("layout/ng_dish_banquet_menu_create_edit_header_0".equals(tag)) {
              return new DishBanquetMenuCreateEditHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_create_edit_header is invalid. Received: " + tag);
          }
          case 88: {
            if ("layout/ng_dish_banquet_menu_detail_dish_item_0".equals(tag)) {
              return new DishBanquetMenuDetailDishItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_detail_dish_item is invalid. Received: " + tag);
          }
          case 89: {
            if ("layout/ng_dish_banquet_menu_detail_fragment_0".equals(tag)) {
              return new DishBanquetMenuDetailFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_detail_fragment is invalid. Received: " + tag);
          }
          case 90: {
            if ("layout/ng_dish_banquet_menu_detail_header_0".equals(tag)) {
              return new DishBanquetMenuDetailHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_detail_header is invalid. Received: " + tag);
          }
          case 91: {
            if ("layout/ng_dish_banquet_menu_manage_fragment_0".equals(tag)) {
              return new DishBanquetMenuManageFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_manage_fragment is invalid. Received: " + tag);
          }
          case 92: {
            if ("layout/ng_dish_banquet_menu_manage_item_0".equals(tag)) {
              // ng_dish_banquet_menu_manage_item maps to BanquetMenuItemBinding. The neighbouring
              // manage fragment, case 91, maps to a class that keeps the Dish prefix.
              return new BanquetMenuItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_manage_item is invalid. Received: " + tag);
          }
          case 93: {
            if ("layout/ng_dish_banquet_menu_publish_detail_fragment_0".equals(tag)) {
              return new BanquetPublishInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_publish_detail_fragment is invalid. Received: " + tag);
          }
          case 94: {
            if ("layout/ng_dish_banquet_menu_publish_list_footer_item_0".equals(tag)) {
              // The publish-list footer item reuses SimpleTextBinding instead of a class named
              // after its layout. Any change to what SimpleTextBinding expects therefore applies
              // to this layout as well.
              return new SimpleTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_publish_list_footer_item is invalid. Received: " + tag);
          }
          case 95: {
            if ("layout/ng_dish_banquet_menu_publish_list_fragment_0".equals(tag)) {
              return new DishBanquetMenuPublishListFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_publish_list_fragment is invalid. Received: " + tag);
          }
          case 96: {
            if ("layout/ng_dish_banquet_menu_publish_list_item_0".equals(tag)) {
              return new DishBanquetMenuPublishListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_publish_list_item is invalid. Received: " + tag);
          }
          case 97: {
            if ("layout/ng_dish_banquet_menu_second_category_item_0".equals(tag)) {
              // The second-category item layout maps to BanquetMenuCategoryBinding, a name that
              // leaves out "second".
              return new BanquetMenuCategoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_second_category_item is invalid. Received: " + tag);
          }
          case 98: {
            if ("layout/ng_dish_banquet_menu_sort_fragment_0".equals(tag)) {
              return new DishBanquetMenuSortFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_sort_fragment is invalid. Received: " + tag);
          }
          case 99: {
            if ("layout/ng_dish_browse_fragment_0".equals(tag)) {
              return new DishBrowseBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_browse_fragment is invalid. Received: " + tag);
          }
          case 100: {
            if ("layout/ng_dish_category_child_item_0".equals(tag)) {
              return new DishCategoryChildItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_category_child_item is invalid. Received: " + tag);
          }
        }
        // Reached only when layoutId matches none of the cases 51 through 100. No binding is built
        // and no exception is thrown, so callers must check for null. Every id inside the range
        // either returns a binding or throws, so it never gets here.
        return null;
    }
}
