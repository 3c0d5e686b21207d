package com.meituan.epassport.base.widgets;

/**
 * The entries of a popup list.
 */
public class PopupListModel {

    /**
     * One entry: the text shown and the value it stands for.
     */
    public static class Item<T> {

        private final String text;

        private final T value;

        public Item(String text, T value) {
            this.text = text;
            this.value = value;
        }

        public String getText() {
            return text;
        }

        public T getValue() {
            return value;
        }
    }
}
