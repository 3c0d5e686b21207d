package com.sankuai.ngboss;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import com.sankuai.ngboss.databinding.NgDishMenuBatchChangePriceListFragmentBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchChangePriceListHeaderLayoutBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchChangePriceListItemLayoutBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchItemLayoutBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchMethodSelectItemBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchRecyclerViewFragmentBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchSetCommonFragmentBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchSetMethodListFragmentBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchSetMethodListItemLayoutBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchSetMethodListItemSubLayoutBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchSetMethodSelectFragmentBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchSetPrintListFragmentBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchSetSideGroupItemLayoutBinding;
import com.sankuai.ngboss.databinding.SelectSidesLimitBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchSetSideItemLayoutBinding;
import com.sankuai.ngboss.databinding.DishPriceCategoryBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchUpdataDiscountFragmentBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchUpdateBoxFragmentBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchUpdateInventorySwitchFragmentBinding;
import com.sankuai.ngboss.databinding.SaleStateBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchUpdateSidesFragmentBinding;
import com.sankuai.ngboss.databinding.DishImageItemBinding;
import com.sankuai.ngboss.databinding.NgDishMenuBatchUploadImageListFragmentBinding;
import com.sankuai.ngboss.databinding.DishCategoryOperationBinding;
import com.sankuai.ngboss.databinding.NgDishMenuEmptyItemBinding;
import com.sankuai.ngboss.databinding.NgDishMenuFragmentBinding;
import com.sankuai.ngboss.databinding.DishMenuItemBinding;
import com.sankuai.ngboss.databinding.NgDishMenuSelectFragmentBinding;
import com.sankuai.ngboss.databinding.NgDishMenuSelectV2FragmentBinding;
import com.sankuai.ngboss.databinding.NgDishMenuSelectedDishPopwindowBinding;
import com.sankuai.ngboss.databinding.DishParameterFragmentBinding;
import com.sankuai.ngboss.databinding.DishParameterItemBinding;
import com.sankuai.ngboss.databinding.OtherPriceBinding;
import com.sankuai.ngboss.databinding.OtherPriceItemBinding3;
import com.sankuai.ngboss.databinding.DishParameterBinding2;
import com.sankuai.ngboss.databinding.NgDishParamSortFragmentBinding;
import com.sankuai.ngboss.databinding.NgDishPhotoIntroductionBinding;
import com.sankuai.ngboss.databinding.NgDishPhotoRecognizeBinding;
import com.sankuai.ngboss.databinding.NgDishPhotoRecognizeResultBinding;
import com.sankuai.ngboss.databinding.NgDishPhotoRecognizeResultItemBinding;
import com.sankuai.ngboss.databinding.NgDishPictureFooterItemBinding;
import com.sankuai.ngboss.databinding.NgDishPictureItemBinding;
import com.sankuai.ngboss.databinding.PublishMenuDetailBinding;
import com.sankuai.ngboss.databinding.TimeIntervalDetailBinding;
import com.sankuai.ngboss.databinding.TimeIntervalInfoBinding;
import com.sankuai.ngboss.databinding.NgDishPublishListFragmentBinding;
import com.sankuai.ngboss.databinding.MenuDetailItemBinding;
import com.sankuai.ngboss.databinding.NgDishRecordFragmentBinding;
import com.sankuai.ngboss.databinding.NgDishRelatedBgBinding;
import com.sankuai.ngboss.databinding.DishParameterBinding3;

