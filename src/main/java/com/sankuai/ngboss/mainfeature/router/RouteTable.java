/*
 * Maps route paths to the page classes that open them, filling one shared static HashMap in a
 * static initializer that runs when RouteTable is first used. RouteHelper.parseUrl first checks a
 * url's scheme and host. RouteHelper.isActivityRoute then looks up uri.getPath() here and tests
 * the class against Activity, so each path must be entered with its leading slash and exact case.
 * Which entries count as activities is decided by class hierarchy, not by name. Several paths
 * share one class, but each path key appears once, since a second put with the same key would
 * silently replace the first.
 */
package com.sankuai.ngboss.mainfeature.router;

import com.sankuai.ngboss.baselibrary.qrcode.CaptureActivity;
import com.sankuai.ngboss.mainfeature.accountbook.view.AccountBookEditActivity;
import com.sankuai.ngboss.mainfeature.accountbook.view.AccountBookHomeActivity;
import com.sankuai.ngboss.mainfeature.accountbook.view.hq.HQAccountBookHomeActivity;
import com.sankuai.ngboss.mainfeature.codepay.view.CodePayActivity;
import com.sankuai.ngboss.mainfeature.dish.banquetclassification.view.BanquetClassificationFragment2;
import com.sankuai.ngboss.mainfeature.dish.banquetmenu.view.BanquetMenuManageFragment;
import com.sankuai.ngboss.mainfeature.dish.batch.view.BatchDeleteFragment;
import com.sankuai.ngboss.mainfeature.dish.batch.view.DepartmentSelectPage;
import com.sankuai.ngboss.mainfeature.dish.batch.view.uploadimage.UploadImageFragment;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updaeside.UpdateSideFragment;
import com.sankuai.ngboss.mainfeature.dish.batch.view.updatesalestate.SetSaleStateFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboFragment;
import com.sankuai.ngboss.mainfeature.dish.combo.view.DishComboUpdateFragment;
import com.sankuai.ngboss.mainfeature.dish.dishselect.ChooseDishActivity;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.DishCategoryManageActivity;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.DishCategoryManageFragment;
import com.sankuai.ngboss.mainfeature.dish.displaycategory.view.DisplayCategoryEntranceFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishLunchBoxListPage;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishMethodCategoryListActivity;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishSideCategoryListActivity;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishSpecsFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishTagFragment;
import com.sankuai.ngboss.mainfeature.dish.parameters.ui.DishUnitListActivity;
import com.sankuai.ngboss.mainfeature.dish.photo.DishPhotoFragment;
import com.sankuai.ngboss.mainfeature.dish.picture.PictureMatchingActivity;
import com.sankuai.ngboss.mainfeature.dish.picture.PictureMatchingActivityV2;
import com.sankuai.ngboss.mainfeature.dish.record.RecordMenuFragment;
import com.sankuai.ngboss.mainfeature.dish.record.VoiceRecordActivity;
import com.sankuai.ngboss.mainfeature.dish.timeinterval.view.PublishListActivity;
import com.sankuai.ngboss.mainfeature.dish.update.DishUpdateFragment;
import com.sankuai.ngboss.mainfeature.dish.update.lib.MethodSettingFragment;
import com.sankuai.ngboss.mainfeature.dish.update.lib.SideSelectFragment;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon.BannerPreviewFragment;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon.CategoryIconGifPreviewFragment;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon.CategoryIconPreviewFragment;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon.DishIconPreviewFragment;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishicon.DishIconPreviewFragmentV2;
import com.sankuai.ngboss.mainfeature.dish.view.dishmenu.dishlist.DishListFragment;
import com.sankuai.ngboss.mainfeature.dish.view.main.DishMainFragment;
import com.sankuai.ngboss.mainfeature.dish.view.sellout.SelloutConfigFragment;
import com.sankuai.ngboss.mainfeature.dish.view.timeinterval.TimeIntervalMenuListFragment;
import com.sankuai.ngboss.mainfeature.im.view.ImHomeActivity;
import com.sankuai.ngboss.mainfeature.knb.BizNativeWebActivity;
import com.sankuai.ngboss.mainfeature.main.erestaurant.view.AuthVerifyFragment;
import com.sankuai.ngboss.mainfeature.main.usercenter.account.AccountManagementFragment;
import com.sankuai.ngboss.mainfeature.main.view.MainActivity;
import com.sankuai.ngboss.mainfeature.mrn.MrnBundleContainerActivity;
import com.sankuai.ngboss.mainfeature.promotion.view.PromotionNavActivity;
import com.sankuai.ngboss.mainfeature.promotion.view.add.PromotionAddFragment;
import com.sankuai.ngboss.mainfeature.promotion.view.base.ClearSettingTipFragment;
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionDishSelectFragment;
import com.sankuai.ngboss.mainfeature.promotion.view.base.PromotionTimeFragment;
import com.sankuai.ngboss.mainfeature.promotion.view.manage.PromotionManageFragment;
import com.sankuai.ngboss.mainfeature.rate.view.TaxRateFragment2;
import com.sankuai.ngboss.mainfeature.rate.view.TaxRateSelectFragment;
import com.sankuai.ngboss.mainfeature.setting.breakeven.BreakEvenFragment;
import com.sankuai.ngboss.mainfeature.setting.view.BusinessSwitchPage;
import com.sankuai.ngboss.mainfeature.setting.view.StoreParamsSettingFragment;
import com.sankuai.ngboss.mainfeature.setting.vm.comment.CommentSettingPage;
import com.sankuai.ngboss.mainfeature.setting.vm.screen.ScreenSettingFragment;
import com.sankuai.ngboss.mainfeature.smart.view.SmartTableActivity;
import com.sankuai.ngboss.mainfeature.table.view.TableManagerActivity;
import com.sankuai.ngboss.mainfeature.table.view.TableSelectFragment;
import com.sankuai.ngboss.mainfeature.usercenter.shopinfo.view.MerchantInfoActivity;
import com.tencent.msepay.sdk.activity.WebViewActivity;

