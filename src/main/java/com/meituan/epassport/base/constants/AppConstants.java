/*
 * Holds the calling codes offered for a phone number as label and code pairs, in two item types
 * for two pickers. It also turns a picked item back into a code or a "+code" label, falling back
 * to 86 when nothing was picked.
 */
package com.meituan.epassport.base.constants;

import com.meituan.epassport.base.widgets.PopupListAdapter;
import com.meituan.epassport.base.widgets.PopupListModel;
import com.meituan.epassport.base.widgets.popup.PopupItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The country and region calling codes that a mobile can be entered with.
 */
public class AppConstants {

    /**
     * Fixed order with 86 first. The list is unmodifiable, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<PopupItem<Integer>> COUNTRY_CODES = Collections.unmodifiableList(Arrays.asList(
            new PopupItem<>("+86 中国大陆", 86),
            new PopupItem<>("+852 中国香港", 852),
            new PopupItem<>("+853 中国澳门", 853),
            new PopupItem<>("+886 中国台湾", 886)));

    /**
     * The same list object under a second name, not a copy.
     */
    public static final List<PopupItem<Integer>> COUNTRY_CODE_ITEMS = COUNTRY_CODES;

    /**
     * The same four labels and codes as COUNTRY_CODES in the adapter's item type. The two lists
     * are written out separately, so a code added to one is missing from the other.
     */
    public static final List<PopupListAdapter.Item<Integer>> INTER_CODE_ITEMS = Collections.unmodifiableList(Arrays.asList(
            new PopupListAdapter.Item<>("+86 中国大陆", 86),
            new PopupListAdapter.Item<>("+852 中国香港", 852),
            new PopupListAdapter.Item<>("+853 中国澳门", 853),
            new PopupListAdapter.Item<>("+886 中国台湾", 886)));

    public static int getDefaultCountryCode() {
        return getDefaultInterCode();
    }

    /**
     * "+86" for the entry of 86; the default code without an entry.
     */
    public static String getInterCodeLabel(PopupListModel.Item<Integer> item) {
        return "+" + getInterCode(item);
    }

    public static int getInterCode(PopupListModel.Item<Integer> item) {
        // A null item, or an item whose value is null, gives 86; the entry for 852 gives 852.
        return item == null || item.getValue() == null ? getDefaultInterCode() : item.getValue();
    }

    public static String getCountryCodeText(PopupListModel.Item<Integer> item) {
        return getInterCodeLabel(item);
    }

    public static int getCountryCodeValue(PopupListModel.Item<Integer> item) {
        return getInterCode(item);
    }

    /**
     * The international code a phone number is taken in unless another is picked: 86.
     */
    public static int getDefaultInterCode() {
        return 86;
    }
}
