/*
 * An entry that PopupListWidget also reports through Listener.onSelect, besides onItemSelected.
 */
package com.meituan.epassport.base.widgets.popup;

import com.meituan.epassport.base.widgets.PopupListModel;

/**
 * One entry of a PopupListWidget.
 */
public class PopupItem<T> extends PopupListModel.Item<T> {

    public PopupItem(String text, T value) {
        super(text, value);
    }
}
