package com.meituan.epassport.base.constants;

import com.meituan.epassport.base.widgets.popup.PopupItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The country and region calling codes that a mobile can be entered with.
 */
public class AppConstants {

    public static final List<PopupItem<Integer>> COUNTRY_CODES = Collections.unmodifiableList(Arrays.asList(
            new PopupItem<>("+86 中国大陆", 86),
            new PopupItem<>("+852 中国香港", 852),
            new PopupItem<>("+853 中国澳门", 853),
            new PopupItem<>("+886 中国台湾", 886)));

    public static final List<PopupItem<Integer>> COUNTRY_CODE_ITEMS = COUNTRY_CODES;

    /**
     * The international code a phone number is taken in unless another is picked: 86.
     */
    public static int getDefaultInterCode() {
        return 86;
    }
}
