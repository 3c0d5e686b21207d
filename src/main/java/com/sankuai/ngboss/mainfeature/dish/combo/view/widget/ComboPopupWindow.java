/*
 * Builds its content from the data-binding layout and routes the layout's buttons. The two group
 * choices go through onChoice to listeners that may be set after construction. Cancel and a tap on
 * the root only dismiss.
 */
package com.sankuai.ngboss.mainfeature.dish.combo.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.sankuai.ngboss.R;
import com.sankuai.ngboss.databinding.DishComboGroupTypeSelectPopBinding;

/**
 * Asks which kind of group to add to a combo: a fixed group or an optional group. Either choice,
 * cancel or a tap outside the panel closes it.
 */
public class ComboPopupWindow extends PopupWindow {
    /**
     * Both listeners may stay null; a choice then only closes the popup.
     */
    private View.OnClickListener fixedGroupClickListener;
    private View.OnClickListener optionalGroupClickListener;

    public ComboPopupWindow(Context context, int width, int height) {
        super(DishComboGroupTypeSelectPopBinding.inflate(LayoutInflater.from(context), null, false).getRoot(), width, height);
        View root = getContentView();
        // The lambdas read the listener fields at click time, so setters called after construction
        // still take effect.
        root.findViewById(R.id.ng_combo_fixed_group).setOnClickListener(v -> onChoice(v, fixedGroupClickListener));
        root.findViewById(R.id.ng_combo_optional_group).setOnClickListener(v -> onChoice(v, optionalGroupClickListener));
        root.findViewById(R.id.ng_combo_group_cancel).setOnClickListener(v -> dismiss());
        // Fires only for taps on the root itself, not on a child that handles its own clicks.
        root.setOnClickListener(v -> dismiss());
    }

    private void onChoice(View view, View.OnClickListener listener) {
        // Dismisses first, so the popup is already gone when the listener runs.
        dismiss();
        if (listener != null) {
            listener.onClick(view);
        }
    }

    public void setOnFixedGroupClickListener(View.OnClickListener listener) {
        this.fixedGroupClickListener = listener;
    }

    public void setOnOptionalGroupClickListener(View.OnClickListener listener) {
        this.optionalGroupClickListener = listener;
    }
}
