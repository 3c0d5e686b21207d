/*
 * Wraps a header view that was already inflated. bind passes that root to a private constructor,
 * which finds every child by id and then writes the fixed row titles. The fields are plain
 * references into that subtree, and the page reads and changes the views through them. The only
 * state this class keeps is the menu reference stored by setMenu and returned by getMenu.
 */
package com.sankuai.ngboss.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sankuai.ngboss.ui.line.NGLineView;
import com.sankuai.ngboss.ui.line.NGSingleLineEditView;
import com.sankuai.ngboss.ui.line.NGSwitchLineView;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.model.to.BanquetMenuTO;

/**
 * View binding of ng_banquet_menu_edit_header (the top of the banquet menu edit page): the menu's
 * fields, the notice, the dish count with add and sort, and the price-share totals. setMenu shows
 * the menu's remarks; the page sets the other fields itself.
 */
public final class BanquetMenuEditHeaderBinding {
    @NonNull
    private final View rootView;
    /**
     * Each reference is looked up once in the constructor from rootView, so ids resolve only
     * inside this header's subtree.
     */
    @NonNull
    public final View ngNoticeSplit;
    @NonNull
    public final TextView ngNoticeText;
    @NonNull
    public final NGSingleLineEditView ngBanquetMenuName;
    @NonNull
    public final NGSingleLineEditView ngBanquetMenuPrice;
    @NonNull
    public final NGLineView ngBanquetMenuCategory;
    @NonNull
    public final LinearLayout ngDishBanquetMenuCodeContainer;
    @NonNull
    public final NGLineView ngBanquetMenuCode;
    @NonNull
    public final LinearLayout ngDishBanquetMenuBelongContainer;
    @NonNull
    public final NGLineView ngDishBanquetMenuBelong;
    @NonNull
    public final NGLineView ngDishBanquetMenuSaleStatus;
    @NonNull
    public final NGSwitchLineView ngPriceChangeSupport;
    @NonNull
    public final TextView ngPriceChangeTip;
    @NonNull
    public final NGSingleLineEditView ngRemarks;
    @NonNull
    public final NGSingleLineEditView ngRemarksExtra;
    @NonNull
    public final TextView ngSkuSize;
    @NonNull
    public final TextView ngDishBanquetMenuAddDish;
    @NonNull
    public final TextView ngDishBanquetMenuSortDish;
    @NonNull
    public final LinearLayout ngPriceContainer;
    @NonNull
    public final TextView ngAutoCalculate;
    @NonNull
    public final TextView ngAutoCalculateQuestion;
    @NonNull
    public final LinearLayout ngDishHeaderContainer;
    @NonNull
    public final TextView ngDishTotalPercent;
    /**
     * The balance price is held as three text views (prefix, amount and suffix) under
     * ngBalancePriceDiff, so each can be updated on its own.
     */
    @NonNull
    public final LinearLayout ngBalancePriceDiff;
    @NonNull
    public final TextView ngBalancePricePre;
    @NonNull
    public final TextView ngBalancePrice;
    @NonNull
    public final TextView ngBalancePriceSuffix;
    /**
     * Null until setMenu runs; only setMenu writes it.
     */
    @Nullable
    private BanquetMenuTO menu;

    /**
     * The lookups must finish before the titles below are set, because setTitle is called on the
     * fields they fill.
     */
    private BanquetMenuEditHeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
        ngNoticeSplit = rootView.findViewById(R.id.ng_notice_split);
        ngNoticeText = rootView.findViewById(R.id.ng_notice_text);
        ngBanquetMenuName = rootView.findViewById(R.id.ng_banquet_menu_name);
        ngBanquetMenuPrice = rootView.findViewById(R.id.ng_banquet_menu_price);
        ngBanquetMenuCategory = rootView.findViewById(R.id.ng_banquet_menu_category);
        ngDishBanquetMenuCodeContainer = rootView.findViewById(R.id.ng_dish_banquet_menu_code_container);
        ngBanquetMenuCode = rootView.findViewById(R.id.ng_banquet_menu_code);
        ngDishBanquetMenuBelongContainer = rootView.findViewById(R.id.ng_dish_banquet_menu_belong_container);
        ngDishBanquetMenuBelong = rootView.findViewById(R.id.ng_dish_banquet_menu_belong);
        ngDishBanquetMenuSaleStatus = rootView.findViewById(R.id.ng_dish_banquet_menu_sale_status);
        ngPriceChangeSupport = rootView.findViewById(R.id.ng_price_change_support);
        ngPriceChangeTip = rootView.findViewById(R.id.ng_price_change_tip);
        ngRemarks = rootView.findViewById(R.id.ng_remarks);
        ngRemarksExtra = rootView.findViewById(R.id.ng_remarks_extra);
        ngSkuSize = rootView.findViewById(R.id.ng_sku_size);
        ngDishBanquetMenuAddDish = rootView.findViewById(R.id.ng_dish_banquet_menu_add_dish);
        ngDishBanquetMenuSortDish = rootView.findViewById(R.id.ng_dish_banquet_menu_sort_dish);
        ngPriceContainer = rootView.findViewById(R.id.ng_price_container);
        ngAutoCalculate = rootView.findViewById(R.id.ng_auto_calculate);
        ngAutoCalculateQuestion = rootView.findViewById(R.id.ng_auto_calculate_question);
        ngDishHeaderContainer = rootView.findViewById(R.id.ng_dish_header_container);
        ngDishTotalPercent = rootView.findViewById(R.id.ng_dish_total_percent);
        ngBalancePriceDiff = rootView.findViewById(R.id.ng_balance_price_diff);
        ngBalancePricePre = rootView.findViewById(R.id.ng_balance_price_pre);
        ngBalancePrice = rootView.findViewById(R.id.ng_balance_price);
        ngBalancePriceSuffix = rootView.findViewById(R.id.ng_balance_price_suffix);
        // The titles are fixed Chinese labels for these rows: menu name, meal-standard amount in
        // yuan, category, code, belong, sale status, whether cooking methods and extras add to the
        // price, remarks, and a supplementary note. The notice text, sku size and price-share
        // views get no text here.
        ngBanquetMenuName.setTitle("宴会套餐名称");
        ngBanquetMenuPrice.setTitle("餐标金额(元)");
        ngBanquetMenuCategory.setTitle("所属分类");
        ngBanquetMenuCode.setTitle("编码");
        ngDishBanquetMenuBelong.setTitle("归属");
        ngDishBanquetMenuSaleStatus.setTitle("售卖状态");
        ngPriceChangeSupport.setTitle("做法加料是否加价");
        ngRemarks.setTitle("备注");
        ngRemarksExtra.setTitle("补充说明");
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @Nullable
    public BanquetMenuTO getMenu() {
        return menu;
    }

    /**
     * Keeps the reference and copies getRemarks into ngRemarks. A null menu skips getRemarks and
     * passes null instead. Nothing here copies later edits from the row back into the menu, and
     * ngRemarksExtra is not touched.
     */
    public void setMenu(@Nullable BanquetMenuTO menu) {
        this.menu = menu;
        ngRemarks.setText(menu == null ? null : menu.getRemarks());
    }

    /**
     * Each call builds a new binding and repeats every lookup and title. Nothing is cached on the
     * view, so binding the same view twice gives two objects whose menu fields are independent.
     */
    @NonNull
    public static BanquetMenuEditHeaderBinding bind(@NonNull View rootView) {
        return new BanquetMenuEditHeaderBinding(rootView);
    }
}
