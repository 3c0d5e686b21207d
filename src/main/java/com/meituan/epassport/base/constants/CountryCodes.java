/*
 * One fixed list of the four dialling codes as drop-down items labelled only "+code", published
 * under four names.
 */
package com.meituan.epassport.base.constants;

import com.meituan.epassport.base.widgets.dropdown.DropDownItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The international dialling codes that a phone number may be given with.
 */
public final class CountryCodes {

    public static final List<DropDownItem> ITEMS = Collections.unmodifiableList(Arrays.asList(
            new DropDownItem("+86", 86),
            new DropDownItem("+852", 852),
            new DropDownItem("+853", 853),
            new DropDownItem("+886", 886)));

    /**
     * These three aliases point at the same unmodifiable list object as ITEMS, so each reads the
     * same four entries.
     */
    public static final List<DropDownItem> INTER_CODES = ITEMS;
    public static final List<DropDownItem> INTER_CODE_LIST = ITEMS;
    public static final List<DropDownItem> COUNTRY_CODES = ITEMS;

    private CountryCodes() {
    }
}
