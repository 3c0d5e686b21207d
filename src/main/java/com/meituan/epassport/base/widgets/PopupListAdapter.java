package com.meituan.epassport.base.widgets;

/**
 * The entries of the SDK's popup lists, as the sub-account pages name them.
 */
public final class PopupListAdapter {

    private PopupListAdapter() {
    }

    /**
     * One entry: the text shown and the value it stands for.
     */
    public static class Item<T> extends PopupListModel.Item<T> {
        public Item(String text, T value) {
            super(text, value);
        }

        public String getLabel() {
            return getText();
        }
    }
}
