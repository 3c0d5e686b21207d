/*
 * Groups the app's R ids into nested holder classes by kind: colors, dimensions, drawables,
 * layouts, strings, styles and view ids. Each field copies the R field of the same name into a
 * static final int. Because every value is read from R, renaming or removing a resource breaks
 * compilation here. Each holder has a private constructor and is used only through its static
 * fields.
 */
package com.meituan.epassport.manage;

import com.sankuai.ngboss.R;

/**
 * Resource ids under the names that this package's code uses. Each member is the R value of
 * the resource of that name, so these names and R stand on one table.
 */
public final class ManageResources {

    /**
     * No instances; the outer class only groups the holders.
     */
    private ManageResources() {
    }

    /**
     * Color resource ids, not colors. Resolve one through the resources to get its ARGB value
     * before passing it where a color is expected.
     */
    public static final class ColorIds {
        public static final int color_FFFFFF = R.color.color_FFFFFF;
        public static final int epassport_color_transparent = R.color.epassport_color_transparent;
        public static final int epassport_sign_up_color_get_captcha = R.color.epassport_sign_up_color_get_captcha;

        private ColorIds() {
        }
    }

    public static final class Dimens {
        /**
         * A dimension resource id, not a size. Resolve it, for example with getDimensionPixelSize,
         * to get pixels for the current density.
         */
        public static final int sp_14 = R.dimen.sp_14;

        private Dimens() {
        }
    }

    /**
     * Drawable resource ids, for calls such as setImageResource or setBackgroundResource that take
     * an id rather than a Drawable.
     */
    public static final class DrawableIds {
        public static final int customer_find_account_authorization_example = R.drawable.customer_find_account_authorization_example;
        public static final int epassport_device_date_normal = R.drawable.epassport_device_date_normal;
        public static final int epassport_device_date_selected = R.drawable.epassport_device_date_selected;
        public static final int epassport_device_mac = R.drawable.epassport_device_mac;
        public static final int epassport_device_phone = R.drawable.epassport_device_phone;
        public static final int epassport_sensetive_modify_item_bg = R.drawable.epassport_sensetive_modify_item_bg;
        public static final int epassport_sensetive_modify_item_bg_success = R.drawable.epassport_sensetive_modify_item_bg_success;

        private DrawableIds() {
        }
    }

    /**
     * Layout ids to inflate. Each layout declares its own views, so an id from ViewIds resolves
     * only inside a layout that declares it.
     */
    public static final class LayoutIds {
        public static final int customer_find_account_manager_layout = R.layout.customer_find_account_manager_layout;
        public static final int customer_find_account_verification_face_layout = R.layout.customer_find_account_verification_face_layout;
        public static final int customer_find_account_verification_layout = R.layout.customer_find_account_verification_layout;
        public static final int customer_find_account_verification_license_layout = R.layout.customer_find_account_verification_license_layout;
        public static final int customer_find_account_verification_phone_layout = R.layout.customer_find_account_verification_phone_layout;
        public static final int customer_find_account_verification_proxy_layout = R.layout.customer_find_account_verification_proxy_layout;
        public static final int customer_find_manager_account_layout = R.layout.customer_find_manager_account_layout;
        public static final int customer_operator_authentication_layout = R.layout.customer_operator_authentication_layout;
        public static final int dialog_take_phote_select_image = R.layout.dialog_take_phote_select_image;
        public static final int epassport_device_log_item = R.layout.epassport_device_log_item;
        public static final int epassport_device_manage_item = R.layout.epassport_device_manage_item;
        public static final int epassport_forgot_reset_password_fragment = R.layout.epassport_forgot_reset_password_fragment;
        public static final int epassport_forgot_verify_phone_fragment = R.layout.epassport_forgot_verify_phone_fragment;
        public static final int epassport_fragment_change_account = R.layout.epassport_fragment_change_account;
        public static final int epassport_fragment_change_name = R.layout.epassport_fragment_change_name;
        public static final int epassport_fragment_change_pwd = R.layout.epassport_fragment_change_pwd;
        public static final int epassport_fragment_device_log = R.layout.epassport_fragment_device_log;
        public static final int epassport_fragment_device_manage = R.layout.epassport_fragment_device_manage;
        public static final int epassport_fragment_login_bind_phone = R.layout.epassport_fragment_login_bind_phone;
        public static final int epassport_fragment_reset_password = R.layout.epassport_fragment_reset_password;
        public static final int epassport_fragment_sensetive_modify = R.layout.epassport_fragment_sensetive_modify;
        public static final int epassport_fragment_verfiy_account = R.layout.epassport_fragment_verfiy_account;
        public static final int epassport_fragment_verfiy_sms = R.layout.epassport_fragment_verfiy_sms;
        public static final int epassport_fragment_verify_sms_for_account = R.layout.epassport_fragment_verify_sms_for_account;

