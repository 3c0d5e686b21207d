package com.sankuai.ngboss;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import com.sankuai.ngboss.databinding.DiscountWayBinding;
import com.sankuai.ngboss.databinding.BargainPackageBinding;
import com.sankuai.ngboss.databinding.BargainGoodsQuantityBinding;
import com.sankuai.ngboss.databinding.BargainItemBinding;
import com.sankuai.ngboss.databinding.GoodsPackageDiscountRuleBinding;
import com.sankuai.ngboss.databinding.GoodsPackageReduceBinding;
import com.sankuai.ngboss.databinding.GoodsPackageDiscountTitleBinding;
import com.sankuai.ngboss.databinding.GoodsPackageSpecialBinding;
import com.sankuai.ngboss.databinding.GoodsSpecialDishNumItemBinding;
import com.sankuai.ngboss.databinding.GoodsSpecialRuleBinding;
import com.sankuai.ngboss.databinding.GoodsSpecialElementBinding;
import com.sankuai.ngboss.databinding.SpecialDishCountBinding;
import com.sankuai.ngboss.databinding.GoodsSpecialTitleItemBinding;
import com.sankuai.ngboss.databinding.GuaZhangUseFragmentBinding;
import com.sankuai.ngboss.databinding.HomeAutoRenewImgDialogBinding;
import com.sankuai.ngboss.databinding.HomeAutoRenewalDialogBinding;
import com.sankuai.ngboss.databinding.HomeBannerItemLayoutBinding;
import com.sankuai.ngboss.databinding.HomeBottomBinding;
import com.sankuai.ngboss.databinding.HomeServiceStatusBinding;
import com.sankuai.ngboss.databinding.HomeCardServiceBinding;
import com.sankuai.ngboss.databinding.HomeCatLayoutBinding;
import com.sankuai.ngboss.databinding.SupplyChainCardBinding;
import com.sankuai.ngboss.databinding.HomeChannelCompositionClassifyItemBinding;
import com.sankuai.ngboss.databinding.ChannelCompositionItemBindingImpl;
import com.sankuai.ngboss.databinding.HomeChannelLegendItemBinding;
import com.sankuai.ngboss.databinding.HomeChannelPopupBinding;
import com.sankuai.ngboss.databinding.HomeChannelPopupItemBinding;
import com.sankuai.ngboss.databinding.HomeDataBannerLayoutBinding;
import com.sankuai.ngboss.databinding.HomeDataCardCustomItemLayoutBinding;
import com.sankuai.ngboss.databinding.ElementDetailBindingImpl;
import com.sankuai.ngboss.databinding.ElementCompareBindingImpl;
import com.sankuai.ngboss.databinding.HomeDataCardLayoutBinding;
import com.sankuai.ngboss.databinding.HomeDishSaleRankClassifyItemBinding;
import com.sankuai.ngboss.databinding.DishSaleRankBindingImpl;
import com.sankuai.ngboss.databinding.HomeFoodInfoItemBinding;
import com.sankuai.ngboss.databinding.HomeFragmentBinding;
import com.sankuai.ngboss.databinding.HomeHotMessageItemBinding;
import com.sankuai.ngboss.databinding.HomeHotMessageBinding;
import com.sankuai.ngboss.databinding.ElementIconBindingImpl;
import com.sankuai.ngboss.databinding.HomeMenuCardLayoutBinding;
import com.sankuai.ngboss.databinding.HomeMrnCardErrorBinding;
import com.sankuai.ngboss.databinding.HomeMrnCardLoadingBinding;
import com.sankuai.ngboss.databinding.HomeMrnContainerBinding;
import com.sankuai.ngboss.databinding.HomeTitleBinding;
import com.sankuai.ngboss.databinding.RecommendItemBindingImpl;
import com.sankuai.ngboss.databinding.ElementIconBinding;
import com.sankuai.ngboss.databinding.HomeReportCardLayoutBinding;
import com.sankuai.ngboss.databinding.HomeSaasNoticeBinding;
import com.sankuai.ngboss.databinding.HomeSaasNoticeItemBinding;
import com.sankuai.ngboss.databinding.HomeSassControllDialogBinding;