import java.util.HashMap;

/**
 * The map is final only as a reference and is public, so entries can still be added or replaced at
 * run time by any caller.
 */
public class RouteTable {

    // Route path -> page class (activity or fragment) that handles it
    public static final HashMap<String, Class> routes = new HashMap<>();

    static {
        // Keys start with a slash because Uri.getPath of a url with a host begins with one; a key
        // without it could never match a parsed url.
        routes.put("/home", MainActivity.class);
        routes.put("/mrn", MrnBundleContainerActivity.class);
        routes.put("/webview", BizNativeWebActivity.class);
        routes.put("/qrcode", CaptureActivity.class);
        // /tableManage and /tableManageNew resolve to the same TableManagerActivity, and a lookup
        // returns only the class, so this table cannot tell the two paths apart.
        routes.put("/tableManage", TableManagerActivity.class);
        routes.put("/tableManageNew", TableManagerActivity.class);
        // If DishMainFragment does not extend Activity, isActivityRoute returns false for
        // /dishHome even though the url itself passes parseUrl.
        routes.put("/dishHome", DishMainFragment.class);
        routes.put("/commentSetting", CommentSettingPage.class);
        routes.put("/dishCategoryManage", DishCategoryManageActivity.class);
        routes.put("/dishUnitList", DishUnitListActivity.class);
        routes.put("/dishSpecList", DishSpecsFragment.class);
        routes.put("/dishMethodCategoryList", DishMethodCategoryListActivity.class);
        routes.put("/dishTagList", DishTagFragment.class);
        routes.put("/dishSideCategoryList", DishSideCategoryListActivity.class);
        routes.put("/dishLibrary", DishListFragment.class);
        routes.put("/secondScreenSetting", ScreenSettingFragment.class);
        // /storeManage, /groupManage and the later /merchantInfo all map to MerchantInfoActivity,
        // so changing that class affects all three paths.
        routes.put("/storeManage", MerchantInfoActivity.class);
        routes.put("/groupManage", MerchantInfoActivity.class);
        // /billingBook and /billingBook_Group further down are distinct keys with different
        // classes, separated only by the suffix.
        routes.put("/timeIntervalMenu", TimeIntervalMenuListFragment.class);
        routes.put("/dishLunchBoxList", DishLunchBoxListPage.class);
        routes.put("/promotionManage", PromotionManageFragment.class);
        routes.put("/billingBook", AccountBookHomeActivity.class);
        routes.put("/billingBookEdit", AccountBookEditActivity.class);
        routes.put("/codePay", CodePayActivity.class);
        routes.put("/batchEditDishImage", UploadImageFragment.class);
        // /editDish and /editDishCombo target different classes, while /addDishCombo below reuses
        // DishComboUpdateFragment, so adding and editing a combo share one page class.
        routes.put("/editDish", DishUpdateFragment.class);
        routes.put("/editDishCombo", DishComboUpdateFragment.class);
        routes.put("/profitLossSetting", BreakEvenFragment.class);
        // The key mixes case and an underscore, and lookups use exact String equality, so
        // /billingbook_group or /billingBook-Group would not match.
        routes.put("/billingBook_Group", HQAccountBookHomeActivity.class);
        routes.put("/banquetMenu", BanquetMenuManageFragment.class);
        routes.put("/merchantInfo", MerchantInfoActivity.class);
        routes.put("/storeParamsSetting", StoreParamsSettingFragment.class);
        routes.put("/businessSwitch", BusinessSwitchPage.class);
        routes.put("/taxRateSetting", TaxRateFragment2.class);
        routes.put("/banquetClassifyList", BanquetClassificationFragment2.class);
        routes.put("/addDishCombo", DishComboUpdateFragment.class);
        routes.put("/addPromotion", PromotionAddFragment.class);
        // DefaultRoutePage and TestActivity have no import, so they resolve to classes in this
        // same router package.
        routes.put("/default", DefaultRoutePage.class);
        routes.put("/taxRateSelect", TaxRateSelectFragment.class);
        routes.put("/departmentSelect", DepartmentSelectPage.class);
        routes.put("/tableSelect", TableSelectFragment.class);
        routes.put("/timeSelect", PromotionTimeFragment.class);
        routes.put("/kuailv", AuthVerifyFragment.class);
        // /libMethod and /setDishMethod further down both map to MethodSettingFragment.
        routes.put("/libMethod", MethodSettingFragment.class);
        // The V2 entries are separate keys with separate classes, so the path alone picks between
        // DishIconPreviewFragment and DishIconPreviewFragmentV2.
        routes.put("/dishIconPreview", DishIconPreviewFragment.class);
        routes.put("/dishIconPreviewV2", DishIconPreviewFragmentV2.class);
        routes.put("/categoryIconPreview", CategoryIconPreviewFragment.class);
        routes.put("/categoryBannerPreview", BannerPreviewFragment.class);
        routes.put("/categoryIconGifPreview", CategoryIconGifPreviewFragment.class);
        routes.put("/test", TestActivity.class);
        routes.put("/setDishMethod", MethodSettingFragment.class);
        routes.put("/setDishSide", SideSelectFragment.class);
        routes.put("/setCloudImage", PictureMatchingActivity.class);
        routes.put("/setCloudImageV2", PictureMatchingActivityV2.class);
        routes.put("/selectDish", ChooseDishActivity.class);
        // /dishRecord and the later /voiceRecord point to different classes, RecordMenuFragment
        // and VoiceRecordActivity.
        routes.put("/dishRecord", RecordMenuFragment.class);
        routes.put("/dishBatchDelete", BatchDeleteFragment.class);
        // The batch-setting React Native page opens these with the chosen dishes under "dishList".
        routes.put("/dishBatchSaleStatus", SetSaleStateFragment.class);
        routes.put("/dishBatchSide", UpdateSideFragment.class);
        // /dishComboDetail uses DishComboFragment, a different class from the one behind the combo
        // add and edit entries.
        routes.put("/dishComboDetail", DishComboFragment.class);
        routes.put("/displayCategoryManagerList", DishCategoryManageFragment.class);
        routes.put("/publishList", PublishListActivity.class);
        routes.put("/categoryEntrance", DisplayCategoryEntranceFragment.class);
        // Keys need not match class names: /menuRecognitionRecord opens DishPhotoFragment and
        // /takeOutImport opens SelloutConfigFragment, so trace a url by its key, not by the class
        // name.
        routes.put("/menuRecognitionRecord", DishPhotoFragment.class);
        routes.put("/takeOutImport", SelloutConfigFragment.class);
        routes.put("/voiceRecord", VoiceRecordActivity.class);
        routes.put("/promotion", PromotionNavActivity.class);
        routes.put("/selectPromotionDish", PromotionDishSelectFragment.class);
        routes.put("/promotionGuqingTipPage", ClearSettingTipFragment.class);
        // /msepay points at a WebViewActivity from an external SDK package rather than from this
        // app's own packages, and it still goes through the same Activity check in
        // isActivityRoute.
        routes.put("/msepay", WebViewActivity.class);
        routes.put("/smart", SmartTableActivity.class);
        routes.put("/waimaiIM", ImHomeActivity.class);
        // A new route needs only one put here, because RouteHelper reads this map directly with no
        // other registration step.
        routes.put("/accountManage", AccountManagementFragment.class);

    }

}
