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

/**
 * Maps each layout to the binding class generated for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids used as the switch keys in createBinding. They run from 1 to 50 with no gaps, one
   * per layout. Each value must be unique, because two case labels with the same constant value
   * will not compile.
   */
  private static final int LAYOUT_NGACCOUNTBOOKCATEGORYEDITDIALOG = 1;

  private static final int LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEEDITDIALOG = 2;

  private static final int LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEFRAGMENT = 3;

  private static final int LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEHEADER = 4;

  private static final int LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEITEM = 5;

  private static final int LAYOUT_NGACCOUNTBOOKEMPTY = 6;

  private static final int LAYOUT_NGACCOUNTBOOKHOMEFOOTER = 7;

  private static final int LAYOUT_NGACCOUNTBOOKHOMEFRAGMENT = 8;

  private static final int LAYOUT_NGACCOUNTBOOKHOMEHEADER = 9;

  private static final int LAYOUT_NGACCOUNTBOOKHOMEINFORMATIONHEADER = 10;

  private static final int LAYOUT_NGACCOUNTBOOKHOMEITEM = 11;

  private static final int LAYOUT_NGACCOUNTBOOKHOMESTICKHEADER = 12;

  private static final int LAYOUT_NGACCOUNTBOOKHQHOMEFOOTER = 13;

  private static final int LAYOUT_NGACCOUNTBOOKHQHOMEFRAGMENT = 14;

  private static final int LAYOUT_NGACCOUNTBOOKHQHOMEHEADER = 15;

  private static final int LAYOUT_NGACCOUNTBOOKHQITEM = 16;

  private static final int LAYOUT_NGACCOUNTBOOKINFORMATIONHEADERINOUT = 17;

  private static final int LAYOUT_NGACCOUNTBOOKINFORMATIONHEADERLOAN = 18;

  private static final int LAYOUT_NGACCOUNTBOOKLISTDIALOG = 19;

  private static final int LAYOUT_NGACCOUNTBOOKRULESORT = 20;

  private static final int LAYOUT_NGACCOUNTBOOKSUBITEMSORTFRAGMENT = 21;

  private static final int LAYOUT_NGACCOUNTBOOKWELCOME = 22;

  private static final int LAYOUT_NGACCOUNTEDITFRAGMENT = 23;

  private static final int LAYOUT_NGACCOUNTMANAGEMENTFRAGMENT = 24;

  private static final int LAYOUT_NGACCOUNTRESALEDIALOG = 25;

  private static final int LAYOUT_NGADDRULEITEM = 26;

  private static final int LAYOUT_NGADJUSTORDERDIALOG = 27;

  private static final int LAYOUT_NGALERTDIALOG = 28;

  private static final int LAYOUT_NGAUTHVERIFYFRAGMENT = 29;

  private static final int LAYOUT_NGBASEDEPARTMENT = 30;

  private static final int LAYOUT_NGBASEDISHMENUFRAGMENT = 31;

  private static final int LAYOUT_NGBASEDISHPARAMSFRAGMENT = 32;

  private static final int LAYOUT_NGBASEPROMOTIONSHOWFRAGMENT = 33;

  private static final int LAYOUT_NGBASESTATEVIEW = 34;

  private static final int LAYOUT_NGBASETAXRATEITEM = 35;

  private static final int LAYOUT_NGBOSSDIALOGDATEDURATION = 36;

  private static final int LAYOUT_NGBOSSDIALOGTIMEDURATION = 37;

  private static final int LAYOUT_NGBOSSDIALOGTIMEFILTER = 38;

  private static final int LAYOUT_NGBOSSWHEELDATEDURATIONDIALOG = 39;

  private static final int LAYOUT_NGBOSSWHEELSINGLEDATEDURATIONDIALOG = 40;

  private static final int LAYOUT_NGBOXCATEGORYDIALOG = 41;

  private static final int LAYOUT_NGBREAKEVENSETTINGS = 42;

  private static final int LAYOUT_NGBREAKEVENSETTINGSHEADITEM = 43;

  private static final int LAYOUT_NGBREAKEVENSETTINGSMANUALITEM = 44;

  private static final int LAYOUT_NGBROWSESINGLELINEVIEW = 45;

  private static final int LAYOUT_NGBUSSINESSTIPFRAGMENT = 46;

  private static final int LAYOUT_NGCATEGORYDISCOUNTEDITFRAGMENT = 47;

  private static final int LAYOUT_NGCATEGORYDISCOUNTITEM = 48;

  private static final int LAYOUT_NGCATEGORYDISCOUNTTITLE = 49;

  /**
   * Highest id in use. A new layout takes the next free value, 51, plus a matching case in
   * createBinding.
   */
  private static final int LAYOUT_NGCATEGORYDISCOUNTTOPITEM = 50;

  /**
   * The initial capacity only presizes the storage. SparseIntArray grows on put, so a count above
   * 524 still fits and a lower count leaves spare slots.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(524);

  static {
    // Runs once, when the class is initialized. That always happens before any instance exists, so
    // layoutIds is filled before createBinding can be called.
    registerFirstLayouts();
    // Runs after registerFirstLayouts. If both calls put the same key, the value from this call
    // replaces the earlier one, because SparseIntArray.put overwrites.
    registerRemainingLayouts();
  }
  /**
   * Builds the binding for one layout from its internal id (1 to 50) and the root view's tag.
   * There are three outcomes: a known id with the matching tag returns a new binding, a known id
   * with any other tag throws, and an unknown id returns null. Callers therefore have to handle
   * null separately from the exception.
   */
  private final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int internalId, Object tag) {
    // Each case first checks the id and then checks the tag exactly. A tag that differs even in
    // its prefix or suffix falls through to the throw in that case, not to the null at the end.
    switch(internalId) {
        case  LAYOUT_NGACCOUNTBOOKCATEGORYEDITDIALOG:  {
          // The tag must equal this literal exactly. For id 1,
          // "layout/ng_account_book_category_edit_dialog_0" matches, but
          // "layout/ng_account_book_category_edit_dialog_1" or a tag with different casing does
          // not. The literal is the receiver of equals, so a null tag gives false here instead of
          // a NullPointerException.
          if ("layout/ng_account_book_category_edit_dialog_0".equals(tag)) {
            return new AccountBookCategoryEditDialogBinding(bindingComponent, view);
          }
          // Reached when the tag is null or anything else. String concatenation prints a null tag
          // as "Received: null", so the message always names the layout and the value that failed.
          throw new IllegalArgumentException("The tag for ng_account_book_category_edit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEEDITDIALOG:  {
          if ("layout/ng_account_book_category_manage_edit_dialog_0".equals(tag)) {
            return new AccountBookCategoryManageEditDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_category_manage_edit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEFRAGMENT:  {
          if ("layout/ng_account_book_category_manage_fragment_0".equals(tag)) {
            return new AccountBookCategoryManageFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_category_manage_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEHEADER:  {
          if ("layout/ng_account_book_category_manage_header_0".equals(tag)) {
            return new AccountBookCategoryManageHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_category_manage_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKCATEGORYMANAGEITEM:  {
          if ("layout/ng_account_book_category_manage_item_0".equals(tag)) {
            return new AccountBookCategoryManageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_category_manage_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKEMPTY:  {
          if ("layout/ng_account_book_empty_0".equals(tag)) {
            return new AccountBookEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKHOMEFOOTER:  {
          if ("layout/ng_account_book_home_footer_0".equals(tag)) {
            return new AccountBookHomeFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_home_footer is invalid. Received: " + tag);
        }
        // The tag and message use the layout name ng_account_book_home_fragment, while the object
        // built is AccountBookHomeFragmentBinding2. Keep the two strings in step with each other
        // if the layout is renamed.
        case  LAYOUT_NGACCOUNTBOOKHOMEFRAGMENT:  {
          if ("layout/ng_account_book_home_fragment_0".equals(tag)) {
            return new AccountBookHomeFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKHOMEHEADER:  {
          if ("layout/ng_account_book_home_header_0".equals(tag)) {
            return new AccountBookHomeHeaderBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_home_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKHOMEINFORMATIONHEADER:  {
          if ("layout/ng_account_book_home_information_header_0".equals(tag)) {
            return new AccountBookHomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_home_information_header is invalid. Received: " + tag);
        }
        // The binding class comes only from this case, not from the layout's name. This layout
        // builds ActionBarItemBindingImpl, so renaming either the layout or the class means
        // changing this case and its tag literal together.
        case  LAYOUT_NGACCOUNTBOOKHOMEITEM:  {
          if ("layout/ng_account_book_home_item_0".equals(tag)) {
            return new ActionBarItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_home_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKHOMESTICKHEADER:  {
          if ("layout/ng_account_book_home_stick_header_0".equals(tag)) {
            return new AccountBookHomeStickHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_home_stick_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKHQHOMEFOOTER:  {
          if ("layout/ng_account_book_hq_home_footer_0".equals(tag)) {
            return new AccountBookHqHomeFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_hq_home_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKHQHOMEFRAGMENT:  {
          if ("layout/ng_account_book_hq_home_fragment_0".equals(tag)) {
            return new AccountBookHqHomeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_hq_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKHQHOMEHEADER:  {
          if ("layout/ng_account_book_hq_home_header_0".equals(tag)) {
            return new AccountBookHqHomeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_hq_home_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKHQITEM:  {
          if ("layout/ng_account_book_hq_item_0".equals(tag)) {
            return new AccountBookHqItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_hq_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKINFORMATIONHEADERINOUT:  {
          if ("layout/ng_account_book_information_header_inout_0".equals(tag)) {
            return new AccountBookInformationHeaderInoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_information_header_inout is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKINFORMATIONHEADERLOAN:  {
          if ("layout/ng_account_book_information_header_loan_0".equals(tag)) {
            return new AccountBookInformationHeaderLoanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_information_header_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKLISTDIALOG:  {
          if ("layout/ng_account_book_list_dialog_0".equals(tag)) {
            return new AccountBookListDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKRULESORT:  {
          if ("layout/ng_account_book_rule_sort_0".equals(tag)) {
            return new AccountBookRuleSortBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_rule_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKSUBITEMSORTFRAGMENT:  {
          if ("layout/ng_account_book_sub_item_sort_fragment_0".equals(tag)) {
            return new AccountBookSubItemSortFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_sub_item_sort_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTBOOKWELCOME:  {
          if ("layout/ng_account_book_welcome_0".equals(tag)) {
            return new AccountBookWelcomeBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_book_welcome is invalid. Received: " + tag);
        }
        // As with the other cases, the class built here is AccountBookDetailBinding even though
        // the layout is ng_account_edit_fragment. The tag literal and the message must keep naming
        // the layout, not the class.
        case  LAYOUT_NGACCOUNTEDITFRAGMENT:  {
          if ("layout/ng_account_edit_fragment_0".equals(tag)) {
            return new AccountBookDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTMANAGEMENTFRAGMENT:  {
          if ("layout/ng_account_management_fragment_0".equals(tag)) {
            return new AccountSettingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_management_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NGACCOUNTRESALEDIALOG:  {
          if ("layout/ng_account_resale_dialog_0".equals(tag)) {
            return new AccountResaleDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_account_resale_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NGADDRULEITEM:  {
          if ("layout/ng_add_rule_item_0".equals(tag)) {
            return new PromotionRuleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_add_rule_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NGADJUSTORDERDIALOG:  {
          if ("layout/ng_adjust_order_dialog_0".equals(tag)) {
            return new AdjustOrderDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_adjust_order_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NGALERTDIALOG:  {
          if ("layout/ng_alert_dialog_0".equals(tag)) {
            return new AlertDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_alert_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NGAUTHVERIFYFRAGMENT:  {
          if ("layout/ng_auth_verify_fragment_0".equals(tag)) {
            return new AuthVerifyFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_auth_verify_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBASEDEPARTMENT:  {
          if ("layout/ng_base_department_0".equals(tag)) {
            return new DepartmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_base_department is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBASEDISHMENUFRAGMENT:  {
          if ("layout/ng_base_dish_menu_fragment_0".equals(tag)) {
            return new BaseDishMenuFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_base_dish_menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBASEDISHPARAMSFRAGMENT:  {
          if ("layout/ng_base_dish_params_fragment_0".equals(tag)) {
            return new DishParamsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_base_dish_params_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBASEPROMOTIONSHOWFRAGMENT:  {
          if ("layout/ng_base_promotion_show_fragment_0".equals(tag)) {
            return new PromotionDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_base_promotion_show_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBASESTATEVIEW:  {
          if ("layout/ng_base_state_view_0".equals(tag)) {
            return new BaseStateViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_base_state_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBASETAXRATEITEM:  {
          if ("layout/ng_base_tax_rate_item_0".equals(tag)) {
            return new TaxRateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_base_tax_rate_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBOSSDIALOGDATEDURATION:  {
          if ("layout/ng_boss_dialog_date_duration_0".equals(tag)) {
            return new BossDialogDateDurationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_boss_dialog_date_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBOSSDIALOGTIMEDURATION:  {
          if ("layout/ng_boss_dialog_time_duration_0".equals(tag)) {
            return new BossDialogTimeDurationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_boss_dialog_time_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBOSSDIALOGTIMEFILTER:  {
          if ("layout/ng_boss_dialog_time_filter_0".equals(tag)) {
            return new BossDialogTimeFilterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_boss_dialog_time_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBOSSWHEELDATEDURATIONDIALOG:  {
          if ("layout/ng_boss_wheel_date_duration_dialog_0".equals(tag)) {
            return new BossWheelDateDurationDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_boss_wheel_date_duration_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBOSSWHEELSINGLEDATEDURATIONDIALOG:  {
          if ("layout/ng_boss_wheel_single_date_duration_dialog_0".equals(tag)) {
            return new BossWheelSingleDateDurationDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_boss_wheel_single_date_duration_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBOXCATEGORYDIALOG:  {
          if ("layout/ng_box_category_dialog_0".equals(tag)) {
            return new BoxCategoryDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_box_category_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBREAKEVENSETTINGS:  {
          if ("layout/ng_break_even_settings_0".equals(tag)) {
            return new BreakEvenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_break_even_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBREAKEVENSETTINGSHEADITEM:  {
          if ("layout/ng_break_even_settings_head_item_0".equals(tag)) {
            return new BreakEvenSettingsHeadItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_break_even_settings_head_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBREAKEVENSETTINGSMANUALITEM:  {
          if ("layout/ng_break_even_settings_manual_item_0".equals(tag)) {
            return new BreakEvenSettingsManualItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_break_even_settings_manual_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NGBROWSESINGLELINEVIEW:  {
          if ("layout/ng_browse_single_line_view_0".equals(tag)) {
            return new BrowseSingleLineViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_browse_single_line_view is invalid. Received: " + tag);
        }
        // The layout name is spelled "bussiness" here, and the tag literal must match the runtime
        // tag character for character. The spelling therefore has to stay the same in the
        // constant's case, the tag and the message, or every view with this layout will throw.
        case  LAYOUT_NGBUSSINESSTIPFRAGMENT:  {
          if ("layout/ng_bussiness_tip_fragment_0".equals(tag)) {
            return new SettlementTimeTipsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_bussiness_tip_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NGCATEGORYDISCOUNTEDITFRAGMENT:  {
          if ("layout/ng_category_discount_edit_fragment_0".equals(tag)) {
            return new CategoryDiscountEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_category_discount_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NGCATEGORYDISCOUNTITEM:  {
          if ("layout/ng_category_discount_item_0".equals(tag)) {
            return new CategoryDiscountItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_category_discount_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NGCATEGORYDISCOUNTTITLE:  {
          if ("layout/ng_category_discount_title_0".equals(tag)) {
            return new CategoryDiscountTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_category_discount_title is invalid. Received: " + tag);
        }
        // Last case. Any id past this one drops out of the switch to the null return below, not to
        // an exception.
        case  LAYOUT_NGCATEGORYDISCOUNTTOPITEM:  {
          if ("layout/ng_category_discount_top_item_0".equals(tag)) {
            return new CategoryDiscountTopItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ng_category_discount_top_item is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId matches no case. That covers 0, negatives and anything above
    // 50. An id that has a constant but no case here would also return null silently, so every
    // constant needs its own case.
    return null;
  }
}
