package com.sankuai.ngboss;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

// Turns a layout id and its tag into the matching generated binding for the layouts in the
// 451 to 500 range.
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Serves only layout ids 451 to 500. The id picks the case and the tag must then match that
     * case's own layout string. A view whose tag belongs to one layout, passed with another
     * layout's id, throws rather than being bound.
     */
    private final ViewDataBinding createBindingForLayout4(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Case numbers follow the alphabetical order of the layout names, from 451 for
        // ng_settlement_time_axis_layout to 500 for ng_tax_rate. Each number must stay paired with
        // its tag string and binding class. Every case ends in a return or a throw, so none falls
        // through into the next. A new case needs the same shape, or it would run the following
        // case's check.
        switch(layoutId) {
                case 451: {
                    // equals is called on the literal, so a null tag or a tag that is not a String
                    // gives false instead of a NullPointerException. The match is exact and
                    // case-sensitive, and only the _0 suffix is accepted. For example, id 451 with
                    // "layout/ng_settlement_time_axis_layout_0" returns
                    // SettlementTimeAxisLayoutBinding, while the same id with
                    // "layout/ng_settlement_time_axis_layout_1" throws.
                    if ("layout/ng_settlement_time_axis_layout_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SettlementTimeAxisLayoutBinding(component, view);
                    }
                    // A listed id with a wrong tag is an error, not a miss. It throws instead of
                    // returning null. The message carries the received tag through string
                    // concatenation, so a missing tag shows as "null".
                    throw new IllegalArgumentException("The tag for ng_settlement_time_axis_layout is invalid. Received: " + tag);
                }
                case 452: {
                    if ("layout/ng_settlement_time_tips_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SettlementTimeTipsItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_settlement_time_tips_item is invalid. Received: " + tag);
                }
                case 453: {
                    if ("layout/ng_shop_and_group_bussiness_tip_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.ShopAndGroupBussinessTipItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_shop_and_group_bussiness_tip_item is invalid. Received: " + tag);
                }
                case 454: {
                    if ("layout/ng_shop_and_group_divide_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.ShopAndGroupDivideItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_shop_and_group_divide_item is invalid. Received: " + tag);
                }
                case 455: {
                    if ("layout/ng_shop_and_group_info_common_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.ShopAndGroupInfoCommonItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_shop_and_group_info_common_item is invalid. Received: " + tag);
                }
                case 456: {
                    if ("layout/ng_shop_and_group_info_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.ShopAndGroupInfoFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_shop_and_group_info_fragment is invalid. Received: " + tag);
                }
                case 457: {
                    if ("layout/ng_shop_and_group_info_header_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.ShopAndGroupInfoHeaderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_shop_and_group_info_header_item is invalid. Received: " + tag);
                }
                case 458: {
                    if ("layout/ng_shop_and_group_info_tips_item_0".equals(tag)) {
                        // The binding class name does not follow the layout name
                        // ng_shop_and_group_info_tips_item. Searching for a class derived from the
                        // layout will not find this mapping, so keep the tag and class in step by
                        // hand.
                        return new com.sankuai.ngboss.databinding.SingleTextViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_shop_and_group_info_tips_item is invalid. Received: " + tag);
                }
                case 459: {
                    if ("layout/ng_shop_logo_preview_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.ShopLogoPreviewFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_shop_logo_preview_fragment is invalid. Received: " + tag);
                }
                case 460: {
                    if ("layout/ng_side_dish_lib_fragment_0".equals(tag)) {
                        // ng_side_dish_lib_fragment is bound by a class named after a different
                        // screen. Change this class only together with the tag above it.
                        return new com.sankuai.ngboss.databinding.DishCategoryFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_side_dish_lib_fragment is invalid. Received: " + tag);
                }
                case 461: {
                    if ("layout/ng_single_sale_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SingleSaleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_single_sale_item is invalid. Received: " + tag);
                }
                case 462: {
                    if ("layout/ng_single_select_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SingleSelectFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_single_select_fragment is invalid. Received: " + tag);
                }
                case 463: {
                    if ("layout/ng_smart_table_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SmartTableFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_smart_table_fragment is invalid. Received: " + tag);
                }
                case 464: {
                    if ("layout/ng_sort_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SortFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_sort_fragment is invalid. Received: " + tag);
                }
                case 465: {
                    if ("layout/ng_spec_link_dish_item_0".equals(tag)) {
                        // The item layout ng_spec_link_dish_item maps to
                        // LinkDishParamsBindingImpl, whose name shares nothing with the layout
                        // apart from "Link" and "Dish".
                        return new com.sankuai.ngboss.databinding.LinkDishParamsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_spec_link_dish_item is invalid. Received: " + tag);
                }
                case 466: {
                    if ("layout/ng_spec_link_dish_title_item_0".equals(tag)) {
                        // The title layout is bound by LinkTitleBindingImpl, not by a class built
                        // from ng_spec_link_dish_title_item.
                        return new com.sankuai.ngboss.databinding.LinkTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_spec_link_dish_title_item is invalid. Received: " + tag);
                }
                case 467: {
                    if ("layout/ng_spec_multi_price_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SpecMultiPriceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_spec_multi_price_item is invalid. Received: " + tag);
                }
                case 468: {
                    if ("layout/ng_store_params_box_detail_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.StoreParamsBoxDetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_store_params_box_detail_fragment is invalid. Received: " + tag);
                }
                case 469: {
                    if ("layout/ng_store_params_box_detail_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.StoreParamsBoxDetailItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_store_params_box_detail_item is invalid. Received: " + tag);
                }
                case 470: {
                    if ("layout/ng_store_params_category_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.StoreParamsCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_store_params_category is invalid. Received: " + tag);
                }
                case 471: {
                    if ("layout/ng_store_params_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.StoreParamsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_store_params_item is invalid. Received: " + tag);
                }
                case 472: {
                    if ("layout/ng_store_params_setting_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.StoreParamsSettingFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_store_params_setting_fragment is invalid. Received: " + tag);
                }
                case 473: {
                    if ("layout/ng_store_params_setting_tab_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.StoreParamsSettingTabFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_store_params_setting_tab_fragment is invalid. Received: " + tag);
                }
                case 474: {
                    if ("layout/ng_store_switch_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.StoreSwitchItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_store_switch_item is invalid. Received: " + tag);
                }
                case 475: {
                    if ("layout/ng_sub_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SubItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_sub_item is invalid. Received: " + tag);
                }
                case 476: {
                    if ("layout/ng_sub_item_add_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SubItemAddTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_sub_item_add is invalid. Received: " + tag);
                }
                case 477: {
                    if ("layout/ng_sub_list_dialog_0".equals(tag)) {
                        // ng_sub_list_dialog is bound by a class named only DialogBinding. The
                        // layout name cannot be read back from the class.
                        return new com.sankuai.ngboss.databinding.DialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_sub_list_dialog is invalid. Received: " + tag);
                }
                case 478: {
                    if ("layout/ng_survey_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SurveyItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_survey_item is invalid. Received: " + tag);
                }
                case 479: {
                    if ("layout/ng_surveys_layout_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SurveysBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_surveys_layout is invalid. Received: " + tag);
                }
                case 480: {
                    if ("layout/ng_switch_dialog_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SwitchDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_switch_dialog is invalid. Received: " + tag);
                }
                case 481: {
                    if ("layout/ng_table_area_edit_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableAreaEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_area_edit_fragment is invalid. Received: " + tag);
                }
                case 482: {
                    if ("layout/ng_table_area_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableAreaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_area_fragment is invalid. Received: " + tag);
                }
                case 483: {
                    if ("layout/ng_table_area_rank_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableAreaRankFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_area_rank_fragment is invalid. Received: " + tag);
                }
                case 484: {
                    if ("layout/ng_table_batch_add_table_fragment_0".equals(tag)) {
                        // ng_table_batch_add_table_fragment maps to a class named for table code
                        // setting. The pairing exists only in this line and the tag check above
                        // it.
                        return new com.sankuai.ngboss.databinding.TableCodeSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_batch_add_table_fragment is invalid. Received: " + tag);
                }
                case 485: {
                    if ("layout/ng_table_batch_set_men_code_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableBatchSetMenCodeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_batch_set_men_code_fragment is invalid. Received: " + tag);
                }
                case 486: {
                    if ("layout/ng_table_batch_set_men_code_head_layout_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableBatchSetMenCodeHeadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_batch_set_men_code_head_layout is invalid. Received: " + tag);
                }
                case 487: {
                    if ("layout/ng_table_batch_set_men_code_item_layout_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableBatchSetMenCodeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_batch_set_men_code_item_layout is invalid. Received: " + tag);
                }
                case 488: {
                    if ("layout/ng_table_bottom_msg_dialog_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableBottomMsgDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_bottom_msg_dialog is invalid. Received: " + tag);
                }
                case 489: {
                    if ("layout/ng_table_fragment_add_table_0".equals(tag)) {
                        // ng_table_fragment_add_table maps to TableMnemonicCodeBindingImpl. Cases
                        // 489 to 492 all use class names unrelated to their layout names.
                        return new com.sankuai.ngboss.databinding.TableMnemonicCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_fragment_add_table is invalid. Received: " + tag);
                }
                case 490: {
                    if ("layout/ng_table_fragment_batch_delete_table_0".equals(tag)) {
                        // The batch delete layout is bound by TableContentBindingImpl.
                        return new com.sankuai.ngboss.databinding.TableContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_fragment_batch_delete_table is invalid. Received: " + tag);
                }
                case 491: {
                    if ("layout/ng_table_fragment_edit_table_0".equals(tag)) {
                        // The edit table layout is bound by TableTypeBindingImpl.
                        return new com.sankuai.ngboss.databinding.TableTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_fragment_edit_table is invalid. Received: " + tag);
                }
                case 492: {
                    if ("layout/ng_table_fragment_select_unlucky_numbers_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.UnluckyNumbersBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_fragment_select_unlucky_numbers is invalid. Received: " + tag);
                }
                case 493: {
                    if ("layout/ng_table_fragment_table_sort_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableSortBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_fragment_table_sort is invalid. Received: " + tag);
                }
                case 494: {
                    if ("layout/ng_table_generate_men_code_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.GenerateMenCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_generate_men_code_fragment is invalid. Received: " + tag);
                }
                case 495: {
                    if ("layout/ng_table_manager_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_manager_fragment is invalid. Received: " + tag);
                }
                case 496: {
                    if ("layout/ng_table_select_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_select_fragment is invalid. Received: " + tag);
                }
                case 497: {
                    if ("layout/ng_table_select_table_area_fragment_0".equals(tag)) {
                        // ng_table_select_table_area_fragment is bound by RecyclerBindingImpl,
                        // whose name does not carry the layout name.
                        return new com.sankuai.ngboss.databinding.RecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_select_table_area_fragment is invalid. Received: " + tag);
                }
                case 498: {
                    if ("layout/ng_tag_item_0".equals(tag)) {
                        // ng_tag_item maps to ParameterItemBinding. A search by the tag layout
                        // name will not reach this class.
                        return new com.sankuai.ngboss.databinding.ParameterItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_tag_item is invalid. Received: " + tag);
                }
                case 499: {
                    if ("layout/ng_tag_main_fragment_0".equals(tag)) {
                        // ng_tag_main_fragment maps to SingleRecyclerBinding.
                        return new com.sankuai.ngboss.databinding.SingleRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_tag_main_fragment is invalid. Received: " + tag);
                }
                case 500: {
                    if ("layout/ng_tax_rate_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TaxRateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_tax_rate is invalid. Received: " + tag);
                }
        }
        // Any id without a case, including every id outside 451 to 500, ends here. A null result
        // therefore means the id is not in this table. A listed id with a bad tag has already
        // thrown above.
        return null;
    }
}
