package com.meituan.epassport.base.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.epassport.base.widgets.popup.PopupItem;

import java.util.List;

/**
 * A list that drops down under its anchor: a tap on the anchor opens it, a tap on an entry
 * selects it and closes it. Each entry is the given item layout with the entry's text in its
 * first TextView.
 */
public class PopupListWidget<T> {

    private final Activity activity;

    private Listener<T> listener;

    private PopupWindow window;
    private PopupListModel.Item<T> selected;

    public PopupListWidget(Activity activity) {
        this.activity = activity;
    }

    public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    /**
     * Binds the entries to the anchor; the list opens on the anchor's next tap.
     */
    public void setCallback(Listener<T> listener) {
        setListener(listener);
    }

    public void attach(View anchor, List<? extends PopupListModel.Item<T>> items, int itemLayout) {
        show(anchor, items, itemLayout);
    }

    public void setup(View anchor, List<? extends PopupListModel.Item<T>> items, int itemLayout) {
        show(anchor, items, itemLayout);
    }

    /**
     * The entry picked last, at first the first entry.
     */
    public PopupListModel.Item<T> getSelectedItem() {
        return selected;
    }

    public PopupListModel.Item<T> getSelected() {
        return selected;
    }

    /**
     * true closes the list (the pages' "dismiss").
     */
    public void toggle(boolean close) {
        if (close) {
            dismiss();
        }
    }

    public void setExpanded(boolean close) {
        toggle(close);
    }

    public void show(View anchor, List<? extends PopupListModel.Item<T>> items, int itemLayout) {
        if (selected == null && items != null && !items.isEmpty()) {
            selected = items.get(0);
        }
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (items != null) {
            for (PopupListModel.Item<T> item : items) {
                View row = inflater.inflate(itemLayout, list, false);
                TextView text = firstTextView(row);
                if (text != null) {
                    text.setText(item.getText());
                }
                row.setOnClickListener(v -> select(item));
                list.addView(row);
            }
        }
        dismiss();
        window = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onClose();
                listener.onDismiss();
            }
        });
        anchor.setOnClickListener(v -> open(anchor));
    }

    public void bindData(View anchor, List<? extends PopupListModel.Item<T>> items, int itemLayout) {
        show(anchor, items, itemLayout);
    }

    private void open(View anchor) {
        if (window == null || window.isShowing() || activity.isFinishing()) {
            return;
        }
        window.showAsDropDown(anchor);
        if (listener != null) {
            listener.onOpen();
            listener.onShow();
        }
    }

    @SuppressWarnings("unchecked")
    private void select(PopupListModel.Item<T> item) {
        selected = item;
        if (listener instanceof OnPopupListener && item instanceof PopupListAdapter.Item) {
            ((OnPopupListener<T>) listener).onItemSelected((PopupListAdapter.Item<T>) item);
        }
        if (listener != null) {
            if (item instanceof PopupItem) {
                listener.onSelect((PopupItem<T>) item);
            }
            listener.onItemSelected(item);
        }
        dismiss();
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }

    public void hide() {
        dismiss();
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Told when the list opens, when an entry is picked and when the list closes; each event
     * comes under both of its names, so a listener overrides the ones it uses.
     */
    public interface Listener<T> {

        default void onOpen() {
        }

        default void onShow() {
        }

        default void onSelect(PopupItem<T> item) {
        }

        default void onItemSelected(PopupListModel.Item<T> item) {
        }

        default void onClose() {
        }

        default void onDismiss() {
        }
    }

    /**
     * A listener that takes the picked entry as a PopupListAdapter item.
     */
    public interface OnPopupListener<T> extends Listener<T> {
        default void onItemSelected(PopupListAdapter.Item<T> item) {
        }
    }

    /**
     * The pages' other name for OnPopupListener.
     */
    public interface Callback<T> extends OnPopupListener<T> {
    }
}
