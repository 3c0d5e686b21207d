/*
 * Static per-activity registry of CustomerViewModel. of() looks up the activity's model and
 * creates it on first use, taking the intent extra or a fresh instance. Every getter and setter
 * here goes through of(), so they all see and change the same instance while the activity lives.
 */
package com.meituan.epassport.manage.customer.viewModel;

import android.app.Activity;

import com.meituan.epassport.manage.customer.CustomerScene;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The CustomerViewModel of a host activity, as its pages read and fill it: the one the activity
 * was started with (extra EXTRA_VIEW_MODEL), else a new one.
 */
public final class CustomerViewModel2 {

    /**
     * Intent key the model must be stored under to be picked up; a value of another type under it
     * is ignored.
     */
    public static final String EXTRA_VIEW_MODEL = "customer_view_model";

    /**
     * Weak keys let an activity's entry go once the activity is collected; the map is touched only
     * inside the synchronized of().
     */
    private static final Map<Activity, CustomerViewModel> MODELS = new WeakHashMap<>();

    private CustomerViewModel2() {
    }

    /**
     * Synchronized on the class, so two threads can't create two models for one activity.
     */
    public static synchronized CustomerViewModel of(Activity activity) {
        CustomerViewModel model = MODELS.get(activity);
        if (model == null) {
            // A missing intent or extra, or an extra of another type, yields a new empty model.
            Object extra = activity.getIntent() == null ? null : activity.getIntent().getSerializableExtra(EXTRA_VIEW_MODEL);
            model = extra instanceof CustomerViewModel ? (CustomerViewModel) extra : new CustomerViewModel();
            // Once cached, the model is what later calls return, so an intent changed by setIntent
            // afterwards is not read again.
            MODELS.put(activity, model);
        }
        return model;
    }

    public static String getAccountId(Activity activity) {
        return of(activity).getAccountId();
    }

    public static String getCustomerId(Activity activity) {
        return of(activity).getCustomerId();
    }

    public static String getCustomerName(Activity activity) {
        return of(activity).getCustomerName();
    }

    public static int getCustomerType(Activity activity) {
        return of(activity).getCustomerType();
    }

    public static String getManagerAccount(Activity activity) {
        return of(activity).getManagerAccount();
    }

    public static String getPassword(Activity activity) {
        return of(activity).getPassword();
    }

    public static String getPhoneNumber(Activity activity) {
        return of(activity).getPhoneNumber();
    }

    public static String getRequestCode(Activity activity) {
        return of(activity).getRequestCode();
    }

    public static String getResponseCode(Activity activity) {
        return of(activity).getResponseCode();
    }

    public static CustomerScene getScene(Activity activity) {
        return of(activity).getScene();
    }

    /**
     * Writes land in the cached model, so every later getter call for this activity sees them.
     */
    public static void setResponseCode(Activity activity, String value) {
        of(activity).setResponseCode(value);
    }

    public static void setAcctId(Activity activity, String value) {
        of(activity).setAccountId(value);
    }

    public static void setRiskToken(Activity activity, String value) {
        of(activity).setRiskToken(value);
    }

    public static void setCaptchaCode(Activity activity, String value) {
        of(activity).setCaptchaCode(value);
    }

    public static void setAccountType(Activity activity, int value) {
        of(activity).setAccountType(value);
    }

    public static void setLogin(Activity activity, String value) {
        of(activity).setLogin(value);
    }

    public static void setCustomerId(Activity activity, String value) {
        of(activity).setCustomerId(value);
    }

    public static void setInputValue(Activity activity, String value) {
        of(activity).setInputValue(value);
    }

    public static void setExtraInfo(Activity activity, String value) {
        of(activity).setExtraInfo(value);
    }
}
