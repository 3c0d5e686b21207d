/*
 * Draws plain single-style text itself instead of letting TextView lay it out. On each draw,
 * computeLines splits the text into at most maxLines lines that fit between the paddings and
 * caches the break offsets and start positions. onDraw then paints each line at a fixed baseline
 * step of text size times the spacing multiplier, ellipsizing the last line when the text
 * continues past it. The cache is dropped whenever the text changes or setMYTextSize runs, so the
 * next draw recomputes it.
 */
package com.meituan.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * This view can display text with line spacing well in components such as ScrollView, it only supports single style.
 * 一个可以在ScrollView等地方显示出标准行距的TextView。这个view只支持显示单一风格的文字。
 */
public class WellChineseFormattedTextView extends TextView {

    /**
     * Namespace used to read the lines attribute straight from the XML attribute set.
     */
    private final String androidNamespace = "http://schemas.android.com/apk/res/android";

    /**
     * From android:lines, defaulting to 2; it bounds the lines drawn and sizes both cache arrays
     * and the view height.
     */
    private int maxLines;
    private float lineSpacingMultiplier = 1.3f;
    private float contentTextSize;
    private int textColor;
    /**
     * Total paddings, which include compound drawable space, are captured once in the constructor
     * and not read again.
     */
    private float leftPadding;
    private float rightPadding;

    private Paint paint = new Paint();
    /**
     * lineEnds[0] is 0 and lineEnds[k] is the exclusive end offset of line k in the full text;
     * unused slots stay 0, and null means not computed or nothing to draw.
     */
    private int[] lineEnds;
    /**
     * lineStartX[k] is the x of the first glyph of line k + 1.
     */
    private float[] lineStartX;

    /**
     * 左边/右边额外添加的space
     */
    private float startExtraSpace;
    private float endExtraSpace;

    public WellChineseFormattedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.maxLines = attrs.getAttributeIntValue(androidNamespace, "lines", 2);
        this.contentTextSize = getTextSize();
        textColor = getTextColors().getDefaultColor();
        leftPadding = getTotalPaddingLeft();
        rightPadding = getTotalPaddingRight();
        startExtraSpace = 0;
        endExtraSpace = 0;
        paint.setTextSize(contentTextSize);
        paint.setColor(textColor);
        paint.setAntiAlias(true);

        // Example: 2 lines at text size 40.5 gives (int) 40, so 2 * 40 * 1.3 = 104, plus 10 is a
        // height of 114.
        setHeight((int)(this.maxLines * (int) contentTextSize * lineSpacingMultiplier + 10));

        //文字变化时清除断行缓存
        addTextChangedListener(textWatcher);
    }

    /**
     * Any edit or setText clears the cache so breaks are recomputed on the next draw.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            clearLineCache();
        }
    };

    private void clearLineCache() {
        lineEnds = null;
        lineStartX = null;
    }

    /**
     * 计算text的换行显示信息，这个函数在onDraw()中调用。onDraw通常会频繁被调用，因此在这个函数的起始处添加了缓存判断。
     * 缓存在文字或字号变化时清除。
     */
    private void computeLines() {
        if(lineEnds != null){
            return;
        }
        String text = getText().toString();
        if(text.length() == 0 || text.trim().equals("")){
            return;
        }
        if (maxLines <= 0) {
            return;
        }
        // getWidth() is 0 before layout; returning without filling the cache lets a later onDraw
        // try again.
        float avail = getWidth() - leftPadding - rightPadding - startExtraSpace - endExtraSpace;
        if (avail <= 0) {
            return;
        }
        // If not even the first character fits, nothing is cached or drawn.
        if (paint.breakText(text, 0, text.length(), true, avail, null) <= 0) {
            return;
        }
        lineEnds = new int[maxLines + 1];
        lineStartX = new float[maxLines];
        int lineIndex = 1;
        while (true) {
            int lineLength = paint.breakText(text, 0, text.length(), true, avail, null);
            if (lineLength > text.length()) {
                lineLength = text.length();
            }
            lineEnds[lineIndex] = lineEnds[lineIndex - 1] + lineLength;
            lineStartX[lineIndex - 1] = measureLineStartX(lineIndex,text);
            if (lineLength == text.length()) {
                return;
            }
            lineIndex++;
            // Text beyond maxLines is not broken further; onDraw may ellipsize the last line
            // instead.
            if (lineIndex > maxLines) {
                return;
            }
            text = text.substring(lineLength);
        }
    }

    /**
     * 若首行以“\u3010”开头，则将起始位置左移三分之一字宽
     */
    private float measureLineStartX(int lineIndex,String text) {
        // Only the first call passes the full text, so this tests the text's first character; at
        // size 30 the first line starts 10 px left of the padding.
        boolean kerning = lineIndex == 1
                && !TextUtils.isEmpty(text)
                && "\u3010".equals(text.substring(0,1));

        return kerning ? leftPadding - contentTextSize / 3 : leftPadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeLines();
        if (lineEnds == null) {
            //断行信息为空时不绘制
            return;
        }
        String text = getText().toString();
        int lineIndex = 0;
        int lines = 1;
        while (lineIndex < lineEnds.length - 1) {
            int lineStart = lineEnds[lineIndex];
            int lineEnd = lineEnds[lineIndex + 1];
            // A zero offset after the first slot marks an unused slot because the text ended
            // early, so drawing stops.
            if (lineIndex != 0 && (lineStart == 0 || lineEnd == 0)) {
                return;
            }
            String substring = text;
            int start = lineStart;
            int end = lineEnd;
            if (lines == maxLines && lineEnd > 0 && getEllipsize() == TextUtils.TruncateAt.END
                    && lineEnd < text.length()) {
                if (lineStart < lineEnd) {
                    substring = text.substring(lineStart, lineEnd -1) + "...";
                    start = 0;
                    end = lineEnd - lineStart + 2;
                } else {
                    substring = "...";
                    start = 0;
                    end = 3;
                }
            }
            // Baseline of line n is n * size * multiplier, e.g. 39 and 78 at size 30 with 1.3.
            canvas.drawText(substring, start, end, lineStartX[lineIndex],
                    lines * contentTextSize * lineSpacingMultiplier, paint);
            lines++;
            lineIndex++;
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        //更新文字颜色
        int color = getTextColors().getColorForState(getDrawableState(), 0);
        paint.setColor(color);
        invalidate();
    }

    public float getMYmLineSpacing() {
        return this.lineSpacingMultiplier;
    }

    public void setMYmLineSpacing(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    public float getMYTextSize() {
        return this.contentTextSize;
    }

    /**
     * Clears the cache so lines are re-broken at the new size; the height set in the constructor
     * stays as it was.
     */
    public void setMYTextSize(float textSize) {
        this.contentTextSize = textSize;
        paint.setTextSize(this.contentTextSize);
        clearLineCache();
    }

}
