/*
 * A form row whose count is held by an AddSubNumberLayout, placed before the unit view in place of
 * the hidden value text. The layout's value-change callback fans out to the caller's listener and
 * then to the two-way binding listener. The binding setters read and write the count through
 * getNumber and setNumber, and set the bounds on the layout.
 */
package com.sankuai.ngboss.ui.line;

import android.content.Context;
import android.databinding.InverseBindingListener;
import android.util.AttributeSet;

import com.sankuai.ngboss.ui.addsubcount.AddSubNumberLayout;

/**
 * A form row whose value is a count changed with minus and plus buttons.
 */
public class NgSingleLineNumView extends NGLineView {
    private final AddSubNumberLayout numberLayout;
    private AddSubNumberLayout.ValueChangeListener valueListener;
    private InverseBindingListener bindingListener;

    public NgSingleLineNumView(Context context) {
        this(context, null);
    }

    public NgSingleLineNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // GONE, so the hidden value text takes no room beside the number layout.
        contentView.setVisibility(GONE);
        numberLayout = new AddSubNumberLayout(context);
        row.addView(numberLayout, row.indexOfChild(unitView));
        // The caller's listener is always told before the binding listener.
        numberLayout.setOnValueChangeListener(() -> {
            if (valueListener != null) {
                valueListener.onValueChange();
            }
            if (bindingListener != null) {
                bindingListener.onChange();
            }
        });
    }

    public int getNumber() {
        return numberLayout.getValue();
    }

    public void setNumber(int number) {
        numberLayout.setValue(number);
    }

    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        // Passes the editable flag on to the number layout as well.
        numberLayout.setCanHandle(editable);
    }

    // ---- data-binding setters ----

    public static void setNumber(NgSingleLineNumView view, int number) {
        // An equal count is not set again, so rebinding the same value does not call setValue.
        if (view.getNumber() != number) {
            view.setNumber(number);
        }
    }

    public static int getNumber(NgSingleLineNumView view) {
        return view.getNumber();
    }

    public static void setMinValue(NgSingleLineNumView view, int min) {
        view.numberLayout.setMin(min);
    }

    public static void setMaxValue(NgSingleLineNumView view, int max) {
        view.numberLayout.setMax(max);
    }

    /**
     * The listener hears each change of the count, and so does a two-way binding.
     */
    public static void setNumberListeners(NgSingleLineNumView view, AddSubNumberLayout.ValueChangeListener listener,
            InverseBindingListener bindingListener) {
        // Both are replaced together, so passing null for either one removes it.
        view.valueListener = listener;
        view.bindingListener = bindingListener;
    }
}
