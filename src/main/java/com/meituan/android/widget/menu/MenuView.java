/*
 * Measures and draws a vertical list of separators, category titles and dish rows with prices
 * directly on a canvas. setMenuItems stores the list and requests layout, and onMeasure and onDraw
 * then walk the same list with the same wrapText routine. Measured height matches drawn positions
 * only while both passes add the same paddings and line heights. Titles wrap across the full inner
 * width, while dish rows reserve room on the right for a right-aligned price drawn on the row's
 * first line. Separator items only add vertical space.
 */
package com.meituan.android.widget.menu;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.common.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 录菜列表控件。录菜列表分3种item：
 * <ol>
 *     <li>分割线</li>
 *     <li>分类信息</li>
 *     <li>菜单信息</li>
 * </ol>
 */
public class MenuView extends View {

    private Paint titlePaint;
    private Paint contentPaint;

    // those values all in px
    private float sepPadding;
    /**
     * titlePadding is added above a title unless it is first and below it unless it is last;
     * contentPadding does the same for dish rows.
     */
    private float titlePadding;
    private float contentPadding;
    /**
     * Gap between the wrapped dish title and the price column.
     */
    private float pricePadding;
    /**
     * Gap between wrapped lines inside one block, not between blocks.
     */
    private float lineSpacing;

    /**
     * Null until setMenuItems; while null the view measures 0 by 0 and draws nothing.
     */
    private List<MenuItem> menuItems;

    public MenuView(Context context) {
        this(context, null);
    }