        private LayoutIds() {
        }
    }

    /**
     * String resource ids, resolved with getString. A string with format placeholders needs its
     * arguments passed as getString(id, args).
     */
    public static final class StringIds {
        public static final int epassport_bind_phone = R.string.epassport_bind_phone;
        public static final int epassport_captcha_number = R.string.epassport_captcha_number;
        public static final int epassport_change_pwd_success = R.string.epassport_change_pwd_success;
        public static final int epassport_device_manage_num = R.string.epassport_device_manage_num;
        public static final int epassport_device_manage_time = R.string.epassport_device_manage_time;
        public static final int epassport_device_manage_type = R.string.epassport_device_manage_type;
        public static final int epassport_dialog_captcha_is_null = R.string.epassport_dialog_captcha_is_null;
        public static final int epassport_dialog_confirm = R.string.epassport_dialog_confirm;
        public static final int epassport_error_contact = R.string.epassport_error_contact;
        public static final int epassport_error_force_logout = R.string.epassport_error_force_logout;
        public static final int epassport_error_merchant_name = R.string.epassport_error_merchant_name;
        public static final int epassport_find_password_reset_hint = R.string.epassport_find_password_reset_hint;
        public static final int epassport_i_know = R.string.epassport_i_know;
        public static final int epassport_input_contact = R.string.epassport_input_contact;
        public static final int epassport_input_merchant_name = R.string.epassport_input_merchant_name;
        public static final int epassport_login_failed_account_error = R.string.epassport_login_failed_account_error;
        public static final int epassport_login_password_hint = R.string.epassport_login_password_hint;
        public static final int epassport_login_phone_hint = R.string.epassport_login_phone_hint;
        public static final int epassport_mobile_can_not_be_null = R.string.epassport_mobile_can_not_be_null;
        public static final int epassport_modify_failed = R.string.epassport_modify_failed;
        public static final int epassport_new_pwd = R.string.epassport_new_pwd;
        public static final int epassport_next_step = R.string.epassport_next_step;
        public static final int epassport_password_rule = R.string.epassport_password_rule;
        public static final int epassport_phone_bind_btn_tips = R.string.epassport_phone_bind_btn_tips;
        public static final int epassport_phone_bind_code = R.string.epassport_phone_bind_code;
        public static final int epassport_phone_bind_fail = R.string.epassport_phone_bind_fail;
        public static final int epassport_phone_bind_fail_tips = R.string.epassport_phone_bind_fail_tips;
        public static final int epassport_phone_bind_input_code_tips = R.string.epassport_phone_bind_input_code_tips;
        public static final int epassport_phone_bind_input_phone_tips = R.string.epassport_phone_bind_input_phone_tips;
        public static final int epassport_phone_bind_phone = R.string.epassport_phone_bind_phone;
        public static final int epassport_phone_bind_send_sms_fail = R.string.epassport_phone_bind_send_sms_fail;
        public static final int epassport_phone_bind_send_sms_success = R.string.epassport_phone_bind_send_sms_success;
        public static final int epassport_phone_bind_skip = R.string.epassport_phone_bind_skip;
        public static final int epassport_phone_bind_success = R.string.epassport_phone_bind_success;
        public static final int epassport_phone_captcha = R.string.epassport_phone_captcha;
        public static final int epassport_phone_inter_code_default = R.string.epassport_phone_inter_code_default;
        public static final int epassport_phone_number = R.string.epassport_phone_number;
        public static final int epassport_please_enter_new_pwd = R.string.epassport_please_enter_new_pwd;
        public static final int epassport_please_enter_origin_pwd = R.string.epassport_please_enter_origin_pwd;
        public static final int epassport_please_input_bus_acc = R.string.epassport_please_input_bus_acc;
        public static final int epassport_pretty_user_name = R.string.epassport_pretty_user_name;
        public static final int epassport_pw_mark_text = R.string.epassport_pw_mark_text;
        public static final int epassport_retrieve_code = R.string.epassport_retrieve_code;
        public static final int epassport_sensetive_account = R.string.epassport_sensetive_account;
        public static final int epassport_sensetive_btn_modify = R.string.epassport_sensetive_btn_modify;
        public static final int epassport_sensetive_contact = R.string.epassport_sensetive_contact;
        public static final int epassport_sensetive_shopname = R.string.epassport_sensetive_shopname;
        public static final int epassport_sign_up_password = R.string.epassport_sign_up_password;
        public static final int epassport_sms_captcha = R.string.epassport_sms_captcha;
        public static final int epassport_sms_send_success = R.string.epassport_sms_send_success;
        public static final int epassport_str_contcat = R.string.epassport_str_contcat;
        public static final int epassport_str_loginname = R.string.epassport_str_loginname;
        public static final int epassport_str_shopname = R.string.epassport_str_shopname;
        public static final int epassport_sub_account_login_hint2 = R.string.epassport_sub_account_login_hint2;
        public static final int epassport_title_sensetive_modify = R.string.epassport_title_sensetive_modify;
        public static final int epassport_validate_phone_input_effective = R.string.epassport_validate_phone_input_effective;
        public static final int find_account_authorization_content = R.string.find_account_authorization_content;
        public static final int find_account_authorization_title = R.string.find_account_authorization_title;
        public static final int find_account_company_agent = R.string.find_account_company_agent;
        public static final int find_account_company_face = R.string.find_account_company_face;
        public static final int find_account_company_phone = R.string.find_account_company_phone;
        public static final int find_account_company_teltcense = R.string.find_account_company_teltcense;
        public static final int find_account_legal_person_error = R.string.find_account_legal_person_error;
        public static final int find_account_person_error = R.string.find_account_person_error;
        public static final int find_account_person_face = R.string.find_account_person_face;
        public static final int find_account_person_phone = R.string.find_account_person_phone;
        public static final int whether_phone_out_of_service = R.string.whether_phone_out_of_service;

