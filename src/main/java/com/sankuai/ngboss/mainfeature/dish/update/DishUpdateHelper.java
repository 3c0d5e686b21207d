/*
 * Static helpers that the dish add/edit page calls. Click reports go through track, which prefixes
 * the event with "dish_update_" and files it under the page id CID. Tips go through showTip, which
 * shows a string resource as a short toast. trackAddMode is the only report with a parameter: it
 * sends "dish_update_open" with a "mode" of "add" or "edit". No state is kept, and each call
 * reports or shows at once.
 */
package com.sankuai.ngboss.mainfeature.dish.update;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.baselibrary.statistic.StatisticsReporter;
import com.sankuai.ngboss.baselibrary.utils.ResourceUtils;
import com.sankuai.ngboss.baselibrary.utils.ToastUtils;

import java.util.Collections;

/**
 * Click reports and field tips of the dish add/edit page (DishUpdateFragment and its binding).
 * Each report is a click event of the page under its own name.
 */
public final class DishUpdateHelper {

    /**
     * The page id that every report here carries.
     */
    private static final String CID = "c_eco_ng010109";

    /**
     * Private, so no instance is ever made; every member is static.
     */
    private DishUpdateHelper() {
    }

    /**
     * For example, track("save") reports the click "dish_update_save" under CID.
     */
    private static void track(String event) {
        StatisticsReporter.reportClick("dish_update_" + event, CID);
    }

    public static void trackSaveClick() {
        track("save");
    }

    public static void trackClickOne() {
        track("weight_option");
    }

    public static void trackClickTwo() {
        track("normal_option");
    }

    public static void trackFocusIn() {
        track("remark_focus");
    }

    public static void trackFocusOut() {
        track("description_focus");
    }

    public static void trackAddMode(boolean add) {
        // Sends a one-entry map with the report: true gives mode "add", false gives mode "edit".
        StatisticsReporter.reportClick("dish_update_open", CID, Collections.singletonMap("mode", add ? "add" : "edit"));
    }

    public static void trackCategoryPicker() {
        track("category");
    }

    public static void trackUnitPicker() {
        track("unit");
    }

    public static void trackBoxPicker() {
        track("box");
    }

    public static void trackMethodSettings() {
        track("method");
    }

    public static void trackSideSettings() {
        track("side");
    }

    public static void trackSpicyPicker() {
        track("spicy");
    }

    public static void trackTagPicker() {
        track("tag");
    }

    public static void trackIconClick() {
        track("icon");
    }

    /**
     * One method, two events: true reports "dish_update_more_info_open" and false reports
     * "dish_update_more_info_close".
     */
    public static void trackMoreInfo(boolean expand) {
        track(expand ? "more_info_open" : "more_info_close");
    }

    public static void trackSpecEditor() {
        track("spec");
    }

    public static void trackPrintConfig() {
        track("print");
    }

    public static void onLunchBoxSelectClick() {
        track("spec_box");
    }

    public static void showPriceLimitTip() {
        showTip(R.string.ng_dish_price_limit_tip);
    }

    public static void showAliasLimitTip() {
        showTip(R.string.ng_dish_alias_limit_tip);
    }

    public static void showNumberCodeLimitTip() {
        showTip(R.string.ng_dish_number_code_limit_tip);
    }

    public static void showPinyinTip() {
        showTip(R.string.ng_dish_pinyin_tip);
    }

    public static void showAssociationTip() {
        showTip(R.string.ng_dish_association_tip);
    }

    public static void showTextLimitTip() {
        showTip(R.string.ng_dish_text_limit_tip);
    }

    /**
     * Looks up the text by resource id on each call and shows it as a short toast, so each public
     * tip method is just its string id.
     */
    private static void showTip(int resId) {
        ToastUtils.INSTANCE.showShortToast(ResourceUtils.getString(resId));
    }
}