    public MenuView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.mtMenuViewStyle);
    }

    public MenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = context.getResources();
        // Resource defaults apply when the styleable attribute is absent from both the XML and the
        // style.
        float defTextSize = res.getDimension(R.dimen.commonui_menu_view_text_size);
        int defTitleColor = res.getColor(R.color.commonui_menu_view_title_color);
        int defContentColor = res.getColor(R.color.commonui_menu_view_content_color);
        float defSepPadding = res.getDimension(R.dimen.commonui_menu_view_sep_padding);
        float defTitlePadding = res.getDimension(R.dimen.commonui_menu_view_title_padding);
        float defContentPadding = res.getDimension(R.dimen.commonui_menu_view_content_padding);
        float defPricePadding = res.getDimension(R.dimen.commonui_menu_view_price_padding);
        float defLineSpacing = res.getDimension(R.dimen.commonui_menu_view_line_spacing);

        // Values resolve from the XML attributes, then the style named by the defStyle theme
        // attribute; no default style resource is given.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MenuView,
                defStyle, 0);
        sepPadding = a.getDimension(R.styleable.MenuView_sepPadding, defSepPadding);
        titlePadding = a.getDimension(R.styleable.MenuView_menuTitlePadding, defTitlePadding);
        contentPadding = a.getDimension(R.styleable.MenuView_contentPaddingMenuView, defContentPadding);
        pricePadding = a.getDimension(R.styleable.MenuView_pricePadding, defPricePadding);
        lineSpacing = a.getDimension(R.styleable.MenuView_lineSpacing, defLineSpacing);

        titlePaint = new Paint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(a.getDimension(R.styleable.MenuView_titleSize, defTextSize));
        titlePaint.setColor(a.getColor(R.styleable.MenuView_titleColor, defTitleColor));
        contentPaint = new Paint();
        contentPaint.setAntiAlias(true);
        contentPaint.setTextSize(a.getDimension(R.styleable.MenuView_contentSize, defTextSize));
        contentPaint.setColor(a.getColor(R.styleable.MenuView_contentColor, defContentColor));

        a.recycle();
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        // A null list is ignored and the previous list kept; the list is stored as passed, so this
        // must be called again for edits to be laid out.
        if (menuItems == null) {
            return;
        }
        this.menuItems = menuItems;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 如果没有数据，不浪费资源
        if (menuItems == null) {
            setMeasuredDimension(0, 0);
            return;
        }
        // measurement
        // 首先得到宽度
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 计算padding
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // Height accumulates as a float and is truncated only once, at the end.
        float measuredHeight = paddingTop;

        for (int i = 0; i < menuItems.size(); ++i) {
            MenuItem item = menuItems.get(i);
            if (item instanceof SeparatorItem) {
                measuredHeight += sepPadding;
            } else if (item instanceof TitleItem) {
                TitleItem title = (TitleItem) item;
                measuredHeight += measureBlockHeight(title.getTitle(),
                        width - paddingLeft - paddingRight, titlePaint);
                // First and last items get padding on one side only, others on both. Example:
                // three 20 px titles with titlePadding 8 total 60 + 8 + 16 + 8 = 92.
                if (i == 0 || i == menuItems.size() - 1) {
                    measuredHeight += titlePadding;
                } else {
                    measuredHeight += titlePadding * 2;
                }
            } else if (item instanceof ContentItem) {
                ContentItem menu = (ContentItem) item;
                // The price is measured first so the title wraps in what is left. Example: width
                // 400, paddings 16 each, pricePadding 12 and a price 60 wide leave 296.
                float priceWidth = contentPaint.measureText(menu.getPrice());
                measuredHeight += measureBlockHeight(menu.getTitle(),
                        width - paddingLeft - pricePadding - priceWidth - paddingRight, contentPaint);
                if (i == 0 || i == menuItems.size() - 1) {
                    measuredHeight += contentPadding;
                } else {
                    measuredHeight += contentPadding * 2;
                }
            }
        }
        measuredHeight += paddingBottom;

        setMeasuredDimension(width, (int) measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (menuItems == null) {
            return;
        }
        int width = getMeasuredWidth();
        // 计算padding
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        float top = getPaddingTop();
        // Vertical offset of the current line from the item's top edge.
        float textOffset;
        for (int i = 0; i < menuItems.size(); ++i) {
            MenuItem item = menuItems.get(i);
            if (item instanceof SeparatorItem) {
                top += sepPadding;
            } else if (item instanceof TitleItem) {
                textOffset = 0f;
                TitleItem title = (TitleItem) item;
                List<String> lines = wrapText(title.getTitle(), width - paddingLeft - paddingRight, titlePaint);
                // Padding above every item except the first, mirroring onMeasure.
                if (i > 0) {
                    textOffset += titlePadding;
                }
                for (int j = 0, size = lines.size(); j < size; ++j) {
                    canvas.drawText(lines.get(j), paddingLeft,
                            top - titlePaint.ascent() + textOffset, titlePaint);
                    textOffset += titlePaint.descent() - titlePaint.ascent();
                    if (j < size - 1) {
                        textOffset += lineSpacing;
                    }
                }
                // Advances past the block, then adds trailing padding unless this is the last
                // item.
                top += textOffset;
                if (i < menuItems.size() - 1) {
                    top += titlePadding;
                }
            } else if (item instanceof ContentItem) {
                textOffset = 0f;
                ContentItem menu = (ContentItem) item;
                String title = menu.getTitle();
                String price = menu.getPrice();
                float priceWidth = contentPaint.measureText(price);
                List<String> lines = wrapText(title, width - paddingLeft - pricePadding - priceWidth - paddingRight,
                        contentPaint);
                if (i > 0) {
                    textOffset += contentPadding;
                }
                // The price shares its baseline with the first title line and ends at the right
                // padding.
                canvas.drawText(price, width - paddingRight - priceWidth,
                        top - contentPaint.ascent() + textOffset, contentPaint);
                for (int j = 0, size = lines.size(); j < size; ++j) {
                    canvas.drawText(lines.get(j), paddingLeft, top - contentPaint.ascent() + textOffset,
                            contentPaint);
                    textOffset += contentPaint.descent() - contentPaint.ascent();
                    if (j < size - 1) {
                        textOffset += lineSpacing;
                    }
                }
                top += textOffset;
                if (i < menuItems.size() - 1) {
                    top += contentPadding;
                }
            }
        }
    }

    // 计算文本折行后的总高度
    private float measureBlockHeight(String text, float maxWidth, Paint paint) {
        int lineCount = wrapText(text, maxWidth, paint).size();
        return (paint.descent() - paint.ascent()) * lineCount + lineSpacing * (lineCount - 1);
    }

    private List<String> wrapText(String text, float maxWidth, Paint paint) {
        List<String> lines = new ArrayList<String>();
        int start = 0;
        int length = text.length();
        float[] widths = new float[1];
        widths[0] = 0f;

        while (start < length) {
            // breakText returns a count from start, so start is added to get an absolute index.
            int end = paint.breakText(text, start, length, true, maxWidth, widths) + start;
            // When even one character is wider than maxWidth, one character is still taken so the
            // loop always advances.
            if (end == start) {
                end = start + 1; // at least one character per line
            }
            // 如果有换行，根据换行符进行断行
            int index = text.substring(start, end).indexOf('\n');
            if (index >= 0) { // 包括\n前的内容
                lines.add(text.substring(start, start + index));
                start += index + 1; // \n自己不显示
            } else { // 普通情况
                lines.add(text.substring(start, end));
                start = end;
            }
        }

        // 最后一行只有）或)时，与前一行合并
        int size = lines.size();
        // A lone closing parenthesis is merged onto the previous line, which may then exceed
        // maxWidth; for example "Beef noodles (large" and ")" become one line.
        if (size > 1) {
            String last = lines.get(size - 1);
            if (CLOSE_PARENTHESES_CN.equals(last) || CLOSE_PARENTHESES_EN.equals(last)) {
                lines.remove(size - 1);
                String lastLine = lines.remove(lines.size() - 1);
                lines.add(lastLine + last);
            }
        }

        return lines;
    }

    private static final String CLOSE_PARENTHESES_CN = "\uff09";
    private static final String CLOSE_PARENTHESES_EN = ")";
}