        private StringIds() {
        }
    }

    /**
     * More string ids, kept apart from StringIds; no name appears in both, so each string is found
     * in the one group that lists it.
     */
    public static final class Strings {
        public static final int epassport_account_changed = R.string.epassport_account_changed;
        public static final int epassport_change_account = R.string.epassport_change_account;
        public static final int epassport_change_account_hint = R.string.epassport_change_account_hint;
        public static final int epassport_complete = R.string.epassport_complete;
        public static final int epassport_login_can_not_be_null = R.string.epassport_login_can_not_be_null;
        public static final int epassport_manager_modify_name = R.string.epassport_manager_modify_name;
        public static final int epassport_name_changed = R.string.epassport_name_changed;
        public static final int epassport_please_notify_all_users_after_account_changed = R.string.epassport_please_notify_all_users_after_account_changed;
        public static final int epassport_sub_edit_account_account = R.string.epassport_sub_edit_account_account;
        public static final int epassport_username_rule = R.string.epassport_username_rule;

        private Strings() {
        }
    }

    /**
     * Holds R.style.BottomDialogs, the same value as Styles.BottomDialogs, so either name gives
     * one id.
     */
    public static final class StyleIds {
        public static final int BottomDialogs = R.style.BottomDialogs;

        private StyleIds() {
        }
    }

    /**
     * The same id as StyleIds.BottomDialogs.
     */
    public static final class Styles {
        public static final int BottomDialogs = R.style.BottomDialogs;

