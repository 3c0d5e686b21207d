/*
 * Shows a twelve-cell number pad inflated into a grid and reports each tap as an int to one
 * listener. The constructor inflates the cells, then initAttributes reads XML attributes with
 * fallback dimensions and colors. It then binds a click handler to each child and applies the
 * mode, text style, delete icon size and dividers. Cells are reached by child index, so the code
 * depends on the layout's child order: index 9 is the mode key and index 11 is the last cell.
 * Dividers are the grid's own background color showing through the gaps left by child margins and
 * padding.
 */
package com.sankuai.ng.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 简单的数字键盘的实现，继承自GridLayout
 */
public class NumberKeyboard extends GridLayout {

    public interface OnKeyClickListener {
        void onKeyClick(int val);
    }

    public @interface KeyBoardMode {
    }

    private OnKeyClickListener keyClickListener;
    private
    @KeyBoardMode
    int mode;

    public NumberKeyboard(Context context) {
        this(context, null);
    }

    public NumberKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberKeyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The color drawn behind the cells is what shows as divider lines. setDividerColor later
        // replaces it with the attribute color.
        this.setBackgroundResource(R.color.widgetDividerLineColor);
        inflate(context, R.layout.widget_number_keyboard, this);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WidgetNumberKeyboard);
        // When the attribute is absent, the mode defaults to 0, the integer-only layout.
        int localMode = a.getInt(R.styleable.WidgetNumberKeyboard_widget_mode, 0);
        int textColor = a.getColor(R.styleable.WidgetNumberKeyboard_widget_text_color,
                ContextCompat.getColor(context, R.color.widgetTitleColor));
        int textSize = a.getDimensionPixelSize(R.styleable.WidgetNumberKeyboard_widget_text_size, resolveDimen(R.dimen.yn28));
        int dwidth = a.getDimensionPixelSize(R.styleable.WidgetNumberKeyboard_widget_delete_icon_width,
                resolveDimen(R.dimen.xn32));
        int dHeight = a.getDimensionPixelSize(R.styleable.WidgetNumberKeyboard_widget_delete_icon_height,
                resolveDimen(R.dimen.yn24));
        int dividerWidth = a.getDimensionPixelSize(R.styleable.WidgetNumberKeyboard_widget_divider_width,
                resolveDimen(R.dimen.xn1));
        int dividerColor = a.getColor(R.styleable.WidgetNumberKeyboard_widget_divider_color,
                ContextCompat.getColor(context, R.color.widgetDividerLineColor));
        // The TypedArray is recycled once all values are read. The values are applied only after
        // that.
        a.recycle();

        // Handlers must be bound after inflation, because the loop covers only the children
        // present at that point.
        bindCellClicks();

        setKeyboardMode(localMode);
        setCellTextColor(textColor);
        setCellTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setDeleteIconSize(dwidth, dHeight);
        setDividerWidth(dividerWidth);
        setDividerColor(dividerColor);
    }

    private void bindCellClicks() {
        for (int i = 0; i < getChildCount(); i++) {
            // Copying the loop counter into a final local lets each listener keep its own cell
            // index.
            final int index = i;
            getChildAt(index).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (keyClickListener != null) {
                        keyClickListener.onKeyClick(keyValueAt(index));
                    }
                }
            });
        }
    }

    /**
     * Maps a cell index to the reported value. Index 0 gives 1, index 8 gives 9, index 10 gives 0
     * and index 11 gives 11. Index 9 gives 10 in mode 2 and 12 in any other mode.
     */
    private int keyValueAt(int index) {
        if (index < 9) {
            return index + 1;
        } else if (index == 9) {
            //清除/小数点
            return mode == 2 ? 10 : 12;
        } else if (index == 10) {
            return 0;
        } else {
            return 11;
        }
    }

    public void setKeyboardMode(@KeyBoardMode int mode) {
        this.mode = mode;
        TextView pointText = (TextView) getChildAt(9);
        if (this.mode == 0) {
            // 仅整数
            pointText.setText("");
        } else if (this.mode == 1) {
            // 小数点
            pointText.setText("\uff65");
        } else {
            // 清除
            pointText.setText(R.string.widget_clear);
        }
        // Mode 0 leaves the key blank and not clickable, so it ignores touches.
        pointText.setClickable(this.mode != 0);
    }

    public void setOnKeyClickListener(OnKeyClickListener listener) {
        this.keyClickListener = listener;
    }

    /**
     * 用子视图的外边距和背景色绘制分割线：除每行最后一列外设置右边距，前三行设置下边距
     *
     * @param dividerWidth
     */
    public void setDividerWidth(int dividerWidth) {
        // Cells in columns 0 and 1 get a right margin and cells 0 to 8 get a bottom margin, so
        // lines appear only between cells. With width 1, cell 4 gets a right and bottom margin of
        // 1 and cell 11 gets neither. Margins are reset to 0 first, so a smaller width replaces an
        // earlier larger one.
        for (int i = 0; i < 12; i++) {
            View child = getChildAt(i);
            GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) child.getLayoutParams();
            layoutParams.rightMargin = 0;
            layoutParams.bottomMargin = 0;
            if (i % 3 != 2) {
                layoutParams.rightMargin = dividerWidth;
            }
            if ((i / 9) == 0) {
                layoutParams.bottomMargin = dividerWidth;
            }
            child.setLayoutParams(layoutParams);
        }
        // Equal padding on all sides adds an outer border of the same width.
        this.setPadding(dividerWidth, dividerWidth, dividerWidth, dividerWidth);
    }

    public void setDividerColor(int color) {
        setBackgroundColor(color);
    }

    public void setCellTextSize(int unit, float size) {
        // Only indices 0 to 10 are cast to TextView; the child at index 11 is left out.
        for (int i = 0; i < 11; i++) {
            ((TextView) getChildAt(i)).setTextSize(unit, size);
        }
    }

    public void setCellTextColor(int color) {
        for (int i = 0; i < 11; i++) {
            ((TextView) getChildAt(i)).setTextColor(color);
        }
    }

    public void setDeleteIconSize(int width, int height) {
        ImageView iconView = (ImageView) findViewById(R.id.delete_icon);
        ViewGroup.LayoutParams params = iconView.getLayoutParams();
        params.width = width;
        params.height = height;
        iconView.setLayoutParams(params);
    }

    private int resolveDimen(int dimenId) {
        return getContext().getResources().getDimensionPixelOffset(dimenId);
    }
}
