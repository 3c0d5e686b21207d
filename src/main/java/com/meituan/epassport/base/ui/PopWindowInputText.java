/*
 * Text field whose right-side icon opens a dropdown list of strings; picking an item writes it
 * into the field and then tells the registered listeners. Construction looks up the hosting
 * FragmentActivity, creates the popup, binds it to this view and the item list through initPaints,
 * and hooks the right-icon click. Without such an activity no popup is created and the field acts
 * as a plain clearable input. The arrow icon flips up and down as the popup shows and dismisses,
 * and setData replaces the list that both the popup and the emptiness checks read.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.epassport.base.EpassportResIds;
import com.meituan.epassport.base.utils.EditTextUtils;
import com.meituan.epassport.base.widgets.PopupListData;
import com.meituan.epassport.base.widgets.PopupListWidget;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 带弹出列表的输入框，可从PopWindow中选择输入内容
 */
public class PopWindowInputText extends InputClearText {

    /**
     * Null when no FragmentActivity was found; the item list is then also null, and both show
     * helpers check the list before touching the popup.
     */
    protected PopupListWidget popWindow;
    protected List<PopupListData.Item> dataList;
    protected List<PopWindowInputText.OnItemSelectListener> itemListeners = new LinkedList<>();
    public PopWindowInputText(Context context) {
        super(context);
        setupEditorActionListener();
    }

    public PopWindowInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupEditorActionListener();
    }

    public PopWindowInputText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupEditorActionListener();
    }

    protected void setupEditorActionListener() {
        FragmentActivity activity = EditTextUtils.getFragmentActivity(this);
        if (activity == null) {
            return;
        }
        popWindow = new PopupListWidget(activity);
        popWindow.setOnPopupListener(new PopupListWidget.OnPopupListener() {
            @Override
            public void onShow() {
                setToggleDrawable(getResources().getDrawable(EpassportResIds.drawable.epassport_ic_arrow_up));
            }

            @Override
            public void onDismiss() {
                setToggleDrawable(getResources().getDrawable(EpassportResIds.drawable.epassport_ic_arrow_down));
            }

            @Override
            public void onItemSelected(PopupListData.Item select) {
                // A null selection is ignored. Otherwise the field text is changed first, so
                // listeners run with the field already updated.
                if (select == null) {
                    return;
                }
                setText(select.getText());
                if (itemListeners.isEmpty()) { return; }
                for (PopWindowInputText.OnItemSelectListener l : itemListeners) {
                    l.onItemSelected(select.getText());
                }
            }
        });
        // An empty list keeps isDataEmpty true until setData supplies items, so the popup is not
        // opened with nothing in it.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        // Subclasses override initPaints to bind a different item layout; it runs here during
        // construction, after the popup exists but before any subclass constructor body.
        initPaints();
        updateTouchRegions();
    }

    protected void initPaints() {
        popWindow.bind(this, dataList);
    }



    public void setData(List<String> data) {
        // A null or empty list is ignored and the previous items stay; without a popup the call is
        // ignored too. Otherwise the items are rebuilt from the strings and handed to the popup.
        if (data == null || data.isEmpty()) {
            return;
        }

        if (popWindow == null) {
            return;
        }
        dataList = PopupListData.fromStrings(data, false);
        popWindow.setData(dataList );
    }

    protected void updateTouchRegions() {
        setOnRightCompoundDrawableListen(this::handleRightIconClick);
    }

    private void handleRightIconClick(View view) {
        onRightIconClicked();
        showPopWindowIfFocused();
    }

    protected void onRightIconClicked() {}

    /**
     * Used for icon taps: opens only when the right icon is visible, the field has focus and there
     * is at least one item.
     */
    protected void showPopWindowIfFocused() {
        if (!isRightCompoundDrawableVisible()) {
            return;
        }
        if (!hasFocus()) {
            return;
        }
        if (isDataEmpty()) {
            return;
        }
        popWindow.show();
    }

    /**
     * Same checks as showPopWindowIfFocused, without requiring focus.
     */
    protected void showPopWindowIfNotEmpty() {
        if (!isRightCompoundDrawableVisible()) {
            return;
        }
        if (isDataEmpty()) {
            return;
        }
        popWindow.show();
    }

    protected boolean isDataEmpty() {
        return dataList == null || dataList.isEmpty();
    }

    public void addItemListener(PopWindowInputText.OnItemSelectListener listener){
        itemListeners.add(listener);
    }

    public void removeItemListener(PopWindowInputText.OnItemSelectListener listener){
        itemListeners.remove(listener);
    }

    /**
     * popWindow条目选择事件监听
     */
    public interface OnItemSelectListener {
        void onItemSelected(String item);
    }
}