/**
 * Maps a numeric layout id and a view's tag to the matching generated binding class for ids 151
 * through 200. Each id has exactly one expected tag string and one binding class, so an id, its
 * tag literal and its constructor call have to be changed together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Returns a new binding for the given view, throws IllegalArgumentException when the id is
     * known but the tag differs, and returns null when the id is outside 151–200. bindingComponent
     * and view go straight into the binding constructor without being checked here.
     */
    private final ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent, View view, int featureId, Object tag) {
        // Ids 151–200 are contiguous with no gaps, and each case has the same check-then-construct
        // shape. A new layout needs its own case with its own tag literal, and an id already in
        // this range must not be reused.
        switch(featureId) {
            case 151:
                // The tag must equal the literal exactly, including the "layout/" prefix and the
                // "_0" suffix. Calling equals on the literal means a null tag gives false instead
                // of a NullPointerException, so a view with no tag lands in the throw below with
                // "Received: null".
                if (!"layout/ng_dish_menu_batch_change_price_list_fragment_0".equals(tag)) {
                    // The check runs before any binding is built, so a mismatched tag never yields
                    // a half-built binding. The message repeats the layout name from the literal
                    // and appends the tag that was actually received, for example "Received: null"
                    // when no tag was set.
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_change_price_list_fragment is invalid. Received: " + tag);
                } else {
                    // Only reached when the tag matched. The returned binding is built fresh for
                    // this view on every call, and nothing is cached in this class.
                    return new NgDishMenuBatchChangePriceListFragmentBinding(bindingComponent, view);
                }
            case 152:
                if (!"layout/ng_dish_menu_batch_change_price_list_header_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_change_price_list_header_layout is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchChangePriceListHeaderLayoutBinding(bindingComponent, view);
                }
            case 153:
                if (!"layout/ng_dish_menu_batch_change_price_list_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_change_price_list_item_layout is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchChangePriceListItemLayoutBinding(bindingComponent, view);
                }
            case 154:
                if (!"layout/ng_dish_menu_batch_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_item_layout is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchItemLayoutBinding(bindingComponent, view);
                }
            case 155:
                if (!"layout/ng_dish_menu_batch_method_select_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_method_select_item is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchMethodSelectItemBinding(bindingComponent, view);
                }
            case 156:
                if (!"layout/ng_dish_menu_batch_recycler_view_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_recycler_view_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchRecyclerViewFragmentBinding(bindingComponent, view);
                }
            case 157:
                if (!"layout/ng_dish_menu_batch_set_common_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_common_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetCommonFragmentBinding(bindingComponent, view);
                }
            case 158:
                if (!"layout/ng_dish_menu_batch_set_method_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_method_list_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetMethodListFragmentBinding(bindingComponent, view);
                }
            case 159:
                if (!"layout/ng_dish_menu_batch_set_method_list_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_method_list_item_layout is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetMethodListItemLayoutBinding(bindingComponent, view);
                }
            case 160:
                if (!"layout/ng_dish_menu_batch_set_method_list_item_sub_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_method_list_item_sub_layout is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetMethodListItemSubLayoutBinding(bindingComponent, view);
                }
            case 161:
                if (!"layout/ng_dish_menu_batch_set_method_select_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_method_select_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetMethodSelectFragmentBinding(bindingComponent, view);
                }
            case 162:
                if (!"layout/ng_dish_menu_batch_set_print_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_print_list_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetPrintListFragmentBinding(bindingComponent, view);
                }
            case 163:
                if (!"layout/ng_dish_menu_batch_set_side_group_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_side_group_item_layout is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetSideGroupItemLayoutBinding(bindingComponent, view);
                }
            case 164:
                if (!"layout/ng_dish_menu_batch_set_side_header_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_side_header_layout is invalid. Received: " + tag);
                } else {
                    // The binding class here does not follow the layout name
                    // (set_side_header_layout → SelectSidesLimitBinding). Deriving a class name
                    // from the tag would pick the wrong type, so keep this pairing as written.
                    return new SelectSidesLimitBinding(bindingComponent, view);
                }
            case 165:
                if (!"layout/ng_dish_menu_batch_set_side_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_side_item_layout is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetSideItemLayoutBinding(bindingComponent, view);
                }
            case 166:
                if (!"layout/ng_dish_menu_batch_unify_price_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_unify_price is invalid. Received: " + tag);
                } else {
                    // ng_dish_menu_batch_unify_price is paired with DishPriceCategoryBinding, not
                    // with a class named after the layout.
                    return new DishPriceCategoryBinding(bindingComponent, view);
                }
            case 167:
                // The tag spells "updata" exactly as written here. Changing the spelling in only
                // one place makes every inflation of this layout throw.
                if (!"layout/ng_dish_menu_batch_updata_discount_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_updata_discount_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchUpdataDiscountFragmentBinding(bindingComponent, view);
                }
            case 168:
                if (!"layout/ng_dish_menu_batch_update_box_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_update_box_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchUpdateBoxFragmentBinding(bindingComponent, view);
                }
            case 169:
                if (!"layout/ng_dish_menu_batch_update_inventory_switch_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_update_inventory_switch_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchUpdateInventorySwitchFragmentBinding(bindingComponent, view);
                }
            case 170:
                if (!"layout/ng_dish_menu_batch_update_sale_state_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_update_sale_state_fragment is invalid. Received: " + tag);
                } else {
                    // ng_dish_menu_batch_update_sale_state_fragment is bound by SaleStateBinding.
                    return new SaleStateBinding(bindingComponent, view);
                }
            case 171:
                if (!"layout/ng_dish_menu_batch_update_sides_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_update_sides_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchUpdateSidesFragmentBinding(bindingComponent, view);
                }
            case 172:
                if (!"layout/ng_dish_menu_batch_upload_image_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_upload_image_item_layout is invalid. Received: " + tag);
                } else {
                    // ng_dish_menu_batch_upload_image_item_layout is bound by
                    // DishImageItemBinding, while the list fragment at 173 keeps a layout-named
                    // class.
                    return new DishImageItemBinding(bindingComponent, view);
                }
            case 173:
                if (!"layout/ng_dish_menu_batch_upload_image_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_upload_image_list_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchUploadImageListFragmentBinding(bindingComponent, view);
                }
            case 174:
                if (!"layout/ng_dish_menu_category_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_category_item is invalid. Received: " + tag);
                } else {
                    // ng_dish_menu_category_item is paired with DishCategoryOperationBinding.
                    return new DishCategoryOperationBinding(bindingComponent, view);
                }
            case 175:
                if (!"layout/ng_dish_menu_empty_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_empty_item is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuEmptyItemBinding(bindingComponent, view);
                }
            case 176:
                if (!"layout/ng_dish_menu_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuFragmentBinding(bindingComponent, view);
                }
            case 177:
                if (!"layout/ng_dish_menu_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_item is invalid. Received: " + tag);
                } else {
                    // ng_dish_menu_item is bound by DishMenuItemBinding, so the class name has no
                    // Ng prefix even though the layout name does.
                    return new DishMenuItemBinding(bindingComponent, view);
                }
            case 178:
                if (!"layout/ng_dish_menu_select_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_select_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuSelectFragmentBinding(bindingComponent, view);
                }
            case 179:
                if (!"layout/ng_dish_menu_select_v2_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_select_v2_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuSelectV2FragmentBinding(bindingComponent, view);
                }
            case 180:
                if (!"layout/ng_dish_menu_selected_dish_popwindow_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_selected_dish_popwindow is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuSelectedDishPopwindowBinding(bindingComponent, view);
                }
            case 181:
                if (!"layout/ng_dish_method_category_detail_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_method_category_detail_fragment is invalid. Received: " + tag);
                } else {
                    // The category detail fragment layout is bound by
                    // DishParameterFragmentBinding.
                    return new DishParameterFragmentBinding(bindingComponent, view);
                }
            case 182:
                if (!"layout/ng_dish_method_category_manager_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_method_category_manager_fragment is invalid. Received: " + tag);
                } else {
                    // The category manager fragment layout is bound by DishParameterItemBinding,
                    // an item-named class, and this pairing has to stay as written.
                    return new DishParameterItemBinding(bindingComponent, view);
                }
            case 183:
                if (!"layout/ng_dish_other_price_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_other_price_fragment is invalid. Received: " + tag);
                } else {
                    // ng_dish_other_price_fragment is paired with OtherPriceBinding.
                    return new OtherPriceBinding(bindingComponent, view);
                }
            case 184:
                if (!"layout/ng_dish_other_price_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_other_price_list_item is invalid. Received: " + tag);
                } else {
                    // The list item layout uses OtherPriceItemBinding3, with the numeric suffix as
                    // it stands.
                    return new OtherPriceItemBinding3(bindingComponent, view);
                }
            case 185:
                if (!"layout/ng_dish_param_content_binder_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_param_content_binder_item is invalid. Received: " + tag);
                } else {
                    // ng_dish_param_content_binder_item uses DishParameterBinding2. Case 200 uses
                    // DishParameterBinding3 for a different layout, so the two numbered classes
                    // are not interchangeable.
                    return new DishParameterBinding2(bindingComponent, view);
                }
            case 186:
                if (!"layout/ng_dish_param_sort_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_param_sort_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishParamSortFragmentBinding(bindingComponent, view);
                }
            case 187:
                if (!"layout/ng_dish_photo_introduction_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_photo_introduction is invalid. Received: " + tag);
                } else {
                    return new NgDishPhotoIntroductionBinding(bindingComponent, view);
                }
            case 188:
                if (!"layout/ng_dish_photo_recognize_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_photo_recognize is invalid. Received: " + tag);
                } else {
                    return new NgDishPhotoRecognizeBinding(bindingComponent, view);
                }
            case 189:
                if (!"layout/ng_dish_photo_recognize_result_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_photo_recognize_result is invalid. Received: " + tag);
                } else {
                    return new NgDishPhotoRecognizeResultBinding(bindingComponent, view);
                }
            case 190:
                if (!"layout/ng_dish_photo_recognize_result_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_photo_recognize_result_item is invalid. Received: " + tag);
                } else {
                    return new NgDishPhotoRecognizeResultItemBinding(bindingComponent, view);
                }
            case 191:
                if (!"layout/ng_dish_picture_footer_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_picture_footer_item is invalid. Received: " + tag);
                } else {
                    return new NgDishPictureFooterItemBinding(bindingComponent, view);
                }
            case 192:
                if (!"layout/ng_dish_picture_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_picture_item is invalid. Received: " + tag);
                } else {
                    return new NgDishPictureItemBinding(bindingComponent, view);
                }
            case 193:
                if (!"layout/ng_dish_publish_detail_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_publish_detail_fragment is invalid. Received: " + tag);
                } else {
                    // ng_dish_publish_detail_fragment is bound by PublishMenuDetailBinding.
                    return new PublishMenuDetailBinding(bindingComponent, view);
                }
            case 194:
                if (!"layout/ng_dish_publish_detail_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_publish_detail_item is invalid. Received: " + tag);
                } else {
                    // ng_dish_publish_detail_item is paired with TimeIntervalDetailBinding.
                    return new TimeIntervalDetailBinding(bindingComponent, view);
                }
            case 195:
                if (!"layout/ng_dish_publish_detail_sku_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_publish_detail_sku_item is invalid. Received: " + tag);
                } else {
                    // ng_dish_publish_detail_sku_item is paired with TimeIntervalInfoBinding,
                    // which is distinct from the TimeIntervalDetailBinding used one case above.
                    return new TimeIntervalInfoBinding(bindingComponent, view);
                }
            case 196:
                if (!"layout/ng_dish_publish_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_publish_list_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishPublishListFragmentBinding(bindingComponent, view);
                }
            case 197:
                if (!"layout/ng_dish_publish_list_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_publish_list_item_layout is invalid. Received: " + tag);
                } else {
                    // ng_dish_publish_list_item_layout is bound by MenuDetailItemBinding.
                    return new MenuDetailItemBinding(bindingComponent, view);
                }
            case 198:
                if (!"layout/ng_dish_record_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_record_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishRecordFragmentBinding(bindingComponent, view);
                }
            case 199:
                if (!"layout/ng_dish_related_bg_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_related_bg is invalid. Received: " + tag);
                } else {
                    return new NgDishRelatedBgBinding(bindingComponent, view);
                }
            case 200:
                if (!"layout/ng_dish_related_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_related_item is invalid. Received: " + tag);
                } else {
                    // ng_dish_related_item is bound by DishParameterBinding3, the last id handled
                    // here. An id above 200 falls through to the default and returns null.
                    return new DishParameterBinding3(bindingComponent, view);
                }
            // Any id outside 151–200 gives null rather than an exception. A caller therefore has
            // to treat null as "id not handled here", which is a different outcome from a handled
            // id with the wrong tag.
            default:
                return null;
        }
    }

}
