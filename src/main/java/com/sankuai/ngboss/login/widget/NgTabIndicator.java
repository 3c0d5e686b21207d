package com.sankuai.ngboss.login.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.epassport.base.ui.TabIndicator;

/**
 * The login page's tab strip: the passport SDK's tab indicator under the app's name.
 */
public class NgTabIndicator extends TabIndicator {

    public NgTabIndicator(Context context) {
        super(context);
    }

    public NgTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NgTabIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
