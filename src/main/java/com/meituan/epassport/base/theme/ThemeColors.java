/*
 * Static lookups for page colours, drawables, agreement links and entry flags. Most colour getters
 * delegate to the color package's getThemeColor, so the accent is resolved again on every call;
 * the title colour and action-bar background are fixed. The two link maps are shared mutable
 * statics that callers fill through their getters, while the flags keep their starting values
 * because nothing here writes them.
 */
package com.meituan.epassport.base.theme;

import android.graphics.Color;
import android.view.View;

import com.sankuai.ngboss.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The SDK's theme: colours and drawables of its pages and which optional entries they show. The
 * colours follow the host theme's accent colour (color.ThemeColors). All members are static; the
 * page code also reaches them through INSTANCE, instance and theme.
 */
public class ThemeColors {

    /**
     * All three fields point at one object, so they compare equal with ==; the class holds no
     * instance state.
     */
    public static final ThemeColors INSTANCE = new ThemeColors();
    public static final ThemeColors instance = INSTANCE;
    public static final ThemeColors theme = INSTANCE;

    /**
     * No method in this class writes these four flags, so they keep these starting values:
     * remember password, forgot password and phone-inactive shown, register hidden.
     */
    private static boolean rememberPassword = true;
    private static boolean showRegister = false;
    private static boolean forgotPasswordVisible = true;
    private static boolean phoneInactiveVisible = true;
    /**
     * LinkedHashMap keeps insertion order, so iterating yields links in the order the host added
     * them; duplicate titles replace the earlier listener.
     */
    private static final Map<String, View.OnClickListener> PRIVACY_LINKS = new LinkedHashMap<>();
    private static final Map<String, View.OnClickListener> ALTERNATE_PRIVACY_LINKS = new LinkedHashMap<>();

    public static int getThemeColor() {
        // Fully qualified because this class shares the simple name ThemeColors with the color
        // package's class.
        return com.meituan.epassport.base.theme.color.ThemeColors.getThemeColor();
    }

    public static int getPrimaryColor() {
        return getThemeColor();
    }

    public static int getTextColor() {
        return getThemeColor();
    }

    public static int getCountdownTextColor() {
        return getThemeColor();
    }

    public static int getPrivacyLinkColor() {
        return getThemeColor();
    }

    public static int getAlternatePrivacyLinkColor() {
        return getThemeColor();
    }

    /**
     * Fixed dark grey, unaffected by the host's accent colour.
     */
    public static int getTitleColor() {
        return Color.parseColor("#333333");
    }

    public static int getActionBarBackgroundColor() {
        return Color.WHITE;
    }

    public static int getActionBarRightTextColor() {
        return getThemeColor();
    }

    public static int getBackIconRes() {
        return R.drawable.epassport_back;
    }

    public static int getButtonBackground() {
        return R.drawable.epassport_theme_button_bg;
    }

    public static int getButtonBackgroundRes() {
        return getButtonBackground();
    }

    public static int getButtonBackgroundResource() {
        return getButtonBackground();
    }

    public static int getPrivacyCheckBoxBackgroundRes() {
        return R.drawable.epassport_privacy_checkbox_bg;
    }

    /**
     * The agreement texts with what a tap on each opens; the host adds them. Empty: no
     * agreement is shown.
     */
    public static Map<String, View.OnClickListener> getPrivacyLinks() {
        // The live map itself is returned, not a copy, so the host adds links by putting entries
        // into it.
        return PRIVACY_LINKS;
    }

    public static Map<String, View.OnClickListener> getAlternatePrivacyLinks() {
        return ALTERNATE_PRIVACY_LINKS;
    }

    public static String getPrivacySeparator() {
        // getAlternatePrivacySeparator returns this same string.
        return "、";
    }

    public static String getAlternatePrivacySeparator() {
        return getPrivacySeparator();
    }

    public static boolean isRememberPassword() {
        return rememberPassword;
    }

    public static boolean isShowRegister() {
        return showRegister;
    }

    public static boolean isForgotPasswordVisible() {
        return forgotPasswordVisible;
    }

    public static boolean isPhoneInactiveVisible() {
        return phoneInactiveVisible;
    }

    /**
     * Delegates to isPhoneInactiveVisible, so enabled and visible always agree.
     */
    public static boolean isPhoneInactiveEnabled() {
        return isPhoneInactiveVisible();
    }
}
