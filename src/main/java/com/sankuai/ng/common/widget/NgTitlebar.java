/*
 * Builds a horizontal title bar that spans the screen width. From the start of the row it holds an
 * icon and a title from an inflated layout, then optional middle and right layouts added as extra
 * children. The constructor finds the icon, the title and a spacer, and each setter changes one of
 * them in place. Each setter skips null, empty or zero input, so an unset value leaves the current
 * state. Builder.build creates the bar and runs applyBuilder, which calls the setters in a fixed
 * order.
 */
package com.sankuai.ng.common.widget;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.sankuai.ng.common.utils.DisplayUtils;

/**
 * 应用Titlebar：提供中间布局、右边布局设置，结构为 左(icon+title)|中(layout)|右(layout)
 */
public final class NgTitlebar extends LinearLayout{


    //root view
    private final View rootView;
    //左边图标
    private final ImageView leftIconView;
    //左边标题
    private final TextView titleView;
    //预留的中间空间，使得左右视图离得足够远
    private final Space middleSpace;

    public NgTitlebar(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        int width = DisplayUtils.getScreenWidth(getContext());
        int height = (int)getResources().getDimension(R.dimen.yn80);
        setLayoutParams(new LinearLayout.LayoutParams(width, height));
        setBackgroundColor(getResources().getColor(R.color.widgetPageTitleBgColor));
        // Inflating with this as the root attaches the layout's children to the bar and returns
        // the bar itself, so rootView is this view and the lookups below search its new children.
        rootView = LayoutInflater.from(context).inflate(R.layout.widget_title_layout, this);
        leftIconView = (ImageView) rootView.findViewById(R.id.widget_title_ivIcon);
        titleView = (TextView) rootView.findViewById(R.id.widget_title_tvleft);
        middleSpace = (Space) rootView.findViewById(R.id.widget_titlebar_hold_middlespace);
    }

    public void setTitle(String titleText) {
        if (titleView != null && !TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }
    }

    /**
     * The arguments are dimension resource ids, not pixels. They are resolved to pixel padding for
     * the start and end edges only, and the call is skipped when both are zero.
     */
    public void setTitleLayoutPadding(int startMove, int endMove) {
        if (startMove != 0 || endMove != 0) {
            setPadding((int) getResources().getDimension(startMove), 0,
                    (int) getResources().getDimension(endMove), 0);
        }
    }


    public void setIcon(int resId) {
        if (leftIconView != null && resId != 0) {
            leftIconView.setImageResource(resId);
        }
    }

    public void setLeftIconClickListener(OnClickListener clickListener) {
        if (leftIconView != null && clickListener != null) {
            leftIconView.setOnClickListener(clickListener);
        }

    }

    /**
     * Passing 0 shows the spacer again; any other id hides the spacer and adds the inflated child
     * in its place.
     */
    public void setMiddleLayout(int resId) {
        if (getContext() != null && resId != 0) {
            middleSpace.setVisibility(GONE);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View child = inflater.inflate(resId, null);
            // Inflating with a null parent drops the layout's own root params, so these replace
            // them. Width 0 with weight 1 makes the child fill all the space left over by the
            // other children, centered.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.width = 0;
            layoutParams.weight = 1;
            layoutParams.gravity = Gravity.CENTER;
            addView(child, layoutParams);
        }else{
            middleSpace.setVisibility(VISIBLE);
        }
    }

    /**
     * A zero id hides the spacer if it is showing. Each call with a real id adds another child at
     * the end of the row, at its own size and centered vertically.
     */
    public void setRightLayout(int tag) {
        if (getContext() != null && tag != 0) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View child = inflater.inflate(tag, null);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            addView(child, layoutParams);
        } else {
            if(middleSpace.getVisibility() == VISIBLE) {
                middleSpace.setVisibility(GONE);
            }
        }

    }

    public void setTitleLayoutParams(LinearLayout.LayoutParams layoutParams) {
        if (layoutParams != null) {
            setLayoutParams(layoutParams);
        }
    }

    public void setTitleViewVisibility(boolean show) {
        if (titleView != null) {
            titleView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setLeftIconVisibility(boolean show) {
        if (leftIconView != null) {
            leftIconView.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public View getLeftTitleView() {
        return titleView;
    }

    public View getLeftIconView() {
        return leftIconView;
    }

    public static class Builder {

        private String title;

        @DrawableRes
        private int iconResId;

        @LayoutRes
        private int middleLayoutResId;

        @LayoutRes
        private int rightLayoutResId;

        @DimenRes
        private int paddingStartResId;

        @DimenRes
        private int paddingEndResId;

        private LayoutParams titleLayoutParams;

        private OnClickListener leftIconClickListener;

        public NgTitlebar build(Context context) {
            NgTitlebar titlebar = new NgTitlebar(context);
            titlebar.applyBuilder(this);
            return titlebar;
        }

    }

    /**
     * Order matters here: layout params and padding are applied first, and the middle child is
     * added before the right child so it lies between the title and the right layout. With a
     * Builder whose fields are all 0 or null, only the spacer changes: setMiddleLayout shows it,
     * then setRightLayout hides it.
     */
    public void applyBuilder(Builder builder) {
        setTitleLayoutParams(builder.titleLayoutParams);
        setTitleLayoutPadding(builder.paddingStartResId, builder.paddingEndResId);
        setTitle(builder.title);
        setIcon(builder.iconResId);
        setMiddleLayout(builder.middleLayoutResId);
        setLeftIconClickListener(builder.leftIconClickListener);
        setRightLayout(builder.rightLayoutResId);
    }
}
