/*
 * Username dropdown variant that binds a dedicated item layout. It opens its list, calling show
 * with true, whenever the right icon is tapped and items exist, without needing focus.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.epassport.base.EpassportResIds;

/**
 * 用户名输入框，带清空按钮和弹出账号信息列表
 */
public class PrettyUserNameInputText extends UserNameInputText {

    public PrettyUserNameInputText(Context context) {
        super(context);
    }

    public PrettyUserNameInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrettyUserNameInputText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initPaints() {
        // Runs from the parent constructor once the popup exists.
        popWindow.bind(this, dataList, EpassportResIds.layout.epassport_poplist_item);
    }

    @Override
    protected void showPopWindowIfFocused() {
        // Drops the parent's focus requirement.
        showPopWindowIfNotEmpty();
    }

    @Override
    protected void showPopWindowIfNotEmpty() {
        if (!isRightCompoundDrawableVisible()) {
            return;
        }
        if (isDataEmpty()) {
            return;
        }
        popWindow.show(true);
    }


}