        private Styles() {
        }
    }

    /**
     * View ids. findViewById with one of these returns null on a view tree that does not contain
     * it, so look each one up only under the layout that declares it.
     */
    public static final class ViewIds {
        public static final int account_ict = R.id.account_ict;
        public static final int account_list = R.id.account_list;
        public static final int account_list_layout = R.id.account_list_layout;
        public static final int account_name_tips = R.id.account_name_tips;
        public static final int action_bar = R.id.action_bar;
        public static final int auth_code_edit = R.id.auth_code_edit;
        public static final int authorization_down_load = R.id.authorization_down_load;
        public static final int authorization_example = R.id.authorization_example;
        public static final int bindBut = R.id.bindBut;
        public static final int btn_modify = R.id.btn_modify;
        public static final int btn_phone_inactive = R.id.btn_phone_inactive;
        public static final int btn_phone_inactive_first = R.id.btn_phone_inactive_first;
        public static final int call_service = R.id.call_service;
        public static final int cb_privacy_check = R.id.cb_privacy_check;
        public static final int cl_device_title = R.id.cl_device_title;
        public static final int codeEt = R.id.codeEt;
        public static final int commit_btn = R.id.commit_btn;
        public static final int complete_button = R.id.complete_button;
        public static final int confirm_password_ict = R.id.confirm_password_ict;
        public static final int constraint = R.id.constraint;
        public static final int customer_type_enterprise = R.id.customer_type_enterprise;
        public static final int customer_type_personage = R.id.customer_type_personage;
        public static final int device_log_tips = R.id.device_log_tips;
        public static final int device_manage_tips = R.id.device_manage_tips;
        public static final int device_recyclerview = R.id.device_recyclerview;
        public static final int device_swipe_refresh = R.id.device_swipe_refresh;
        public static final int enterprise_crad_type_cl = R.id.enterprise_crad_type_cl;
        public static final int enterprise_crad_type_tv = R.id.enterprise_crad_type_tv;
        public static final int enterprise_num_edit = R.id.enterprise_num_edit;
        public static final int enterprise_type = R.id.enterprise_type;
        public static final int ep_input_smscode = R.id.ep_input_smscode;
        public static final int ep_name_edit = R.id.ep_name_edit;
        public static final int et_account = R.id.et_account;
        public static final int et_contact = R.id.et_contact;
        public static final int et_shopname = R.id.et_shopname;
        public static final int find_account_enterprise_num = R.id.find_account_enterprise_num;
        public static final int find_account_person_id_card = R.id.find_account_person_id_card;
        public static final int find_account_person_name = R.id.find_account_person_name;
        public static final int find_account_tips_content = R.id.find_account_tips_content;
        public static final int first_tips = R.id.first_tips;
        public static final int forgot_old_password = R.id.forgot_old_password;
        public static final int hint_tv = R.id.hint_tv;
        public static final int inter_code_layout = R.id.inter_code_layout;
        public static final int inter_code_tv = R.id.inter_code_tv;
        public static final int iv_device_icon = R.id.iv_device_icon;
        public static final int iv_time_icon = R.id.iv_time_icon;
        public static final int legal_person_name = R.id.legal_person_name;
        public static final int ll_device_top = R.id.ll_device_top;
        public static final int lv_account_wrapper = R.id.lv_account_wrapper;
        public static final int lv_contact_wrapper = R.id.lv_contact_wrapper;
        public static final int lv_shop_wrapper = R.id.lv_shop_wrapper;
        public static final int mobile_area_code = R.id.mobile_area_code;
        public static final int new_name_complete_button = R.id.new_name_complete_button;
        public static final int new_password_ict = R.id.new_password_ict;
        public static final int new_pwd = R.id.new_pwd;
        public static final int next_btn = R.id.next_btn;
        public static final int origin_account = R.id.origin_account;
        public static final int origin_account_name = R.id.origin_account_name;
        public static final int origin_pwd = R.id.origin_pwd;
        public static final int password_eye = R.id.password_eye;
        public static final int person_id_card_edit = R.id.person_id_card_edit;
        public static final int person_last_name_tv = R.id.person_last_name_tv;
        public static final int person_name = R.id.person_name;
        public static final int person_name_edit = R.id.person_name_edit;
        public static final int person_name_et = R.id.person_name_et;
        public static final int person_name_tip = R.id.person_name_tip;
        public static final int person_phone_edit = R.id.person_phone_edit;
        public static final int person_surname_tv = R.id.person_surname_tv;
        public static final int personal_layout = R.id.personal_layout;
        public static final int personal_type = R.id.personal_type;
        public static final int phoneEt = R.id.phoneEt;
        public static final int phone_number = R.id.phone_number;
        public static final int phone_number_ict = R.id.phone_number_ict;
        public static final int pre_btn = R.id.pre_btn;
        public static final int proxy_authorization_certificate_image = R.id.proxy_authorization_certificate_image;
        public static final int proxy_business_license_image = R.id.proxy_business_license_image;
        public static final int proxy_information_auth_code = R.id.proxy_information_auth_code;
        public static final int proxy_information_card = R.id.proxy_information_card;
        public static final int proxy_information_name = R.id.proxy_information_name;
        public static final int proxy_information_phone = R.id.proxy_information_phone;
        public static final int proxy_legal_information = R.id.proxy_legal_information;
        public static final int proxy_legal_person_crad = R.id.proxy_legal_person_crad;
        public static final int proxy_legal_person_name = R.id.proxy_legal_person_name;
        public static final int second_tips = R.id.second_tips;
        public static final int select_image = R.id.select_image;
        public static final int send_verify_code_btn = R.id.send_verify_code_btn;
        public static final int skipBtn = R.id.skipBtn;
        public static final int smsCodeTtv = R.id.smsCodeTtv;
        public static final int sms_code_ict = R.id.sms_code_ict;
        public static final int step_view = R.id.step_view;
        public static final int take_photo = R.id.take_photo;
        public static final int tips = R.id.tips;
        public static final int title_bar = R.id.title_bar;
        public static final int tv_account = R.id.tv_account;
        public static final int tv_bottom_text = R.id.tv_bottom_text;
        public static final int tv_code = R.id.tv_code;
        public static final int tv_contact = R.id.tv_contact;
        public static final int tv_current_device = R.id.tv_current_device;
        public static final int tv_device_date = R.id.tv_device_date;
        public static final int tv_device_name = R.id.tv_device_name;
        public static final int tv_device_type = R.id.tv_device_type;
        public static final int tv_hint_contact = R.id.tv_hint_contact;
        public static final int tv_hint_login = R.id.tv_hint_login;
        public static final int tv_hint_shopname = R.id.tv_hint_shopname;
        public static final int tv_login_time = R.id.tv_login_time;
        public static final int tv_login_type = R.id.tv_login_type;
        public static final int tv_mobile = R.id.tv_mobile;
        public static final int tv_mobile_verfiy_code = R.id.tv_mobile_verfiy_code;
        public static final int tv_new_pwd = R.id.tv_new_pwd;
        public static final int tv_offline_btn = R.id.tv_offline_btn;
        public static final int tv_online_size = R.id.tv_online_size;
        public static final int tv_privacy_check_text = R.id.tv_privacy_check_text;
        public static final int tv_pwd_tips = R.id.tv_pwd_tips;
        public static final int tv_shopname = R.id.tv_shopname;
        public static final int tv_title = R.id.tv_title;
        public static final int tv_user_name = R.id.tv_user_name;
        public static final int tv_verfiy_code = R.id.tv_verfiy_code;
        public static final int type_radio_group = R.id.type_radio_group;
        public static final int user_account = R.id.user_account;
        public static final int verification_account_subhead = R.id.verification_account_subhead;
        public static final int verification_account_title = R.id.verification_account_title;
        public static final int verification_account_way = R.id.verification_account_way;
        public static final int weak_action_bar = R.id.weak_action_bar;

        private ViewIds() {
        }
    }
}
