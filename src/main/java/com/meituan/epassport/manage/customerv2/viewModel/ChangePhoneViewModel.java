/*
 * Keeps one FindAccountViewModel per Activity in a WeakHashMap, so each page that asks with the
 * same activity reads and writes the same object. The first call for an activity takes the model
 * from the intent's serializable extra if it is a FindAccountViewModel, else it creates an empty
 * one. Later calls return the cached model, so changing the intent afterwards has no effect. The
 * static getters and setters are thin wrappers over of(), some under different names.
 */
package com.meituan.epassport.manage.customerv2.viewModel;

import android.app.Activity;

import com.meituan.epassport.manage.customer.CustomerScene;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The FindAccountViewModel of a host activity, as the find-account pages read and fill it: the
 * one the activity was started with (extra EXTRA_VIEW_MODEL), else a new one.
 */
public final class ChangePhoneViewModel {

    /**
     * Intent extra key; a value that is not a FindAccountViewModel is ignored and a new model is
     * used instead.
     */
    public static final String EXTRA_VIEW_MODEL = "find_account_view_model";

    /**
     * Weak keys let an activity held only here be collected, and its model goes with it; the map
     * is only touched inside the synchronized of().
     */
    private static final Map<Activity, FindAccountViewModel> MODELS = new WeakHashMap<>();

    private ChangePhoneViewModel() {
    }

    /**
     * Synchronized on the class because WeakHashMap is not thread-safe and this does a read
     * followed by a put.
     */
    public static synchronized FindAccountViewModel of(Activity activity) {
        FindAccountViewModel model = MODELS.get(activity);
        if (model == null) {
            // A null intent is treated the same as a missing extra.
            Object extra = activity.getIntent() == null ? null : activity.getIntent().getSerializableExtra(EXTRA_VIEW_MODEL);
            // A fresh model has every field at its Java default until the setters below fill it.
            model = extra instanceof FindAccountViewModel ? (FindAccountViewModel) extra : new FindAccountViewModel();
            MODELS.put(activity, model);
        }
        return model;
    }

    public static String getAccountId(Activity activity) {
        return of(activity).getAccountId();
    }

    public static String getAccountName(Activity activity) {
        // Reads the login field; there is no separate account-name field.
        return of(activity).getLogin();
    }

    public static int getCustomerType(Activity activity) {
        return of(activity).getCustomerType();
    }

    public static String getFindCategory(Activity activity) {
        return of(activity).getCategory();
    }

    /**
     * 1 when the chosen way checks a person by name and ID number only, else 2 (the legal
     * person's phone too).
     */
    public static int getVerificationType(Activity activity) {
        // Only the exact string PERSONAL_LEGAL_PERSON_MOBILE gives 1; a null or any other category
        // gives 2.
        return "PERSONAL_LEGAL_PERSON_MOBILE".equals(of(activity).getCategory()) ? 1 : 2;
    }

    public static String getLegalPersonName(Activity activity) {
        return of(activity).getLegalPersonName();
    }

    public static int getRoleType(Activity activity) {
        return of(activity).getRoleType();
    }

    public static CustomerScene getScene(Activity activity) {
        return of(activity).getScene();
    }

    /**
     * The verification way chosen, as the proxy page sends it.
     */
    public static String getToken(Activity activity) {
        // Returns the same category field as getFindCategory.
        return of(activity).getCategory();
    }

    public static boolean isLegalInfoSkipped(Activity activity) {
        return of(activity).isHideLegalPersonInfo();
    }

    /**
     * Each setter writes into the shared model, so the change is seen by every later read through
     * the same activity. Scene and roleType have no setters here; set them through of(activity).
     */
    public static void setAccountId(Activity activity, String value) {
        of(activity).setAccountId(value);
    }

    public static void setCategory(Activity activity, String value) {
        of(activity).setCategory(value);
    }

    public static void setCustomerId(Activity activity, String value) {
        of(activity).setCustomerId(value);
    }

    public static void setCustomerName(Activity activity, String value) {
        of(activity).setCustomerName(value);
    }

    public static void setCustomerType(Activity activity, int value) {
        of(activity).setCustomerType(value);
    }

    public static void setHideLegalPersonInfo(Activity activity, boolean value) {
        of(activity).setHideLegalPersonInfo(value);
    }

    public static void setLegalPersonName(Activity activity, String value) {
        of(activity).setLegalPersonName(value);
    }

    public static void setLogin(Activity activity, String value) {
        of(activity).setLogin(value);
    }

    public static void setPhone(Activity activity, String value) {
        of(activity).setPhone(value);
    }
}
