/*
 * Builds a styled drop-down text control and turns plain strings into drop-down items.
 * createDropDown sets up the text, arrow icon and padding, makes taps toggle the list, and passes
 * each chosen item to the caller's listener; create simply delegates to it.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.epassport.base.EpassportResIds;
import com.meituan.epassport.base.utils.DisplayUtils;
import com.meituan.epassport.base.widgets.dropdown.DropDownItem;
import com.meituan.epassport.base.widgets.dropdown.EPassportDropDown;

import java.util.ArrayList;
import java.util.List;

public class DropDownFactory {

    /**
     * Text is 16sp, the view wraps its width and fills the parent's height, and an empty or null
     * text skips setText so the control keeps its default.
     */
    public static EPassportDropDown createDropDown(final Context context, final List data, final String text, final OnItemClickListener itemClickListener) {
        final EPassportDropDown dropDown = new EPassportDropDown<>(context);
        dropDown.setData(data);
        if (!TextUtils.isEmpty(text)) {
            dropDown.setText(text);
        }
        dropDown.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        int iconWH = DisplayUtils.dpToPx(context, 12);
        dropDown.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The 12dp arrow is attached only when the drawable resolves; its bounds must be set
        // because setCompoundDrawables draws using the drawable's own bounds.
        Drawable arrow = ContextCompat.getDrawable(context, EpassportResIds.drawable.epassport_dropdown_arrow);
        if (arrow != null) {
            arrow.setBounds(0, 0, iconWH, iconWH);
            dropDown.setCompoundDrawables(null, null, arrow, null);
        }

        int padding = DisplayUtils.dpToPx(context, 5);
        dropDown.setPadding(padding, padding, padding, padding);

        dropDown.setOnClickListener(v -> toggleDropDown(dropDown, v));
        dropDown.setOnItemClickListener(item -> dispatchItemClick(itemClickListener, item));
        return dropDown;
    }

    public static EPassportDropDown create(final Context context, final List data, final String text, final OnItemClickListener itemClickListener) {
        return createDropDown(context, data, text, itemClickListener);
    }

    /**
     * A tap on a selected control only clears the selection; otherwise the list is opened.
     */
    private static void toggleDropDown(final EPassportDropDown dropDown, final View v) {
        if (v.isSelected()) {
            v.setSelected(false);
        } else {
            dropDown.showDropDown();
        }
    }

    /**
     * The listener is called without a null check, so callers must pass one.
     */
    private static void dispatchItemClick(final OnItemClickListener itemClickListener, final Object item) {
        itemClickListener.onItemClick(item);
    }

    /**
     * Null or empty input returns null rather than an empty list; otherwise each string becomes
     * one DropDownItem in the same order, so ["a", "b"] gives two items.
     */
    public static List toDropDownItems(List<String> data) {
        List dropDownItems = null;

        if (data != null && data.size() != 0) {

            dropDownItems = new ArrayList();

            for (String item : data) {
                dropDownItems.add(new DropDownItem(item));
            }
        }

        return dropDownItems;
    }

    public interface OnItemClickListener {
        void onItemClick(Object item);
    }
}
