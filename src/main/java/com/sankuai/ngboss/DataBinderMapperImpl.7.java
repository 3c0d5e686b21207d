package com.sankuai.ngboss;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import com.sankuai.ngboss.databinding.ServiceRemindBindingImpl;
import com.sankuai.ngboss.databinding.SmartReconciliationBindingImpl;
import com.sankuai.ngboss.databinding.NgHomeTakeawayDialogBinding;
import com.sankuai.ngboss.databinding.NgHomeTakeawayDialogItemBinding;
import com.sankuai.ngboss.databinding.NgHomeTakeawayOrderDialogBinding;
import com.sankuai.ngboss.databinding.NgHomeTakeawayTipDialogBinding;
import com.sankuai.ngboss.databinding.NgImAllListFragmentBinding;
import com.sankuai.ngboss.databinding.NgImHomeFragmentBinding;
import com.sankuai.ngboss.databinding.NgImHomePopBinding;
import com.sankuai.ngboss.databinding.NgImHomeTitlebarLayoutBinding;
import com.sankuai.ngboss.databinding.NgImListItemContentBinding;
import com.sankuai.ngboss.databinding.NgImListItemFooterBinding;
import com.sankuai.ngboss.databinding.NgImNotReplyListFragmentBinding;
import com.sankuai.ngboss.databinding.NgImagePreviewLayoutBinding;
import com.sankuai.ngboss.databinding.NgImgDialogBinding;
import com.sankuai.ngboss.databinding.BusinessOverviewBindingImpl;
import com.sankuai.ngboss.databinding.LbHomeFragmentBindingImpl;
import com.sankuai.ngboss.databinding.MenuCardItemLayoutBindingImpl;
import com.sankuai.ngboss.databinding.BusinessOverviewItemBindingImpl;
import com.sankuai.ngboss.databinding.MainFragmentBindingImpl;
import com.sankuai.ngboss.databinding.BatchAddTableFragmentBindingImpl;
import com.sankuai.ngboss.databinding.AddTableFragmentBindingImpl;
import com.sankuai.ngboss.databinding.BatchDeleteTableFragmentBindingImpl;
import com.sankuai.ngboss.databinding.TableNameLimitBinding;
import com.sankuai.ngboss.databinding.TableManagerFragmentBindingImpl;
import com.sankuai.ngboss.databinding.UserCenterFragmentBindingImpl;
import com.sankuai.ngboss.databinding.BoxFragmentBindingImpl;
import com.sankuai.ngboss.databinding.PrintFragmentBindingImpl;
import com.sankuai.ngboss.databinding.SpecsFragmentBindingImpl;
import com.sankuai.ngboss.databinding.StatisticTagFragmentBindingImpl;
import com.sankuai.ngboss.databinding.DishTagSelectBinding;
import com.sankuai.ngboss.databinding.DishUnitSelectBinding;
import com.sankuai.ngboss.databinding.TaxRateLineItemBinding;
import com.sankuai.ngboss.databinding.SubItemAddBinding;
import com.sankuai.ngboss.databinding.SubItemIconBinding;
import com.sankuai.ngboss.databinding.ListPanelNoteBinding;
import com.sankuai.ngboss.databinding.LoadMoreItemIconBinding;
import com.sankuai.ngboss.databinding.LoginBigHqItemDetailBinding;
import com.sankuai.ngboss.databinding.LoginDivideItemLayoutBinding;
import com.sankuai.ngboss.databinding.LoginHqItemExpandBinding;
import com.sankuai.ngboss.databinding.LoginHqPoiItemBindingImpl;
import com.sankuai.ngboss.databinding.LoginPoiItemBindingImpl;
import com.sankuai.ngboss.databinding.LoginPoiListBindingImpl;
import com.sankuai.ngboss.databinding.LunchBoxLinkDishItemBindingImpl;
import com.sankuai.ngboss.databinding.MainFragmentBindingImpl2;
import com.sankuai.ngboss.databinding.NgMenuCategoryEditItemBinding;
import com.sankuai.ngboss.databinding.NgMenuCategoryFragmentBinding;
import com.sankuai.ngboss.databinding.NgMenuCategoryItemBinding;
import com.sankuai.ngboss.databinding.NgMenuCategoryNormalItemBinding;
import com.sankuai.ngboss.databinding.NgMenuDishListFragmentBinding;

