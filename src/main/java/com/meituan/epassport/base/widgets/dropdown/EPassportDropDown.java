/*
 * Keeps its own list of choices in data, and showDropDown builds a fresh modal ListPopupWindow
 * anchored to this view on each call, showing every choice by its toString. The view is marked
 * selected while the popup is up, and the popup's dismiss listener clears that mark. A click looks
 * up the choice by position, closes the popup, then passes the choice to itemClickListener;
 * release drops both.
 */
package com.meituan.epassport.base.widgets.dropdown;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.ListPopupWindow;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that opens a list of choices under itself; picking one calls the item listener
 * with the chosen item.
 */
public class EPassportDropDown<T> extends AppCompatTextView {

    private final List<T> data = new ArrayList<>();
    private OnItemClickListener<T> itemClickListener;
    private ListPopupWindow popup;

    public EPassportDropDown(Context context) {
        this(context, null);
    }

    public EPassportDropDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copies the given items into the held list; null just leaves it empty.
     */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
    }

    /**
     * Returns the held list itself, so changes made through it reach the next popup.
     */
    public List<T> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void showDropDown() {
        // Closes a popup that is still showing before replacing it, so at most one is open.
        dismiss();
        popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, data));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            // The choice is taken from data by position before the popup closes.
            T item = data.get(position);
            dismiss();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
        popup.setOnDismissListener(() -> setSelected(false));
        setSelected(true);
        popup.show();
    }

    public boolean isShowing() {
        return popup != null && popup.isShowing();
    }

    public void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
    }

    public void release() {
        dismiss();
        popup = null;
        itemClickListener = null;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