/**
 * Maps a layout id and the tag on an inflated root view to the binding class for that layout; the
 * method shown handles ids 251 to 300.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 251 to 300 after checking the view's tag.
  private final ViewDataBinding getDataBinderForLayouts251To300(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each id here pairs with exactly one tag and one binding class. Renumbering an id or moving a
    // case means changing all three together.
    switch(layoutId) {
      // Every case follows the same rule: the tag must equal "layout/" plus the layout name plus
      // "_0", or the case throws.
      case 251: {
        // The literal is the receiver of equals, so a null tag does not throw a
        // NullPointerException here; it fails the match and reaches the exception, whose message
        // then ends in "null".
        if ("layout/ng_goods_full_reduce_type_view_0".equals(tag)) {
          // The binding class name does not follow the layout name, so a search by layout name
          // will not find this class.
          return new DiscountWayBinding(component, view);
        }
        // Throwing rather than returning null means a view inflated from some other layout is
        // rejected here, instead of being handed to a binding that expects this layout's views.
        throw new IllegalArgumentException("The tag for ng_goods_full_reduce_type_view is invalid. Received: " + tag);
      }
      case 252: {
        // The match is exact and case-sensitive, so this string must track the layout file name
        // letter for letter, spelling included.
        if ("layout/ng_goods_package_bargain_goods_itme_0".equals(tag)) {
          return new BargainPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_package_bargain_goods_itme is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/ng_goods_package_bargain_rule_itme_0".equals(tag)) {
          // Cases 253 and 254 both come from bargain rule layouts but build different classes;
          // which class a layout gets is set only by this switch.
          return new BargainGoodsQuantityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_package_bargain_rule_itme is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/ng_goods_package_bargain_rule_show_itme_0".equals(tag)) {
          return new BargainItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_package_bargain_rule_show_itme is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/ng_goods_package_discount_rule_item_0".equals(tag)) {
          return new GoodsPackageDiscountRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_package_discount_rule_item is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/ng_goods_package_reduce_rule_dish_item_0".equals(tag)) {
          return new GoodsPackageReduceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_package_reduce_rule_dish_item is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/ng_goods_package_rule_show_item_0".equals(tag)) {
          // This class is built for a rule-show item layout even though its name says title;
          // callers receive whatever this case constructs.
          return new GoodsPackageDiscountTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_package_rule_show_item is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/ng_goods_package_special_rule_dish_item_0".equals(tag)) {
          return new GoodsPackageSpecialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_package_special_rule_dish_item is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/ng_goods_special_dish_num_item_0".equals(tag)) {
          return new GoodsSpecialDishNumItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_special_dish_num_item is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/ng_goods_special_fragment_0".equals(tag)) {
          return new GoodsSpecialRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_special_fragment is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/ng_goods_special_rule_item_0".equals(tag)) {
          return new GoodsSpecialElementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_special_rule_item is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/ng_goods_special_show_title_item_0".equals(tag)) {
          // This class is built for the special show-title layout, while case 263 builds
          // GoodsSpecialTitleItemBinding for the plain title layout.
          return new SpecialDishCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_special_show_title_item is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/ng_goods_special_title_item_0".equals(tag)) {
          return new GoodsSpecialTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_special_title_item is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/ng_gua_zhang_use_fragment_0".equals(tag)) {
          return new GuaZhangUseFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_gua_zhang_use_fragment is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/ng_home_auto_renew_img_dialog_0".equals(tag)) {
          return new HomeAutoRenewImgDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_auto_renew_img_dialog is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/ng_home_auto_renewal_dialog_0".equals(tag)) {
          return new HomeAutoRenewalDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_auto_renewal_dialog is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/ng_home_banner_item_layout_0".equals(tag)) {
          return new HomeBannerItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_banner_item_layout is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/ng_home_bottom_0".equals(tag)) {
          return new HomeBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_bottom is invalid. Received: " + tag);
      }
      case 269: {
        // Cases 269 and 270 differ only by the "_new" suffix. Because equals is exact, neither tag
        // matches the other's case, so each layout gets its own class.
        if ("layout/ng_home_business_card_layout_0".equals(tag)) {
          // The returned class name does not follow the layout name: this business card layout
          // gets HomeServiceStatusBinding, and the "_new" one gets HomeCardServiceBinding.
          return new HomeServiceStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_business_card_layout is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/ng_home_business_card_layout_new_0".equals(tag)) {
          return new HomeCardServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_business_card_layout_new is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/ng_home_cat_layout_0".equals(tag)) {
          return new HomeCatLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_cat_layout is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/ng_home_chain_card_layout_0".equals(tag)) {
          // The chain card layout gets SupplyChainCardBinding; the class name does not come from
          // the layout name.
          return new SupplyChainCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_chain_card_layout is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/ng_home_channel_composition_classify_item_0".equals(tag)) {
          return new HomeChannelCompositionClassifyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_channel_composition_classify_item is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/ng_home_channel_composition_item_0".equals(tag)) {
          // This case and cases 280, 281, 284, 289 and 295 construct a class ending in Impl, while
          // the other cases construct the Binding class directly. Keep each case's constructor as
          // it is when editing.
          return new ChannelCompositionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_channel_composition_item is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/ng_home_channel_legend_item_0".equals(tag)) {
          return new HomeChannelLegendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_channel_legend_item is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/ng_home_channel_popup_0".equals(tag)) {
          return new HomeChannelPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_channel_popup is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/ng_home_channel_popup_item_0".equals(tag)) {
          return new HomeChannelPopupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_channel_popup_item is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/ng_home_data_banner_layout_0".equals(tag)) {
          return new HomeDataBannerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_data_banner_layout is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/ng_home_data_card_custom_item_layout_0".equals(tag)) {
          return new HomeDataCardCustomItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_data_card_custom_item_layout is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/ng_home_data_card_item_layout_0".equals(tag)) {
          // Cases 280 and 281 cover the item layout and its "_new" variant, built as
          // ElementDetailBindingImpl and ElementCompareBindingImpl respectively.
          return new ElementDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_data_card_item_layout is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/ng_home_data_card_item_layout_new_0".equals(tag)) {
          return new ElementCompareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_data_card_item_layout_new is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/ng_home_data_card_layout_0".equals(tag)) {
          return new HomeDataCardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_data_card_layout is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/ng_home_dish_sale_rank_classify_item_0".equals(tag)) {
          return new HomeDishSaleRankClassifyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_dish_sale_rank_classify_item is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/ng_home_dish_sale_rank_item_0".equals(tag)) {
          return new DishSaleRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_dish_sale_rank_item is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/ng_home_food_info_item_0".equals(tag)) {
          return new HomeFoodInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_food_info_item is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/ng_home_fragment_0".equals(tag)) {
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_fragment is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/ng_home_hot_message_item_0".equals(tag)) {
          return new HomeHotMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_hot_message_item is invalid. Received: " + tag);
      }
      case 288: {
        // The tag is matched exactly as written here, so renaming the layout file without updating
        // this string sends every inflation of it into the exception below.
        if ("layout/ng_home_hot_messge_0".equals(tag)) {
          return new HomeHotMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_hot_messge is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/ng_home_menu_card_item_layout_0".equals(tag)) {
          // The payment layout is built as HomeTitleBinding; the class name does not come from the
          // layout name.
          return new ElementIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_menu_card_item_layout is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/ng_home_menu_card_layout_0".equals(tag)) {
          return new HomeMenuCardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_menu_card_layout is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/ng_home_mrn_card_error_0".equals(tag)) {
          return new HomeMrnCardErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_mrn_card_error is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/ng_home_mrn_card_loading_0".equals(tag)) {
          return new HomeMrnCardLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_mrn_card_loading is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/ng_home_mrn_container_0".equals(tag)) {
          return new HomeMrnContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_mrn_container is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/ng_home_payment_layout_0".equals(tag)) {
          return new HomeTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_payment_layout is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/ng_home_recommend_item_layout_0".equals(tag)) {
          return new RecommendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_recommend_item_layout is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/ng_home_report_card_item_layout_0".equals(tag)) {
          // ElementIconBinding here and ElementIconBindingImpl in case 289 are different classes
          // tied to different layouts. Swapping them would pair a binding with the wrong layout's
          // tag.
          return new ElementIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_report_card_item_layout is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/ng_home_report_card_layout_0".equals(tag)) {
          return new HomeReportCardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_report_card_layout is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/ng_home_saas_notice_0".equals(tag)) {
          return new HomeSaasNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_saas_notice is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/ng_home_saas_notice_item_0".equals(tag)) {
          return new HomeSaasNoticeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_saas_notice_item is invalid. Received: " + tag);
      }
      case 300: {
        // Matched exactly as spelled; the same string appears in the exception message below.
        if ("layout/ng_home_sass_controll_dialog_0".equals(tag)) {
          return new HomeSassControllDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_sass_controll_dialog is invalid. Received: " + tag);
      }
      // Ids outside 251 to 300 are not an error here. Returning null lets the caller treat the id
      // as not handled by this range, whereas a known id with a bad tag throws.
      default:
        return null;
    }
  }
}