/**
 * Data binder mapper: creates the binding class for a layout id after checking
 * the layout tag of the root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Handles layout ids 301 to 350; returns null for any other id.
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // The id is this mapper's own number for a layout, and this method covers only 301 through
    // 350. Every case ends in a return or a throw, so control never falls through from one case
    // into the next.
    switch(localizedLayoutId) {
      // Every case has the same shape: a tag equal to "layout/" plus the layout name plus "_0"
      // builds the binding, and any other tag throws. For example, case 301 accepts only
      // "layout/ng_home_sass_controll_dialog_item_0". A layout added to this range needs an id
      // unused in this switch, because Java rejects duplicate case labels at compile time.
      case 301: {
        // The constant sits on the left of equals, so a null tag compares false instead of
        // throwing NullPointerException. A view with no tag therefore reaches the throw below, and
        // the message reads "Received: null".
        if ("layout/ng_home_sass_controll_dialog_item_0".equals(tag)) {
          return new ServiceRemindBindingImpl(component, view);
        }
        // A mismatched tag means the root view was not inflated from the layout this id stands
        // for. Throwing here stops a binding class from being built over a view tree it was not
        // made for.
        throw new IllegalArgumentException("The tag for ng_home_sass_controll_dialog_item is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/ng_home_single_smart_reconciliation_layout_0".equals(tag)) {
          return new SmartReconciliationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_single_smart_reconciliation_layout is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/ng_home_takeaway_dialog_0".equals(tag)) {
          return new NgHomeTakeawayDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_takeaway_dialog is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/ng_home_takeaway_dialog_item_0".equals(tag)) {
          return new NgHomeTakeawayDialogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_takeaway_dialog_item is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/ng_home_takeaway_order_dialog_0".equals(tag)) {
          return new NgHomeTakeawayOrderDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_takeaway_order_dialog is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/ng_home_takeaway_tip_dialog_0".equals(tag)) {
          return new NgHomeTakeawayTipDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_takeaway_tip_dialog is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/ng_im_all_list_fragment_0".equals(tag)) {
          return new NgImAllListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_all_list_fragment is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/ng_im_home_fragment_0".equals(tag)) {
          return new NgImHomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_home_fragment is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/ng_im_home_pop_0".equals(tag)) {
          return new NgImHomePopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_home_pop is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/ng_im_home_titlebar_layout_0".equals(tag)) {
          return new NgImHomeTitlebarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_home_titlebar_layout is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/ng_im_list_item_content_0".equals(tag)) {
          return new NgImListItemContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_list_item_content is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/ng_im_list_item_footer_0".equals(tag)) {
          return new NgImListItemFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_list_item_footer is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/ng_im_not_reply_list_fragment_0".equals(tag)) {
          return new NgImNotReplyListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_not_reply_list_fragment is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/ng_image_preview_layout_0".equals(tag)) {
          return new NgImagePreviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_image_preview_layout is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/ng_img_dialog_0".equals(tag)) {
          return new NgImgDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_img_dialog is invalid. Received: " + tag);
      }
      case 316: {
        // The business overview layout and its item layout at 319 build different classes,
        // BusinessOverviewBindingImpl and BusinessOverviewItemBindingImpl. Swapping the two
        // constructors would still compile, so check the tag against the class when editing either
        // case.
        if ("layout/ng_lb_business_overview_0".equals(tag)) {
          return new BusinessOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_business_overview is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/ng_lb_home_fragment_0".equals(tag)) {
          return new LbHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_home_fragment is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/ng_lb_home_menu_card_item_layout_0".equals(tag)) {
          return new MenuCardItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_home_menu_card_item_layout is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/ng_lb_item_business_overview_0".equals(tag)) {
          return new BusinessOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_item_business_overview is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/ng_lb_main_fragment_0".equals(tag)) {
          // This layout pairs with MainFragmentBindingImpl, while ng_main_fragment at 345 pairs
          // with MainFragmentBindingImpl2. The two class names differ only by a trailing digit, so
          // keep each one with its own tag when editing.
          return new MainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_main_fragment is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/ng_lb_table_batch_add_table_fragment_0".equals(tag)) {
          return new BatchAddTableFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_table_batch_add_table_fragment is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/ng_lb_table_fragment_add_table_0".equals(tag)) {
          return new AddTableFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_table_fragment_add_table is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/ng_lb_table_fragment_batch_delete_table_0".equals(tag)) {
          return new BatchDeleteTableFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_table_fragment_batch_delete_table is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/ng_lb_table_fragment_edit_table_0".equals(tag)) {
          // Binding class names do not follow layout names here: ng_lb_table_fragment_edit_table
          // builds TableNameLimitBinding. Only this switch keeps that pairing, so renaming the
          // layout or the class means changing this case too.
          return new TableNameLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_table_fragment_edit_table is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/ng_lb_table_manager_fragment_0".equals(tag)) {
          return new TableManagerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_table_manager_fragment is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/ng_lb_usercenter_fragment_0".equals(tag)) {
          return new UserCenterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_usercenter_fragment is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/ng_lib_box_fragment_0".equals(tag)) {
          return new BoxFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lib_box_fragment is invalid. Received: " + tag);
      }
      case 328: {
        // The tag is compared character for character, spelling included. It must stay identical
        // to the layout name exactly as written here; if only one side changes, every view of this
        // layout reaches the throw below.
        if ("layout/ng_lib_print_framgnet_0".equals(tag)) {
          return new PrintFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lib_print_framgnet is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/ng_lib_specs_fragment_0".equals(tag)) {
          return new SpecsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lib_specs_fragment is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/ng_lib_statistic_tag_fragment_0".equals(tag)) {
          return new StatisticTagFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lib_statistic_tag_fragment is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/ng_lib_tag_fragment_0".equals(tag)) {
          // ng_lib_tag_fragment builds DishTagSelectBinding, and ng_lib_unit_fragment at 332
          // builds DishUnitSelectBinding. The class names do not contain the layout names, so
          // search by the tag string when tracing where one of these bindings is created.
          return new DishTagSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lib_tag_fragment is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/ng_lib_unit_fragment_0".equals(tag)) {
          return new DishUnitSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lib_unit_fragment is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/ng_line_item_0".equals(tag)) {
          return new TaxRateLineItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_line_item is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/ng_list_item_0".equals(tag)) {
          // ng_list_item builds SubItemIconBinding, and ng_list_item_add at 335 builds
          // SubItemAddBinding. The import list names these two classes in the opposite order, so
          // follow this switch rather than the imports.
          return new SubItemIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_list_item is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/ng_list_item_add_0".equals(tag)) {
          return new SubItemAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_list_item_add is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/ng_list_select_fragment_0".equals(tag)) {
          // ng_list_select_fragment builds ListPanelNoteBinding, another pairing that cannot be
          // guessed from either name. Keep the tag, the id and the class together when moving this
          // case.
          return new ListPanelNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_list_select_fragment is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/ng_load_more_item_0".equals(tag)) {
          return new LoadMoreItemIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_load_more_item is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/ng_login_big_hq_item_0".equals(tag)) {
          return new LoginBigHqItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_login_big_hq_item is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/ng_login_divide_item_0".equals(tag)) {
          return new LoginDivideItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_login_divide_item is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/ng_login_hq_item_0".equals(tag)) {
          return new LoginHqItemExpandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_login_hq_item is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout/ng_login_hq_poi_item_0".equals(tag)) {
          return new LoginHqPoiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_login_hq_poi_item is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/ng_login_poi_item_0".equals(tag)) {
          return new LoginPoiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_login_poi_item is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/ng_login_poi_list_0".equals(tag)) {
          return new LoginPoiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_login_poi_list is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/ng_lunch_box_link_dish_item_0".equals(tag)) {
          return new LunchBoxLinkDishItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lunch_box_link_dish_item is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/ng_main_fragment_0".equals(tag)) {
          // Both list item cases build bindings whose names start with Sub, not with the layout
          // name. Their tags differ only by the "_add" suffix, so each tag must be matched in full
          // rather than by prefix.
          return new MainFragmentBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_main_fragment is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/ng_menu_category_edit_item_0".equals(tag)) {
          return new NgMenuCategoryEditItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_menu_category_edit_item is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/ng_menu_category_fragment_0".equals(tag)) {
          return new NgMenuCategoryFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_menu_category_fragment is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/ng_menu_category_item_0".equals(tag)) {
          return new NgMenuCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_menu_category_item is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/ng_menu_category_normal_item_0".equals(tag)) {
          return new NgMenuCategoryNormalItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_menu_category_normal_item is invalid. Received: " + tag);
      }
      case 350: {
        if ("layout/ng_menu_dish_list_fragment_0".equals(tag)) {
          return new NgMenuDishListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_menu_dish_list_fragment is invalid. Received: " + tag);
      }
    }
    // Null means only that the id is outside 301 to 350 and this method does not handle it. A
    // known id with a wrong tag never returns null, because every case ends in a return or a
    // throw.
    return null;
  }

}
