/*
 * Places an NgTitlebar above the activity's content when showTitlebar returns true, stacking both
 * in a vertical full-size LinearLayout. The bar comes from configureTitlebar, which subclasses
 * override to customize the builder. Wrapping happens before BaseActivity's setContentView, so the
 * bar already exists when initView runs. getTitlebar and the visibility setters throw while
 * showTitlebar is false.
 */
package com.sankuai.ng.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sankuai.ng.common.widget.NgTitlebar;

/**
 * @Description 控制titlebar的Activity基类
 */
public abstract class BaseTitlebarActivity extends BaseActivity {

    private NgTitlebar ngTitlebar;


    @Override
    public void setContentView(View view) {
        // Decides wrapping on every call, so overriding showTitlebar to return false gives the
        // plain view.
        super.setContentView((showTitlebar()) ? wrapTitlebar(view) : view);
    }

    /**
     * The default builds an unmodified bar; it throws when showTitlebar is false.
     */
    protected NgTitlebar configureTitlebar(NgTitlebar.Builder builder) {
        if (showTitlebar()) {
            return builder.build(this);
        } else {
            throw new RuntimeException("you should override useState and return true, then override initStateView method to config stateview");
        }
    }

    private View wrapTitlebar(View childView) {
        ViewGroup parent = (ViewGroup) childView.getParent();
        // A view can have only one parent, so any old parent is cleared before the view is added
        // to the new layout; that removes its sibling views as well.
        if (parent != null) parent.removeAllViews();

        ngTitlebar = this.configureTitlebar(new NgTitlebar.Builder());

        // When configureTitlebar returns null, the view is used unwrapped and getTitlebar later
        // returns null.
        if (ngTitlebar != null) {
            LinearLayout contentLayout = new LinearLayout(this);
            contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            contentLayout.setOrientation(LinearLayout.VERTICAL);
            contentLayout.addView(ngTitlebar);
            contentLayout.addView(childView);

            return contentLayout;
        }
        return childView;
    }


    /**
     * Returns null until content has been set, because the bar is created while wrapping.
     */
    public final NgTitlebar getTitlebar() {
        if (this.showTitlebar()) {
            return ngTitlebar;
        } else {
            throw new RuntimeException("you should override useState and return true, then override initStateView method to config stateview");
        }
    }

    public void setTitleVisible(boolean visible) {
        getTitlebar().setTitleViewVisibility(visible);
    }

    public void setLeftIconVisible(boolean visible) {
        getTitlebar().setLeftIconVisibility(visible);
    }




    /**
     * 是否显示titlebar
     */
    public boolean showTitlebar() {
        return true;
    }
}
