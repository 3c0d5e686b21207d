/*
 * Turns an Android layout resource id and the root view inflated from it into the generated
 * ViewDataBinding for that layout. A static SparseIntArray, filled once when the class
 * initializes, maps each layout resource id to an index from 1 to 540. getDataBinder looks up that
 * index and requires the view to carry a tag. It then picks one of eleven helpers by (index - 1) /
 * 50. Each helper switches on the index, checks that the tag is the string "layout/<name>_0" for
 * that layout, and either constructs the matching binding class or throws
 * IllegalArgumentException. A layout id missing from the table gives null, and collectDependencies
 * returns four further mappers.
 */
package com.sankuai.ngboss;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.sankuai.ngboss.databinding.AccountBookCategoryEditDialogBinding;
import com.sankuai.ngboss.databinding.AccountBookCategoryManageEditDialogBinding;
import com.sankuai.ngboss.databinding.AccountBookCategoryManageFragmentBinding;
import com.sankuai.ngboss.databinding.AccountBookCategoryManageHeaderBinding;
import com.sankuai.ngboss.databinding.AccountBookCategoryManageItemBinding;
import com.sankuai.ngboss.databinding.AccountBookEmptyBinding;
import com.sankuai.ngboss.databinding.AccountBookHomeFooterBinding;
import com.sankuai.ngboss.databinding.AccountBookHomeFragmentBinding2;
import com.sankuai.ngboss.databinding.AccountBookHomeHeaderBinding2;
import com.sankuai.ngboss.databinding.AccountBookHomeBinding;
import com.sankuai.ngboss.databinding.ActionBarItemBindingImpl;
import com.sankuai.ngboss.databinding.AccountBookHomeStickHeaderBinding;
import com.sankuai.ngboss.databinding.AccountBookHqHomeFooterBinding;
import com.sankuai.ngboss.databinding.AccountBookHqHomeFragmentBinding;
import com.sankuai.ngboss.databinding.AccountBookHqHomeHeaderBinding;
import com.sankuai.ngboss.databinding.AccountBookHqItemBinding;
import com.sankuai.ngboss.databinding.AccountBookInformationHeaderInoutBinding;
import com.sankuai.ngboss.databinding.AccountBookInformationHeaderLoanBinding;
import com.sankuai.ngboss.databinding.AccountBookListDialogBinding;
import com.sankuai.ngboss.databinding.AccountBookRuleSortBinding;
import com.sankuai.ngboss.databinding.AccountBookSubItemSortFragmentBinding;
import com.sankuai.ngboss.databinding.AccountBookWelcomeBinding2;
import com.sankuai.ngboss.databinding.AccountBookDetailBinding;
import com.sankuai.ngboss.databinding.AccountSettingBinding;
import com.sankuai.ngboss.databinding.AccountResaleDialogBinding2;
import com.sankuai.ngboss.databinding.PromotionRuleBinding;
import com.sankuai.ngboss.databinding.AdjustOrderDialogBinding;
import com.sankuai.ngboss.databinding.AlertDialogBinding;
import com.sankuai.ngboss.databinding.AuthVerifyFragmentBinding;
import com.sankuai.ngboss.databinding.DepartmentBinding;
import com.sankuai.ngboss.databinding.BaseDishMenuFragmentBinding;
import com.sankuai.ngboss.databinding.DishParamsBinding;
import com.sankuai.ngboss.databinding.PromotionDetailBinding;
import com.sankuai.ngboss.databinding.BaseStateViewBinding;
import com.sankuai.ngboss.databinding.TaxRateBinding;
import com.sankuai.ngboss.databinding.BossDialogDateDurationBinding;
import com.sankuai.ngboss.databinding.BossDialogTimeDurationBinding;
import com.sankuai.ngboss.databinding.BossDialogTimeFilterBinding;
import com.sankuai.ngboss.databinding.BossWheelDateDurationDialogBinding;
import com.sankuai.ngboss.databinding.BossWheelSingleDateDurationDialogBinding;
import com.sankuai.ngboss.databinding.BoxCategoryDialogBinding;
import com.sankuai.ngboss.databinding.BreakEvenBinding;
import com.sankuai.ngboss.databinding.BreakEvenSettingsHeadItemBinding;
import com.sankuai.ngboss.databinding.BreakEvenSettingsManualItemBinding;
import com.sankuai.ngboss.databinding.BrowseSingleLineViewBinding;
import com.sankuai.ngboss.databinding.SettlementTimeTipsBinding;
import com.sankuai.ngboss.databinding.CategoryDiscountEditBinding;
import com.sankuai.ngboss.databinding.CategoryDiscountItemBinding;
import com.sankuai.ngboss.databinding.CategoryDiscountTitleBinding;
import com.sankuai.ngboss.databinding.CategoryDiscountTopItemBinding;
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
import com.sankuai.ngboss.databinding.BuyAdditionFragmentBindingImpl;
import com.sankuai.ngboss.databinding.BuyFreeFragmentBindingImpl;
import com.sankuai.ngboss.databinding.DishExtensionItemBindingImpl;
import com.sankuai.ngboss.databinding.DishExtensionItemBindingImpl2;
import com.sankuai.ngboss.databinding.ImageOnlyBinding;
import com.sankuai.ngboss.databinding.MenuPriceSyncDialogBinding;
import com.sankuai.ngboss.databinding.MoneyOffDishCellBindingImpl;
import com.sankuai.ngboss.databinding.MoneyOffRuleFragmentBindingImpl;
import com.sankuai.ngboss.databinding.MultiSelectPagerBinding;
import com.sankuai.ngboss.databinding.OtherPriceItemBindingImpl;
import com.sankuai.ngboss.databinding.OtherPriceViewBindingImpl;
import com.sankuai.ngboss.databinding.NoRelatedCategoryListBindingImpl;
import com.sankuai.ngboss.databinding.NoRelatedCategoryHeaderBindingImpl;
import com.sankuai.ngboss.databinding.NoRelatedCategoryItemBindingImpl;
import com.sankuai.ngboss.databinding.NotificationFragmentBindingImpl;
import com.sankuai.ngboss.databinding.TakeAwayCardBindingImpl;
import com.sankuai.ngboss.databinding.OpenAccountDialogBindingImpl;
import com.sankuai.ngboss.databinding.OrderDiscountRuleItemBindingImpl;
import com.sankuai.ngboss.databinding.OrderDiscountRuleShowItemBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullAdditionRuleCellBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullAdditionRuleItemBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullAdditionTypeViewBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullDiscountRuleItemBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullDiscountRuleShowItemBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullFreeRuleCellBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullFreeTypeViewBindingImpl;
import com.sankuai.ngboss.databinding.OrderFullReduceTypeViewBindingImpl;
import com.sankuai.ngboss.databinding.OutRuleViewBindingImpl;
import com.sankuai.ngboss.databinding.ParamsLinkDishItemBindingImpl;
import com.sankuai.ngboss.databinding.PaymethodSortFragmentBindingImpl;
import com.sankuai.ngboss.databinding.PhotoTeachDialogBindingImpl;
import com.sankuai.ngboss.databinding.PictureMatchingFragmentImpl;
import com.sankuai.ngboss.databinding.PictureMatchingFragmentNewImpl;
import com.sankuai.ngboss.databinding.PreviewImageFragmentImpl;
import com.sankuai.ngboss.databinding.PromotionAddImpl;
import com.sankuai.ngboss.databinding.PromotionAddButtonBindingImpl;
import com.sankuai.ngboss.databinding.PromotionBuyFreeHeaderItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionBuyFreePresentHeaderItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionBuyFreePresentSameItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionBuyFreePurchaseHeaderItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionCategoryFirstItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionCategorySecondItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionChannelSelectFragmentBindingImpl;
import com.sankuai.ngboss.databinding.PromotionEditCommonViewBindingImpl;
import com.sankuai.ngboss.databinding.PromotionDetailHeaderItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionDetailOperationRecordItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionSelectedDishListBindingImpl;
import com.sankuai.ngboss.databinding.PromotionDishItemBinding;
import com.sankuai.ngboss.databinding.PromotionDishUneffectiveItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionEditPartlyFragmentBindingImpl;
import com.sankuai.ngboss.databinding.PromotionBottomButtonBinding;
import com.sankuai.ngboss.databinding.PromotionEditTimeBindingImpl;
import com.sankuai.ngboss.databinding.PromotionTimeRuleBinding;
import com.sankuai.ngboss.databinding.GoodsBuySingleFreeSelectItemBindingImpl;
import com.sankuai.ngboss.databinding.GoodsBuySingleFreeShowRuleItemBindingImpl;
import com.sankuai.ngboss.databinding.PurchaseLimitEditBinding;
import com.sankuai.ngboss.databinding.PurchaseLimitSettingBinding;
import com.sankuai.ngboss.databinding.PurchaseLimitShowBinding;
import com.sankuai.ngboss.databinding.PromotionManageBinding;
import com.sankuai.ngboss.databinding.PromotionManageIndicatorStatusBinding;
import com.sankuai.ngboss.databinding.PromotionManageItemBinding;
import com.sankuai.ngboss.databinding.PromotionMenuNameBinding;
import com.sankuai.ngboss.databinding.PromotionMenuSelectFragmentBindingImpl;
import com.sankuai.ngboss.databinding.PromotionMenuSelectItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionDishSelectedNumBinding;
import com.sankuai.ngboss.databinding.PromotionEditCommonBindingImpl;
import com.sankuai.ngboss.databinding.NthDiscountFragmentBindingImpl;
import com.sankuai.ngboss.databinding.NthDiscountHeaderItemBindingImpl;
import com.sankuai.ngboss.databinding.NthDiscountHeaderLayoutBindingImpl;
import com.sankuai.ngboss.databinding.NthDiscountSelectItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionRefreshBinding;
import com.sankuai.ngboss.databinding.PromotionRuleDetailItemBinding;
import com.sankuai.ngboss.databinding.PromotionValueItemBinding;
import com.sankuai.ngboss.databinding.PromotionSelectedDishItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionStockTipFragmentBindingImpl;
import com.sankuai.ngboss.databinding.PromotionTableSelectFragmentBindingImpl;
import com.sankuai.ngboss.databinding.PromotionTimeListItemBindingImpl;
import com.sankuai.ngboss.databinding.PromotionUpdateFragmentBindingImpl;
import com.sankuai.ngboss.databinding.PromotionVipBindingImpl;
import com.sankuai.ngboss.databinding.ProvinceItemBindingImpl;
import com.sankuai.ngboss.databinding.QrCodeDialogBindingImpl;
import com.sankuai.ngboss.databinding.RateTemplateSelectFragmentBindingImpl;
import com.sankuai.ngboss.databinding.SingleLayoutBindingImpl;
import com.sankuai.ngboss.databinding.TabLayoutBindingImpl;
import com.sankuai.ngboss.databinding.MenuCategoryBindingImpl;
import com.sankuai.ngboss.databinding.ReportItemBindingImpl;
import com.sankuai.ngboss.databinding.MenuItemRowBindingImpl;
import com.sankuai.ngboss.databinding.ReportRowBindingImpl;
import com.sankuai.ngboss.databinding.BaseDialogBindingImpl;
import com.sankuai.ngboss.databinding.RuleAndDishTitleItemBindingImpl;
import com.sankuai.ngboss.databinding.ServiceStatusBindingImpl;
import com.sankuai.ngboss.databinding.ScanResultFragmentBindingImpl;
import com.sankuai.ngboss.databinding.ScreenSettingFragmentBindingImpl;
import com.sankuai.ngboss.databinding.SecondResaleBindingImpl;
import com.sankuai.ngboss.databinding.PromotionBrowseBinding;
import com.sankuai.ngboss.databinding.PromotionDishBinding;
import com.sankuai.ngboss.databinding.SelectFragmentWithEmptyBinding;
import com.sankuai.ngboss.databinding.ValidityModeDialogBinding;
import com.sankuai.ngboss.databinding.SendEmailFragmentImplBinding;
import com.sankuai.ngboss.databinding.MenuItemLineBinding;
import com.sankuai.ngboss.databinding.TimeIntervalSettingsViewBinding;
import com.sankuai.ngboss.databinding.TimeMultiDishBinding;
import com.sankuai.ngboss.databinding.TimeMultiPriceItemBinding;
import com.sankuai.ngboss.databinding.TimeMultiPriceViewBinding;
import com.sankuai.ngboss.databinding.TitleBindingImpl;
import com.sankuai.ngboss.databinding.WechatUnbindBindingImpl;
import com.sankuai.ngboss.databinding.OtherPriceItemBindingImpl2;
import com.sankuai.ngboss.databinding.MultiPriceBindingImpl;
import com.sankuai.ngboss.databinding.UpdateRateFragmentBindingImpl;
import com.sankuai.ngboss.databinding.UpgradeBannerBindingImpl;
import com.sankuai.ngboss.databinding.UserCenterBinding2;
import com.sankuai.ngboss.databinding.RefreshLoadingBinding;
import com.sankuai.ngboss.databinding.RefreshLoadingAltBinding;
import com.sankuai.ngboss.databinding.NormalTipBinding;
import com.sankuai.ngboss.databinding.LandscapeVideoLayoutBinding;
import com.sankuai.ngboss.databinding.PortraitVideoLayoutBinding;
import com.sankuai.ngboss.databinding.ImageRefreshBinding;
import com.sankuai.ngboss.databinding.DateSwitchBinding;
import com.sankuai.ngboss.databinding.WorkBenchCardNameBinding;
import com.sankuai.ngboss.databinding.RecyclerFragmentBinding;
import com.sankuai.ngboss.databinding.ImageItemBinding;
import com.sankuai.ngboss.databinding.WorkBenchHeaderLayoutBinding;
import com.sankuai.ngboss.databinding.HomeEmptyEditBinding;
import com.sankuai.ngboss.databinding.WorkBenchPagerLayoutBinding;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps each layout to the binding class generated for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Equals the index registerLayoutIds stores for ng_account_book_category_edit_dialog;
   * createBinding compares against these constants, so each must equal the number put for its
   * layout or that layout's case never matches.
   */
  private static final int LAYOUT_NGACCOUNTBOOKCATEGORYEDITDIALOG = 1;

  /**
   * Index 2, for ng_account_book_category_manage_edit_dialog; the constants run from 1 to 50
   * without gaps, one for each case in createBinding.
   */
  private static final int LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEEDITDIALOG = 2;

  /**
   * Index 3, for ng_account_book_category_manage_fragment; only createBinding reads these named
   * constants, and the ten later helpers switch on bare numbers instead.
   */
  private static final int LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEFRAGMENT = 3;

  /**
   * Index 4, for ng_account_book_category_manage_header; two constants with the same value would
   * give duplicate case labels in createBinding, which Java rejects at compile time.
   */
  private static final int LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEHEADER = 4;

  /**
   * Index 5, for ng_account_book_category_manage_item; being static final ints with literal
   * values, these are compile-time constants, which a switch case label requires.
   */
  private static final int LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEITEM = 5;

  /**
   * Index 6, for ng_account_book_empty; changing this number without changing the put in
   * registerLayoutIds sends the layout to a different case or to no case.
   */
  private static final int LAYOUT_NGACCOUNTBOOKEMPTY = 6;

  /**
   * Index 7, for ng_account_book_home_footer, which createBinding pairs with
   * AccountBookHomeFooterBinding after the tag check.
   */
  private static final int LAYOUT_NGACCOUNTBOOKHOMEFOOTER = 7;

  /**
   * Index 8, for ng_account_book_home_fragment; its case builds AccountBookHomeFragmentBinding2,
   * so the class name is not derived from this constant's name.
   */
  private static final int LAYOUT_NGACCOUNTBOOKHOMEFRAGMENT = 8;

  /**
   * Index 9, for ng_account_book_home_header; its case builds AccountBookHomeHeaderBinding2.
   */
  private static final int LAYOUT_NGACCOUNTBOOKHOMEHEADER = 9;

  /**
   * Index 10, for ng_account_book_home_information_header; its case builds AccountBookHomeBinding,
   * a class whose name leaves out the information header part.
   */
  private static final int LAYOUT_NGACCOUNTBOOKHOMEINFORMATIONHEADER = 10;

  /**
   * Index 11, for ng_account_book_home_item; its case builds ActionBarItemBindingImpl, so
   * searching by layout name will not find the class.
   */
  private static final int LAYOUT_NGACCOUNTBOOKHOMEITEM = 11;

  /**
   * Index 12, for ng_account_book_home_stick_header; the name keeps the spelling of the layout it
   * stands for.
   */
  private static final int LAYOUT_NGACCOUNTBOOKHOMESTICKHEADER = 12;

  /**
   * Index 13, for ng_account_book_hq_home_footer, the first of four hq layouts numbered 13 to 16.
   */
  private static final int LAYOUT_NGACCOUNTBOOKHQHOMEFOOTER = 13;

  /**
   * Index 14, for ng_account_book_hq_home_fragment; (14 - 1) / 50 = 0, so getDataBinder routes it
   * to createBinding like every constant here.
   */
  private static final int LAYOUT_NGACCOUNTBOOKHQHOMEFRAGMENT = 14;

  /**
   * Index 15, for ng_account_book_hq_home_header.
   */
  private static final int LAYOUT_NGACCOUNTBOOKHQHOMEHEADER = 15;

  /**
   * Index 16, for ng_account_book_hq_item, the last of the hq group before the information
   * headers.
   */
  private static final int LAYOUT_NGACCOUNTBOOKHQITEM = 16;

  /**
   * Index 17, for ng_account_book_information_header_inout; this layout and index 18 get separate
   * binding classes.
   */
  private static final int LAYOUT_NGACCOUNTBOOKINFORMATIONHEADERINOUT = 17;

  /**
   * Index 18, for ng_account_book_information_header_loan.
   */
  private static final int LAYOUT_NGACCOUNTBOOKINFORMATIONHEADERLOAN = 18;

  /**
   * Index 19, for ng_account_book_list_dialog.
   */
  private static final int LAYOUT_NGACCOUNTBOOKLISTDIALOG = 19;

  /**
   * Index 20, for ng_account_book_rule_sort.
   */
  private static final int LAYOUT_NGACCOUNTBOOKRULESORT = 20;

  /**
   * Index 21, for ng_account_book_sub_item_sort_fragment.
   */
  private static final int LAYOUT_NGACCOUNTBOOKSUBITEMSORTFRAGMENT = 21;

  /**
   * Index 22, for ng_account_book_welcome; its case builds AccountBookWelcomeBinding2.
   */
  private static final int LAYOUT_NGACCOUNTBOOKWELCOME = 22;

  /**
   * Index 23, for ng_account_edit_fragment; its case builds AccountBookDetailBinding, so the
   * pairing is set only by that case.
   */
  private static final int LAYOUT_NGACCOUNTEDITFRAGMENT = 23;

  /**
   * Index 24, for ng_account_management_fragment; its case builds AccountSettingBinding.
   */
  private static final int LAYOUT_NGACCOUNTMANAGEMENTFRAGMENT = 24;

  /**
   * Index 25, for ng_account_resale_dialog; its case builds AccountResaleDialogBinding2.
   */
  private static final int LAYOUT_NGACCOUNTRESALEDIALOG = 25;

  /**
   * Index 26, for ng_add_rule_item; its case builds PromotionRuleBinding.
   */
  private static final int LAYOUT_NGADDRULEITEM = 26;

  /**
   * Index 27, for ng_adjust_order_dialog.
   */
  private static final int LAYOUT_NGADJUSTORDERDIALOG = 27;

  /**
   * Index 28, for ng_alert_dialog.
   */
  private static final int LAYOUT_NGALERTDIALOG = 28;

  /**
   * Index 29, for ng_auth_verify_fragment.
   */
  private static final int LAYOUT_NGAUTHVERIFYFRAGMENT = 29;

  /**
   * Index 30, for ng_base_department; its case builds DepartmentBinding, while ng_department at
   * index 75 uses DepartmentBinding2.
   */
  private static final int LAYOUT_NGBASEDEPARTMENT = 30;

  /**
   * Index 31, for ng_base_dish_menu_fragment.
   */
  private static final int LAYOUT_NGBASEDISHMENUFRAGMENT = 31;

  /**
   * Index 32, for ng_base_dish_params_fragment; its case builds DishParamsBinding.
   */
  private static final int LAYOUT_NGBASEDISHPARAMSFRAGMENT = 32;

  /**
   * Index 33, for ng_base_promotion_show_fragment; its case builds PromotionDetailBinding.
   */
  private static final int LAYOUT_NGBASEPROMOTIONSHOWFRAGMENT = 33;

  /**
   * Index 34, for ng_base_state_view.
   */
  private static final int LAYOUT_NGBASESTATEVIEW = 34;

  /**
   * Index 35, for ng_base_tax_rate_item; its case names the binding class by full package path
   * instead of an import.
   */
  private static final int LAYOUT_NGBASETAXRATEITEM = 35;

  /**
   * Index 36, for ng_boss_dialog_date_duration, first of five date and time picker layouts
   * numbered 36 to 40.
   */
  private static final int LAYOUT_NGBOSSDIALOGDATEDURATION = 36;

  /**
   * Index 37, for ng_boss_dialog_time_duration.
   */
  private static final int LAYOUT_NGBOSSDIALOGTIMEDURATION = 37;

  /**
   * Index 38, for ng_boss_dialog_time_filter.
   */
  private static final int LAYOUT_NGBOSSDIALOGTIMEFILTER = 38;

  /**
   * Index 39, for ng_boss_wheel_date_duration_dialog.
   */
  private static final int LAYOUT_NGBOSSWHEELDATEDURATIONDIALOG = 39;

  /**
   * Index 40, for ng_boss_wheel_single_date_duration_dialog.
   */
  private static final int LAYOUT_NGBOSSWHEELSINGLEDATEDURATIONDIALOG = 40;

  /**
   * Index 41, for ng_box_category_dialog.
   */
  private static final int LAYOUT_NGBOXCATEGORYDIALOG = 41;

  /**
   * Index 42, for ng_break_even_settings; its case builds BreakEvenBinding.
   */
  private static final int LAYOUT_NGBREAKEVENSETTINGS = 42;

  /**
   * Index 43, for ng_break_even_settings_head_item.
   */
  private static final int LAYOUT_NGBREAKEVENSETTINGSHEADITEM = 43;

  /**
   * Index 44, for ng_break_even_settings_manual_item.
   */
  private static final int LAYOUT_NGBREAKEVENSETTINGSMANUALITEM = 44;

  /**
   * Index 45, for ng_browse_single_line_view.
   */
  private static final int LAYOUT_NGBROWSESINGLELINEVIEW = 45;

  /**
   * Index 46, for ng_bussiness_tip_fragment; the spelling must stay as the layout's own, and its
   * case builds SettlementTimeTipsBinding.
   */
  private static final int LAYOUT_NGBUSSINESSTIPFRAGMENT = 46;

  /**
   * Index 47, for ng_category_discount_edit_fragment; its case builds CategoryDiscountEditBinding.
   */
  private static final int LAYOUT_NGCATEGORYDISCOUNTEDITFRAGMENT = 47;

  /**
   * Index 48, for ng_category_discount_item.
   */
  private static final int LAYOUT_NGCATEGORYDISCOUNTITEM = 48;

  /**
   * Index 49, for ng_category_discount_title.
   */
  private static final int LAYOUT_NGCATEGORYDISCOUNTTITLE = 49;

  /**
   * Index 50, the highest value createBinding handles; index 51 already gives (51 - 1) / 50 = 1
   * and goes to createBinding2.
   */
  private static final int LAYOUT_NGCATEGORYDISCOUNTTOPITEM = 50;

  /**
   * Keyed by layout resource id and valued by index. The 524 is only a starting capacity: the
   * static block puts 540 entries and SparseIntArray grows its arrays on put. A key never put
   * reads back as 0, which getDataBinder treats as a layout this mapper does not handle.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(524);

  static {
    // Puts indexes 1 to 500. The static initializer runs once, before any instance exists or
    // getDataBinder can be called, so the table is full by the first lookup.
    registerLayoutIds();
    // Runs after registerLayoutIds. If both calls put the same key, the value from this call
    // replaces the earlier one, because SparseIntArray.put overwrites.
    registerMoreLayoutIds();
  }
  /**
   * Block 0 helper: getDataBinder sends indexes 1 to 50 here, since (1 - 1) / 50 and (50 - 1) / 50
   * are both 0. It switches on the LAYOUT_ constants; for each, the tag must equal
   * "layout/<name>_0" or IllegalArgumentException is thrown. Whatever is built is returned to
   * getDataBinder unchanged.
   */
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    switch(internalId) {
        // Index 1, the first entry registerLayoutIds puts; the tag must be the layout name with
        // the "layout/" prefix and "_0" suffix, nothing else.
        case  LAYOUT_NGACCOUNTBOOKCATEGORYEDITDIALOG:  {
          // Calling equals on the literal rather than on tag means a tag of another type, such as
          // an Integer, is simply unequal and reaches the throw below instead of failing with a
          // cast.
          if ("layout/ng_account_book_category_edit_dialog_0".equals(tag)) {
            return new AccountBookCategoryEditDialogBinding(bindingComponent, view);
          }
          // Reached by any other tag, for example the same name ending in _1 or an object that is
          // not a String; concatenation prints the received tag through its toString.
          throw new IllegalArgumentException("The tag for ng_account_book_category_edit_dialog is invalid. Received: " + tag);
        }
        // Index 2; the manage_edit_dialog layout is distinct from index 1's edit_dialog and has
        // its own tag and binding class.
        case  LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEEDITDIALOG:  {
          if ("layout/ng_account_book_category_manage_edit_dialog_0".equals(tag)) {
            return new AccountBookCategoryManageEditDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_category_manage_edit_dialog is invalid. Received: " + tag);
        }
        // Index 3; every case in this helper either returns from inside its braces or throws, so
        // no case falls through into the next.
        case  LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEFRAGMENT:  {
          if ("layout/ng_account_book_category_manage_fragment_0".equals(tag)) {
            return new AccountBookCategoryManageFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_category_manage_fragment is invalid. Received: " + tag);
        }
        // Index 4; the tag literal and the message both spell the layout name, so renaming the
        // layout means changing both and the registerLayoutIds key.
        case  LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEHEADER:  {
          if ("layout/ng_account_book_category_manage_header_0".equals(tag)) {
            return new AccountBookCategoryManageHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_category_manage_header is invalid. Received: " + tag);
        }
        // Index 5; indexes follow the order of the puts in registerLayoutIds, which here is
        // alphabetical by layout name.
        case  LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEITEM:  {
          if ("layout/ng_account_book_category_manage_item_0".equals(tag)) {
            return new AccountBookCategoryManageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_category_manage_item is invalid. Received: " + tag);
        }
        // Index 6; an empty-state layout gets the same tag check as any other, with no special
        // handling.
        case  LAYOUT_NGACCOUNTBOOKEMPTY:  {
          if ("layout/ng_account_book_empty_0".equals(tag)) {
            return new AccountBookEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_empty is invalid. Received: " + tag);
        }
        // Index 7; the footer and fragment of the account book home use separate binding classes,
        // one for each layout.
        case  LAYOUT_NGACCOUNTBOOKHOMEFOOTER:  {
          if ("layout/ng_account_book_home_footer_0".equals(tag)) {
            return new AccountBookHomeFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_home_footer is invalid. Received: " + tag);
        }
        // Index 8; the class built carries a 2 suffix, so the class is chosen by this case and
        // cannot be inferred from the layout name.
        case  LAYOUT_NGACCOUNTBOOKHOMEFRAGMENT:  {
          if ("layout/ng_account_book_home_fragment_0".equals(tag)) {
            return new AccountBookHomeFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_home_fragment is invalid. Received: " + tag);
        }
        // Index 9; like index 8, the class built has a 2 suffix.
        case  LAYOUT_NGACCOUNTBOOKHOMEHEADER:  {
          if ("layout/ng_account_book_home_header_0".equals(tag)) {
            return new AccountBookHomeHeaderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_home_header is invalid. Received: " + tag);
        }
        // Index 10; AccountBookHomeBinding is built for the information header layout, not for the
        // home fragment at index 8.
        case  LAYOUT_NGACCOUNTBOOKHOMEINFORMATIONHEADER:  {
          if ("layout/ng_account_book_home_information_header_0".equals(tag)) {
            return new AccountBookHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_home_information_header is invalid. Received: " + tag);
        }
        // Index 11; ActionBarItemBindingImpl is what this layout gets, so a change to that class
        // affects the home item rows.
        case  LAYOUT_NGACCOUNTBOOKHOMEITEM:  {
          if ("layout/ng_account_book_home_item_0".equals(tag)) {
            return new ActionBarItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_home_item is invalid. Received: " + tag);
        }
        // Index 12; the tag literal keeps the layout's stick spelling, and any other spelling
        // throws.
        case  LAYOUT_NGACCOUNTBOOKHOMESTICKHEADER:  {
          if ("layout/ng_account_book_home_stick_header_0".equals(tag)) {
            return new AccountBookHomeStickHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_home_stick_header is invalid. Received: " + tag);
        }
        // Index 13, first of the hq layouts; the hq footer has its own class, separate from the
        // footer at index 7.
        case  LAYOUT_NGACCOUNTBOOKHQHOMEFOOTER:  {
          if ("layout/ng_account_book_hq_home_footer_0".equals(tag)) {
            return new AccountBookHqHomeFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_hq_home_footer is invalid. Received: " + tag);
        }
        // Index 14; the hq home fragment is matched independently of the home fragment at index 8.
        case  LAYOUT_NGACCOUNTBOOKHQHOMEFRAGMENT:  {
          if ("layout/ng_account_book_hq_home_fragment_0".equals(tag)) {
            return new AccountBookHqHomeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_hq_home_fragment is invalid. Received: " + tag);
        }
        // Index 15; hq header, paired with its own class.
        case  LAYOUT_NGACCOUNTBOOKHQHOMEHEADER:  {
          if ("layout/ng_account_book_hq_home_header_0".equals(tag)) {
            return new AccountBookHqHomeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_hq_home_header is invalid. Received: " + tag);
        }
        // Index 16; the hq item layout, last of the hq group.
        case  LAYOUT_NGACCOUNTBOOKHQITEM:  {
          if ("layout/ng_account_book_hq_item_0".equals(tag)) {
            return new AccountBookHqItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_hq_item is invalid. Received: " + tag);
        }
        // Index 17; the inout information header has a class of its own, separate from the loan
        // one at 18.
        case  LAYOUT_NGACCOUNTBOOKINFORMATIONHEADERINOUT:  {
          if ("layout/ng_account_book_information_header_inout_0".equals(tag)) {
            return new AccountBookInformationHeaderInoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_information_header_inout is invalid. Received: " + tag);
        }
        // Index 18; loan information header.
        case  LAYOUT_NGACCOUNTBOOKINFORMATIONHEADERLOAN:  {
          if ("layout/ng_account_book_information_header_loan_0".equals(tag)) {
            return new AccountBookInformationHeaderLoanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_information_header_loan is invalid. Received: " + tag);
        }
        // Index 19; a dialog layout goes through the same path as fragments and list items.
        case  LAYOUT_NGACCOUNTBOOKLISTDIALOG:  {
          if ("layout/ng_account_book_list_dialog_0".equals(tag)) {
            return new AccountBookListDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_list_dialog is invalid. Received: " + tag);
        }
        // Index 20; the rule sort layout.
        case  LAYOUT_NGACCOUNTBOOKRULESORT:  {
          if ("layout/ng_account_book_rule_sort_0".equals(tag)) {
            return new AccountBookRuleSortBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_rule_sort is invalid. Received: " + tag);
        }
        // Index 21; the sub item sort fragment, separate from the rule sort at 20.
        case  LAYOUT_NGACCOUNTBOOKSUBITEMSORTFRAGMENT:  {
          if ("layout/ng_account_book_sub_item_sort_fragment_0".equals(tag)) {
            return new AccountBookSubItemSortFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_sub_item_sort_fragment is invalid. Received: " + tag);
        }
        // Index 22; the welcome layout, built as a class with a 2 suffix.
        case  LAYOUT_NGACCOUNTBOOKWELCOME:  {
          if ("layout/ng_account_book_welcome_0".equals(tag)) {
            return new AccountBookWelcomeBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_welcome is invalid. Received: " + tag);
        }
        // Index 23; AccountBookDetailBinding is the class paired with the account edit fragment.
        case  LAYOUT_NGACCOUNTEDITFRAGMENT:  {
          if ("layout/ng_account_edit_fragment_0".equals(tag)) {
            return new AccountBookDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_edit_fragment is invalid. Received: " + tag);
        }
        // Index 24; AccountSettingBinding is the class paired with the account management
        // fragment.
        case  LAYOUT_NGACCOUNTMANAGEMENTFRAGMENT:  {
          if ("layout/ng_account_management_fragment_0".equals(tag)) {
            return new AccountSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_management_fragment is invalid. Received: " + tag);
        }
        // Index 25; resale dialog, built as a class with a 2 suffix.
        case  LAYOUT_NGACCOUNTRESALEDIALOG:  {
          if ("layout/ng_account_resale_dialog_0".equals(tag)) {
            return new AccountResaleDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_resale_dialog is invalid. Received: " + tag);
        }
        // Index 26; PromotionRuleBinding is built for ng_add_rule_item.
        case  LAYOUT_NGADDRULEITEM:  {
          if ("layout/ng_add_rule_item_0".equals(tag)) {
            return new PromotionRuleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_add_rule_item is invalid. Received: " + tag);
        }
        // Index 27; adjust order dialog.
        case  LAYOUT_NGADJUSTORDERDIALOG:  {
          if ("layout/ng_adjust_order_dialog_0".equals(tag)) {
            return new AdjustOrderDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_adjust_order_dialog is invalid. Received: " + tag);
        }
        // Index 28; alert dialog.
        case  LAYOUT_NGALERTDIALOG:  {
          if ("layout/ng_alert_dialog_0".equals(tag)) {
            return new AlertDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_alert_dialog is invalid. Received: " + tag);
        }
        // Index 29; auth verify fragment.
        case  LAYOUT_NGAUTHVERIFYFRAGMENT:  {
          if ("layout/ng_auth_verify_fragment_0".equals(tag)) {
            return new AuthVerifyFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_auth_verify_fragment is invalid. Received: " + tag);
        }
        // Index 30; DepartmentBinding here, while ng_department at 75 gets DepartmentBinding2, so
        // the two layouts cannot share one case.
        case  LAYOUT_NGBASEDEPARTMENT:  {
          if ("layout/ng_base_department_0".equals(tag)) {
            return new DepartmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_base_department is invalid. Received: " + tag);
        }
        // Index 31; base dish menu fragment.
        case  LAYOUT_NGBASEDISHMENUFRAGMENT:  {
          if ("layout/ng_base_dish_menu_fragment_0".equals(tag)) {
            return new BaseDishMenuFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_base_dish_menu_fragment is invalid. Received: " + tag);
        }
        // Index 32; DishParamsBinding pairs with the base dish params fragment.
        case  LAYOUT_NGBASEDISHPARAMSFRAGMENT:  {
          if ("layout/ng_base_dish_params_fragment_0".equals(tag)) {
            return new DishParamsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_base_dish_params_fragment is invalid. Received: " + tag);
        }
        // Index 33; PromotionDetailBinding pairs with the base promotion show fragment.
        case  LAYOUT_NGBASEPROMOTIONSHOWFRAGMENT:  {
          if ("layout/ng_base_promotion_show_fragment_0".equals(tag)) {
            return new PromotionDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_base_promotion_show_fragment is invalid. Received: " + tag);
        }
        // Index 34; base state view.
        case  LAYOUT_NGBASESTATEVIEW:  {
          if ("layout/ng_base_state_view_0".equals(tag)) {
            return new BaseStateViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_base_state_view is invalid. Received: " + tag);
        }
        // Index 35; the class is written by full package path, the same package the imported
        // binding classes come from.
        case  LAYOUT_NGBASETAXRATEITEM:  {
          if ("layout/ng_base_tax_rate_item_0".equals(tag)) {
            return new com.sankuai.ngboss.databinding.NgBaseTaxRateItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_base_tax_rate_item is invalid. Received: " + tag);
        }
        // Index 36, first of the picker dialogs numbered 36 to 40.
        case  LAYOUT_NGBOSSDIALOGDATEDURATION:  {
          if ("layout/ng_boss_dialog_date_duration_0".equals(tag)) {
            return new BossDialogDateDurationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_boss_dialog_date_duration is invalid. Received: " + tag);
        }
        // Index 37; the time duration dialog has a class separate from the date duration one at
        // 36.
        case  LAYOUT_NGBOSSDIALOGTIMEDURATION:  {
          if ("layout/ng_boss_dialog_time_duration_0".equals(tag)) {
            return new BossDialogTimeDurationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_boss_dialog_time_duration is invalid. Received: " + tag);
        }
        // Index 38; time filter dialog.
        case  LAYOUT_NGBOSSDIALOGTIMEFILTER:  {
          if ("layout/ng_boss_dialog_time_filter_0".equals(tag)) {
            return new BossDialogTimeFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_boss_dialog_time_filter is invalid. Received: " + tag);
        }
        // Index 39; wheel date duration dialog.
        case  LAYOUT_NGBOSSWHEELDATEDURATIONDIALOG:  {
          if ("layout/ng_boss_wheel_date_duration_dialog_0".equals(tag)) {
            return new BossWheelDateDurationDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_boss_wheel_date_duration_dialog is invalid. Received: " + tag);
        }
        // Index 40; the single date variant of the wheel dialog at 39.
        case  LAYOUT_NGBOSSWHEELSINGLEDATEDURATIONDIALOG:  {
          if ("layout/ng_boss_wheel_single_date_duration_dialog_0".equals(tag)) {
            return new BossWheelSingleDateDurationDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_boss_wheel_single_date_duration_dialog is invalid. Received: " + tag);
        }
        // Index 41; box category dialog.
        case  LAYOUT_NGBOXCATEGORYDIALOG:  {
          if ("layout/ng_box_category_dialog_0".equals(tag)) {
            return new BoxCategoryDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_box_category_dialog is invalid. Received: " + tag);
        }
        // Index 42; BreakEvenBinding is built for the break even settings layout.
        case  LAYOUT_NGBREAKEVENSETTINGS:  {
          if ("layout/ng_break_even_settings_0".equals(tag)) {
            return new BreakEvenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_break_even_settings is invalid. Received: " + tag);
        }
        // Index 43; break even head item.
        case  LAYOUT_NGBREAKEVENSETTINGSHEADITEM:  {
          if ("layout/ng_break_even_settings_head_item_0".equals(tag)) {
            return new BreakEvenSettingsHeadItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_break_even_settings_head_item is invalid. Received: " + tag);
        }
        // Index 44; break even manual item.
        case  LAYOUT_NGBREAKEVENSETTINGSMANUALITEM:  {
          if ("layout/ng_break_even_settings_manual_item_0".equals(tag)) {
            return new BreakEvenSettingsManualItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_break_even_settings_manual_item is invalid. Received: " + tag);
        }
        // Index 45; browse single line view.
        case  LAYOUT_NGBROWSESINGLELINEVIEW:  {
          if ("layout/ng_browse_single_line_view_0".equals(tag)) {
            return new BrowseSingleLineViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_browse_single_line_view is invalid. Received: " + tag);
        }
        // Index 46; SettlementTimeTipsBinding is built for ng_bussiness_tip_fragment, whose tag
        // must keep that spelling exactly.
        case  LAYOUT_NGBUSSINESSTIPFRAGMENT:  {
          if ("layout/ng_bussiness_tip_fragment_0".equals(tag)) {
            return new SettlementTimeTipsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_bussiness_tip_fragment is invalid. Received: " + tag);
        }
        // Index 47; category discount edit fragment.
        case  LAYOUT_NGCATEGORYDISCOUNTEDITFRAGMENT:  {
          if ("layout/ng_category_discount_edit_fragment_0".equals(tag)) {
            return new CategoryDiscountEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_category_discount_edit_fragment is invalid. Received: " + tag);
        }
        // Index 48; category discount item.
        case  LAYOUT_NGCATEGORYDISCOUNTITEM:  {
          if ("layout/ng_category_discount_item_0".equals(tag)) {
            return new CategoryDiscountItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_category_discount_item is invalid. Received: " + tag);
        }
        // Index 49; category discount title.
        case  LAYOUT_NGCATEGORYDISCOUNTTITLE:  {
          if ("layout/ng_category_discount_title_0".equals(tag)) {
            return new CategoryDiscountTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_category_discount_title is invalid. Received: " + tag);
        }
        // Index 50, the last index that (index - 1) / 50 maps to block 0.
        case  LAYOUT_NGCATEGORYDISCOUNTTOPITEM:  {
          if ("layout/ng_category_discount_top_item_0".equals(tag)) {
            return new CategoryDiscountTopItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_category_discount_top_item is invalid. Received: " + tag);
        }
    }
    // Reached only for an index with no case above; getDataBinder passes only 1 to 50 here and
    // each of those has a case.
    return null;
  }

    /**
     * Block 1 helper for indexes 51 to 100, e.g. (75 - 1) / 50 = 1. Unlike createBinding it
     * switches on integer literals, so each number here must equal what registerLayoutIds stores
     * for the same layout name; a mismatch sends a view to the wrong case, where its tag fails the
     * check and throws.
     */
    private final ViewDataBinding createBinding2(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        switch(layoutId) {
          // Index 51; (51 - 1) / 50 = 1 is the first index routed here rather than to
          // createBinding.
          case 51: {
            if ("layout/ng_category_icon_gif_preview_fragment_0".equals(tag)) {
              return new CategoryIconGifPreviewFragmentBinding(bindingComponent, view);
            }
            // Reached for any tag other than the expected string; getDataBinder has already ruled
            // out null, so this is a tag that names another layout or another suffix.
            throw new IllegalArgumentException("The tag for ng_category_icon_gif_preview_fragment is invalid. Received: " + tag);
          }
          // Index 52; the plain icon preview fragment, separate from the gif one at 51.
          case 52: {
            if ("layout/ng_category_icon_preview_fragment_0".equals(tag)) {
              return new CategoryIconPreviewFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_category_icon_preview_fragment is invalid. Received: " + tag);
          }
          // Index 53; GoodsCategoryItemBinding is the class paired with ng_category_item_view.
          case 53: {
            if ("layout/ng_category_item_view_0".equals(tag)) {
              return new GoodsCategoryItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_category_item_view is invalid. Received: " + tag);
          }
          // Index 54; category manager fragment.
          case 54: {
            if ("layout/ng_category_manager_fragment_0".equals(tag)) {
              return new CategoryManagerFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_category_manager_fragment is invalid. Received: " + tag);
          }
          // Index 55; category selected item.
          case 55: {
            if ("layout/ng_category_selected_item_0".equals(tag)) {
              return new CategorySelectedItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_category_selected_item is invalid. Received: " + tag);
          }
          // Index 56; the title row for the selected items at 55 has its own class.
          case 56: {
            if ("layout/ng_category_selected_item_title_0".equals(tag)) {
              return new CategorySelectedItemTitleBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_category_selected_item_title is invalid. Received: " + tag);
          }
          // Index 57; category selected popup window.
          case 57: {
            if ("layout/ng_category_selected_popwindow_0".equals(tag)) {
              return new CategorySelectedPopwindowBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_category_selected_popwindow is invalid. Received: " + tag);
          }
          // Index 58; CategoryBrowseBinding pairs with ng_category_show_view.
          case 58: {
            if ("layout/ng_category_show_view_0".equals(tag)) {
              return new CategoryBrowseBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_category_show_view is invalid. Received: " + tag);
          }
          // Index 59; change account name fragment.
          case 59: {
            if ("layout/ng_change_account_name_fragment_0".equals(tag)) {
              return new ChangeAccountNameFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_change_account_name_fragment is invalid. Received: " + tag);
          }
          // Index 60; SelectCategoryBinding pairs with ng_choose_params_category_fragment.
          case 60: {
            if ("layout/ng_choose_params_category_fragment_0".equals(tag)) {
              return new SelectCategoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_choose_params_category_fragment is invalid. Received: " + tag);
          }
          // Index 61; choose role fragment.
          case 61: {
            if ("layout/ng_choose_role_fragment_0".equals(tag)) {
              return new ChooseRoleFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_choose_role_fragment is invalid. Received: " + tag);
          }
          // Index 62; the role list item, separate from the fragment at 61.
          case 62: {
            if ("layout/ng_choose_role_item_0".equals(tag)) {
              return new ChooseRoleItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_choose_role_item is invalid. Received: " + tag);
          }
          // Index 63; choose store fragment.
          case 63: {
            if ("layout/ng_choose_store_fragment_0".equals(tag)) {
              return new ChooseStoreFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_choose_store_fragment is invalid. Received: " + tag);
          }
          // Index 64; city item, built as a class with a 2 suffix.
          case 64: {
            if ("layout/ng_city_item_0".equals(tag)) {
              return new CityItemBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_city_item is invalid. Received: " + tag);
          }
          // Index 65; ClassifyViewBinding pairs with ng_classify_view_layout.
          case 65: {
            if ("layout/ng_classify_view_layout_0".equals(tag)) {
              return new ClassifyViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_classify_view_layout is invalid. Received: " + tag);
          }
          // Index 66; CodePayBinding pairs with ng_code_pay_fragment.
          case 66: {
            if ("layout/ng_code_pay_fragment_0".equals(tag)) {
              return new CodePayBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_code_pay_fragment is invalid. Received: " + tag);
          }
          // Index 67; comment cell.
          case 67: {
            if ("layout/ng_comment_cell_0".equals(tag)) {
              return new CommentCellBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_comment_cell is invalid. Received: " + tag);
          }
          // Index 68; comment edit fragment.
          case 68: {
            if ("layout/ng_comment_edit_fragment_0".equals(tag)) {
              return new CommentEditFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_comment_edit_fragment is invalid. Received: " + tag);
          }
          // Index 69; comment setting fragment.
          case 69: {
            if ("layout/ng_comment_setting_fragment_0".equals(tag)) {
              return new CommentSettingFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_comment_setting_fragment is invalid. Received: " + tag);
          }
          // Index 70; common empty layout, built as a class with a 2 suffix; ng_list_empty_layout
          // at 533 is a different layout.
          case 70: {
            if ("layout/ng_common_empty_layout_0".equals(tag)) {
              return new CommonEmptyLayoutBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_common_empty_layout is invalid. Received: " + tag);
          }
          // Index 71; common list layout.
          case 71: {
            if ("layout/ng_common_list_layout_0".equals(tag)) {
              return new CommonListLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_common_list_layout is invalid. Received: " + tag);
          }
          // Index 72; the list layout with save, separate from 71.
          case 72: {
            if ("layout/ng_common_list_save_layout_0".equals(tag)) {
              return new CommonListSaveLayoutBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_common_list_save_layout is invalid. Received: " + tag);
          }
          // Index 73; coupon remind dialog.
          case 73: {
            if ("layout/ng_coupon_remind_dialog_0".equals(tag)) {
              return new CouponRemindDialogBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_coupon_remind_dialog is invalid. Received: " + tag);
          }
          // Index 74; custom service view.
          case 74: {
            if ("layout/ng_custom_service_view_0".equals(tag)) {
              return new CustomServiceViewBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_custom_service_view is invalid. Received: " + tag);
          }
          // Index 75; DepartmentBinding2 here, while ng_base_department at 30 uses
          // DepartmentBinding.
          case 75: {
            if ("layout/ng_department_0".equals(tag)) {
              return new DepartmentBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_department is invalid. Received: " + tag);
          }
          // Index 76; department select fragment.
          case 76: {
            if ("layout/ng_department_select_fragment_0".equals(tag)) {
              return new DepartmentSelectFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_department_select_fragment is invalid. Received: " + tag);
          }
          // Index 77; department tax rate layout, distinct from the tax rate layouts at 35 and
          // 500.
          case 77: {
            if ("layout/ng_department_tax_rate_0".equals(tag)) {
              return new DepartmentTaxRateBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_department_tax_rate is invalid. Received: " + tag);
          }
          // Index 78; DishUpdateBindingImpl pairs with ng_dish_add_fragment.
          case 78: {
            if ("layout/ng_dish_add_fragment_0".equals(tag)) {
              return new DishUpdateBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_add_fragment is invalid. Received: " + tag);
          }
          // Index 79; DishSkuBinding pairs with ng_dish_add_spec_cell.
          case 79: {
            if ("layout/ng_dish_add_spec_cell_0".equals(tag)) {
              return new DishSkuBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_add_spec_cell is invalid. Received: " + tag);
          }
          // Index 80; spec title, built as a class with a 2 suffix.
          case 80: {
            if ("layout/ng_dish_add_spec_title_0".equals(tag)) {
              return new DishAddSpecTitleBinding2(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_add_spec_title is invalid. Received: " + tag);
          }
          // Index 81; DishNameBinding pairs with ng_dish_association_item.
          case 81: {
            if ("layout/ng_dish_association_item_0".equals(tag)) {
              return new DishNameBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_association_item is invalid. Received: " + tag);
          }
          // Index 82; BanquetClassificationEditBinding pairs with the banquet classification edit
          // fragment.
          case 82: {
            if ("layout/ng_dish_banquet_classification_edit_fragment_0".equals(tag)) {
              return new BanquetClassificationEditBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_classification_edit_fragment is invalid. Received: " + tag);
          }
          // Index 83; banquet classification item.
          case 83: {
            if ("layout/ng_dish_banquet_classification_item_0".equals(tag)) {
              return new DishBanquetClassificationItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_classification_item is invalid. Received: " + tag);
          }
          // Index 84; BanquetClassificationManageBinding pairs with the manage fragment.
          case 84: {
            if ("layout/ng_dish_banquet_classification_manage_fragment_0".equals(tag)) {
              return new BanquetClassificationManageBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_classification_manage_fragment is invalid. Received: " + tag);
          }
          // Index 85; banquet menu create or edit dish item.
          case 85: {
            if ("layout/ng_dish_banquet_menu_create_edit_dish_item_0".equals(tag)) {
              return new DishBanquetMenuCreateEditDishItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_create_edit_dish_item is invalid. Received: " + tag);
          }
          // Index 86; banquet menu create or edit fragment.
          case 86: {
            if ("layout/ng_dish_banquet_menu_create_edit_fragment_0".equals(tag)) {
              return new DishBanquetMenuCreateEditFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_create_edit_fragment is invalid. Received: " + tag);
          }
          // Index 87; banquet menu create or edit header.
          case 87: {
            if ("layout/ng_dish_banquet_menu_create_edit_header_0".equals(tag)) {
              return new DishBanquetMenuCreateEditHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_create_edit_header is invalid. Received: " + tag);
          }
          // Index 88; banquet menu detail dish item.
          case 88: {
            if ("layout/ng_dish_banquet_menu_detail_dish_item_0".equals(tag)) {
              return new DishBanquetMenuDetailDishItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_detail_dish_item is invalid. Received: " + tag);
          }
          // Index 89; banquet menu detail fragment.
          case 89: {
            if ("layout/ng_dish_banquet_menu_detail_fragment_0".equals(tag)) {
              return new DishBanquetMenuDetailFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_detail_fragment is invalid. Received: " + tag);
          }
          // Index 90; banquet menu detail header.
          case 90: {
            if ("layout/ng_dish_banquet_menu_detail_header_0".equals(tag)) {
              return new DishBanquetMenuDetailHeaderBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_detail_header is invalid. Received: " + tag);
          }
          // Index 91; banquet menu manage fragment.
          case 91: {
            if ("layout/ng_dish_banquet_menu_manage_fragment_0".equals(tag)) {
              return new DishBanquetMenuManageFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_manage_fragment is invalid. Received: " + tag);
          }
          // Index 92; BanquetMenuItemBinding pairs with the manage item layout, not the manage
          // fragment at 91.
          case 92: {
            if ("layout/ng_dish_banquet_menu_manage_item_0".equals(tag)) {
              return new BanquetMenuItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_manage_item is invalid. Received: " + tag);
          }
          // Index 93; BanquetPublishInfoBinding pairs with the publish detail fragment.
          case 93: {
            if ("layout/ng_dish_banquet_menu_publish_detail_fragment_0".equals(tag)) {
              return new BanquetPublishInfoBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_publish_detail_fragment is invalid. Received: " + tag);
          }
          // Index 94; SimpleTextBinding is the class for the publish list footer item.
          case 94: {
            if ("layout/ng_dish_banquet_menu_publish_list_footer_item_0".equals(tag)) {
              return new SimpleTextBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_publish_list_footer_item is invalid. Received: " + tag);
          }
          // Index 95; banquet publish list fragment.
          case 95: {
            if ("layout/ng_dish_banquet_menu_publish_list_fragment_0".equals(tag)) {
              return new DishBanquetMenuPublishListFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_publish_list_fragment is invalid. Received: " + tag);
          }
          // Index 96; banquet publish list item.
          case 96: {
            if ("layout/ng_dish_banquet_menu_publish_list_item_0".equals(tag)) {
              return new DishBanquetMenuPublishListItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_publish_list_item is invalid. Received: " + tag);
          }
          // Index 97; BanquetMenuCategoryBinding pairs with the second category item.
          case 97: {
            if ("layout/ng_dish_banquet_menu_second_category_item_0".equals(tag)) {
              return new BanquetMenuCategoryBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_second_category_item is invalid. Received: " + tag);
          }
          // Index 98; banquet menu sort fragment.
          case 98: {
            if ("layout/ng_dish_banquet_menu_sort_fragment_0".equals(tag)) {
              return new DishBanquetMenuSortFragmentBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_banquet_menu_sort_fragment is invalid. Received: " + tag);
          }
          // Index 99; DishBrowseBinding pairs with ng_dish_browse_fragment.
          case 99: {
            if ("layout/ng_dish_browse_fragment_0".equals(tag)) {
              return new DishBrowseBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_browse_fragment is invalid. Received: " + tag);
          }
          // Index 100, the top of block 1: (100 - 1) / 50 = 1, while 101 gives 2.
          case 100: {
            if ("layout/ng_dish_category_child_item_0".equals(tag)) {
              return new DishCategoryChildItemBinding(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ng_dish_category_child_item is invalid. Received: " + tag);
          }
        }
        // Only reached for an index outside 51 to 100, which getDataBinder never sends here.
        return null;
    }


  /*
   * Maps layout ids 101 to 150 to the binding class of each layout, after checking
   * that the view's tag names that layout; unknown ids give null.
   */
  private final ViewDataBinding createBinding3(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    // Indexes arrive here when (index - 1) / 50 = 2, e.g. 101 gives 100 / 50 = 2 and 150 gives 149
    // / 50 = 2.
    switch(internalId) {
      // Index 101; DishCategoryEditBinding pairs with ng_dish_category_editor_fragment.
      case 101: {
        if ("layout/ng_dish_category_editor_fragment_0".equals(tag)) {
          return new DishCategoryEditBinding(bindingComponent, view);
        }
        // Any tag other than the expected string throws, so a view inflated from another layout
        // cannot be bound as this one.
        throw new IllegalArgumentException("The tag for ng_dish_category_editor_fragment is invalid. Received: " + tag);
      }
      // Index 102; dish category group item.
      case 102: {
        if ("layout/ng_dish_category_group_item_0".equals(tag)) {
          return new DishCategoryGroupItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_group_item is invalid. Received: " + tag);
      }
      // Index 103; dish category layout.
      case 103: {
        if ("layout/ng_dish_category_layout_0".equals(tag)) {
          return new DishCategoryLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_layout is invalid. Received: " + tag);
      }
      // Index 104; dish category look fragment.
      case 104: {
        if ("layout/ng_dish_category_look_fragment_0".equals(tag)) {
          return new DishCategoryLookFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_look_fragment is invalid. Received: " + tag);
      }
      // Index 105; dish category manage fragment.
      case 105: {
        if ("layout/ng_dish_category_manage_fragment_0".equals(tag)) {
          return new DishCategoryManageFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_manage_fragment is invalid. Received: " + tag);
      }
      // Index 106; dish category select item.
      case 106: {
        if ("layout/ng_dish_category_select_item_0".equals(tag)) {
          return new DishCategorySelectItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_select_item is invalid. Received: " + tag);
      }
      // Index 107; dish category sort fragment.
      case 107: {
        if ("layout/ng_dish_category_sort_fragment_0".equals(tag)) {
          return new DishCategorySortFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_sort_fragment is invalid. Received: " + tag);
      }
      // Index 108; dish category source popup.
      case 108: {
        if ("layout/ng_dish_category_source_pop_0".equals(tag)) {
          return new DishCategorySourcePopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_source_pop is invalid. Received: " + tag);
      }
      // Index 109; DishComboBrowseBindingImpl pairs with the combo browse fragment.
      case 109: {
        if ("layout/ng_dish_combo_browse_fragment_0".equals(tag)) {
          return new DishComboBrowseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_browse_fragment is invalid. Received: " + tag);
      }
      // Index 110; DishComboSkuBinding pairs with the fixed group content item.
      case 110: {
        if ("layout/ng_dish_combo_fixed_group_content_item_0".equals(tag)) {
          return new DishComboSkuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_fixed_group_content_item is invalid. Received: " + tag);
      }
      // Index 111; DishComboSkuMinAmountBinding pairs with the fixed group item.
      case 111: {
        if ("layout/ng_dish_combo_fixed_group_item_0".equals(tag)) {
          return new DishComboSkuMinAmountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_fixed_group_item is invalid. Received: " + tag);
      }
      // Index 112; DishComboSkuPercentBinding pairs with the fixed group item with price, a layout
      // distinct from 111.
      case 112: {
        if ("layout/ng_dish_combo_fixed_group_item_with_price_0".equals(tag)) {
          return new DishComboSkuPercentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_fixed_group_item_with_price is invalid. Received: " + tag);
      }
      // Index 113; DishComboGroupBinding pairs with the fixed group update fragment.
      case 113: {
        if ("layout/ng_dish_combo_fixed_group_update_fragment_0".equals(tag)) {
          return new DishComboGroupBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_fixed_group_update_fragment is invalid. Received: " + tag);
      }
      // Index 114; combo group linear item.
      case 114: {
        if ("layout/ng_dish_combo_group_linear_item_0".equals(tag)) {
          return new DishComboGroupLinearItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_group_linear_item is invalid. Received: " + tag);
      }
      // Index 115; DishComboManagerBinding pairs with the group manager fragment.
      case 115: {
        if ("layout/ng_dish_combo_group_manager_fragment_0".equals(tag)) {
          return new DishComboManagerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_group_manager_fragment is invalid. Received: " + tag);
      }
      // Index 116; DishComboGroupMoreBinding pairs with the group more item.
      case 116: {
        if ("layout/ng_dish_combo_group_more_item_0".equals(tag)) {
          return new DishComboGroupMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_group_more_item is invalid. Received: " + tag);
      }
      // Index 117; combo group sort fragment.
      case 117: {
        if ("layout/ng_dish_combo_group_sort_fragment_0".equals(tag)) {
          return new DishComboGroupSortFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_group_sort_fragment is invalid. Received: " + tag);
      }
      // Index 118; DishComboGroupTitleBinding pairs with the group title item.
      case 118: {
        if ("layout/ng_dish_combo_group_title_item_0".equals(tag)) {
          return new DishComboGroupTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_group_title_item is invalid. Received: " + tag);
      }
      // Index 119; combo group type select popup.
      case 119: {
        if ("layout/ng_dish_combo_group_type_select_pop_0".equals(tag)) {
          return new DishComboGroupTypeSelectPopBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_group_type_select_pop is invalid. Received: " + tag);
      }
      // Index 120; the tag must keep the layout's mnmonic spelling, while the class built is
      // DishComboMnemonicBinding.
      case 120: {
        if ("layout/ng_dish_combo_mnmonic_line_layout_0".equals(tag)) {
          return new DishComboMnemonicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_mnmonic_line_layout is invalid. Received: " + tag);
      }
      // Index 121; DishComboSkuStatusBinding pairs with the optional group content item.
      case 121: {
        if ("layout/ng_dish_combo_optional_group_content_item_0".equals(tag)) {
          return new DishComboSkuStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_optional_group_content_item is invalid. Received: " + tag);
      }
      // Index 122; DishComboOptionalSkuBinding pairs with the optional group item.
      case 122: {
        if ("layout/ng_dish_combo_optional_group_item_0".equals(tag)) {
          return new DishComboOptionalSkuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_optional_group_item is invalid. Received: " + tag);
      }
      // Index 123; combo optional group set item.
      case 123: {
        if ("layout/ng_dish_combo_optional_group_set_item_0".equals(tag)) {
          return new DishComboOptionalGroupSetItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_optional_group_set_item is invalid. Received: " + tag);
      }
      // Index 124; combo optional group update fragment.
      case 124: {
        if ("layout/ng_dish_combo_optional_group_update_fragment_0".equals(tag)) {
          return new DishComboOptionalGroupUpdateFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_optional_group_update_fragment is invalid. Received: " + tag);
      }
      // Index 125; combo optional set fragment.
      case 125: {
        if ("layout/ng_dish_combo_optional_set_fragment_0".equals(tag)) {
          return new DishComboOptionalSetFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_optional_set_fragment is invalid. Received: " + tag);
      }
      // Index 126; combo set tips.
      case 126: {
        if ("layout/ng_dish_combo_set_tips_0".equals(tag)) {
          return new DishComboSetTipsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_set_tips is invalid. Received: " + tag);
      }
      // Index 127; combo sku sort fragment.
      case 127: {
        if ("layout/ng_dish_combo_sku_sort_fragment_0".equals(tag)) {
          return new DishComboSkuSortFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_sku_sort_fragment is invalid. Received: " + tag);
      }
      // Index 128; DishComboDetailBinding pairs with the combo update fragment.
      case 128: {
        if ("layout/ng_dish_combo_update_fragment_0".equals(tag)) {
          return new DishComboDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_combo_update_fragment is invalid. Received: " + tag);
      }
      // Index 129; DishParameterBinding pairs with ng_dish_content_binder_item; 185 and 200 use
      // the 2 and 3 variants.
      case 129: {
        if ("layout/ng_dish_content_binder_item_0".equals(tag)) {
          return new DishParameterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_content_binder_item is invalid. Received: " + tag);
      }
      // Index 130; display category create fragment.
      case 130: {
        if ("layout/ng_dish_display_category_create_fragment_0".equals(tag)) {
          return new DishDisplayCategoryCreateFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_create_fragment is invalid. Received: " + tag);
      }
      // Index 131; display category create header item.
      case 131: {
        if ("layout/ng_dish_display_category_create_header_item_0".equals(tag)) {
          return new DishDisplayCategoryCreateHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_create_header_item is invalid. Received: " + tag);
      }
      // Index 132; display category create or edit dish item.
      case 132: {
        if ("layout/ng_dish_display_category_create_or_edit_dish_item_0".equals(tag)) {
          return new DishDisplayCategoryCreateOrEditDishItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_create_or_edit_dish_item is invalid. Received: " + tag);
      }
      // Index 133; display category detail dish item.
      case 133: {
        if ("layout/ng_dish_display_category_detail_dish_item_0".equals(tag)) {
          return new DishDisplayCategoryDetailDishItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_detail_dish_item is invalid. Received: " + tag);
      }
      // Index 134; display category detail header item.
      case 134: {
        if ("layout/ng_dish_display_category_detail_header_item_0".equals(tag)) {
          return new DishDisplayCategoryDetailHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_detail_header_item is invalid. Received: " + tag);
      }
      // Index 135; display category edit header item.
      case 135: {
        if ("layout/ng_dish_display_category_edit_header_item_0".equals(tag)) {
          return new DishDisplayCategoryEditHeaderItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_edit_header_item is invalid. Received: " + tag);
      }
      // Index 136; display category setting fragment.
      case 136: {
        if ("layout/ng_dish_display_category_setting_fragment_0".equals(tag)) {
          return new DishDisplayCategorySettingFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_setting_fragment is invalid. Received: " + tag);
      }
      // Index 137; (137 - 1) / 50 = 2 keeps the display category setting item in this helper.
      case 137: {
        if ("layout/ng_dish_display_category_setting_item_0".equals(tag)) {
          return new DishDisplayCategorySettingItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_display_category_setting_item is invalid. Received: " + tag);
      }
      // Index 138; dish home batch popup window.
      case 138: {
        if ("layout/ng_dish_home_batch_popwindow_0".equals(tag)) {
          return new DishHomeBatchPopwindowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_home_batch_popwindow is invalid. Received: " + tag);
      }
      // Index 139; dish icon preview fragment.
      case 139: {
        if ("layout/ng_dish_icon_preview_fragment_0".equals(tag)) {
          return new DishIconPreviewFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_icon_preview_fragment is invalid. Received: " + tag);
      }
      // Index 140; the new icon preview fragment has its own tag and class, separate from 139.
      case 140: {
        if ("layout/ng_dish_icon_preview_fragment_new_0".equals(tag)) {
          return new DishIconPreviewFragmentNewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_icon_preview_fragment_new is invalid. Received: " + tag);
      }
      // Index 141; lunch box background layout.
      case 141: {
        if ("layout/ng_dish_lunch_box_bg_0".equals(tag)) {
          return new DishLunchBoxBgBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_lunch_box_bg is invalid. Received: " + tag);
      }
      // Index 142; LunchBoxItemBinding pairs with ng_dish_lunch_box_item.
      case 142: {
        if ("layout/ng_dish_lunch_box_item_0".equals(tag)) {
          return new LunchBoxItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_lunch_box_item is invalid. Received: " + tag);
      }
      // Index 143; LunchBoxSettingBinding pairs with the lunch box setting layout.
      case 143: {
        if ("layout/ng_dish_lunch_box_setting_0".equals(tag)) {
          return new LunchBoxSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_lunch_box_setting is invalid. Received: " + tag);
      }
      // Index 144; dish main fragment.
      case 144: {
        if ("layout/ng_dish_main_fragment_0".equals(tag)) {
          return new DishMainFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_main_fragment is invalid. Received: " + tag);
      }
      // Index 145; dish main item.
      case 145: {
        if ("layout/ng_dish_main_item_0".equals(tag)) {
          return new DishMainItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_main_item is invalid. Received: " + tag);
      }
      // Index 146; dish main manager item.
      case 146: {
        if ("layout/ng_dish_main_manager_item_0".equals(tag)) {
          return new DishMainManagerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_main_manager_item is invalid. Received: " + tag);
      }
      // Index 147; batch change barcode dish item layout.
      case 147: {
        if ("layout/ng_dish_menu_batch_change_barcode_dish_item_layout_0".equals(tag)) {
          return new DishMenuBatchChangeBarcodeDishItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_menu_batch_change_barcode_dish_item_layout is invalid. Received: " + tag);
      }
      // Index 148; batch change category list fragment.
      case 148: {
        if ("layout/ng_dish_menu_batch_change_category_list_fragment_0".equals(tag)) {
          return new DishMenuBatchChangeCategoryListFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_menu_batch_change_category_list_fragment is invalid. Received: " + tag);
      }
      // Index 149; batch change mnemonic code list header.
      case 149: {
        if ("layout/ng_dish_menu_batch_change_mnemonic_code_list_header_layout_0".equals(tag)) {
          return new DishMenuBatchChangeMnemonicCodeListHeaderLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_menu_batch_change_mnemonic_code_list_header_layout is invalid. Received: " + tag);
      }
      // Index 150, top of block 2; 151 gives (151 - 1) / 50 = 3 and goes to
      // createBindingForLayout.
      case 150: {
        if ("layout/ng_dish_menu_batch_change_mnemonic_code_list_item_layout_0".equals(tag)) {
          return new DishMenuBatchChangeMnemonicCodeListItemLayoutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_menu_batch_change_mnemonic_code_list_item_layout is invalid. Received: " + tag);
      }
    }
    // Only reached for an index outside 101 to 150, which getDataBinder never sends here.
    return null;
  }



    /**
     * Block 3 helper for indexes 151 to 200, since (151 - 1) / 50 and (200 - 1) / 50 are both 3.
     * Each case tests the negated match and throws first, returning in the else, which behaves
     * like the other helpers. Because every branch returns or throws, no case falls through
     * despite having no break, and the default returns null.
     */
    private final ViewDataBinding createBindingForLayout(DataBindingComponent bindingComponent, View view, int featureId, Object tag) {
        switch(featureId) {
            // Index 151; batch change price list fragment, built as
            // NgDishMenuBatchChangePriceListFragmentBinding.
            case 151:
                // The negation puts the failure first: a tag that is not this exact string throws,
                // and only a match reaches the else.
                if (!"layout/ng_dish_menu_batch_change_price_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_change_price_list_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchChangePriceListFragmentBinding(bindingComponent, view);
                }
            // Index 152; batch change price list header layout.
            case 152:
                if (!"layout/ng_dish_menu_batch_change_price_list_header_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_change_price_list_header_layout is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchChangePriceListHeaderLayoutBinding(bindingComponent, view);
                }
            // Index 153; batch change price list item layout.
            case 153:
                if (!"layout/ng_dish_menu_batch_change_price_list_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_change_price_list_item_layout is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchChangePriceListItemLayoutBinding(bindingComponent, view);
                }
            // Index 154; dish menu batch item layout.
            case 154:
                if (!"layout/ng_dish_menu_batch_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_item_layout is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchItemLayoutBinding(bindingComponent, view);
                }
            // Index 155; batch method select item.
            case 155:
                if (!"layout/ng_dish_menu_batch_method_select_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_method_select_item is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchMethodSelectItemBinding(bindingComponent, view);
                }
            // Index 156; batch recycler view fragment.
            case 156:
                if (!"layout/ng_dish_menu_batch_recycler_view_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_recycler_view_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchRecyclerViewFragmentBinding(bindingComponent, view);
                }
            // Index 157; batch set common fragment.
            case 157:
                if (!"layout/ng_dish_menu_batch_set_common_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_common_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetCommonFragmentBinding(bindingComponent, view);
                }
            // Index 158; batch set method list fragment.
            case 158:
                if (!"layout/ng_dish_menu_batch_set_method_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_method_list_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetMethodListFragmentBinding(bindingComponent, view);
                }
            // Index 159; batch set method list item layout.
            case 159:
                if (!"layout/ng_dish_menu_batch_set_method_list_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_method_list_item_layout is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetMethodListItemLayoutBinding(bindingComponent, view);
                }
            // Index 160; the sub layout of the method list item at 159 has its own class.
            case 160:
                if (!"layout/ng_dish_menu_batch_set_method_list_item_sub_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_method_list_item_sub_layout is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetMethodListItemSubLayoutBinding(bindingComponent, view);
                }
            // Index 161; batch set method select fragment.
            case 161:
                if (!"layout/ng_dish_menu_batch_set_method_select_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_method_select_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetMethodSelectFragmentBinding(bindingComponent, view);
                }
            // Index 162; batch set print list fragment.
            case 162:
                if (!"layout/ng_dish_menu_batch_set_print_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_print_list_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetPrintListFragmentBinding(bindingComponent, view);
                }
            // Index 163; batch set side group item layout.
            case 163:
                if (!"layout/ng_dish_menu_batch_set_side_group_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_side_group_item_layout is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetSideGroupItemLayoutBinding(bindingComponent, view);
                }
            // Index 164; SelectSidesLimitBinding pairs with the batch set side header layout.
            case 164:
                if (!"layout/ng_dish_menu_batch_set_side_header_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_side_header_layout is invalid. Received: " + tag);
                } else {
                    return new SelectSidesLimitBinding(bindingComponent, view);
                }
            // Index 165; batch set side item layout.
            case 165:
                if (!"layout/ng_dish_menu_batch_set_side_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_set_side_item_layout is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchSetSideItemLayoutBinding(bindingComponent, view);
                }
            // Index 166; DishPriceCategoryBinding pairs with ng_dish_menu_batch_unify_price.
            case 166:
                if (!"layout/ng_dish_menu_batch_unify_price_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_unify_price is invalid. Received: " + tag);
                } else {
                    return new DishPriceCategoryBinding(bindingComponent, view);
                }
            // Index 167; the tag must keep the layout's updata spelling to match.
            case 167:
                if (!"layout/ng_dish_menu_batch_updata_discount_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_updata_discount_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchUpdataDiscountFragmentBinding(bindingComponent, view);
                }
            // Index 168; batch update box fragment.
            case 168:
                if (!"layout/ng_dish_menu_batch_update_box_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_update_box_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchUpdateBoxFragmentBinding(bindingComponent, view);
                }
            // Index 169; batch update inventory switch fragment.
            case 169:
                if (!"layout/ng_dish_menu_batch_update_inventory_switch_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_update_inventory_switch_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchUpdateInventorySwitchFragmentBinding(bindingComponent, view);
                }
            // Index 170; SaleStateBinding pairs with the batch update sale state fragment.
            case 170:
                if (!"layout/ng_dish_menu_batch_update_sale_state_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_update_sale_state_fragment is invalid. Received: " + tag);
                } else {
                    return new SaleStateBinding(bindingComponent, view);
                }
            // Index 171; batch update sides fragment.
            case 171:
                if (!"layout/ng_dish_menu_batch_update_sides_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_update_sides_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchUpdateSidesFragmentBinding(bindingComponent, view);
                }
            // Index 172; DishImageItemBinding pairs with the batch upload image item layout.
            case 172:
                if (!"layout/ng_dish_menu_batch_upload_image_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_upload_image_item_layout is invalid. Received: " + tag);
                } else {
                    return new DishImageItemBinding(bindingComponent, view);
                }
            // Index 173; batch upload image list fragment.
            case 173:
                if (!"layout/ng_dish_menu_batch_upload_image_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_batch_upload_image_list_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuBatchUploadImageListFragmentBinding(bindingComponent, view);
                }
            // Index 174; DishCategoryOperationBinding pairs with ng_dish_menu_category_item.
            case 174:
                if (!"layout/ng_dish_menu_category_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_category_item is invalid. Received: " + tag);
                } else {
                    return new DishCategoryOperationBinding(bindingComponent, view);
                }
            // Index 175; dish menu empty item.
            case 175:
                if (!"layout/ng_dish_menu_empty_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_empty_item is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuEmptyItemBinding(bindingComponent, view);
                }
            // Index 176; dish menu fragment.
            case 176:
                if (!"layout/ng_dish_menu_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuFragmentBinding(bindingComponent, view);
                }
            // Index 177; DishMenuItemBinding pairs with ng_dish_menu_item, while ng_dish_sort_item
            // at 208 uses DishMenuItemBinding2.
            case 177:
                if (!"layout/ng_dish_menu_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_item is invalid. Received: " + tag);
                } else {
                    return new DishMenuItemBinding(bindingComponent, view);
                }
            // Index 178; dish menu select fragment.
            case 178:
                if (!"layout/ng_dish_menu_select_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_select_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuSelectFragmentBinding(bindingComponent, view);
                }
            // Index 179; the v2 select fragment is a separate layout from 178 with its own class.
            case 179:
                if (!"layout/ng_dish_menu_select_v2_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_select_v2_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuSelectV2FragmentBinding(bindingComponent, view);
                }
            // Index 180; dish menu selected dish popup window.
            case 180:
                if (!"layout/ng_dish_menu_selected_dish_popwindow_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_menu_selected_dish_popwindow is invalid. Received: " + tag);
                } else {
                    return new NgDishMenuSelectedDishPopwindowBinding(bindingComponent, view);
                }
            // Index 181; DishParameterFragmentBinding pairs with the method category detail
            // fragment.
            case 181:
                if (!"layout/ng_dish_method_category_detail_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_method_category_detail_fragment is invalid. Received: " + tag);
                } else {
                    return new DishParameterFragmentBinding(bindingComponent, view);
                }
            // Index 182; DishParameterItemBinding pairs with the method category manager fragment.
            case 182:
                if (!"layout/ng_dish_method_category_manager_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_method_category_manager_fragment is invalid. Received: " + tag);
                } else {
                    return new DishParameterItemBinding(bindingComponent, view);
                }
            // Index 183; OtherPriceBinding pairs with the other price fragment.
            case 183:
                if (!"layout/ng_dish_other_price_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_other_price_fragment is invalid. Received: " + tag);
                } else {
                    return new OtherPriceBinding(bindingComponent, view);
                }
            // Index 184; the other price list item is built as OtherPriceItemBinding3, not the
            // Impl classes used at 355 and 507.
            case 184:
                if (!"layout/ng_dish_other_price_list_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_other_price_list_item is invalid. Received: " + tag);
                } else {
                    return new OtherPriceItemBinding3(bindingComponent, view);
                }
            // Index 185; DishParameterBinding2 pairs with ng_dish_param_content_binder_item.
            case 185:
                if (!"layout/ng_dish_param_content_binder_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_param_content_binder_item is invalid. Received: " + tag);
                } else {
                    return new DishParameterBinding2(bindingComponent, view);
                }
            // Index 186; dish param sort fragment.
            case 186:
                if (!"layout/ng_dish_param_sort_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_param_sort_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishParamSortFragmentBinding(bindingComponent, view);
                }
            // Index 187; dish photo introduction.
            case 187:
                if (!"layout/ng_dish_photo_introduction_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_photo_introduction is invalid. Received: " + tag);
                } else {
                    return new NgDishPhotoIntroductionBinding(bindingComponent, view);
                }
            // Index 188; dish photo recognize layout.
            case 188:
                if (!"layout/ng_dish_photo_recognize_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_photo_recognize is invalid. Received: " + tag);
                } else {
                    return new NgDishPhotoRecognizeBinding(bindingComponent, view);
                }
            // Index 189; photo recognize result.
            case 189:
                if (!"layout/ng_dish_photo_recognize_result_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_photo_recognize_result is invalid. Received: " + tag);
                } else {
                    return new NgDishPhotoRecognizeResultBinding(bindingComponent, view);
                }
            // Index 190; photo recognize result item.
            case 190:
                if (!"layout/ng_dish_photo_recognize_result_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_photo_recognize_result_item is invalid. Received: " + tag);
                } else {
                    return new NgDishPhotoRecognizeResultItemBinding(bindingComponent, view);
                }
            // Index 191; dish picture footer item.
            case 191:
                if (!"layout/ng_dish_picture_footer_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_picture_footer_item is invalid. Received: " + tag);
                } else {
                    return new NgDishPictureFooterItemBinding(bindingComponent, view);
                }
            // Index 192; dish picture item.
            case 192:
                if (!"layout/ng_dish_picture_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_picture_item is invalid. Received: " + tag);
                } else {
                    return new NgDishPictureItemBinding(bindingComponent, view);
                }
            // Index 193; PublishMenuDetailBinding pairs with the dish publish detail fragment.
            case 193:
                if (!"layout/ng_dish_publish_detail_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_publish_detail_fragment is invalid. Received: " + tag);
                } else {
                    return new PublishMenuDetailBinding(bindingComponent, view);
                }
            // Index 194; TimeIntervalDetailBinding pairs with the publish detail item.
            case 194:
                if (!"layout/ng_dish_publish_detail_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_publish_detail_item is invalid. Received: " + tag);
                } else {
                    return new TimeIntervalDetailBinding(bindingComponent, view);
                }
            // Index 195; TimeIntervalInfoBinding pairs with the publish detail sku item.
            case 195:
                if (!"layout/ng_dish_publish_detail_sku_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_publish_detail_sku_item is invalid. Received: " + tag);
                } else {
                    return new TimeIntervalInfoBinding(bindingComponent, view);
                }
            // Index 196; dish publish list fragment.
            case 196:
                if (!"layout/ng_dish_publish_list_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_publish_list_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishPublishListFragmentBinding(bindingComponent, view);
                }
            // Index 197; MenuDetailItemBinding pairs with the publish list item layout.
            case 197:
                if (!"layout/ng_dish_publish_list_item_layout_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_publish_list_item_layout is invalid. Received: " + tag);
                } else {
                    return new MenuDetailItemBinding(bindingComponent, view);
                }
            // Index 198; dish record fragment.
            case 198:
                if (!"layout/ng_dish_record_fragment_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_record_fragment is invalid. Received: " + tag);
                } else {
                    return new NgDishRecordFragmentBinding(bindingComponent, view);
                }
            // Index 199; dish related background layout.
            case 199:
                if (!"layout/ng_dish_related_bg_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_related_bg is invalid. Received: " + tag);
                } else {
                    return new NgDishRelatedBgBinding(bindingComponent, view);
                }
            // Index 200; DishParameterBinding3 pairs with ng_dish_related_item, and 200 is the top
            // of block 3.
            case 200:
                if (!"layout/ng_dish_related_item_0".equals(tag)) {
                    throw new IllegalArgumentException("The tag for ng_dish_related_item is invalid. Received: " + tag);
                } else {
                    return new DishParameterBinding3(bindingComponent, view);
                }
            // Reached for any index without a case, which getDataBinder never sends here since 151
            // to 200 are all covered.
            default:
                return null;
        }
    }



  // Builds a binding for a view from its internal layout id and tag, picking the matching
  // generated binding class for ids 201 to 250 and returning null for any other id.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId, Object tag) {
    // Indexes 201 to 250 reach this switch, e.g. (201 - 1) / 50 = 4 and (250 - 1) / 50 = 4.
    switch(internalId) {
      // Index 201; dish rule type item.
      case  201: {
        if ("layout/ng_dish_rule_type_item_0".equals(tag)) {
          return new NgDishRuleTypeItemBinding(component, view);
        }
        // A non-matching tag throws; the message shows the tag received, which helps tell which
        // layout the view really came from.
        throw new IllegalArgumentException("The tag for ng_dish_rule_type_item is invalid. Received: " + tag);
      }
      // Index 202; dish screen fragment.
      case  202: {
        if ("layout/ng_dish_screen_fragment_0".equals(tag)) {
          return new NgDishScreenFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_screen_fragment is invalid. Received: " + tag);
      }
      // Index 203; dish search fragment.
      case  203: {
        if ("layout/ng_dish_search_fragment_0".equals(tag)) {
          return new NgDishSearchFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_search_fragment is invalid. Received: " + tag);
      }
      // Index 204; dish sell out import fragment.
      case  204: {
        if ("layout/ng_dish_sell_out_import_fragment_0".equals(tag)) {
          return new NgDishSellOutImportFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_sell_out_import_fragment is invalid. Received: " + tag);
      }
      // Index 205; dish sell out rule layout.
      case  205: {
        if ("layout/ng_dish_sell_out_rule_0".equals(tag)) {
          return new NgDishSellOutRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_sell_out_rule is invalid. Received: " + tag);
      }
      // Index 206; dish sell out success layout.
      case  206: {
        if ("layout/ng_dish_sell_out_success_0".equals(tag)) {
          return new NgDishSellOutSuccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_sell_out_success is invalid. Received: " + tag);
      }
      // Index 207; dish sort fragment.
      case  207: {
        if ("layout/ng_dish_sort_fragment_0".equals(tag)) {
          return new NgDishSortFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_sort_fragment is invalid. Received: " + tag);
      }
      // Index 208; DishMenuItemBinding2 pairs with ng_dish_sort_item.
      case  208: {
        if ("layout/ng_dish_sort_item_0".equals(tag)) {
          return new DishMenuItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_sort_item is invalid. Received: " + tag);
      }
      // Index 209; dish spec browse fragment.
      case  209: {
        if ("layout/ng_dish_spec_browse_fragment_0".equals(tag)) {
          return new NgDishSpecBrowseFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_spec_browse_fragment is invalid. Received: " + tag);
      }
      // Index 210; DishSkuDetailBinding pairs with the spec browse item.
      case  210: {
        if ("layout/ng_dish_spec_browse_item_0".equals(tag)) {
          return new DishSkuDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_spec_browse_item is invalid. Received: " + tag);
      }
      // Index 211; DishSpecBinding pairs with ng_dish_specs_fragment, a different layout from
      // fragment_dish_specs at 525.
      case  211: {
        if ("layout/ng_dish_specs_fragment_0".equals(tag)) {
          return new DishSpecBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_specs_fragment is invalid. Received: " + tag);
      }
      // Index 212; DishSpecUpdateBinding pairs with ng_dish_specs_item.
      case  212: {
        if ("layout/ng_dish_specs_item_0".equals(tag)) {
          return new DishSpecUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_specs_item is invalid. Received: " + tag);
      }
      // Index 213; dish sub category select item.
      case  213: {
        if ("layout/ng_dish_sub_category_select_item_0".equals(tag)) {
          return new NgDishSubCategorySelectItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_sub_category_select_item is invalid. Received: " + tag);
      }
      // Index 214; dish subcategory layout.
      case  214: {
        if ("layout/ng_dish_subcategory_layout_0".equals(tag)) {
          return new NgDishSubcategoryLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_subcategory_layout is invalid. Received: " + tag);
      }
      // Index 215; dish time interval list fragment.
      case  215: {
        if ("layout/ng_dish_time_interval_list_fragment_0".equals(tag)) {
          return new NgDishTimeIntervalListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_time_interval_list_fragment is invalid. Received: " + tag);
      }
      // Index 216; DishTimeIntervalBinding pairs with the time interval menu create layout.
      case  216: {
        if ("layout/ng_dish_time_interval_menu_create_0".equals(tag)) {
          return new DishTimeIntervalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_time_interval_menu_create is invalid. Received: " + tag);
      }
      // Index 217; time interval menu detail.
      case  217: {
        if ("layout/ng_dish_time_interval_menu_detail_0".equals(tag)) {
          return new DishTimeIntervalMenuDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_time_interval_menu_detail is invalid. Received: " + tag);
      }
      // Index 218; time interval menu dish item.
      case  218: {
        if ("layout/ng_dish_time_interval_menu_dish_item_0".equals(tag)) {
          return new NgDishTimeIntervalMenuDishItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_time_interval_menu_dish_item is invalid. Received: " + tag);
      }
      // Index 219; time interval menu item.
      case  219: {
        if ("layout/ng_dish_time_interval_menu_item_0".equals(tag)) {
          return new DishTimeIntervalMenuItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_time_interval_menu_item is invalid. Received: " + tag);
      }
      // Index 220; time interval time item.
      case  220: {
        if ("layout/ng_dish_time_interval_time_item_0".equals(tag)) {
          return new NgDishTimeIntervalTimeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_time_interval_time_item is invalid. Received: " + tag);
      }
      // Index 221; ParameterUnitBinding pairs with ng_dish_unit_content_binder_item.
      case  221: {
        if ("layout/ng_dish_unit_content_binder_item_0".equals(tag)) {
          return new ParameterUnitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_unit_content_binder_item is invalid. Received: " + tag);
      }
      // Index 222; dish workbench item.
      case  222: {
        if ("layout/ng_dish_workbench_item_0".equals(tag)) {
          return new NgDishWorkbenchItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_workbench_item is invalid. Received: " + tag);
      }
      // Index 223; double layer sort view.
      case  223: {
        if ("layout/ng_double_layer_sort_view_0".equals(tag)) {
          return new NgDoubleLayerSortViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_double_layer_sort_view is invalid. Received: " + tag);
      }
      // Index 224; the tag must keep this layout's erestaurant spelling.
      case  224: {
        if ("layout/ng_erestaurant_second_item_0".equals(tag)) {
          return new NgErestaurantSecondItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_erestaurant_second_item is invalid. Received: " + tag);
      }
      // Index 225; the single variant of the second item at 224.
      case  225: {
        if ("layout/ng_erestaurant_second_single_item_0".equals(tag)) {
          return new NgErestaurantSecondSingleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_erestaurant_second_single_item is invalid. Received: " + tag);
      }
      // Index 226; this layout is spelled erestrant, unlike 224 and 225, and the tag must match
      // that spelling.
      case  226: {
        if ("layout/ng_erestrant_fragment_0".equals(tag)) {
          return new NgErestrantFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_erestrant_fragment is invalid. Received: " + tag);
      }
      // Index 227; single variant of the fragment at 226.
      case  227: {
        if ("layout/ng_erestrant_single_fragment_0".equals(tag)) {
          return new NgErestrantSingleFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_erestrant_single_fragment is invalid. Received: " + tag);
      }
      // Index 228; expense meter view.
      case  228: {
        if ("layout/ng_expense_meter_view_0".equals(tag)) {
          return new NgExpenseMeterViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_expense_meter_view is invalid. Received: " + tag);
      }
      // Index 229; food information container fragment.
      case  229: {
        if ("layout/ng_food_information_container_fragment_0".equals(tag)) {
          return new NgFoodInformationContainerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_food_information_container_fragment is invalid. Received: " + tag);
      }
      // Index 230; food information item.
      case  230: {
        if ("layout/ng_food_information_item_0".equals(tag)) {
          return new NgFoodInformationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_food_information_item is invalid. Received: " + tag);
      }
      // Index 231; food information list bottom.
      case  231: {
        if ("layout/ng_food_information_list_bottom_0".equals(tag)) {
          return new NgFoodInformationListBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_food_information_list_bottom is invalid. Received: " + tag);
      }
      // Index 232; food information list fragment.
      case  232: {
        if ("layout/ng_food_information_list_fragment_0".equals(tag)) {
          return new NgFoodInformationListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_food_information_list_fragment is invalid. Received: " + tag);
      }
      // Index 233; food information load more row.
      case  233: {
        if ("layout/ng_food_information_load_more_0".equals(tag)) {
          return new NgFoodInformationLoadMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_food_information_load_more is invalid. Received: " + tag);
      }
      // Index 234; food information tab container.
      case  234: {
        if ("layout/ng_food_information_tab_container_0".equals(tag)) {
          return new NgFoodInformationTabContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_food_information_tab_container is invalid. Received: " + tag);
      }
      // Index 235; freeze account fragment.
      case  235: {
        if ("layout/ng_freeze_account_fragment_0".equals(tag)) {
          return new NgFreezeAccountFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_freeze_account_fragment is invalid. Received: " + tag);
      }
      // Index 236; full free show header view.
      case  236: {
        if ("layout/ng_full_free_show_header_view_0".equals(tag)) {
          return new NgFullFreeShowHeaderViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_full_free_show_header_view is invalid. Received: " + tag);
      }
      // Index 237; full reduce exclude dish item.
      case  237: {
        if ("layout/ng_full_reduce_exclude_dish_item_0".equals(tag)) {
          return new NgFullReduceExcludeDishItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_full_reduce_exclude_dish_item is invalid. Received: " + tag);
      }
      // Index 238; FullReduceRuleBinding pairs with the full reduce rule item.
      case  238: {
        if ("layout/ng_full_reduce_rule_item_0".equals(tag)) {
          return new FullReduceRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_full_reduce_rule_item is invalid. Received: " + tag);
      }
      // Index 239; ThresholdLabelBinding pairs with the full reduce show dish num item.
      case  239: {
        if ("layout/ng_full_reduce_show_dish_num_item_0".equals(tag)) {
          return new ThresholdLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_full_reduce_show_dish_num_item is invalid. Received: " + tag);
      }
      // Index 240; RuleItemBinding pairs with the full reduce show rule item.
      case  240: {
        if ("layout/ng_full_reduce_show_rule_item_0".equals(tag)) {
          return new RuleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_full_reduce_show_rule_item is invalid. Received: " + tag);
      }
      // Index 241; StringItemBinding pairs with the full reduce show title item.
      case  241: {
        if ("layout/ng_full_reduce_show_title_item_0".equals(tag)) {
          return new StringItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_full_reduce_show_title_item is invalid. Received: " + tag);
      }
      // Index 242; goods buy addition show header view.
      case  242: {
        if ("layout/ng_goods_buy_addition_show_header_view_0".equals(tag)) {
          return new NgGoodsBuyAdditionShowHeaderViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_buy_addition_show_header_view is invalid. Received: " + tag);
      }
      // Index 243; GoodsBuySingleFreeCalRuleBinding pairs with the cal rule type view.
      case  243: {
        if ("layout/ng_goods_buy_single_free_cal_rule_type_view_0".equals(tag)) {
          return new GoodsBuySingleFreeCalRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_buy_single_free_cal_rule_type_view is invalid. Received: " + tag);
      }
      // Index 244; GoodsBuySingleFreeRuleTypeBinding pairs with the rule type view, a layout
      // distinct from 243.
      case  244: {
        if ("layout/ng_goods_buy_single_free_rule_type_view_0".equals(tag)) {
          return new GoodsBuySingleFreeRuleTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_buy_single_free_rule_type_view is invalid. Received: " + tag);
      }
      // Index 245; DishDiscountItemBinding pairs with the goods discount dish item.
      case  245: {
        if ("layout/ng_goods_discount_dish_item_0".equals(tag)) {
          return new DishDiscountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_discount_dish_item is invalid. Received: " + tag);
      }
      // Index 246; GoodsDiscountCommonBinding pairs with the goods discount fragment.
      case  246: {
        if ("layout/ng_goods_discount_fragment_0".equals(tag)) {
          return new GoodsDiscountCommonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_discount_fragment is invalid. Received: " + tag);
      }
      // Index 247; GoodsDiscountRuleEditBinding pairs with the goods discount rule item.
      case  247: {
        if ("layout/ng_goods_discount_rule_item_0".equals(tag)) {
          return new GoodsDiscountRuleEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_discount_rule_item is invalid. Received: " + tag);
      }
      // Index 248; DishDiscountBinding pairs with the goods discount show rate item.
      case  248: {
        if ("layout/ng_goods_discount_show_rate_item_0".equals(tag)) {
          return new DishDiscountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_discount_show_rate_item is invalid. Received: " + tag);
      }
      // Index 249; SkuValueBinding pairs with the goods discount show title item.
      case  249: {
        if ("layout/ng_goods_discount_show_title_item_0".equals(tag)) {
          return new SkuValueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_discount_show_title_item is invalid. Received: " + tag);
      }
      // Index 250; GoodsFullReduceBinding pairs with the rule cell, and 250 is the top of block 4.
      case  250: {
        if ("layout/ng_goods_full_reduce_rule_cell_0".equals(tag)) {
          return new GoodsFullReduceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_full_reduce_rule_cell is invalid. Received: " + tag);
      }
    }
    // Only reached for an index outside 201 to 250, which getDataBinder never sends here.
    return null;
  }



  // Creates the binding for layout ids 251 to 300 after checking the view's tag.
  private final ViewDataBinding getDataBinderForLayouts251To300(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Indexes 251 to 300 arrive here since (251 - 1) / 50 and (300 - 1) / 50 are both 5.
    switch(layoutId) {
      // Index 251; DiscountWayBinding pairs with the goods full reduce type view.
      case 251: {
        if ("layout/ng_goods_full_reduce_type_view_0".equals(tag)) {
          return new DiscountWayBinding(component, view);
        }
        // A tag for another layout or suffix ends here; this helper lists a default branch, but
        // the throw happens before it is reached.
        throw new IllegalArgumentException("The tag for ng_goods_full_reduce_type_view is invalid. Received: " + tag);
      }
      // Index 252; the tag must keep the layout's itme spelling, and BargainPackageBinding is
      // built.
      case 252: {
        if ("layout/ng_goods_package_bargain_goods_itme_0".equals(tag)) {
          return new BargainPackageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_package_bargain_goods_itme is invalid. Received: " + tag);
      }
      // Index 253; same itme spelling in the tag; BargainGoodsQuantityBinding is built.
      case 253: {
        if ("layout/ng_goods_package_bargain_rule_itme_0".equals(tag)) {
          return new BargainGoodsQuantityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_package_bargain_rule_itme is invalid. Received: " + tag);
      }
      // Index 254; same itme spelling; BargainItemBinding is built for the rule show item.
      case 254: {
        if ("layout/ng_goods_package_bargain_rule_show_itme_0".equals(tag)) {
          return new BargainItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_package_bargain_rule_show_itme is invalid. Received: " + tag);
      }
      // Index 255; goods package discount rule item.
      case 255: {
        if ("layout/ng_goods_package_discount_rule_item_0".equals(tag)) {
          return new GoodsPackageDiscountRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_package_discount_rule_item is invalid. Received: " + tag);
      }
      // Index 256; GoodsPackageReduceBinding pairs with the reduce rule dish item.
      case 256: {
        if ("layout/ng_goods_package_reduce_rule_dish_item_0".equals(tag)) {
          return new GoodsPackageReduceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_package_reduce_rule_dish_item is invalid. Received: " + tag);
      }
      // Index 257; GoodsPackageDiscountTitleBinding pairs with the package rule show item.
      case 257: {
        if ("layout/ng_goods_package_rule_show_item_0".equals(tag)) {
          return new GoodsPackageDiscountTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_package_rule_show_item is invalid. Received: " + tag);
      }
      // Index 258; GoodsPackageSpecialBinding pairs with the special rule dish item.
      case 258: {
        if ("layout/ng_goods_package_special_rule_dish_item_0".equals(tag)) {
          return new GoodsPackageSpecialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_package_special_rule_dish_item is invalid. Received: " + tag);
      }
      // Index 259; goods special dish num item.
      case 259: {
        if ("layout/ng_goods_special_dish_num_item_0".equals(tag)) {
          return new GoodsSpecialDishNumItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_special_dish_num_item is invalid. Received: " + tag);
      }
      // Index 260; GoodsSpecialRuleBinding pairs with the goods special fragment.
      case 260: {
        if ("layout/ng_goods_special_fragment_0".equals(tag)) {
          return new GoodsSpecialRuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_special_fragment is invalid. Received: " + tag);
      }
      // Index 261; GoodsSpecialElementBinding pairs with the goods special rule item.
      case 261: {
        if ("layout/ng_goods_special_rule_item_0".equals(tag)) {
          return new GoodsSpecialElementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_special_rule_item is invalid. Received: " + tag);
      }
      // Index 262; SpecialDishCountBinding pairs with the special show title item.
      case 262: {
        if ("layout/ng_goods_special_show_title_item_0".equals(tag)) {
          return new SpecialDishCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_special_show_title_item is invalid. Received: " + tag);
      }
      // Index 263; goods special title item, separate from the show title at 262.
      case 263: {
        if ("layout/ng_goods_special_title_item_0".equals(tag)) {
          return new GoodsSpecialTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_goods_special_title_item is invalid. Received: " + tag);
      }
      // Index 264; the gua zhang use fragment, name kept as the layout has it.
      case 264: {
        if ("layout/ng_gua_zhang_use_fragment_0".equals(tag)) {
          return new GuaZhangUseFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_gua_zhang_use_fragment is invalid. Received: " + tag);
      }
      // Index 265; auto renew image dialog.
      case 265: {
        if ("layout/ng_home_auto_renew_img_dialog_0".equals(tag)) {
          return new HomeAutoRenewImgDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_auto_renew_img_dialog is invalid. Received: " + tag);
      }
      // Index 266; auto renewal dialog, a separate layout from 265.
      case 266: {
        if ("layout/ng_home_auto_renewal_dialog_0".equals(tag)) {
          return new HomeAutoRenewalDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_auto_renewal_dialog is invalid. Received: " + tag);
      }
      // Index 267; home banner item layout.
      case 267: {
        if ("layout/ng_home_banner_item_layout_0".equals(tag)) {
          return new HomeBannerItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_banner_item_layout is invalid. Received: " + tag);
      }
      // Index 268; home bottom layout.
      case 268: {
        if ("layout/ng_home_bottom_0".equals(tag)) {
          return new HomeBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_bottom is invalid. Received: " + tag);
      }
      // Index 269; HomeServiceStatusBinding pairs with the home business card layout.
      case 269: {
        if ("layout/ng_home_business_card_layout_0".equals(tag)) {
          return new HomeServiceStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_business_card_layout is invalid. Received: " + tag);
      }
      // Index 270; the new business card layout is built as HomeCardServiceBinding, distinct from
      // 269.
      case 270: {
        if ("layout/ng_home_business_card_layout_new_0".equals(tag)) {
          return new HomeCardServiceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_business_card_layout_new is invalid. Received: " + tag);
      }
      // Index 271; home cat layout.
      case 271: {
        if ("layout/ng_home_cat_layout_0".equals(tag)) {
          return new HomeCatLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_cat_layout is invalid. Received: " + tag);
      }
      // Index 272; SupplyChainCardBinding pairs with the home chain card layout.
      case 272: {
        if ("layout/ng_home_chain_card_layout_0".equals(tag)) {
          return new SupplyChainCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_chain_card_layout is invalid. Received: " + tag);
      }
      // Index 273; channel composition classify item.
      case 273: {
        if ("layout/ng_home_channel_composition_classify_item_0".equals(tag)) {
          return new HomeChannelCompositionClassifyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_channel_composition_classify_item is invalid. Received: " + tag);
      }
      // Index 274; ChannelCompositionItemBindingImpl pairs with the channel composition item.
      case 274: {
        if ("layout/ng_home_channel_composition_item_0".equals(tag)) {
          return new ChannelCompositionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_channel_composition_item is invalid. Received: " + tag);
      }
      // Index 275; channel legend item.
      case 275: {
        if ("layout/ng_home_channel_legend_item_0".equals(tag)) {
          return new HomeChannelLegendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_channel_legend_item is invalid. Received: " + tag);
      }
      // Index 276; channel popup.
      case 276: {
        if ("layout/ng_home_channel_popup_0".equals(tag)) {
          return new HomeChannelPopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_channel_popup is invalid. Received: " + tag);
      }
      // Index 277; channel popup item.
      case 277: {
        if ("layout/ng_home_channel_popup_item_0".equals(tag)) {
          return new HomeChannelPopupItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_channel_popup_item is invalid. Received: " + tag);
      }
      // Index 278; home data banner layout.
      case 278: {
        if ("layout/ng_home_data_banner_layout_0".equals(tag)) {
          return new HomeDataBannerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_data_banner_layout is invalid. Received: " + tag);
      }
      // Index 279; home data card custom item layout.
      case 279: {
        if ("layout/ng_home_data_card_custom_item_layout_0".equals(tag)) {
          return new HomeDataCardCustomItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_data_card_custom_item_layout is invalid. Received: " + tag);
      }
      // Index 280; ElementDetailBindingImpl pairs with the data card item layout.
      case 280: {
        if ("layout/ng_home_data_card_item_layout_0".equals(tag)) {
          return new ElementDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_data_card_item_layout is invalid. Received: " + tag);
      }
      // Index 281; the new data card item is built as ElementCompareBindingImpl, unlike 280.
      case 281: {
        if ("layout/ng_home_data_card_item_layout_new_0".equals(tag)) {
          return new ElementCompareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_data_card_item_layout_new is invalid. Received: " + tag);
      }
      // Index 282; home data card layout.
      case 282: {
        if ("layout/ng_home_data_card_layout_0".equals(tag)) {
          return new HomeDataCardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_data_card_layout is invalid. Received: " + tag);
      }
      // Index 283; dish sale rank classify item.
      case 283: {
        if ("layout/ng_home_dish_sale_rank_classify_item_0".equals(tag)) {
          return new HomeDishSaleRankClassifyItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_dish_sale_rank_classify_item is invalid. Received: " + tag);
      }
      // Index 284; DishSaleRankBindingImpl pairs with the sale rank item.
      case 284: {
        if ("layout/ng_home_dish_sale_rank_item_0".equals(tag)) {
          return new DishSaleRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_dish_sale_rank_item is invalid. Received: " + tag);
      }
      // Index 285; home food info item.
      case 285: {
        if ("layout/ng_home_food_info_item_0".equals(tag)) {
          return new HomeFoodInfoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_food_info_item is invalid. Received: " + tag);
      }
      // Index 286; home fragment.
      case 286: {
        if ("layout/ng_home_fragment_0".equals(tag)) {
          return new HomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_fragment is invalid. Received: " + tag);
      }
      // Index 287; hot message item.
      case 287: {
        if ("layout/ng_home_hot_message_item_0".equals(tag)) {
          return new HomeHotMessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_hot_message_item is invalid. Received: " + tag);
      }
      // Index 288; the tag must keep the layout's messge spelling, and HomeHotMessageBinding is
      // built.
      case 288: {
        if ("layout/ng_home_hot_messge_0".equals(tag)) {
          return new HomeHotMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_hot_messge is invalid. Received: " + tag);
      }
      // Index 289; ElementIconBindingImpl pairs with the menu card item layout, while 296 builds
      // ElementIconBinding, a different class.
      case 289: {
        if ("layout/ng_home_menu_card_item_layout_0".equals(tag)) {
          return new ElementIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_menu_card_item_layout is invalid. Received: " + tag);
      }
      // Index 290; home menu card layout.
      case 290: {
        if ("layout/ng_home_menu_card_layout_0".equals(tag)) {
          return new HomeMenuCardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_menu_card_layout is invalid. Received: " + tag);
      }
      // Index 291; mrn card error layout.
      case 291: {
        if ("layout/ng_home_mrn_card_error_0".equals(tag)) {
          return new HomeMrnCardErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_mrn_card_error is invalid. Received: " + tag);
      }
      // Index 292; mrn card loading layout.
      case 292: {
        if ("layout/ng_home_mrn_card_loading_0".equals(tag)) {
          return new HomeMrnCardLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_mrn_card_loading is invalid. Received: " + tag);
      }
      // Index 293; mrn container; mrn_container_item at 540 is a separate layout.
      case 293: {
        if ("layout/ng_home_mrn_container_0".equals(tag)) {
          return new HomeMrnContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_mrn_container is invalid. Received: " + tag);
      }
      // Index 294; HomeTitleBinding pairs with the home payment layout.
      case 294: {
        if ("layout/ng_home_payment_layout_0".equals(tag)) {
          return new HomeTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_payment_layout is invalid. Received: " + tag);
      }
      // Index 295; RecommendItemBindingImpl pairs with the recommend item layout.
      case 295: {
        if ("layout/ng_home_recommend_item_layout_0".equals(tag)) {
          return new RecommendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_recommend_item_layout is invalid. Received: " + tag);
      }
      // Index 296; ElementIconBinding pairs with the report card item layout.
      case 296: {
        if ("layout/ng_home_report_card_item_layout_0".equals(tag)) {
          return new ElementIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_report_card_item_layout is invalid. Received: " + tag);
      }
      // Index 297; home report card layout.
      case 297: {
        if ("layout/ng_home_report_card_layout_0".equals(tag)) {
          return new HomeReportCardLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_report_card_layout is invalid. Received: " + tag);
      }
      // Index 298; saas notice.
      case 298: {
        if ("layout/ng_home_saas_notice_0".equals(tag)) {
          return new HomeSaasNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_saas_notice is invalid. Received: " + tag);
      }
      // Index 299; saas notice item.
      case 299: {
        if ("layout/ng_home_saas_notice_item_0".equals(tag)) {
          return new HomeSaasNoticeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_saas_notice_item is invalid. Received: " + tag);
      }
      // Index 300; the top of block 5, and the tag keeps the layout's sass_controll spelling.
      case 300: {
        if ("layout/ng_home_sass_controll_dialog_0".equals(tag)) {
          return new HomeSassControllDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_sass_controll_dialog is invalid. Received: " + tag);
      }
      default:
        // Only reached for an index outside 251 to 300, which getDataBinder never sends here.
        return null;
    }
  }

  /**
   * Data binder mapper: creates the binding class for a layout id after checking
   * the layout tag of the root view.
   */

  // Handles layout ids 301 to 350; returns null for any other id.
  private final ViewDataBinding createBindingForLayout2(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Indexes 301 to 350 reach this switch, e.g. (301 - 1) / 50 = 6 and (350 - 1) / 50 = 6.
    switch(localizedLayoutId) {
      // Index 301; ServiceRemindBindingImpl pairs with the sass controll dialog item.
      case 301: {
        if ("layout/ng_home_sass_controll_dialog_item_0".equals(tag)) {
          return new ServiceRemindBindingImpl(component, view);
        }
        // A tag that names any other layout throws here, before a binding object is created.
        throw new IllegalArgumentException("The tag for ng_home_sass_controll_dialog_item is invalid. Received: " + tag);
      }
      // Index 302; SmartReconciliationBindingImpl pairs with the single smart reconciliation
      // layout.
      case 302: {
        if ("layout/ng_home_single_smart_reconciliation_layout_0".equals(tag)) {
          return new SmartReconciliationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_single_smart_reconciliation_layout is invalid. Received: " + tag);
      }
      // Index 303; home takeaway dialog.
      case 303: {
        if ("layout/ng_home_takeaway_dialog_0".equals(tag)) {
          return new NgHomeTakeawayDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_takeaway_dialog is invalid. Received: " + tag);
      }
      // Index 304; takeaway dialog item.
      case 304: {
        if ("layout/ng_home_takeaway_dialog_item_0".equals(tag)) {
          return new NgHomeTakeawayDialogItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_takeaway_dialog_item is invalid. Received: " + tag);
      }
      // Index 305; takeaway order dialog.
      case 305: {
        if ("layout/ng_home_takeaway_order_dialog_0".equals(tag)) {
          return new NgHomeTakeawayOrderDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_takeaway_order_dialog is invalid. Received: " + tag);
      }
      // Index 306; takeaway tip dialog.
      case 306: {
        if ("layout/ng_home_takeaway_tip_dialog_0".equals(tag)) {
          return new NgHomeTakeawayTipDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_home_takeaway_tip_dialog is invalid. Received: " + tag);
      }
      // Index 307; im all list fragment.
      case 307: {
        if ("layout/ng_im_all_list_fragment_0".equals(tag)) {
          return new NgImAllListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_all_list_fragment is invalid. Received: " + tag);
      }
      // Index 308; im home fragment, a separate layout from ng_im_fragment at 531.
      case 308: {
        if ("layout/ng_im_home_fragment_0".equals(tag)) {
          return new NgImHomeFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_home_fragment is invalid. Received: " + tag);
      }
      // Index 309; im home popup.
      case 309: {
        if ("layout/ng_im_home_pop_0".equals(tag)) {
          return new NgImHomePopBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_home_pop is invalid. Received: " + tag);
      }
      // Index 310; im home title bar layout.
      case 310: {
        if ("layout/ng_im_home_titlebar_layout_0".equals(tag)) {
          return new NgImHomeTitlebarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_home_titlebar_layout is invalid. Received: " + tag);
      }
      // Index 311; im list item content.
      case 311: {
        if ("layout/ng_im_list_item_content_0".equals(tag)) {
          return new NgImListItemContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_list_item_content is invalid. Received: " + tag);
      }
      // Index 312; im list item footer.
      case 312: {
        if ("layout/ng_im_list_item_footer_0".equals(tag)) {
          return new NgImListItemFooterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_list_item_footer is invalid. Received: " + tag);
      }
      // Index 313; im not reply list fragment.
      case 313: {
        if ("layout/ng_im_not_reply_list_fragment_0".equals(tag)) {
          return new NgImNotReplyListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_not_reply_list_fragment is invalid. Received: " + tag);
      }
      // Index 314; image preview layout.
      case 314: {
        if ("layout/ng_image_preview_layout_0".equals(tag)) {
          return new NgImagePreviewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_image_preview_layout is invalid. Received: " + tag);
      }
      // Index 315; image dialog.
      case 315: {
        if ("layout/ng_img_dialog_0".equals(tag)) {
          return new NgImgDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_img_dialog is invalid. Received: " + tag);
      }
      // Index 316; BusinessOverviewBindingImpl pairs with ng_lb_business_overview.
      case 316: {
        if ("layout/ng_lb_business_overview_0".equals(tag)) {
          return new BusinessOverviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_business_overview is invalid. Received: " + tag);
      }
      // Index 317; LbHomeFragmentBindingImpl pairs with ng_lb_home_fragment, separate from
      // ng_home_fragment at 286.
      case 317: {
        if ("layout/ng_lb_home_fragment_0".equals(tag)) {
          return new LbHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_home_fragment is invalid. Received: " + tag);
      }
      // Index 318; MenuCardItemLayoutBindingImpl pairs with the lb menu card item layout.
      case 318: {
        if ("layout/ng_lb_home_menu_card_item_layout_0".equals(tag)) {
          return new MenuCardItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_home_menu_card_item_layout is invalid. Received: " + tag);
      }
      // Index 319; BusinessOverviewItemBindingImpl pairs with the lb business overview item.
      case 319: {
        if ("layout/ng_lb_item_business_overview_0".equals(tag)) {
          return new BusinessOverviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_item_business_overview is invalid. Received: " + tag);
      }
      // Index 320; MainFragmentBindingImpl pairs with ng_lb_main_fragment, while ng_main_fragment
      // at 345 uses MainFragmentBindingImpl2.
      case 320: {
        if ("layout/ng_lb_main_fragment_0".equals(tag)) {
          return new MainFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_main_fragment is invalid. Received: " + tag);
      }
      // Index 321; the lb batch add table fragment, separate from
      // ng_table_batch_add_table_fragment at 484.
      case 321: {
        if ("layout/ng_lb_table_batch_add_table_fragment_0".equals(tag)) {
          return new BatchAddTableFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_table_batch_add_table_fragment is invalid. Received: " + tag);
      }
      // Index 322; AddTableFragmentBindingImpl pairs with the lb add table layout, while
      // ng_table_fragment_add_table at 489 has another class.
      case 322: {
        if ("layout/ng_lb_table_fragment_add_table_0".equals(tag)) {
          return new AddTableFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_table_fragment_add_table is invalid. Received: " + tag);
      }
      // Index 323; the lb batch delete table layout, separate from 490.
      case 323: {
        if ("layout/ng_lb_table_fragment_batch_delete_table_0".equals(tag)) {
          return new BatchDeleteTableFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_table_fragment_batch_delete_table is invalid. Received: " + tag);
      }
      // Index 324; TableNameLimitBinding pairs with the lb edit table layout, separate from 491.
      case 324: {
        if ("layout/ng_lb_table_fragment_edit_table_0".equals(tag)) {
          return new TableNameLimitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_table_fragment_edit_table is invalid. Received: " + tag);
      }
      // Index 325; the lb table manager fragment, separate from 495.
      case 325: {
        if ("layout/ng_lb_table_manager_fragment_0".equals(tag)) {
          return new TableManagerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_table_manager_fragment is invalid. Received: " + tag);
      }
      // Index 326; the lb user center fragment, separate from ng_usercenter_fragment at 511.
      case 326: {
        if ("layout/ng_lb_usercenter_fragment_0".equals(tag)) {
          return new UserCenterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lb_usercenter_fragment is invalid. Received: " + tag);
      }
      // Index 327; BoxFragmentBindingImpl pairs with the lib box fragment.
      case 327: {
        if ("layout/ng_lib_box_fragment_0".equals(tag)) {
          return new BoxFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lib_box_fragment is invalid. Received: " + tag);
      }
      // Index 328; the tag keeps the layout's framgnet spelling, and PrintFragmentBindingImpl is
      // built.
      case 328: {
        if ("layout/ng_lib_print_framgnet_0".equals(tag)) {
          return new PrintFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lib_print_framgnet is invalid. Received: " + tag);
      }
      // Index 329; SpecsFragmentBindingImpl pairs with the lib specs fragment.
      case 329: {
        if ("layout/ng_lib_specs_fragment_0".equals(tag)) {
          return new SpecsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lib_specs_fragment is invalid. Received: " + tag);
      }
      // Index 330; lib statistic tag fragment.
      case 330: {
        if ("layout/ng_lib_statistic_tag_fragment_0".equals(tag)) {
          return new StatisticTagFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lib_statistic_tag_fragment is invalid. Received: " + tag);
      }
      // Index 331; DishTagSelectBinding pairs with the lib tag fragment.
      case 331: {
        if ("layout/ng_lib_tag_fragment_0".equals(tag)) {
          return new DishTagSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lib_tag_fragment is invalid. Received: " + tag);
      }
      // Index 332; DishUnitSelectBinding pairs with the lib unit fragment.
      case 332: {
        if ("layout/ng_lib_unit_fragment_0".equals(tag)) {
          return new DishUnitSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lib_unit_fragment is invalid. Received: " + tag);
      }
      // Index 333; TaxRateLineItemBinding pairs with ng_line_item.
      case 333: {
        if ("layout/ng_line_item_0".equals(tag)) {
          return new TaxRateLineItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_line_item is invalid. Received: " + tag);
      }
      // Index 334; SubItemIconBinding pairs with ng_list_item.
      case 334: {
        if ("layout/ng_list_item_0".equals(tag)) {
          return new SubItemIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_list_item is invalid. Received: " + tag);
      }
      // Index 335; SubItemAddBinding pairs with ng_list_item_add, distinct from ng_sub_item_add at
      // 476.
      case 335: {
        if ("layout/ng_list_item_add_0".equals(tag)) {
          return new SubItemAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_list_item_add is invalid. Received: " + tag);
      }
      // Index 336; ListPanelNoteBinding pairs with the list select fragment.
      case 336: {
        if ("layout/ng_list_select_fragment_0".equals(tag)) {
          return new ListPanelNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_list_select_fragment is invalid. Received: " + tag);
      }
      // Index 337; LoadMoreItemIconBinding pairs with the load more item.
      case 337: {
        if ("layout/ng_load_more_item_0".equals(tag)) {
          return new LoadMoreItemIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_load_more_item is invalid. Received: " + tag);
      }
      // Index 338; LoginBigHqItemDetailBinding pairs with the login big hq item.
      case 338: {
        if ("layout/ng_login_big_hq_item_0".equals(tag)) {
          return new LoginBigHqItemDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_login_big_hq_item is invalid. Received: " + tag);
      }
      // Index 339; LoginDivideItemLayoutBinding pairs with the login divide item.
      case 339: {
        if ("layout/ng_login_divide_item_0".equals(tag)) {
          return new LoginDivideItemLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_login_divide_item is invalid. Received: " + tag);
      }
      // Index 340; LoginHqItemExpandBinding pairs with the login hq item.
      case 340: {
        if ("layout/ng_login_hq_item_0".equals(tag)) {
          return new LoginHqItemExpandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_login_hq_item is invalid. Received: " + tag);
      }
      // Index 341; login hq poi item.
      case 341: {
        if ("layout/ng_login_hq_poi_item_0".equals(tag)) {
          return new LoginHqPoiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_login_hq_poi_item is invalid. Received: " + tag);
      }
      // Index 342; login poi item.
      case 342: {
        if ("layout/ng_login_poi_item_0".equals(tag)) {
          return new LoginPoiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_login_poi_item is invalid. Received: " + tag);
      }
      // Index 343; login poi list.
      case 343: {
        if ("layout/ng_login_poi_list_0".equals(tag)) {
          return new LoginPoiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_login_poi_list is invalid. Received: " + tag);
      }
      // Index 344; lunch box link dish item.
      case 344: {
        if ("layout/ng_lunch_box_link_dish_item_0".equals(tag)) {
          return new LunchBoxLinkDishItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_lunch_box_link_dish_item is invalid. Received: " + tag);
      }
      // Index 345; MainFragmentBindingImpl2 pairs with ng_main_fragment.
      case 345: {
        if ("layout/ng_main_fragment_0".equals(tag)) {
          return new MainFragmentBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_main_fragment is invalid. Received: " + tag);
      }
      // Index 346; menu category edit item.
      case 346: {
        if ("layout/ng_menu_category_edit_item_0".equals(tag)) {
          return new NgMenuCategoryEditItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_menu_category_edit_item is invalid. Received: " + tag);
      }
      // Index 347; menu category fragment.
      case 347: {
        if ("layout/ng_menu_category_fragment_0".equals(tag)) {
          return new NgMenuCategoryFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_menu_category_fragment is invalid. Received: " + tag);
      }
      // Index 348; menu category item.
      case 348: {
        if ("layout/ng_menu_category_item_0".equals(tag)) {
          return new NgMenuCategoryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_menu_category_item is invalid. Received: " + tag);
      }
      // Index 349; the normal variant of the menu category item at 348.
      case 349: {
        if ("layout/ng_menu_category_normal_item_0".equals(tag)) {
          return new NgMenuCategoryNormalItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_menu_category_normal_item is invalid. Received: " + tag);
      }
      // Index 350, the top of block 6; 351 gives 7 and moves to createBindingForLayout3.
      case 350: {
        if ("layout/ng_menu_dish_list_fragment_0".equals(tag)) {
          return new NgMenuDishListFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_menu_dish_list_fragment is invalid. Received: " + tag);
      }
    }
    // Only reached for an index outside 301 to 350, which getDataBinder never sends here.
    return null;
  }


  // Creates the binding for layout ids 351 to 400 after checking the root view's tag.
  private final ViewDataBinding createBindingForLayout3(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Indexes with (index - 1) / 50 = 7 land here, e.g. 351 and 400.
    switch(layoutId) {
      // Index 351; menu price sync dialog.
      case 351: {
        if ("layout/ng_menu_price_sync_dialog_0".equals(tag)) {
          return new MenuPriceSyncDialogBinding(component, view);
        }
        // Reached for a tag that is not this exact string, including a String for another layout.
        throw new IllegalArgumentException("The tag for ng_menu_price_sync_dialog is invalid. Received: " + tag);
      }
      // Index 352; money off dish cell.
      case 352: {
        if ("layout/ng_money_off_dish_cell_0".equals(tag)) {
          return new MoneyOffDishCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_money_off_dish_cell is invalid. Received: " + tag);
      }
      // Index 353; money off rule fragment.
      case 353: {
        if ("layout/ng_money_off_rule_fragment_0".equals(tag)) {
          return new MoneyOffRuleFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_money_off_rule_fragment is invalid. Received: " + tag);
      }
      // Index 354; MultiSelectPagerBinding pairs with the multi category select fragment.
      case 354: {
        if ("layout/ng_multi_category_select_fragment_0".equals(tag)) {
          return new MultiSelectPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_multi_category_select_fragment is invalid. Received: " + tag);
      }
      // Index 355; OtherPriceItemBindingImpl pairs with ng_multi_dish_item.
      case 355: {
        if ("layout/ng_multi_dish_item_0".equals(tag)) {
          return new OtherPriceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_multi_dish_item is invalid. Received: " + tag);
      }
      // Index 356; OtherPriceViewBindingImpl pairs with ng_multi_dish_view.
      case 356: {
        if ("layout/ng_multi_dish_view_0".equals(tag)) {
          return new OtherPriceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_multi_dish_view is invalid. Received: " + tag);
      }
      // Index 357; NoRelatedCategoryListBindingImpl pairs with the no related category list
      // fragment.
      case 357: {
        if ("layout/ng_no_related_category_list_fragment_0".equals(tag)) {
          return new NoRelatedCategoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_no_related_category_list_fragment is invalid. Received: " + tag);
      }
      // Index 358; the header of that list has its own layout and class.
      case 358: {
        if ("layout/ng_no_related_category_list_fragment_header_0".equals(tag)) {
          return new NoRelatedCategoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_no_related_category_list_fragment_header is invalid. Received: " + tag);
      }
      // Index 359; the item of that list.
      case 359: {
        if ("layout/ng_no_related_category_list_fragment_item_0".equals(tag)) {
          return new NoRelatedCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_no_related_category_list_fragment_item is invalid. Received: " + tag);
      }
      // Index 360; notification fragment.
      case 360: {
        if ("layout/ng_notification_fragment_0".equals(tag)) {
          return new NotificationFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_notification_fragment is invalid. Received: " + tag);
      }
      // Index 361; TakeAwayCardBindingImpl pairs with the online business layout.
      case 361: {
        if ("layout/ng_online_business_layout_0".equals(tag)) {
          return new TakeAwayCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_online_business_layout is invalid. Received: " + tag);
      }
      // Index 362; open account dialog.
      case 362: {
        if ("layout/ng_open_account_dialog_0".equals(tag)) {
          return new OpenAccountDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_open_account_dialog is invalid. Received: " + tag);
      }
      // Index 363; order discount rule item.
      case 363: {
        if ("layout/ng_order_discount_rule_item_0".equals(tag)) {
          return new OrderDiscountRuleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_discount_rule_item is invalid. Received: " + tag);
      }
      // Index 364; the show variant of the rule item at 363.
      case 364: {
        if ("layout/ng_order_discount_rule_show_item_0".equals(tag)) {
          return new OrderDiscountRuleShowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_discount_rule_show_item is invalid. Received: " + tag);
      }
      // Index 365; order full addition rule cell.
      case 365: {
        if ("layout/ng_order_full_addition_rule_cell_0".equals(tag)) {
          return new OrderFullAdditionRuleCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_addition_rule_cell is invalid. Received: " + tag);
      }
      // Index 366; order full addition rule item, a layout distinct from the cell at 365.
      case 366: {
        if ("layout/ng_order_full_addition_rule_item_0".equals(tag)) {
          return new OrderFullAdditionRuleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_addition_rule_item is invalid. Received: " + tag);
      }
      // Index 367; order full addition type view.
      case 367: {
        if ("layout/ng_order_full_addition_type_view_0".equals(tag)) {
          return new OrderFullAdditionTypeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_addition_type_view is invalid. Received: " + tag);
      }
      // Index 368; order full discount rule item.
      case 368: {
        if ("layout/ng_order_full_discount_rule_item_0".equals(tag)) {
          return new OrderFullDiscountRuleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_discount_rule_item is invalid. Received: " + tag);
      }
      // Index 369; the show variant of 368.
      case 369: {
        if ("layout/ng_order_full_discount_rule_show_item_0".equals(tag)) {
          return new OrderFullDiscountRuleShowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_discount_rule_show_item is invalid. Received: " + tag);
      }
      // Index 370; order full free rule cell.
      case 370: {
        if ("layout/ng_order_full_free_rule_cell_0".equals(tag)) {
          return new OrderFullFreeRuleCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_free_rule_cell is invalid. Received: " + tag);
      }
      // Index 371; order full free type view.
      case 371: {
        if ("layout/ng_order_full_free_type_view_0".equals(tag)) {
          return new OrderFullFreeTypeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_free_type_view is invalid. Received: " + tag);
      }
      // Index 372; order full reduce type view.
      case 372: {
        if ("layout/ng_order_full_reduce_type_view_0".equals(tag)) {
          return new OrderFullReduceTypeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_order_full_reduce_type_view is invalid. Received: " + tag);
      }
      // Index 373; out rule view.
      case 373: {
        if ("layout/ng_out_rule_view_0".equals(tag)) {
          return new OutRuleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_out_rule_view is invalid. Received: " + tag);
      }
      // Index 374; params link dish item.
      case 374: {
        if ("layout/ng_params_link_dish_item_0".equals(tag)) {
          return new ParamsLinkDishItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_params_link_dish_item is invalid. Received: " + tag);
      }
      // Index 375; paymethod sort fragment.
      case 375: {
        if ("layout/ng_paymethod_sort_fragment_0".equals(tag)) {
          return new PaymethodSortFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_paymethod_sort_fragment is invalid. Received: " + tag);
      }
      // Index 376; photo teach dialog.
      case 376: {
        if ("layout/ng_photo_teach_dialog_0".equals(tag)) {
          return new PhotoTeachDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_photo_teach_dialog is invalid. Received: " + tag);
      }
      // Index 377; ImageOnlyBinding pairs with the photo teach item.
      case 377: {
        if ("layout/ng_photo_teach_item_0".equals(tag)) {
          return new ImageOnlyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_photo_teach_item is invalid. Received: " + tag);
      }
      // Index 378; PictureMatchingFragmentImpl pairs with the picture matching fragment.
      case 378: {
        if ("layout/ng_picture_matching_fragment_0".equals(tag)) {
          return new PictureMatchingFragmentImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_picture_matching_fragment is invalid. Received: " + tag);
      }
      // Index 379; the new picture matching fragment is a separate layout with its own class.
      case 379: {
        if ("layout/ng_picture_matching_fragment_new_0".equals(tag)) {
          return new PictureMatchingFragmentNewImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_picture_matching_fragment_new is invalid. Received: " + tag);
      }
      // Index 380; PreviewImageFragmentImpl pairs with the preview image fragment.
      case 380: {
        if ("layout/ng_preview_image_fragment_0".equals(tag)) {
          return new PreviewImageFragmentImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_preview_image_fragment is invalid. Received: " + tag);
      }
      // Index 381; PromotionAddImpl pairs with ng_promotion_add.
      case 381: {
        if ("layout/ng_promotion_add_0".equals(tag)) {
          return new PromotionAddImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_add is invalid. Received: " + tag);
      }
      // Index 382; PromotionAddButtonBindingImpl pairs with the promotion add list item.
      case 382: {
        if ("layout/ng_promotion_add_list_item_0".equals(tag)) {
          return new PromotionAddButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_add_list_item is invalid. Received: " + tag);
      }
      // Index 383; DishExtensionItemBindingImpl pairs with the buy addition dish item, while 385
      // uses the 2 variant.
      case 383: {
        if ("layout/ng_promotion_buy_addition_dish_item_0".equals(tag)) {
          return new DishExtensionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_addition_dish_item is invalid. Received: " + tag);
      }
      // Index 384; BuyAdditionFragmentBindingImpl pairs with the buy addition fragment.
      case 384: {
        if ("layout/ng_promotion_buy_addition_fragment_0".equals(tag)) {
          return new BuyAdditionFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_addition_fragment is invalid. Received: " + tag);
      }
      // Index 385; DishExtensionItemBindingImpl2 pairs with the buy free dish item view.
      case 385: {
        if ("layout/ng_promotion_buy_free_dish_item_view_0".equals(tag)) {
          return new DishExtensionItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_free_dish_item_view is invalid. Received: " + tag);
      }
      // Index 386; BuyFreeFragmentBindingImpl pairs with the buy free fragment.
      case 386: {
        if ("layout/ng_promotion_buy_free_fragment_0".equals(tag)) {
          return new BuyFreeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_free_fragment is invalid. Received: " + tag);
      }
      // Index 387; buy free header item.
      case 387: {
        if ("layout/ng_promotion_buy_free_header_item_0".equals(tag)) {
          return new PromotionBuyFreeHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_free_header_item is invalid. Received: " + tag);
      }
      // Index 388; buy free present header item.
      case 388: {
        if ("layout/ng_promotion_buy_free_present_header_item_0".equals(tag)) {
          return new PromotionBuyFreePresentHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_free_present_header_item is invalid. Received: " + tag);
      }
      // Index 389; buy free present same item.
      case 389: {
        if ("layout/ng_promotion_buy_free_present_same_item_0".equals(tag)) {
          return new PromotionBuyFreePresentSameItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_free_present_same_item is invalid. Received: " + tag);
      }
      // Index 390; buy free purchase header item.
      case 390: {
        if ("layout/ng_promotion_buy_free_purchase_header_item_0".equals(tag)) {
          return new PromotionBuyFreePurchaseHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_buy_free_purchase_header_item is invalid. Received: " + tag);
      }
      // Index 391; promotion category first item.
      case 391: {
        if ("layout/ng_promotion_category_first_item_0".equals(tag)) {
          return new PromotionCategoryFirstItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_category_first_item is invalid. Received: " + tag);
      }
      // Index 392; promotion category second item.
      case 392: {
        if ("layout/ng_promotion_category_second_item_0".equals(tag)) {
          return new PromotionCategorySecondItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_category_second_item is invalid. Received: " + tag);
      }
      // Index 393; promotion channel select fragment.
      case 393: {
        if ("layout/ng_promotion_channel_select_fragment_0".equals(tag)) {
          return new PromotionChannelSelectFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_channel_select_fragment is invalid. Received: " + tag);
      }
      // Index 394; PromotionEditCommonViewBindingImpl pairs with the promotion demo fragment, not
      // with the edit common view at 400.
      case 394: {
        if ("layout/ng_promotion_demo_fragment_0".equals(tag)) {
          return new PromotionEditCommonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_demo_fragment is invalid. Received: " + tag);
      }
      // Index 395; promotion detail header item.
      case 395: {
        if ("layout/ng_promotion_detail_header_item_0".equals(tag)) {
          return new PromotionDetailHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_detail_header_item is invalid. Received: " + tag);
      }
      // Index 396; promotion detail operation record item.
      case 396: {
        if ("layout/ng_promotion_detail_operation_record_item_0".equals(tag)) {
          return new PromotionDetailOperationRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_detail_operation_record_item is invalid. Received: " + tag);
      }
      // Index 397; PromotionSelectedDishListBindingImpl pairs with the dish selected list.
      case 397: {
        if ("layout/ng_promotion_dish_selected_list_0".equals(tag)) {
          return new PromotionSelectedDishListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_dish_selected_list is invalid. Received: " + tag);
      }
      // Index 398; PromotionDishItemBinding pairs with the dish show item.
      case 398: {
        if ("layout/ng_promotion_dish_show_item_0".equals(tag)) {
          return new PromotionDishItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_dish_show_item is invalid. Received: " + tag);
      }
      // Index 399; the tag keeps the layout's uneffective spelling.
      case 399: {
        if ("layout/ng_promotion_dish_uneffective_item_0".equals(tag)) {
          return new PromotionDishUneffectiveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_dish_uneffective_item is invalid. Received: " + tag);
      }
      // Index 400; PromotionEditPartlyFragmentBindingImpl pairs with the edit common view layout,
      // and 400 is the top of block 7.
      case 400: {
        if ("layout/ng_promotion_edit_common_view_0".equals(tag)) {
          return new PromotionEditPartlyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_edit_common_view is invalid. Received: " + tag);
      }
    }
    // Only reached for an index outside 351 to 400, which getDataBinder never sends here.
    return null;
  }



  // Creates the binding for layout ids 401 to 450 after checking the view's layout tag.
  private final ViewDataBinding createBinding5(DataBindingComponent bindingComponent, View child,
      int localizedLayoutId, Object tag) {
    // Indexes 401 to 450 reach this switch, since (401 - 1) / 50 and (450 - 1) / 50 are both 8;
    // the view parameter is named child here but is the same root view.
    switch(localizedLayoutId) {
      // Index 401; PromotionBottomButtonBinding pairs with the edit partly fragment.
      case  401: {
        if("layout/ng_promotion_edit_partly_fragment_0".equals(tag)) {
          return new PromotionBottomButtonBinding(bindingComponent, child);
        }
        // A tag for any other layout throws, so no binding is built for a view whose tag does not
        // name this layout.
        throw new IllegalArgumentException("The tag for ng_promotion_edit_partly_fragment is invalid. Received: " + tag);
      }
      // Index 402; promotion edit time view.
      case  402: {
        if("layout/ng_promotion_edit_time_view_0".equals(tag)) {
          return new PromotionEditTimeBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_edit_time_view is invalid. Received: " + tag);
      }
      // Index 403; PromotionTimeRuleBinding pairs with the execution rule setting fragment.
      case  403: {
        if("layout/ng_promotion_execution_rule_setting_fragment_0".equals(tag)) {
          return new PromotionTimeRuleBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_execution_rule_setting_fragment is invalid. Received: " + tag);
      }
      // Index 404; goods buy single free select item.
      case  404: {
        if("layout/ng_promotion_goods_buy_single_free_select_item_0".equals(tag)) {
          return new GoodsBuySingleFreeSelectItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_goods_buy_single_free_select_item is invalid. Received: " + tag);
      }
      // Index 405; goods buy single free show rule item.
      case  405: {
        if("layout/ng_promotion_goods_buy_single_free_show_rule_item_0".equals(tag)) {
          return new GoodsBuySingleFreeShowRuleItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_goods_buy_single_free_show_rule_item is invalid. Received: " + tag);
      }
      // Index 406; PurchaseLimitEditBinding pairs with the promotion limit fragment.
      case  406: {
        if("layout/ng_promotion_limit_fragment_0".equals(tag)) {
          return new PurchaseLimitEditBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_limit_fragment is invalid. Received: " + tag);
      }
      // Index 407; PurchaseLimitSettingBinding pairs with the promotion limit item.
      case  407: {
        if("layout/ng_promotion_limit_item_0".equals(tag)) {
          return new PurchaseLimitSettingBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_limit_item is invalid. Received: " + tag);
      }
      // Index 408; PurchaseLimitShowBinding pairs with the limit show item.
      case  408: {
        if("layout/ng_promotion_limit_show_item_0".equals(tag)) {
          return new PurchaseLimitShowBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_limit_show_item is invalid. Received: " + tag);
      }
      // Index 409; PromotionManageBinding pairs with the manage fragment.
      case  409: {
        if("layout/ng_promotion_manage_fragment_0".equals(tag)) {
          return new PromotionManageBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_manage_fragment is invalid. Received: " + tag);
      }
      // Index 410; PromotionManageIndicatorStatusBinding pairs with the manage indicator.
      case  410: {
        if("layout/ng_promotion_manage_indicator_0".equals(tag)) {
          return new PromotionManageIndicatorStatusBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_manage_indicator is invalid. Received: " + tag);
      }
      // Index 411; promotion manage item.
      case  411: {
        if("layout/ng_promotion_manage_item_0".equals(tag)) {
          return new PromotionManageItemBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_manage_item is invalid. Received: " + tag);
      }
      // Index 412; PromotionMenuNameBinding pairs with ng_promotion_menu.
      case  412: {
        if("layout/ng_promotion_menu_0".equals(tag)) {
          return new PromotionMenuNameBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_menu is invalid. Received: " + tag);
      }
      // Index 413; promotion menu select fragment.
      case  413: {
        if("layout/ng_promotion_menu_select_fragment_0".equals(tag)) {
          return new PromotionMenuSelectFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_menu_select_fragment is invalid. Received: " + tag);
      }
      // Index 414; promotion menu select item.
      case  414: {
        if("layout/ng_promotion_menu_select_item_0".equals(tag)) {
          return new PromotionMenuSelectItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_menu_select_item is invalid. Received: " + tag);
      }
      // Index 415; PromotionDishSelectedNumBinding pairs with the menu selected num title.
      case  415: {
        if("layout/ng_promotion_menu_selected_num_title_0".equals(tag)) {
          return new PromotionDishSelectedNumBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_menu_selected_num_title is invalid. Received: " + tag);
      }
      // Index 416; PromotionEditCommonBindingImpl pairs with the nth discount edit header layout.
      case  416: {
        if("layout/ng_promotion_nth_discount_edit_header_layout_0".equals(tag)) {
          return new PromotionEditCommonBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_nth_discount_edit_header_layout is invalid. Received: " + tag);
      }
      // Index 417; nth discount fragment.
      case  417: {
        if("layout/ng_promotion_nth_discount_fragment_0".equals(tag)) {
          return new NthDiscountFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_nth_discount_fragment is invalid. Received: " + tag);
      }
      // Index 418; nth discount header item.
      case  418: {
        if("layout/ng_promotion_nth_discount_header_item_0".equals(tag)) {
          return new NthDiscountHeaderItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_nth_discount_header_item is invalid. Received: " + tag);
      }
      // Index 419; nth discount header layout, distinct from the header item at 418.
      case  419: {
        if("layout/ng_promotion_nth_discount_header_layout_0".equals(tag)) {
          return new NthDiscountHeaderLayoutBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_nth_discount_header_layout is invalid. Received: " + tag);
      }
      // Index 420; nth discount select item.
      case  420: {
        if("layout/ng_promotion_nth_discount_select_item_0".equals(tag)) {
          return new NthDiscountSelectItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_nth_discount_select_item is invalid. Received: " + tag);
      }
      // Index 421; PromotionRefreshBinding pairs with the promotion refresh fragment.
      case  421: {
        if("layout/ng_promotion_refresh_fragment_0".equals(tag)) {
          return new PromotionRefreshBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_refresh_fragment is invalid. Received: " + tag);
      }
      // Index 422; PromotionRuleDetailItemBinding pairs with the rule detail list header item.
      case  422: {
        if("layout/ng_promotion_rule_detail_list_header_item_0".equals(tag)) {
          return new PromotionRuleDetailItemBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_rule_detail_list_header_item is invalid. Received: " + tag);
      }
      // Index 423; PromotionValueItemBinding pairs with the rule detail list item.
      case  423: {
        if("layout/ng_promotion_rule_detail_list_item_0".equals(tag)) {
          return new PromotionValueItemBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_rule_detail_list_item is invalid. Received: " + tag);
      }
      // Index 424; promotion selected dish item.
      case  424: {
        if("layout/ng_promotion_selected_dish_item_0".equals(tag)) {
          return new PromotionSelectedDishItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_selected_dish_item is invalid. Received: " + tag);
      }
      // Index 425; promotion stock tip fragment.
      case  425: {
        if("layout/ng_promotion_stock_tip_fragment_0".equals(tag)) {
          return new PromotionStockTipFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_stock_tip_fragment is invalid. Received: " + tag);
      }
      // Index 426; promotion table select fragment, distinct from ng_table_select_fragment at 496.
      case  426: {
        if("layout/ng_promotion_table_select_fragment_0".equals(tag)) {
          return new PromotionTableSelectFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_table_select_fragment is invalid. Received: " + tag);
      }
      // Index 427; promotion time list item.
      case  427: {
        if("layout/ng_promotion_time_list_item_0".equals(tag)) {
          return new PromotionTimeListItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_time_list_item is invalid. Received: " + tag);
      }
      // Index 428; promotion update fragment.
      case  428: {
        if("layout/ng_promotion_update_fragment_0".equals(tag)) {
          return new PromotionUpdateFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_update_fragment is invalid. Received: " + tag);
      }
      // Index 429; PromotionVipBindingImpl pairs with the vip setting view.
      case  429: {
        if("layout/ng_promotion_vip_setting_view_0".equals(tag)) {
          return new PromotionVipBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_promotion_vip_setting_view is invalid. Received: " + tag);
      }
      // Index 430; province item.
      case  430: {
        if("layout/ng_province_item_0".equals(tag)) {
          return new ProvinceItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_province_item is invalid. Received: " + tag);
      }
      // Index 431; qr code dialog.
      case  431: {
        if("layout/ng_qr_code_dialog_0".equals(tag)) {
          return new QrCodeDialogBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_qr_code_dialog is invalid. Received: " + tag);
      }
      // Index 432; the rate template select fragment, separate from
      // fragment_tax_rate_template_select at 526.
      case  432: {
        if("layout/ng_rate_template_select_fragment_0".equals(tag)) {
          return new RateTemplateSelectFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_rate_template_select_fragment is invalid. Received: " + tag);
      }
      // Index 433; SingleLayoutBindingImpl pairs with the report footer layout.
      case  433: {
        if("layout/ng_report_footer_layout_0".equals(tag)) {
          return new SingleLayoutBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_report_footer_layout is invalid. Received: " + tag);
      }
      // Index 434; TabLayoutBindingImpl pairs with the report fragment.
      case  434: {
        if("layout/ng_report_fragment_0".equals(tag)) {
          return new TabLayoutBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_report_fragment is invalid. Received: " + tag);
      }
      // Index 435; MenuCategoryBindingImpl pairs with the report group layout.
      case  435: {
        if("layout/ng_report_group_layout_0".equals(tag)) {
          return new MenuCategoryBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_report_group_layout is invalid. Received: " + tag);
      }
      // Index 436; report item.
      case  436: {
        if("layout/ng_report_item_0".equals(tag)) {
          return new ReportItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_report_item is invalid. Received: " + tag);
      }
      // Index 437; MenuItemRowBindingImpl pairs with the report item layout, distinct from
      // ng_report_item at 436.
      case  437: {
        if("layout/ng_report_item_layout_0".equals(tag)) {
          return new MenuItemRowBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_report_item_layout is invalid. Received: " + tag);
      }
      // Index 438; ReportRowBindingImpl pairs with the report recyclerview item layout.
      case  438: {
        if("layout/ng_report_recyclerview_item_layout_0".equals(tag)) {
          return new ReportRowBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_report_recyclerview_item_layout is invalid. Received: " + tag);
      }
      // Index 439; BaseDialogBindingImpl pairs with the risk dialog.
      case  439: {
        if("layout/ng_risk_dialog_0".equals(tag)) {
          return new BaseDialogBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_risk_dialog is invalid. Received: " + tag);
      }
      // Index 440; rule and dish title item.
      case  440: {
        if("layout/ng_rule_and_dish_title_item_0".equals(tag)) {
          return new RuleAndDishTitleItemBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_rule_and_dish_title_item is invalid. Received: " + tag);
      }
      // Index 441; ServiceStatusBindingImpl pairs with the saas service expire layout.
      case  441: {
        if("layout/ng_saas_service_expire_0".equals(tag)) {
          return new ServiceStatusBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_saas_service_expire is invalid. Received: " + tag);
      }
      // Index 442; scan result fragment.
      case  442: {
        if("layout/ng_scan_result_fragment_0".equals(tag)) {
          return new ScanResultFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_scan_result_fragment is invalid. Received: " + tag);
      }
      // Index 443; screen setting fragment.
      case  443: {
        if("layout/ng_screen_setting_fragment_0".equals(tag)) {
          return new ScreenSettingFragmentBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_screen_setting_fragment is invalid. Received: " + tag);
      }
      // Index 444; SecondResaleBindingImpl pairs with the second resale layout.
      case  444: {
        if("layout/ng_second_resale_layout_0".equals(tag)) {
          return new SecondResaleBindingImpl(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_second_resale_layout is invalid. Received: " + tag);
      }
      // Index 445; PromotionBrowseBinding pairs with the select dish show view.
      case  445: {
        if("layout/ng_select_dish_show_view_0".equals(tag)) {
          return new PromotionBrowseBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_select_dish_show_view is invalid. Received: " + tag);
      }
      // Index 446; PromotionDishBinding pairs with the select dish view.
      case  446: {
        if("layout/ng_select_dish_view_0".equals(tag)) {
          return new PromotionDishBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_select_dish_view is invalid. Received: " + tag);
      }
      // Index 447; SelectFragmentWithEmptyBinding pairs with ng_select_fragment.
      case  447: {
        if("layout/ng_select_fragment_0".equals(tag)) {
          return new SelectFragmentWithEmptyBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_select_fragment is invalid. Received: " + tag);
      }
      // Index 448; ValidityModeDialogBinding pairs with the select validity mode dialog.
      case  448: {
        if("layout/ng_select_validity_mode_dialog_0".equals(tag)) {
          return new ValidityModeDialogBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_select_validity_mode_dialog is invalid. Received: " + tag);
      }
      // Index 449; SendEmailFragmentImplBinding pairs with the send email fragment.
      case  449: {
        if("layout/ng_send_email_fragment_0".equals(tag)) {
          return new SendEmailFragmentImplBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_send_email_fragment is invalid. Received: " + tag);
      }
      // Index 450; MenuItemLineBinding pairs with the settings menu item layout, and 450 is the
      // top of block 8.
      case  450: {
        if("layout/ng_settings_menu_item_layout_0".equals(tag)) {
          return new MenuItemLineBinding(bindingComponent, child);
        }
        throw new IllegalArgumentException("The tag for ng_settings_menu_item_layout is invalid. Received: " + tag);
      }
    }
    // Only reached for an index outside 401 to 450, which getDataBinder never sends here.
    return null;
  }

  // Turns a layout id and its tag into the matching generated binding for the layouts in the
  // 451 to 500 range.

    private final ViewDataBinding createBindingForLayout4(DataBindingComponent component, View view, int layoutId, Object tag) {
        // Indexes 451 to 500 reach this switch since (451 - 1) / 50 and (500 - 1) / 50 are both 9;
        // the classes below are named by full package path instead of imports.
        switch(layoutId) {
                // Index 451; settlement time axis layout.
                case 451: {
                    if ("layout/ng_settlement_time_axis_layout_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SettlementTimeAxisLayoutBinding(component, view);
                    }
                    // A non-matching tag throws; written by full path or not, the class is only
                    // constructed after the tag matches.
                    throw new IllegalArgumentException("The tag for ng_settlement_time_axis_layout is invalid. Received: " + tag);
                }
                // Index 452; settlement time tips item, separate from ng_bussiness_tip_fragment at
                // 46, which builds SettlementTimeTipsBinding.
                case 452: {
                    if ("layout/ng_settlement_time_tips_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SettlementTimeTipsItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_settlement_time_tips_item is invalid. Received: " + tag);
                }
                // Index 453; the tag keeps the layout's bussiness spelling.
                case 453: {
                    if ("layout/ng_shop_and_group_bussiness_tip_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.ShopAndGroupBussinessTipItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_shop_and_group_bussiness_tip_item is invalid. Received: " + tag);
                }
                // Index 454; shop and group divide item.
                case 454: {
                    if ("layout/ng_shop_and_group_divide_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.ShopAndGroupDivideItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_shop_and_group_divide_item is invalid. Received: " + tag);
                }
                // Index 455; shop and group info common item.
                case 455: {
                    if ("layout/ng_shop_and_group_info_common_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.ShopAndGroupInfoCommonItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_shop_and_group_info_common_item is invalid. Received: " + tag);
                }
                // Index 456; shop and group info fragment.
                case 456: {
                    if ("layout/ng_shop_and_group_info_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.ShopAndGroupInfoFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_shop_and_group_info_fragment is invalid. Received: " + tag);
                }
                // Index 457; shop and group info header item.
                case 457: {
                    if ("layout/ng_shop_and_group_info_header_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.ShopAndGroupInfoHeaderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_shop_and_group_info_header_item is invalid. Received: " + tag);
                }
                // Index 458; SingleTextViewBindingImpl pairs with the shop and group info tips
                // item.
                case 458: {
                    if ("layout/ng_shop_and_group_info_tips_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SingleTextViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_shop_and_group_info_tips_item is invalid. Received: " + tag);
                }
                // Index 459; shop logo preview fragment.
                case 459: {
                    if ("layout/ng_shop_logo_preview_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.ShopLogoPreviewFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_shop_logo_preview_fragment is invalid. Received: " + tag);
                }
                // Index 460; DishCategoryFragmentBindingImpl pairs with the side dish lib
                // fragment.
                case 460: {
                    if ("layout/ng_side_dish_lib_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.DishCategoryFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_side_dish_lib_fragment is invalid. Received: " + tag);
                }
                // Index 461; single sale item.
                case 461: {
                    if ("layout/ng_single_sale_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SingleSaleItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_single_sale_item is invalid. Received: " + tag);
                }
                // Index 462; single select fragment.
                case 462: {
                    if ("layout/ng_single_select_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SingleSelectFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_single_select_fragment is invalid. Received: " + tag);
                }
                // Index 463; smart table fragment.
                case 463: {
                    if ("layout/ng_smart_table_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SmartTableFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_smart_table_fragment is invalid. Received: " + tag);
                }
                // Index 464; sort fragment.
                case 464: {
                    if ("layout/ng_sort_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SortFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_sort_fragment is invalid. Received: " + tag);
                }
                // Index 465; LinkDishParamsBindingImpl pairs with the spec link dish item.
                case 465: {
                    if ("layout/ng_spec_link_dish_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.LinkDishParamsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_spec_link_dish_item is invalid. Received: " + tag);
                }
                // Index 466; LinkTitleBindingImpl pairs with the spec link dish title item.
                case 466: {
                    if ("layout/ng_spec_link_dish_title_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.LinkTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_spec_link_dish_title_item is invalid. Received: " + tag);
                }
                // Index 467; spec multi price item.
                case 467: {
                    if ("layout/ng_spec_multi_price_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SpecMultiPriceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_spec_multi_price_item is invalid. Received: " + tag);
                }
                // Index 468; store params box detail fragment.
                case 468: {
                    if ("layout/ng_store_params_box_detail_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.StoreParamsBoxDetailFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_store_params_box_detail_fragment is invalid. Received: " + tag);
                }
                // Index 469; store params box detail item.
                case 469: {
                    if ("layout/ng_store_params_box_detail_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.StoreParamsBoxDetailItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_store_params_box_detail_item is invalid. Received: " + tag);
                }
                // Index 470; store params category.
                case 470: {
                    if ("layout/ng_store_params_category_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.StoreParamsCategoryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_store_params_category is invalid. Received: " + tag);
                }
                // Index 471; store params item.
                case 471: {
                    if ("layout/ng_store_params_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.StoreParamsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_store_params_item is invalid. Received: " + tag);
                }
                // Index 472; store params setting fragment.
                case 472: {
                    if ("layout/ng_store_params_setting_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.StoreParamsSettingFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_store_params_setting_fragment is invalid. Received: " + tag);
                }
                // Index 473; the tab variant of the store params setting fragment at 472.
                case 473: {
                    if ("layout/ng_store_params_setting_tab_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.StoreParamsSettingTabFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_store_params_setting_tab_fragment is invalid. Received: " + tag);
                }
                // Index 474; store switch item.
                case 474: {
                    if ("layout/ng_store_switch_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.StoreSwitchItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_store_switch_item is invalid. Received: " + tag);
                }
                // Index 475; SubItemBinding pairs with ng_sub_item.
                case 475: {
                    if ("layout/ng_sub_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SubItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_sub_item is invalid. Received: " + tag);
                }
                // Index 476; SubItemAddTextBindingImpl pairs with ng_sub_item_add.
                case 476: {
                    if ("layout/ng_sub_item_add_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SubItemAddTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_sub_item_add is invalid. Received: " + tag);
                }
                // Index 477; DialogBinding pairs with the sub list dialog.
                case 477: {
                    if ("layout/ng_sub_list_dialog_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.DialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_sub_list_dialog is invalid. Received: " + tag);
                }
                // Index 478; survey item.
                case 478: {
                    if ("layout/ng_survey_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SurveyItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_survey_item is invalid. Received: " + tag);
                }
                // Index 479; SurveysBinding pairs with the surveys layout.
                case 479: {
                    if ("layout/ng_surveys_layout_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SurveysBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_surveys_layout is invalid. Received: " + tag);
                }
                // Index 480; switch dialog.
                case 480: {
                    if ("layout/ng_switch_dialog_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SwitchDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_switch_dialog is invalid. Received: " + tag);
                }
                // Index 481; TableAreaEditBinding pairs with the table area edit fragment.
                case 481: {
                    if ("layout/ng_table_area_edit_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableAreaEditBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_area_edit_fragment is invalid. Received: " + tag);
                }
                // Index 482; TableAreaBinding pairs with the table area fragment.
                case 482: {
                    if ("layout/ng_table_area_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableAreaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_area_fragment is invalid. Received: " + tag);
                }
                // Index 483; table area rank fragment.
                case 483: {
                    if ("layout/ng_table_area_rank_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableAreaRankFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_area_rank_fragment is invalid. Received: " + tag);
                }
                // Index 484; TableCodeSettingBindingImpl pairs with
                // ng_table_batch_add_table_fragment, unlike the lb layout at 321.
                case 484: {
                    if ("layout/ng_table_batch_add_table_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableCodeSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_batch_add_table_fragment is invalid. Received: " + tag);
                }
                // Index 485; table batch set men code fragment.
                case 485: {
                    if ("layout/ng_table_batch_set_men_code_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableBatchSetMenCodeFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_batch_set_men_code_fragment is invalid. Received: " + tag);
                }
                // Index 486; TableBatchSetMenCodeHeadBindingImpl pairs with the head layout.
                case 486: {
                    if ("layout/ng_table_batch_set_men_code_head_layout_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableBatchSetMenCodeHeadBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_batch_set_men_code_head_layout is invalid. Received: " + tag);
                }
                // Index 487; TableBatchSetMenCodeItemBindingImpl pairs with the item layout.
                case 487: {
                    if ("layout/ng_table_batch_set_men_code_item_layout_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableBatchSetMenCodeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_batch_set_men_code_item_layout is invalid. Received: " + tag);
                }
                // Index 488; table bottom message dialog.
                case 488: {
                    if ("layout/ng_table_bottom_msg_dialog_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableBottomMsgDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_bottom_msg_dialog is invalid. Received: " + tag);
                }
                // Index 489; TableMnemonicCodeBindingImpl pairs with ng_table_fragment_add_table,
                // while the lb layout at 322 gets AddTableFragmentBindingImpl.
                case 489: {
                    if ("layout/ng_table_fragment_add_table_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableMnemonicCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_fragment_add_table is invalid. Received: " + tag);
                }
                // Index 490; TableContentBindingImpl pairs with
                // ng_table_fragment_batch_delete_table.
                case 490: {
                    if ("layout/ng_table_fragment_batch_delete_table_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_fragment_batch_delete_table is invalid. Received: " + tag);
                }
                // Index 491; TableTypeBindingImpl pairs with ng_table_fragment_edit_table, while
                // the lb layout at 324 gets TableNameLimitBinding.
                case 491: {
                    if ("layout/ng_table_fragment_edit_table_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_fragment_edit_table is invalid. Received: " + tag);
                }
                // Index 492; UnluckyNumbersBindingImpl pairs with the select unlucky numbers
                // layout.
                case 492: {
                    if ("layout/ng_table_fragment_select_unlucky_numbers_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.UnluckyNumbersBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_fragment_select_unlucky_numbers is invalid. Received: " + tag);
                }
                // Index 493; TableSortBindingImpl pairs with the table sort layout.
                case 493: {
                    if ("layout/ng_table_fragment_table_sort_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableSortBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_fragment_table_sort is invalid. Received: " + tag);
                }
                // Index 494; GenerateMenCodeBindingImpl pairs with the generate men code fragment.
                case 494: {
                    if ("layout/ng_table_generate_men_code_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.GenerateMenCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_generate_men_code_fragment is invalid. Received: " + tag);
                }
                // Index 495; TableManagerBindingImpl pairs with ng_table_manager_fragment, while
                // the lb layout at 325 uses TableManagerFragmentBindingImpl.
                case 495: {
                    if ("layout/ng_table_manager_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_manager_fragment is invalid. Received: " + tag);
                }
                // Index 496; TableSelectBindingImpl pairs with the table select fragment.
                case 496: {
                    if ("layout/ng_table_select_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TableSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_select_fragment is invalid. Received: " + tag);
                }
                // Index 497; RecyclerBindingImpl pairs with the select table area fragment.
                case 497: {
                    if ("layout/ng_table_select_table_area_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.RecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_table_select_table_area_fragment is invalid. Received: " + tag);
                }
                // Index 498; ParameterItemBinding pairs with ng_tag_item.
                case 498: {
                    if ("layout/ng_tag_item_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.ParameterItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_tag_item is invalid. Received: " + tag);
                }
                // Index 499; SingleRecyclerBinding pairs with the tag main fragment.
                case 499: {
                    if ("layout/ng_tag_main_fragment_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.SingleRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_tag_main_fragment is invalid. Received: " + tag);
                }
                // Index 500; the full path names the same TaxRateBinding class as the import, and
                // 500 ends block 9.
                case 500: {
                    if ("layout/ng_tax_rate_0".equals(tag)) {
                        return new com.sankuai.ngboss.databinding.TaxRateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ng_tax_rate is invalid. Received: " + tag);
                }
        }
        // Only reached for an index outside 451 to 500, which getDataBinder never sends here.
        return null;
    }


  /**
   * Block 10 helper: (501 - 1) / 50 = 10 and (540 - 1) / 50 = 10. Indexes 501 to 524 come from
   * registerMoreLayoutIds' AppResources.LayoutIds puts, and 525 to 540 from its R.layout puts;
   * both sets use the same tag check and throw on a mismatch.
   */
  private final ViewDataBinding createBinding501To550(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 501; time interval settings.
      case 501: {
        if ("layout/ng_time_interval_settings_0".equals(tag)) {
          return new TimeIntervalSettingsViewBinding(component, view);
        }
        // A tag for another layout throws here, as in every other helper.
        throw new IllegalArgumentException("The tag for ng_time_interval_settings is invalid. Received: " + tag);
      }
      // Index 502; time multi dish view.
      case 502: {
        if ("layout/ng_time_multi_dish_view_0".equals(tag)) {
          return new TimeMultiDishBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_time_multi_dish_view is invalid. Received: " + tag);
      }
      // Index 503; time multi price item.
      case 503: {
        if ("layout/ng_time_multi_price_item_0".equals(tag)) {
          return new TimeMultiPriceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_time_multi_price_item is invalid. Received: " + tag);
      }
      // Index 504; time multi price view.
      case 504: {
        if ("layout/ng_time_multi_price_view_0".equals(tag)) {
          return new TimeMultiPriceViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_time_multi_price_view is invalid. Received: " + tag);
      }
      // Index 505; TitleBindingImpl pairs with ng_title_item.
      case 505: {
        if ("layout/ng_title_item_0".equals(tag)) {
          return new TitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_title_item is invalid. Received: " + tag);
      }
      // Index 506; WechatUnbindBindingImpl pairs with the unbind wechat dialog.
      case 506: {
        if ("layout/ng_unbind_wechat_dialog_0".equals(tag)) {
          return new WechatUnbindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_unbind_wechat_dialog is invalid. Received: " + tag);
      }
      // Index 507; OtherPriceItemBindingImpl2 pairs with the unify price item.
      case 507: {
        if ("layout/ng_unify_price_item_0".equals(tag)) {
          return new OtherPriceItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_unify_price_item is invalid. Received: " + tag);
      }
      // Index 508; MultiPriceBindingImpl pairs with the update multi price item.
      case 508: {
        if ("layout/ng_update_multi_price_item_0".equals(tag)) {
          return new MultiPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_update_multi_price_item is invalid. Received: " + tag);
      }
      // Index 509; update rate fragment.
      case 509: {
        if ("layout/ng_update_rate_fragment_0".equals(tag)) {
          return new UpdateRateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_update_rate_fragment is invalid. Received: " + tag);
      }
      // Index 510; UpgradeBannerBindingImpl pairs with the upgrade dialog.
      case 510: {
        if ("layout/ng_upgrade_dialog_0".equals(tag)) {
          return new UpgradeBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_upgrade_dialog is invalid. Received: " + tag);
      }
      // Index 511; UserCenterBinding2 pairs with ng_usercenter_fragment.
      case 511: {
        if ("layout/ng_usercenter_fragment_0".equals(tag)) {
          return new UserCenterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_usercenter_fragment is invalid. Received: " + tag);
      }
      // Index 512; RefreshLoadingBinding pairs with the video loading layout.
      case 512: {
        if ("layout/ng_video_loading_0".equals(tag)) {
          return new RefreshLoadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_video_loading is invalid. Received: " + tag);
      }
      // Index 513; RefreshLoadingAltBinding pairs with the video refresh layout.
      case 513: {
        if ("layout/ng_video_refresh_layout_0".equals(tag)) {
          return new RefreshLoadingAltBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_video_refresh_layout is invalid. Received: " + tag);
      }
      // Index 514; NormalTipBinding pairs with the video status layout.
      case 514: {
        if ("layout/ng_video_status_layout_0".equals(tag)) {
          return new NormalTipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_video_status_layout is invalid. Received: " + tag);
      }
      // Index 515; landscape video layout, separate from the portrait one at 516.
      case 515: {
        if ("layout/ng_video_view_layout_landscape_0".equals(tag)) {
          return new LandscapeVideoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_video_view_layout_landscape is invalid. Received: " + tag);
      }
      // Index 516; portrait video layout.
      case 516: {
        if ("layout/ng_video_view_layout_portrait_0".equals(tag)) {
          return new PortraitVideoLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_video_view_layout_portrait is invalid. Received: " + tag);
      }
      // Index 517; ImageRefreshBinding pairs with the video wifi layout.
      case 517: {
        if ("layout/ng_video_wifi_0".equals(tag)) {
          return new ImageRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_video_wifi is invalid. Received: " + tag);
      }
      // Index 518; DateSwitchBinding pairs with the wheel day header dialog.
      case 518: {
        if ("layout/ng_wheel_day_header_dialog_0".equals(tag)) {
          return new DateSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_wheel_day_header_dialog is invalid. Received: " + tag);
      }
      // Index 519; WorkBenchCardNameBinding pairs with the work bench card layout.
      case 519: {
        if ("layout/ng_work_bench_card_layout_0".equals(tag)) {
          return new WorkBenchCardNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_work_bench_card_layout is invalid. Received: " + tag);
      }
      // Index 520; RecyclerFragmentBinding pairs with the work bench fragment.
      case 520: {
        if ("layout/ng_work_bench_fragment_0".equals(tag)) {
          return new RecyclerFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_work_bench_fragment is invalid. Received: " + tag);
      }
      // Index 521; ImageItemBinding pairs with the work bench header item layout.
      case 521: {
        if ("layout/ng_work_bench_header_item_layout_0".equals(tag)) {
          return new ImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_work_bench_header_item_layout is invalid. Received: " + tag);
      }
      // Index 522; work bench header layout.
      case 522: {
        if ("layout/ng_work_bench_header_layout_0".equals(tag)) {
          return new WorkBenchHeaderLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_work_bench_header_layout is invalid. Received: " + tag);
      }
      // Index 523; HomeEmptyEditBinding pairs with the work bench header single layout.
      case 523: {
        if ("layout/ng_work_bench_header_single_layout_0".equals(tag)) {
          return new HomeEmptyEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_work_bench_header_single_layout is invalid. Received: " + tag);
      }
      // Index 524; WorkBenchPagerLayoutBinding pairs with the work bench single fragment, the last
      // AppResources.LayoutIds entry.
      case 524: {
        if ("layout/ng_work_bench_single_fragment_0".equals(tag)) {
          return new WorkBenchPagerLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_work_bench_single_fragment is invalid. Received: " + tag);
      }
      // Index 525, the first of the R.layout entries; its tag has no ng_ prefix because the layout
      // name has none.
      case 525: {
        if ("layout/fragment_dish_specs_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.FragmentDishSpecsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dish_specs is invalid. Received: " + tag);
      }
      // Index 526; this tax rate template layout is separate from ng_rate_template_select_fragment
      // at 432.
      case 526: {
        if ("layout/fragment_tax_rate_template_select_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.FragmentTaxRateTemplateSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tax_rate_template_select is invalid. Received: " + tag);
      }
      // Index 527; IncomeExpenseBindingImpl pairs with the account book income expense layout.
      case 527: {
        if ("layout/ng_account_book_income_expense_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.IncomeExpenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_account_book_income_expense is invalid. Received: " + tag);
      }
      // Index 528; ClassifyPickerBindingImpl pairs with the classify picker dialog.
      case 528: {
        if ("layout/ng_classify_picker_dialog_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.ClassifyPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_classify_picker_dialog is invalid. Received: " + tag);
      }
      // Index 529; DishCategoryDetailBinding pairs with the dish category detail fragment.
      case 529: {
        if ("layout/ng_dish_category_detail_fragment_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.DishCategoryDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_category_detail_fragment is invalid. Received: " + tag);
      }
      // Index 530; DishParameterCategoryBinding pairs with the dish parameter category layout.
      case 530: {
        if ("layout/ng_dish_parameter_category_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.DishParameterCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_dish_parameter_category is invalid. Received: " + tag);
      }
      // Index 531; ImFragmentBindingImpl pairs with ng_im_fragment, separate from
      // ng_im_home_fragment at 308.
      case 531: {
        if ("layout/ng_im_fragment_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.ImFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_im_fragment is invalid. Received: " + tag);
      }
      // Index 532; ItemDishUnitBinding pairs with ng_item_dish_unit.
      case 532: {
        if ("layout/ng_item_dish_unit_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.ItemDishUnitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_item_dish_unit is invalid. Received: " + tag);
      }
      // Index 533; list empty layout, separate from ng_common_empty_layout at 70.
      case 533: {
        if ("layout/ng_list_empty_layout_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.NgListEmptyLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_list_empty_layout is invalid. Received: " + tag);
      }
      // Index 534; FragmentMerchantInfoBindingImpl pairs with the merchant info fragment.
      case 534: {
        if ("layout/ng_merchant_info_fragment_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.FragmentMerchantInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_merchant_info_fragment is invalid. Received: " + tag);
      }
      // Index 535; ShopInfoBindingImpl pairs with the shop info item.
      case 535: {
        if ("layout/ng_shop_info_item_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.ShopInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_shop_info_item is invalid. Received: " + tag);
      }
      // Index 536; PlaceholderBindingImpl pairs with the shop info placeholder.
      case 536: {
        if ("layout/ng_shop_info_placeholder_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.PlaceholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_shop_info_placeholder is invalid. Received: " + tag);
      }
      // Index 537; ue loading layout.
      case 537: {
        if ("layout/ng_ue_loading_layout_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.NgUeLoadingLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_ue_loading_layout is invalid. Received: " + tag);
      }
      // Index 538; DisplayCategoryDetailBinding pairs with ng_display_category_detail.
      case 538: {
        if ("layout/ng_display_category_detail_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.DisplayCategoryDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_display_category_detail is invalid. Received: " + tag);
      }
      // Index 539; DisplayCategoryEntranceBinding pairs with ng_display_category_entrance.
      case 539: {
        if ("layout/ng_display_category_entrance_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.DisplayCategoryEntranceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ng_display_category_entrance is invalid. Received: " + tag);
      }
      // Index 540, the highest index the table stores; its tag has no ng_ prefix.
      case 540: {
        if ("layout/mrn_container_item_0".equals(tag)) {
          return new com.sankuai.ngboss.databinding.MrnContainerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mrn_container_item is invalid. Received: " + tag);
      }
      // Ids 541 to 550 fall in this block but have no layout, so they yield null.
      default:
        return null;
    }
  }

  /**
   * Entry point for one root view. It reads the index for layoutId and returns null for a layout
   * not in the table. For a known layout it requires a non-null tag and hands off to the helper
   * for the index's block of 50. That helper returns the binding or throws
   * IllegalArgumentException on a wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key never put, so a layout this mapper does not know
    // gives 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Every stored index is at least 1, so this test separates known layouts from the 0 of a
    // missing key.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views of unknown layouts are not
      // required to have one.
      final Object tag = view.getTag();
      // A null tag is rejected here, before dispatch, so the helpers never compare against null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles one block of 50 localized layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Indexes 1 to 50, since (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0:
          return createBinding(component, view, localizedLayoutId, tag);
        // Indexes 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1:
          return createBinding2(component, view, localizedLayoutId, tag);
        // Indexes 101 to 150.
        case 2:
          return createBinding3(component, view, localizedLayoutId, tag);
        // Indexes 151 to 200; this helper's name does not carry its block number.
        case 3:
          return createBindingForLayout(component, view, localizedLayoutId, tag);
        // Indexes 201 to 250.
        case 4:
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        // Indexes 251 to 300, as the helper's name says.
        case 5:
          return getDataBinderForLayouts251To300(component, view, localizedLayoutId, tag);
        // Indexes 301 to 350.
        case 6:
          return createBindingForLayout2(component, view, localizedLayoutId, tag);
        // Indexes 351 to 400.
        case 7:
          return createBindingForLayout3(component, view, localizedLayoutId, tag);
        // Indexes 401 to 450.
        case 8:
          return createBinding5(component, view, localizedLayoutId, tag);
        // Indexes 451 to 500.
        case 9:
          return createBindingForLayout4(component, view, localizedLayoutId, tag);
        // Indexes 501 to 550, of which only 501 to 540 are stored; e.g. 540 gives 539 / 50 = 10.
        case 10:
          return createBinding501To550(component, view, localizedLayoutId, tag);
        // A block number of 11 or more needs an index above 550, and none is stored, so with this
        // table the switch does not reach here; it would fall to return null.
        default:
          break;
      }
    }
    // Reached for a layout id missing from the table, and also after the default break above.
    return null;
  }

  /**
   * Array form of getDataBinder. It returns null for a null or empty array. For a layout in the
   * table it requires the first view to have a tag and throws if it does not. No branch here
   * constructs a binding, so each path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so views[0] below is never read from an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view form, with 0 for an unknown layout.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether or not the layout is in the table.
    return null;
  }

  /**
   * Builds a new list on each call with four mappers in a fixed order: the library's base adapters
   * mapper, then the baselibrary, knb and widgets module mappers.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four adds below, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The base adapters mapper from the data binding library itself goes first.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The baselibrary module's mapper.
    result.add(new com.sankuai.ngboss.baselibrary.DataBinderMapperImpl());
    // The knb module's mapper.
    result.add(new com.sankuai.ngboss.knb.DataBinderMapperImpl());
    // The widgets module's mapper.
    result.add(new com.sankuai.ngboss.widgets.DataBinderMapperImpl());
    // A fresh list each call, so a caller that changes it does not change what later calls return.
    return result;
  }

  /**
   * Maps each layout resource id to a fixed small index (1 to 524) for the generated binding of that
   * layout. The table is only filled by the two registration methods below, and the layouts appear
   * in those methods in alphabetical order of their names.
   */
    // Layout resource id -> index of the generated binding for that layout.

    private static void registerLayoutIds() {
        // Index 1; each index in this method is one more than the one before, from 1 to 500, with
        // no gaps.
        layoutIds.put(AppResources.LayoutIds.ng_account_book_category_edit_dialog, 1);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_category_manage_edit_dialog, 2);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_category_manage_fragment, 3);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_category_manage_header, 4);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_category_manage_item, 5);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_empty, 6);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_home_footer, 7);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_home_fragment, 8);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_home_header, 9);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_home_information_header, 10);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_home_item, 11);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_home_stick_header, 12);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_hq_home_footer, 13);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_hq_home_fragment, 14);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_hq_home_header, 15);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_hq_item, 16);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_information_header_inout, 17);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_information_header_loan, 18);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_list_dialog, 19);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_rule_sort, 20);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_sub_item_sort_fragment, 21);
        layoutIds.put(AppResources.LayoutIds.ng_account_book_welcome, 22);
        layoutIds.put(AppResources.LayoutIds.ng_account_edit_fragment, 23);
        layoutIds.put(AppResources.LayoutIds.ng_account_management_fragment, 24);
        layoutIds.put(AppResources.LayoutIds.ng_account_resale_dialog, 25);
        layoutIds.put(AppResources.LayoutIds.ng_add_rule_item, 26);
        layoutIds.put(AppResources.LayoutIds.ng_adjust_order_dialog, 27);
        layoutIds.put(AppResources.LayoutIds.ng_alert_dialog, 28);
        layoutIds.put(AppResources.LayoutIds.ng_auth_verify_fragment, 29);
        layoutIds.put(AppResources.LayoutIds.ng_base_department, 30);
        layoutIds.put(AppResources.LayoutIds.ng_base_dish_menu_fragment, 31);
        layoutIds.put(AppResources.LayoutIds.ng_base_dish_params_fragment, 32);
        layoutIds.put(AppResources.LayoutIds.ng_base_promotion_show_fragment, 33);
        layoutIds.put(AppResources.LayoutIds.ng_base_state_view, 34);
        layoutIds.put(AppResources.LayoutIds.ng_base_tax_rate_item, 35);
        layoutIds.put(AppResources.LayoutIds.ng_boss_dialog_date_duration, 36);
        layoutIds.put(AppResources.LayoutIds.ng_boss_dialog_time_duration, 37);
        layoutIds.put(AppResources.LayoutIds.ng_boss_dialog_time_filter, 38);
        layoutIds.put(AppResources.LayoutIds.ng_boss_wheel_date_duration_dialog, 39);
        layoutIds.put(AppResources.LayoutIds.ng_boss_wheel_single_date_duration_dialog, 40);
        layoutIds.put(AppResources.LayoutIds.ng_box_category_dialog, 41);
        layoutIds.put(AppResources.LayoutIds.ng_break_even_settings, 42);
        layoutIds.put(AppResources.LayoutIds.ng_break_even_settings_head_item, 43);
        layoutIds.put(AppResources.LayoutIds.ng_break_even_settings_manual_item, 44);
        layoutIds.put(AppResources.LayoutIds.ng_browse_single_line_view, 45);
        layoutIds.put(AppResources.LayoutIds.ng_bussiness_tip_fragment, 46);
        layoutIds.put(AppResources.LayoutIds.ng_category_discount_edit_fragment, 47);
        layoutIds.put(AppResources.LayoutIds.ng_category_discount_item, 48);
        layoutIds.put(AppResources.LayoutIds.ng_category_discount_title, 49);
        // Index 50, the last that (index - 1) / 50 maps to block 0 and createBinding.
        layoutIds.put(AppResources.LayoutIds.ng_category_discount_top_item, 50);
        // Index 51 starts block 1: (51 - 1) / 50 = 1 routes it to createBinding2.
        layoutIds.put(AppResources.LayoutIds.ng_category_icon_gif_preview_fragment, 51);
        layoutIds.put(AppResources.LayoutIds.ng_category_icon_preview_fragment, 52);
        layoutIds.put(AppResources.LayoutIds.ng_category_item_view, 53);
        layoutIds.put(AppResources.LayoutIds.ng_category_manager_fragment, 54);
        layoutIds.put(AppResources.LayoutIds.ng_category_selected_item, 55);
        layoutIds.put(AppResources.LayoutIds.ng_category_selected_item_title, 56);
        layoutIds.put(AppResources.LayoutIds.ng_category_selected_popwindow, 57);
        layoutIds.put(AppResources.LayoutIds.ng_category_show_view, 58);
        layoutIds.put(AppResources.LayoutIds.ng_change_account_name_fragment, 59);
        layoutIds.put(AppResources.LayoutIds.ng_choose_params_category_fragment, 60);
        layoutIds.put(AppResources.LayoutIds.ng_choose_role_fragment, 61);
        layoutIds.put(AppResources.LayoutIds.ng_choose_role_item, 62);
        layoutIds.put(AppResources.LayoutIds.ng_choose_store_fragment, 63);
        layoutIds.put(AppResources.LayoutIds.ng_city_item, 64);
        layoutIds.put(AppResources.LayoutIds.ng_classify_view_layout, 65);
        layoutIds.put(AppResources.LayoutIds.ng_code_pay_fragment, 66);
        layoutIds.put(AppResources.LayoutIds.ng_comment_cell, 67);
        layoutIds.put(AppResources.LayoutIds.ng_comment_edit_fragment, 68);
        layoutIds.put(AppResources.LayoutIds.ng_comment_setting_fragment, 69);
        layoutIds.put(AppResources.LayoutIds.ng_common_empty_layout, 70);
        layoutIds.put(AppResources.LayoutIds.ng_common_list_layout, 71);
        layoutIds.put(AppResources.LayoutIds.ng_common_list_save_layout, 72);
        layoutIds.put(AppResources.LayoutIds.ng_coupon_remind_dialog, 73);
        layoutIds.put(AppResources.LayoutIds.ng_custom_service_view, 74);
        layoutIds.put(AppResources.LayoutIds.ng_department, 75);
        layoutIds.put(AppResources.LayoutIds.ng_department_select_fragment, 76);
        layoutIds.put(AppResources.LayoutIds.ng_department_tax_rate, 77);
        layoutIds.put(AppResources.LayoutIds.ng_dish_add_fragment, 78);
        layoutIds.put(AppResources.LayoutIds.ng_dish_add_spec_cell, 79);
        layoutIds.put(AppResources.LayoutIds.ng_dish_add_spec_title, 80);
        layoutIds.put(AppResources.LayoutIds.ng_dish_association_item, 81);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_classification_edit_fragment, 82);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_classification_item, 83);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_classification_manage_fragment, 84);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_menu_create_edit_dish_item, 85);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_menu_create_edit_fragment, 86);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_menu_create_edit_header, 87);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_menu_detail_dish_item, 88);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_menu_detail_fragment, 89);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_menu_detail_header, 90);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_menu_manage_fragment, 91);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_menu_manage_item, 92);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_menu_publish_detail_fragment, 93);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_menu_publish_list_footer_item, 94);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_menu_publish_list_fragment, 95);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_menu_publish_list_item, 96);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_menu_second_category_item, 97);
        layoutIds.put(AppResources.LayoutIds.ng_dish_banquet_menu_sort_fragment, 98);
        layoutIds.put(AppResources.LayoutIds.ng_dish_browse_fragment, 99);
        // Index 100 ends block 1.
        layoutIds.put(AppResources.LayoutIds.ng_dish_category_child_item, 100);
        // Index 101 starts block 2 and createBinding3.
        layoutIds.put(AppResources.LayoutIds.ng_dish_category_editor_fragment, 101);
        layoutIds.put(AppResources.LayoutIds.ng_dish_category_group_item, 102);
        layoutIds.put(AppResources.LayoutIds.ng_dish_category_layout, 103);
        layoutIds.put(AppResources.LayoutIds.ng_dish_category_look_fragment, 104);
        layoutIds.put(AppResources.LayoutIds.ng_dish_category_manage_fragment, 105);
        layoutIds.put(AppResources.LayoutIds.ng_dish_category_select_item, 106);
        layoutIds.put(AppResources.LayoutIds.ng_dish_category_sort_fragment, 107);
        layoutIds.put(AppResources.LayoutIds.ng_dish_category_source_pop, 108);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_browse_fragment, 109);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_fixed_group_content_item, 110);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_fixed_group_item, 111);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_fixed_group_item_with_price, 112);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_fixed_group_update_fragment, 113);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_group_linear_item, 114);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_group_manager_fragment, 115);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_group_more_item, 116);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_group_sort_fragment, 117);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_group_title_item, 118);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_group_type_select_pop, 119);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_mnmonic_line_layout, 120);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_optional_group_content_item, 121);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_optional_group_item, 122);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_optional_group_set_item, 123);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_optional_group_update_fragment, 124);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_optional_set_fragment, 125);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_set_tips, 126);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_sku_sort_fragment, 127);
        layoutIds.put(AppResources.LayoutIds.ng_dish_combo_update_fragment, 128);
        layoutIds.put(AppResources.LayoutIds.ng_dish_content_binder_item, 129);
        layoutIds.put(AppResources.LayoutIds.ng_dish_display_category_create_fragment, 130);
        layoutIds.put(AppResources.LayoutIds.ng_dish_display_category_create_header_item, 131);
        layoutIds.put(AppResources.LayoutIds.ng_dish_display_category_create_or_edit_dish_item, 132);
        layoutIds.put(AppResources.LayoutIds.ng_dish_display_category_detail_dish_item, 133);
        layoutIds.put(AppResources.LayoutIds.ng_dish_display_category_detail_header_item, 134);
        layoutIds.put(AppResources.LayoutIds.ng_dish_display_category_edit_header_item, 135);
        layoutIds.put(AppResources.LayoutIds.ng_dish_display_category_setting_fragment, 136);
        layoutIds.put(AppResources.LayoutIds.ng_dish_display_category_setting_item, 137);
        layoutIds.put(AppResources.LayoutIds.ng_dish_home_batch_popwindow, 138);
        layoutIds.put(AppResources.LayoutIds.ng_dish_icon_preview_fragment, 139);
        layoutIds.put(AppResources.LayoutIds.ng_dish_icon_preview_fragment_new, 140);
        layoutIds.put(AppResources.LayoutIds.ng_dish_lunch_box_bg, 141);
        layoutIds.put(AppResources.LayoutIds.ng_dish_lunch_box_item, 142);
        layoutIds.put(AppResources.LayoutIds.ng_dish_lunch_box_setting, 143);
        layoutIds.put(AppResources.LayoutIds.ng_dish_main_fragment, 144);
        layoutIds.put(AppResources.LayoutIds.ng_dish_main_item, 145);
        layoutIds.put(AppResources.LayoutIds.ng_dish_main_manager_item, 146);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_change_barcode_dish_item_layout, 147);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_change_category_list_fragment, 148);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_change_mnemonic_code_list_header_layout, 149);
        // Index 150 ends block 2.
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_change_mnemonic_code_list_item_layout, 150);
        // Index 151 starts block 3, handled by createBindingForLayout.
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_change_price_list_fragment, 151);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_change_price_list_header_layout, 152);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_change_price_list_item_layout, 153);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_item_layout, 154);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_method_select_item, 155);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_recycler_view_fragment, 156);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_set_common_fragment, 157);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_set_method_list_fragment, 158);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_set_method_list_item_layout, 159);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_set_method_list_item_sub_layout, 160);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_set_method_select_fragment, 161);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_set_print_list_fragment, 162);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_set_side_group_item_layout, 163);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_set_side_header_layout, 164);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_set_side_item_layout, 165);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_unify_price, 166);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_updata_discount_fragment, 167);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_update_box_fragment, 168);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_update_inventory_switch_fragment, 169);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_update_sale_state_fragment, 170);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_update_sides_fragment, 171);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_upload_image_item_layout, 172);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_batch_upload_image_list_fragment, 173);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_category_item, 174);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_empty_item, 175);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_fragment, 176);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_item, 177);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_select_fragment, 178);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_select_v2_fragment, 179);
        layoutIds.put(AppResources.LayoutIds.ng_dish_menu_selected_dish_popwindow, 180);
        layoutIds.put(AppResources.LayoutIds.ng_dish_method_category_detail_fragment, 181);
        layoutIds.put(AppResources.LayoutIds.ng_dish_method_category_manager_fragment, 182);
        layoutIds.put(AppResources.LayoutIds.ng_dish_other_price_fragment, 183);
        layoutIds.put(AppResources.LayoutIds.ng_dish_other_price_list_item, 184);
        layoutIds.put(AppResources.LayoutIds.ng_dish_param_content_binder_item, 185);
        layoutIds.put(AppResources.LayoutIds.ng_dish_param_sort_fragment, 186);
        layoutIds.put(AppResources.LayoutIds.ng_dish_photo_introduction, 187);
        layoutIds.put(AppResources.LayoutIds.ng_dish_photo_recognize, 188);
        layoutIds.put(AppResources.LayoutIds.ng_dish_photo_recognize_result, 189);
        layoutIds.put(AppResources.LayoutIds.ng_dish_photo_recognize_result_item, 190);
        layoutIds.put(AppResources.LayoutIds.ng_dish_picture_footer_item, 191);
        layoutIds.put(AppResources.LayoutIds.ng_dish_picture_item, 192);
        layoutIds.put(AppResources.LayoutIds.ng_dish_publish_detail_fragment, 193);
        layoutIds.put(AppResources.LayoutIds.ng_dish_publish_detail_item, 194);
        layoutIds.put(AppResources.LayoutIds.ng_dish_publish_detail_sku_item, 195);
        layoutIds.put(AppResources.LayoutIds.ng_dish_publish_list_fragment, 196);
        layoutIds.put(AppResources.LayoutIds.ng_dish_publish_list_item_layout, 197);
        layoutIds.put(AppResources.LayoutIds.ng_dish_record_fragment, 198);
        layoutIds.put(AppResources.LayoutIds.ng_dish_related_bg, 199);
        // Index 200 ends block 3.
        layoutIds.put(AppResources.LayoutIds.ng_dish_related_item, 200);
        // Index 201 starts block 4, handled by internalGetViewDataBinding4.
        layoutIds.put(AppResources.LayoutIds.ng_dish_rule_type_item, 201);
        layoutIds.put(AppResources.LayoutIds.ng_dish_screen_fragment, 202);
        layoutIds.put(AppResources.LayoutIds.ng_dish_search_fragment, 203);
        layoutIds.put(AppResources.LayoutIds.ng_dish_sell_out_import_fragment, 204);
        layoutIds.put(AppResources.LayoutIds.ng_dish_sell_out_rule, 205);
        layoutIds.put(AppResources.LayoutIds.ng_dish_sell_out_success, 206);
        layoutIds.put(AppResources.LayoutIds.ng_dish_sort_fragment, 207);
        layoutIds.put(AppResources.LayoutIds.ng_dish_sort_item, 208);
        layoutIds.put(AppResources.LayoutIds.ng_dish_spec_browse_fragment, 209);
        layoutIds.put(AppResources.LayoutIds.ng_dish_spec_browse_item, 210);
        layoutIds.put(AppResources.LayoutIds.ng_dish_specs_fragment, 211);
        layoutIds.put(AppResources.LayoutIds.ng_dish_specs_item, 212);
        layoutIds.put(AppResources.LayoutIds.ng_dish_sub_category_select_item, 213);
        layoutIds.put(AppResources.LayoutIds.ng_dish_subcategory_layout, 214);
        layoutIds.put(AppResources.LayoutIds.ng_dish_time_interval_list_fragment, 215);
        layoutIds.put(AppResources.LayoutIds.ng_dish_time_interval_menu_create, 216);
        layoutIds.put(AppResources.LayoutIds.ng_dish_time_interval_menu_detail, 217);
        layoutIds.put(AppResources.LayoutIds.ng_dish_time_interval_menu_dish_item, 218);
        layoutIds.put(AppResources.LayoutIds.ng_dish_time_interval_menu_item, 219);
        layoutIds.put(AppResources.LayoutIds.ng_dish_time_interval_time_item, 220);
        layoutIds.put(AppResources.LayoutIds.ng_dish_unit_content_binder_item, 221);
        layoutIds.put(AppResources.LayoutIds.ng_dish_workbench_item, 222);
        layoutIds.put(AppResources.LayoutIds.ng_double_layer_sort_view, 223);
        layoutIds.put(AppResources.LayoutIds.ng_erestaurant_second_item, 224);
        layoutIds.put(AppResources.LayoutIds.ng_erestaurant_second_single_item, 225);
        layoutIds.put(AppResources.LayoutIds.ng_erestrant_fragment, 226);
        layoutIds.put(AppResources.LayoutIds.ng_erestrant_single_fragment, 227);
        layoutIds.put(AppResources.LayoutIds.ng_expense_meter_view, 228);
        layoutIds.put(AppResources.LayoutIds.ng_food_information_container_fragment, 229);
        layoutIds.put(AppResources.LayoutIds.ng_food_information_item, 230);
        layoutIds.put(AppResources.LayoutIds.ng_food_information_list_bottom, 231);
        layoutIds.put(AppResources.LayoutIds.ng_food_information_list_fragment, 232);
        layoutIds.put(AppResources.LayoutIds.ng_food_information_load_more, 233);
        layoutIds.put(AppResources.LayoutIds.ng_food_information_tab_container, 234);
        layoutIds.put(AppResources.LayoutIds.ng_freeze_account_fragment, 235);
        layoutIds.put(AppResources.LayoutIds.ng_full_free_show_header_view, 236);
        layoutIds.put(AppResources.LayoutIds.ng_full_reduce_exclude_dish_item, 237);
        layoutIds.put(AppResources.LayoutIds.ng_full_reduce_rule_item, 238);
        layoutIds.put(AppResources.LayoutIds.ng_full_reduce_show_dish_num_item, 239);
        layoutIds.put(AppResources.LayoutIds.ng_full_reduce_show_rule_item, 240);
        layoutIds.put(AppResources.LayoutIds.ng_full_reduce_show_title_item, 241);
        layoutIds.put(AppResources.LayoutIds.ng_goods_buy_addition_show_header_view, 242);
        layoutIds.put(AppResources.LayoutIds.ng_goods_buy_single_free_cal_rule_type_view, 243);
        layoutIds.put(AppResources.LayoutIds.ng_goods_buy_single_free_rule_type_view, 244);
        layoutIds.put(AppResources.LayoutIds.ng_goods_discount_dish_item, 245);
        layoutIds.put(AppResources.LayoutIds.ng_goods_discount_fragment, 246);
        layoutIds.put(AppResources.LayoutIds.ng_goods_discount_rule_item, 247);
        layoutIds.put(AppResources.LayoutIds.ng_goods_discount_show_rate_item, 248);
        layoutIds.put(AppResources.LayoutIds.ng_goods_discount_show_title_item, 249);
        // Index 250 ends block 4.
        layoutIds.put(AppResources.LayoutIds.ng_goods_full_reduce_rule_cell, 250);
        // Index 251 starts block 5, handled by getDataBinderForLayouts251To300.
        layoutIds.put(AppResources.LayoutIds.ng_goods_full_reduce_type_view, 251);
        layoutIds.put(AppResources.LayoutIds.ng_goods_package_bargain_goods_itme, 252);
        layoutIds.put(AppResources.LayoutIds.ng_goods_package_bargain_rule_itme, 253);
        layoutIds.put(AppResources.LayoutIds.ng_goods_package_bargain_rule_show_itme, 254);
        layoutIds.put(AppResources.LayoutIds.ng_goods_package_discount_rule_item, 255);
        layoutIds.put(AppResources.LayoutIds.ng_goods_package_reduce_rule_dish_item, 256);
        layoutIds.put(AppResources.LayoutIds.ng_goods_package_rule_show_item, 257);
        layoutIds.put(AppResources.LayoutIds.ng_goods_package_special_rule_dish_item, 258);
        layoutIds.put(AppResources.LayoutIds.ng_goods_special_dish_num_item, 259);
        layoutIds.put(AppResources.LayoutIds.ng_goods_special_fragment, 260);
        layoutIds.put(AppResources.LayoutIds.ng_goods_special_rule_item, 261);
        layoutIds.put(AppResources.LayoutIds.ng_goods_special_show_title_item, 262);
        layoutIds.put(AppResources.LayoutIds.ng_goods_special_title_item, 263);
        layoutIds.put(AppResources.LayoutIds.ng_gua_zhang_use_fragment, 264);
        layoutIds.put(AppResources.LayoutIds.ng_home_auto_renew_img_dialog, 265);
        layoutIds.put(AppResources.LayoutIds.ng_home_auto_renewal_dialog, 266);
        layoutIds.put(AppResources.LayoutIds.ng_home_banner_item_layout, 267);
        layoutIds.put(AppResources.LayoutIds.ng_home_bottom, 268);
        layoutIds.put(AppResources.LayoutIds.ng_home_business_card_layout, 269);
        layoutIds.put(AppResources.LayoutIds.ng_home_business_card_layout_new, 270);
        layoutIds.put(AppResources.LayoutIds.ng_home_cat_layout, 271);
        layoutIds.put(AppResources.LayoutIds.ng_home_chain_card_layout, 272);
        layoutIds.put(AppResources.LayoutIds.ng_home_channel_composition_classify_item, 273);
        layoutIds.put(AppResources.LayoutIds.ng_home_channel_composition_item, 274);
        layoutIds.put(AppResources.LayoutIds.ng_home_channel_legend_item, 275);
        layoutIds.put(AppResources.LayoutIds.ng_home_channel_popup, 276);
        layoutIds.put(AppResources.LayoutIds.ng_home_channel_popup_item, 277);
        layoutIds.put(AppResources.LayoutIds.ng_home_data_banner_layout, 278);
        layoutIds.put(AppResources.LayoutIds.ng_home_data_card_custom_item_layout, 279);
        layoutIds.put(AppResources.LayoutIds.ng_home_data_card_item_layout, 280);
        layoutIds.put(AppResources.LayoutIds.ng_home_data_card_item_layout_new, 281);
        layoutIds.put(AppResources.LayoutIds.ng_home_data_card_layout, 282);
        layoutIds.put(AppResources.LayoutIds.ng_home_dish_sale_rank_classify_item, 283);
        layoutIds.put(AppResources.LayoutIds.ng_home_dish_sale_rank_item, 284);
        layoutIds.put(AppResources.LayoutIds.ng_home_food_info_item, 285);
        layoutIds.put(AppResources.LayoutIds.ng_home_fragment, 286);
        layoutIds.put(AppResources.LayoutIds.ng_home_hot_message_item, 287);
        layoutIds.put(AppResources.LayoutIds.ng_home_hot_messge, 288);
        layoutIds.put(AppResources.LayoutIds.ng_home_menu_card_item_layout, 289);
        layoutIds.put(AppResources.LayoutIds.ng_home_menu_card_layout, 290);
        layoutIds.put(AppResources.LayoutIds.ng_home_mrn_card_error, 291);
        layoutIds.put(AppResources.LayoutIds.ng_home_mrn_card_loading, 292);
        layoutIds.put(AppResources.LayoutIds.ng_home_mrn_container, 293);
        layoutIds.put(AppResources.LayoutIds.ng_home_payment_layout, 294);
        layoutIds.put(AppResources.LayoutIds.ng_home_recommend_item_layout, 295);
        layoutIds.put(AppResources.LayoutIds.ng_home_report_card_item_layout, 296);
        layoutIds.put(AppResources.LayoutIds.ng_home_report_card_layout, 297);
        layoutIds.put(AppResources.LayoutIds.ng_home_saas_notice, 298);
        layoutIds.put(AppResources.LayoutIds.ng_home_saas_notice_item, 299);
        // Index 300 ends block 5.
        layoutIds.put(AppResources.LayoutIds.ng_home_sass_controll_dialog, 300);
        // Index 301 starts block 6, handled by createBindingForLayout2.
        layoutIds.put(AppResources.LayoutIds.ng_home_sass_controll_dialog_item, 301);
        layoutIds.put(AppResources.LayoutIds.ng_home_single_smart_reconciliation_layout, 302);
        layoutIds.put(AppResources.LayoutIds.ng_home_takeaway_dialog, 303);
        layoutIds.put(AppResources.LayoutIds.ng_home_takeaway_dialog_item, 304);
        layoutIds.put(AppResources.LayoutIds.ng_home_takeaway_order_dialog, 305);
        layoutIds.put(AppResources.LayoutIds.ng_home_takeaway_tip_dialog, 306);
        layoutIds.put(AppResources.LayoutIds.ng_im_all_list_fragment, 307);
        layoutIds.put(AppResources.LayoutIds.ng_im_home_fragment, 308);
        layoutIds.put(AppResources.LayoutIds.ng_im_home_pop, 309);
        layoutIds.put(AppResources.LayoutIds.ng_im_home_titlebar_layout, 310);
        layoutIds.put(AppResources.LayoutIds.ng_im_list_item_content, 311);
        layoutIds.put(AppResources.LayoutIds.ng_im_list_item_footer, 312);
        layoutIds.put(AppResources.LayoutIds.ng_im_not_reply_list_fragment, 313);
        layoutIds.put(AppResources.LayoutIds.ng_image_preview_layout, 314);
        layoutIds.put(AppResources.LayoutIds.ng_img_dialog, 315);
        layoutIds.put(AppResources.LayoutIds.ng_lb_business_overview, 316);
        layoutIds.put(AppResources.LayoutIds.ng_lb_home_fragment, 317);
        layoutIds.put(AppResources.LayoutIds.ng_lb_home_menu_card_item_layout, 318);
        layoutIds.put(AppResources.LayoutIds.ng_lb_item_business_overview, 319);
        layoutIds.put(AppResources.LayoutIds.ng_lb_main_fragment, 320);
        // The lb table layouts at 321 to 325 are separate keys from the table layouts at 484 and
        // 489 to 495, so each gets its own index and binding.
        layoutIds.put(AppResources.LayoutIds.ng_lb_table_batch_add_table_fragment, 321);
        layoutIds.put(AppResources.LayoutIds.ng_lb_table_fragment_add_table, 322);
        layoutIds.put(AppResources.LayoutIds.ng_lb_table_fragment_batch_delete_table, 323);
        layoutIds.put(AppResources.LayoutIds.ng_lb_table_fragment_edit_table, 324);
        layoutIds.put(AppResources.LayoutIds.ng_lb_table_manager_fragment, 325);
        layoutIds.put(AppResources.LayoutIds.ng_lb_usercenter_fragment, 326);
        layoutIds.put(AppResources.LayoutIds.ng_lib_box_fragment, 327);
        layoutIds.put(AppResources.LayoutIds.ng_lib_print_framgnet, 328);
        layoutIds.put(AppResources.LayoutIds.ng_lib_specs_fragment, 329);
        layoutIds.put(AppResources.LayoutIds.ng_lib_statistic_tag_fragment, 330);
        layoutIds.put(AppResources.LayoutIds.ng_lib_tag_fragment, 331);
        layoutIds.put(AppResources.LayoutIds.ng_lib_unit_fragment, 332);
        layoutIds.put(AppResources.LayoutIds.ng_line_item, 333);
        layoutIds.put(AppResources.LayoutIds.ng_list_item, 334);
        layoutIds.put(AppResources.LayoutIds.ng_list_item_add, 335);
        layoutIds.put(AppResources.LayoutIds.ng_list_select_fragment, 336);
        layoutIds.put(AppResources.LayoutIds.ng_load_more_item, 337);
        layoutIds.put(AppResources.LayoutIds.ng_login_big_hq_item, 338);
        layoutIds.put(AppResources.LayoutIds.ng_login_divide_item, 339);
        layoutIds.put(AppResources.LayoutIds.ng_login_hq_item, 340);
        layoutIds.put(AppResources.LayoutIds.ng_login_hq_poi_item, 341);
        layoutIds.put(AppResources.LayoutIds.ng_login_poi_item, 342);
        layoutIds.put(AppResources.LayoutIds.ng_login_poi_list, 343);
        layoutIds.put(AppResources.LayoutIds.ng_lunch_box_link_dish_item, 344);
        layoutIds.put(AppResources.LayoutIds.ng_main_fragment, 345);
        layoutIds.put(AppResources.LayoutIds.ng_menu_category_edit_item, 346);
        layoutIds.put(AppResources.LayoutIds.ng_menu_category_fragment, 347);
        layoutIds.put(AppResources.LayoutIds.ng_menu_category_item, 348);
        layoutIds.put(AppResources.LayoutIds.ng_menu_category_normal_item, 349);
        // Index 350 ends block 6.
        layoutIds.put(AppResources.LayoutIds.ng_menu_dish_list_fragment, 350);
        // Index 351 starts block 7, handled by createBindingForLayout3.
        layoutIds.put(AppResources.LayoutIds.ng_menu_price_sync_dialog, 351);
        layoutIds.put(AppResources.LayoutIds.ng_money_off_dish_cell, 352);
        layoutIds.put(AppResources.LayoutIds.ng_money_off_rule_fragment, 353);
        layoutIds.put(AppResources.LayoutIds.ng_multi_category_select_fragment, 354);
        layoutIds.put(AppResources.LayoutIds.ng_multi_dish_item, 355);
        layoutIds.put(AppResources.LayoutIds.ng_multi_dish_view, 356);
        layoutIds.put(AppResources.LayoutIds.ng_no_related_category_list_fragment, 357);
        layoutIds.put(AppResources.LayoutIds.ng_no_related_category_list_fragment_header, 358);
        layoutIds.put(AppResources.LayoutIds.ng_no_related_category_list_fragment_item, 359);
        layoutIds.put(AppResources.LayoutIds.ng_notification_fragment, 360);
        layoutIds.put(AppResources.LayoutIds.ng_online_business_layout, 361);
        layoutIds.put(AppResources.LayoutIds.ng_open_account_dialog, 362);
        layoutIds.put(AppResources.LayoutIds.ng_order_discount_rule_item, 363);
        layoutIds.put(AppResources.LayoutIds.ng_order_discount_rule_show_item, 364);
        layoutIds.put(AppResources.LayoutIds.ng_order_full_addition_rule_cell, 365);
        layoutIds.put(AppResources.LayoutIds.ng_order_full_addition_rule_item, 366);
        layoutIds.put(AppResources.LayoutIds.ng_order_full_addition_type_view, 367);
        layoutIds.put(AppResources.LayoutIds.ng_order_full_discount_rule_item, 368);
        layoutIds.put(AppResources.LayoutIds.ng_order_full_discount_rule_show_item, 369);
        layoutIds.put(AppResources.LayoutIds.ng_order_full_free_rule_cell, 370);
        layoutIds.put(AppResources.LayoutIds.ng_order_full_free_type_view, 371);
        layoutIds.put(AppResources.LayoutIds.ng_order_full_reduce_type_view, 372);
        layoutIds.put(AppResources.LayoutIds.ng_out_rule_view, 373);
        layoutIds.put(AppResources.LayoutIds.ng_params_link_dish_item, 374);
        layoutIds.put(AppResources.LayoutIds.ng_paymethod_sort_fragment, 375);
        layoutIds.put(AppResources.LayoutIds.ng_photo_teach_dialog, 376);
        layoutIds.put(AppResources.LayoutIds.ng_photo_teach_item, 377);
        layoutIds.put(AppResources.LayoutIds.ng_picture_matching_fragment, 378);
        layoutIds.put(AppResources.LayoutIds.ng_picture_matching_fragment_new, 379);
        layoutIds.put(AppResources.LayoutIds.ng_preview_image_fragment, 380);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_add, 381);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_add_list_item, 382);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_buy_addition_dish_item, 383);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_buy_addition_fragment, 384);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_buy_free_dish_item_view, 385);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_buy_free_fragment, 386);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_buy_free_header_item, 387);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_buy_free_present_header_item, 388);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_buy_free_present_same_item, 389);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_buy_free_purchase_header_item, 390);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_category_first_item, 391);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_category_second_item, 392);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_channel_select_fragment, 393);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_demo_fragment, 394);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_detail_header_item, 395);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_detail_operation_record_item, 396);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_dish_selected_list, 397);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_dish_show_item, 398);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_dish_uneffective_item, 399);
        // Index 400 ends block 7.
        layoutIds.put(AppResources.LayoutIds.ng_promotion_edit_common_view, 400);
        // Index 401 starts block 8, handled by createBinding5.
        layoutIds.put(AppResources.LayoutIds.ng_promotion_edit_partly_fragment, 401);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_edit_time_view, 402);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_execution_rule_setting_fragment, 403);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_goods_buy_single_free_select_item, 404);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_goods_buy_single_free_show_rule_item, 405);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_limit_fragment, 406);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_limit_item, 407);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_limit_show_item, 408);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_manage_fragment, 409);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_manage_indicator, 410);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_manage_item, 411);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_menu, 412);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_menu_select_fragment, 413);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_menu_select_item, 414);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_menu_selected_num_title, 415);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_nth_discount_edit_header_layout, 416);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_nth_discount_fragment, 417);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_nth_discount_header_item, 418);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_nth_discount_header_layout, 419);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_nth_discount_select_item, 420);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_refresh_fragment, 421);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_rule_detail_list_header_item, 422);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_rule_detail_list_item, 423);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_selected_dish_item, 424);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_stock_tip_fragment, 425);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_table_select_fragment, 426);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_time_list_item, 427);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_update_fragment, 428);
        layoutIds.put(AppResources.LayoutIds.ng_promotion_vip_setting_view, 429);
        layoutIds.put(AppResources.LayoutIds.ng_province_item, 430);
        layoutIds.put(AppResources.LayoutIds.ng_qr_code_dialog, 431);
        layoutIds.put(AppResources.LayoutIds.ng_rate_template_select_fragment, 432);
        layoutIds.put(AppResources.LayoutIds.ng_report_footer_layout, 433);
        layoutIds.put(AppResources.LayoutIds.ng_report_fragment, 434);
        layoutIds.put(AppResources.LayoutIds.ng_report_group_layout, 435);
        layoutIds.put(AppResources.LayoutIds.ng_report_item, 436);
        layoutIds.put(AppResources.LayoutIds.ng_report_item_layout, 437);
        layoutIds.put(AppResources.LayoutIds.ng_report_recyclerview_item_layout, 438);
        layoutIds.put(AppResources.LayoutIds.ng_risk_dialog, 439);
        layoutIds.put(AppResources.LayoutIds.ng_rule_and_dish_title_item, 440);
        layoutIds.put(AppResources.LayoutIds.ng_saas_service_expire, 441);
        layoutIds.put(AppResources.LayoutIds.ng_scan_result_fragment, 442);
        layoutIds.put(AppResources.LayoutIds.ng_screen_setting_fragment, 443);
        layoutIds.put(AppResources.LayoutIds.ng_second_resale_layout, 444);
        layoutIds.put(AppResources.LayoutIds.ng_select_dish_show_view, 445);
        layoutIds.put(AppResources.LayoutIds.ng_select_dish_view, 446);
        layoutIds.put(AppResources.LayoutIds.ng_select_fragment, 447);
        layoutIds.put(AppResources.LayoutIds.ng_select_validity_mode_dialog, 448);
        layoutIds.put(AppResources.LayoutIds.ng_send_email_fragment, 449);
        // Index 450 ends block 8.
        layoutIds.put(AppResources.LayoutIds.ng_settings_menu_item_layout, 450);
        // Index 451 starts block 9, handled by createBindingForLayout4.
        layoutIds.put(AppResources.LayoutIds.ng_settlement_time_axis_layout, 451);
        layoutIds.put(AppResources.LayoutIds.ng_settlement_time_tips_item, 452);
        layoutIds.put(AppResources.LayoutIds.ng_shop_and_group_bussiness_tip_item, 453);
        layoutIds.put(AppResources.LayoutIds.ng_shop_and_group_divide_item, 454);
        layoutIds.put(AppResources.LayoutIds.ng_shop_and_group_info_common_item, 455);
        layoutIds.put(AppResources.LayoutIds.ng_shop_and_group_info_fragment, 456);
        layoutIds.put(AppResources.LayoutIds.ng_shop_and_group_info_header_item, 457);
        layoutIds.put(AppResources.LayoutIds.ng_shop_and_group_info_tips_item, 458);
        layoutIds.put(AppResources.LayoutIds.ng_shop_logo_preview_fragment, 459);
        layoutIds.put(AppResources.LayoutIds.ng_side_dish_lib_fragment, 460);
        layoutIds.put(AppResources.LayoutIds.ng_single_sale_item, 461);
        layoutIds.put(AppResources.LayoutIds.ng_single_select_fragment, 462);
        layoutIds.put(AppResources.LayoutIds.ng_smart_table_fragment, 463);
        layoutIds.put(AppResources.LayoutIds.ng_sort_fragment, 464);
        layoutIds.put(AppResources.LayoutIds.ng_spec_link_dish_item, 465);
        layoutIds.put(AppResources.LayoutIds.ng_spec_link_dish_title_item, 466);
        layoutIds.put(AppResources.LayoutIds.ng_spec_multi_price_item, 467);
        layoutIds.put(AppResources.LayoutIds.ng_store_params_box_detail_fragment, 468);
        layoutIds.put(AppResources.LayoutIds.ng_store_params_box_detail_item, 469);
        layoutIds.put(AppResources.LayoutIds.ng_store_params_category, 470);
        layoutIds.put(AppResources.LayoutIds.ng_store_params_item, 471);
        layoutIds.put(AppResources.LayoutIds.ng_store_params_setting_fragment, 472);
        layoutIds.put(AppResources.LayoutIds.ng_store_params_setting_tab_fragment, 473);
        layoutIds.put(AppResources.LayoutIds.ng_store_switch_item, 474);
        layoutIds.put(AppResources.LayoutIds.ng_sub_item, 475);
        layoutIds.put(AppResources.LayoutIds.ng_sub_item_add, 476);
        layoutIds.put(AppResources.LayoutIds.ng_sub_list_dialog, 477);
        layoutIds.put(AppResources.LayoutIds.ng_survey_item, 478);
        layoutIds.put(AppResources.LayoutIds.ng_surveys_layout, 479);
        layoutIds.put(AppResources.LayoutIds.ng_switch_dialog, 480);
        layoutIds.put(AppResources.LayoutIds.ng_table_area_edit_fragment, 481);
        layoutIds.put(AppResources.LayoutIds.ng_table_area_fragment, 482);
        layoutIds.put(AppResources.LayoutIds.ng_table_area_rank_fragment, 483);
        layoutIds.put(AppResources.LayoutIds.ng_table_batch_add_table_fragment, 484);
        layoutIds.put(AppResources.LayoutIds.ng_table_batch_set_men_code_fragment, 485);
        layoutIds.put(AppResources.LayoutIds.ng_table_batch_set_men_code_head_layout, 486);
        layoutIds.put(AppResources.LayoutIds.ng_table_batch_set_men_code_item_layout, 487);
        layoutIds.put(AppResources.LayoutIds.ng_table_bottom_msg_dialog, 488);
        layoutIds.put(AppResources.LayoutIds.ng_table_fragment_add_table, 489);
        layoutIds.put(AppResources.LayoutIds.ng_table_fragment_batch_delete_table, 490);
        layoutIds.put(AppResources.LayoutIds.ng_table_fragment_edit_table, 491);
        layoutIds.put(AppResources.LayoutIds.ng_table_fragment_select_unlucky_numbers, 492);
        layoutIds.put(AppResources.LayoutIds.ng_table_fragment_table_sort, 493);
        layoutIds.put(AppResources.LayoutIds.ng_table_generate_men_code_fragment, 494);
        layoutIds.put(AppResources.LayoutIds.ng_table_manager_fragment, 495);
        layoutIds.put(AppResources.LayoutIds.ng_table_select_fragment, 496);
        layoutIds.put(AppResources.LayoutIds.ng_table_select_table_area_fragment, 497);
        layoutIds.put(AppResources.LayoutIds.ng_tag_item, 498);
        layoutIds.put(AppResources.LayoutIds.ng_tag_main_fragment, 499);
        // Index 500 ends block 9 and this method; registerMoreLayoutIds continues at 501.
        layoutIds.put(AppResources.LayoutIds.ng_tax_rate, 500);
    }

    /**
     * Second half of the table: 501 to 524 keyed by AppResources.LayoutIds and 525 to 540 keyed by
     * R.layout. It runs after registerLayoutIds in the static block, and all its indexes land in
     * block 10, which createBinding501To550 handles.
     */
    private static void registerMoreLayoutIds() {
        // Index 501 starts block 10, since (501 - 1) / 50 = 10.
        layoutIds.put(AppResources.LayoutIds.ng_time_interval_settings, 501);
        layoutIds.put(AppResources.LayoutIds.ng_time_multi_dish_view, 502);
        layoutIds.put(AppResources.LayoutIds.ng_time_multi_price_item, 503);
        layoutIds.put(AppResources.LayoutIds.ng_time_multi_price_view, 504);
        layoutIds.put(AppResources.LayoutIds.ng_title_item, 505);
        layoutIds.put(AppResources.LayoutIds.ng_unbind_wechat_dialog, 506);
        layoutIds.put(AppResources.LayoutIds.ng_unify_price_item, 507);
        layoutIds.put(AppResources.LayoutIds.ng_update_multi_price_item, 508);
        layoutIds.put(AppResources.LayoutIds.ng_update_rate_fragment, 509);
        layoutIds.put(AppResources.LayoutIds.ng_upgrade_dialog, 510);
        layoutIds.put(AppResources.LayoutIds.ng_usercenter_fragment, 511);
        layoutIds.put(AppResources.LayoutIds.ng_video_loading, 512);
        layoutIds.put(AppResources.LayoutIds.ng_video_refresh_layout, 513);
        layoutIds.put(AppResources.LayoutIds.ng_video_status_layout, 514);
        layoutIds.put(AppResources.LayoutIds.ng_video_view_layout_landscape, 515);
        layoutIds.put(AppResources.LayoutIds.ng_video_view_layout_portrait, 516);
        layoutIds.put(AppResources.LayoutIds.ng_video_wifi, 517);
        layoutIds.put(AppResources.LayoutIds.ng_wheel_day_header_dialog, 518);
        layoutIds.put(AppResources.LayoutIds.ng_work_bench_card_layout, 519);
        layoutIds.put(AppResources.LayoutIds.ng_work_bench_fragment, 520);
        layoutIds.put(AppResources.LayoutIds.ng_work_bench_header_item_layout, 521);
        layoutIds.put(AppResources.LayoutIds.ng_work_bench_header_layout, 522);
        layoutIds.put(AppResources.LayoutIds.ng_work_bench_header_single_layout, 523);
        // Index 524, the last key taken from AppResources.LayoutIds.
        layoutIds.put(AppResources.LayoutIds.ng_work_bench_single_fragment, 524);
        // The layouts whose bindings this module holds beyond the 524 above.
        layoutIds.put(R.layout.fragment_dish_specs, 525);
        // From here the keys come from R.layout; the indexes go on past 524, the starting capacity
        // given to layoutIds, and the table grows to hold them.
        layoutIds.put(R.layout.fragment_tax_rate_template_select, 526);
        layoutIds.put(R.layout.ng_account_book_income_expense, 527);
        layoutIds.put(R.layout.ng_classify_picker_dialog, 528);
        layoutIds.put(R.layout.ng_dish_category_detail_fragment, 529);
        layoutIds.put(R.layout.ng_dish_parameter_category, 530);
        layoutIds.put(R.layout.ng_im_fragment, 531);
        layoutIds.put(R.layout.ng_item_dish_unit, 532);
        layoutIds.put(R.layout.ng_list_empty_layout, 533);
        layoutIds.put(R.layout.ng_merchant_info_fragment, 534);
        layoutIds.put(R.layout.ng_shop_info_item, 535);
        layoutIds.put(R.layout.ng_shop_info_placeholder, 536);
        layoutIds.put(R.layout.ng_ue_loading_layout, 537);
        layoutIds.put(R.layout.ng_display_category_detail, 538);
        layoutIds.put(R.layout.ng_display_category_entrance, 539);
        // Index 540 is the last stored; createBinding501To550 has a case for every index from 501
        // to 540 and returns null for 541 to 550.
        layoutIds.put(R.layout.mrn_container_item, 540);
    }
}
