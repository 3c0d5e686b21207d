/*
 * Draws an autocomplete input field's left icon, right clear icon and optional bottom divider
 * itself in onDraw, and turns taps near the right edge into a clear or a toggle callback. Styled
 * attributes are read once in the constructor into sizes, paddings and scaled bitmaps. On the
 * first draw with a left icon, onDraw widens the left padding so the text starts after the icon.
 * onTouchEvent rebuilds the right-edge hit rectangle on every event, consumes a DOWN inside it,
 * and on UP calls the subclass's clearContent or the toggle listener.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.meituan.epassport.base.EpassportResIds;
import com.meituan.epassport.base.utils.EditTextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BasicInputText extends AppCompatAutoCompleteTextView {

    /**
     * Read from ep_clear_content_first_time (default false); this class only stores it for
     * subclasses.
     */
    protected boolean clearContentFirstTime;

    /**
     * 左侧图标
     */
    protected Bitmap leftIcon;
    /**
     * 右侧图标
     */
    protected Bitmap rightIcon;

    /**
     * Pixel sizes the bitmaps are scaled to; rightIconPadding is the live gap used by drawing and
     * hit tests.
     */
    private int leftIconSize;
    private int rightIconSize;
    private int leftIconPadding;
    private int rightIconPadding;
    private int rightIconPaddingDefault;
    private boolean rightCompoundDrawableVisible = true;
    /**
     * Padding from the android:padding attributes, kept here because onDraw later replaces the
     * view's own left padding with textStartPadding.
     */
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    // 底部线条宽度
    private int bottomLineWidth;
    // 底部线条左边内间距（距Left）
    private int bottomLineLeftPadding;
    //底部线条颜色
    private int bottomLineColor;

    /**
     * 是否需要底部线条
     */
    private boolean hasBottomLine;

    /**
     * Either toggleDrawable or null, following rightCompoundDrawableVisible; isInToggleArea
     * reports false while it is null.
     */
    private Drawable currentRightDrawable;
    /**
     * Left padding that puts the text after the left icon: leftIconPadding + paddingLeft + icon
     * width. For example, a 24px gap, 16px padding and a 48px icon give 88px.
     */
    private int textStartPadding;
    /**
     * Built in initPaints: bitmapPaint draws both icons and linePaint the bottom line.
     */
    Paint bitmapPaint;
    Paint linePaint;
    private RightCompoundDrawableListener rightCompoundDrawableListener;

    /**
     * 切换Drawable
     */
    private Drawable toggleDrawable;

    /**
     * 触摸区域
     */
    private float[] touchRegions;
    /**
     * touchStarted marks a DOWN inside the right-edge region and is cleared if the finger leaves
     * it. touchConsumed makes the view return true for the rest of that gesture, so the text
     * widget never sees it.
     */
    private boolean touchConsumed;
    private boolean touchStarted;
    /**
     * Guards the one-time padding change in onDraw; compareAndSet flips it from false to true only
     * once.
     */
    private AtomicBoolean paddingApplied = new AtomicBoolean(false);

    /**
     * Falls back to the clear icon resource when the attribute is absent.
     */
    private int rightIconResId;

    /**
     * Without an AttributeSet, readAttributes is skipped, so the fields keep Java defaults: no
     * icons, no bottom line, and null paints.
     */
    public BasicInputText(Context context) {
        super(context);
    }

    public BasicInputText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public BasicInputText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }


    public boolean isRightCompoundDrawableVisible() {
        return rightCompoundDrawableVisible;
    }


    /**
     * Order matters here. The left icon must be loaded before readPaddingAttributes, because
     * textStartPadding adds its width. The XML right compound drawable must be captured as
     * toggleDrawable before updateCompoundDrawables replaces it.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, EpassportResIds.styleable.BasicInputText);
        //典型的屏幕密度xhdpi，左侧图标24*24dp
        leftIconSize = typedArray.getDimensionPixelSize(EpassportResIds.styleable.BasicInputText_ep_input_left_max_icon_size,
                getResources().getDimensionPixelSize(EpassportResIds.dimen.dp_24));
        //典型的屏幕密度xhdpi，右侧图标24*24dp
        rightIconSize = typedArray.getDimensionPixelSize(EpassportResIds.styleable.BasicInputText_ep_input_right_max_icon_size,
                getResources().getDimensionPixelSize(EpassportResIds.dimen.dp_24));
        leftIconPadding = typedArray.getDimensionPixelSize(EpassportResIds.styleable.BasicInputText_ep_left_icon_padding,
                getResources().getDimensionPixelSize(EpassportResIds.dimen.dp_24));
        rightIconPadding = typedArray.getDimensionPixelSize(EpassportResIds.styleable.BasicInputText_ep_right_icon_padding,
                getResources().getDimensionPixelSize(EpassportResIds.dimen.dp_12));
        rightIconPaddingDefault = rightIconPadding;

        //底部线条左边的内间距，默认12dp
        bottomLineLeftPadding = typedArray.getDimensionPixelSize(EpassportResIds.styleable.BasicInputText_ep_bottom_line_left_padding,
                getResources().getDimensionPixelSize(EpassportResIds.dimen.dp_12));
        //底部线条宽度，默认 0.5dp
        bottomLineWidth = typedArray.getDimensionPixelSize(EpassportResIds.styleable.BasicInputText_ep_bottom_line_width, EditTextUtils.dpToPx(getContext(), 0.5f));
        //是否需要底部线条
        hasBottomLine = typedArray.getBoolean(EpassportResIds.styleable.BasicInputText_ep_has_bottom_line, true);
        //底部线条默认颜色
        bottomLineColor = typedArray.getColor(EpassportResIds.styleable.BasicInputText_ep_bottom_line_color, getResources().getColor(EpassportResIds.color.epassport_divider_color));

        // Gives -1 when no left icon is configured; that id is passed as-is to getScaledBitmap.
        int leftIconResId = typedArray.getResourceId(EpassportResIds.styleable.BasicInputText_ep_left_icon_resource_id, -1);
        rightIconResId = typedArray.getResourceId(EpassportResIds.styleable.BasicInputText_ep_right_icon_resource_id, EpassportResIds.drawable.epassport_account_ic_clear_enabled);

        leftIcon = EditTextUtils.getScaledBitmap(getContext(), leftIconSize, leftIconResId);
        rightIcon = EditTextUtils.getScaledBitmap(getContext(), rightIconSize, rightIconResId);

        clearContentFirstTime = typedArray.getBoolean(EpassportResIds.styleable.BasicInputText_ep_clear_content_first_time, false);
        typedArray.recycle();
        // toggle drawable图标
        toggleDrawable = getCompoundDrawables()[2];
        // Runs after leftIcon is set, so textStartPadding includes its width.
        readPaddingAttributes(context, attrs);
        initPaints();
        updateCompoundDrawables();
        setupEditorActionListener();
        // Autofill is turned off for this field on API 29 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_NO);
        }
    }

    private void setupEditorActionListener() {
        setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
    }

    /**
     * On the IME Go action, when a next-focus-forward id is set, clicks the view with that id
     * under the root view and reports the action handled. Any other action returns false, so
     * default handling runs.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO && getNextFocusForwardId() != View.NO_ID) {
            View nextView = getRootView().findViewById(getNextFocusForwardId());
            nextView.performClick();
            return true;
        }
        return false;
    }

    /**
     * Called from onTouchEvent on an UP that started in the touch region, only while the field has
     * focus and the finger is in the clear band.
     */
    protected abstract void clearContent();

    /**
     * Installs the drawable with intrinsic bounds on the right only; the left, top and bottom
     * compound drawables are set to null.
     */
    public void updateCompoundDrawables() {
        currentRightDrawable = rightCompoundDrawableVisible ? toggleDrawable : null;
        // Hiding the drawable zeroes rightIconPadding; showing it again restores the value read
        // from the attributes.
        rightIconPadding = !rightCompoundDrawableVisible ? 0 : rightIconPaddingDefault;
        setCompoundDrawablesWithIntrinsicBounds(null, null, currentRightDrawable, null);
    }


    /**
     * The line stroke is at least EditTextUtils.dpToPx(0.5f); a thinner configured width is raised
     * to that.
     */
    private void initPaints() {
        bitmapPaint = new Paint();
        bitmapPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(bottomLineColor);
        int width = bottomLineWidth > EditTextUtils.dpToPx(getContext(), 0.5f) ? bottomLineWidth : EditTextUtils.dpToPx(getContext(), 0.5f);
        linePaint.setStrokeWidth(width);
    }

    /**
     * Reads the five standard padding attributes in one TypedArray, indexed in attrIds order. Each
     * side falls back to android:padding, which defaults to 0. For example, padding=8dp with
     * paddingLeft=16dp gives 16dp on the left and 8dp elsewhere.
     */
    private void readPaddingAttributes(Context context, AttributeSet attrs) {
        final int padding = android.R.attr.padding;
        final int paddingLeft = android.R.attr.paddingLeft;
        final int paddingTop = android.R.attr.paddingTop;
        final int paddingRight = android.R.attr.paddingRight;
        final int paddingBottom = android.R.attr.paddingBottom;
        final int[] attrIds = {padding, paddingLeft, paddingTop, paddingRight, paddingBottom};
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, attrIds);

        final int defaultPadding = typedArray.getDimensionPixelSize(0, 0);
        this.paddingLeft = typedArray.getDimensionPixelSize(1, defaultPadding);
        this.paddingTop = typedArray.getDimensionPixelSize(2, defaultPadding);
        this.paddingRight = typedArray.getDimensionPixelSize(3, defaultPadding);
        this.paddingBottom = typedArray.getDimensionPixelSize(4, defaultPadding);

        textStartPadding = this.leftIconPadding + this.paddingLeft
                + (leftIcon != null ? leftIcon.getWidth() : 0);

        typedArray.recycle();
    }


    /**
     * Top y that centres the bitmap vertically; height 120 with a 48px bitmap gives 36.
     */
    private int centerVerticallyOffset(Bitmap bitmap) {
        return (getHeight() - bitmap.getHeight()) / 2;
    }

    /**
     * Icons and the line are painted before super.onDraw, so the text draws over them. getScrollX
     * is added so they stay fixed while the text scrolls horizontally.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int scrollX = getScrollX();
        if (leftIcon != null) {
            canvas.drawBitmap(leftIcon,
                    scrollX + this.paddingLeft,
                    centerVerticallyOffset(leftIcon),
                    bitmapPaint);
        }
        // The clear icon shows only while there is text and focus. It sits left of
        // rightIconPadding and the compound right padding, which includes the toggle drawable's
        // space.
        if (rightIcon != null && !TextUtils.isEmpty(getText()) && hasFocus()) {
            canvas.drawBitmap(rightIcon,
                    scrollX + (getWidth() - this.rightIconPadding
                            - rightIcon.getWidth() - getCompoundPaddingRight()),
                    centerVerticallyOffset(rightIcon),
                    bitmapPaint);
        }
        // The line is drawn bottomLineWidth above the bottom edge, from bottomLineLeftPadding to
        // getRight().
        if (hasBottomLine) {
            float startX = this.bottomLineLeftPadding;
            float startY = getHeight() - this.bottomLineWidth;
            float stopX = getRight();
            float stopY = startY;
            canvas.drawLine(scrollX + startX, startY, scrollX + stopX, stopY, linePaint);
        }
        super.onDraw(canvas);
        // Runs once, after the first draw with a left icon; the new left padding moves the text
        // past the icon, and paddingApplied stops later draws from repeating it.
        if (leftIcon != null && paddingApplied.compareAndSet(false, true)) {
            setPadding(textStartPadding,
                    this.paddingTop,
                    this.paddingRight,
                    this.paddingBottom);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Recomputed on every event because width, paddings and the toggle drawable can change
        // between gestures.
        updateTouchRegions();
        // Only an enabled view with the event inside its height and left of its right edge goes
        // through the gesture logic; other events go straight to the offset check below.
        boolean touched = isEnabled() && event.getY() > 0 && event.getY() < getHeight() && event.getX() < getWidth();
        if (touched) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStarted = false;
                    touchConsumed = false;
                    if (isInTouchRegion(event)) {
                        touchStarted = true;
                        touchConsumed = true;
                        return true;
                    }
                    break;

                case MotionEvent.ACTION_CANCEL:
                    touchConsumed = false;
                    touchStarted = false;
                    break;

                // After a DOWN in the region, the clear band and the toggle band are checked
                // separately. The toggle listener fires only when set and a right drawable is
                // installed.
                case MotionEvent.ACTION_UP:
                    if (touchStarted) {
                        if (hasFocus() && isInClearArea(event)) {
                            clearContent();
                        }
                        if (isInToggleArea(event) && rightCompoundDrawableListener != null) {
                            rightCompoundDrawableListener.onClick(this);
                        }
                        touchStarted = false;
                    }
                    if (touchConsumed) {
                        touchConsumed = false;
                        return true;
                    }
                    touchConsumed = false;
                    break;

                // Leaving the region cancels the tap, but the gesture stays consumed until UP.
                case MotionEvent.ACTION_MOVE:
                    if (touchStarted && !isInTouchRegion(event)) {
                        touchStarted = false;
                    }
                    if (touchConsumed) {
                        return true;
                    }
                    break;
            }
        }

        // Ignore touches that cannot be mapped to a text offset
        if (getOffsetForPosition(event.getX(), event.getY()) < 0) {
            return false;
        }

        return super.onTouchEvent(event);
    }

    /**
     * The clear band starts at touchRegions[0]. When a right compound drawable makes the compound
     * padding differ from the plain padding, the band ends after the icon plus half of
     * rightIconPadding; otherwise it runs to the right edge. Example: width 600, rightIconPadding
     * 24, compound padding 80, icon 48 gives a start of 444 and an end of 504.
     */
    protected boolean isInClearArea(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float clearStartX = touchRegions[0];
        float clearEndX = getCompoundPaddingRight() != getPaddingRight() ? clearStartX + getRightIconWidth() + rightIconPadding / 2.0f
                : getWidth();
        RectF clearRegion = new RectF(clearStartX, 0, clearEndX, touchRegions[3]);
        return clearRegion.contains(x, y);
    }

    /**
     * The toggle band runs from width - compound padding - rightIconPadding/2 - 2 to the right
     * edge; with the numbers above that is 506 to 600, just right of the clear band.
     */
    private boolean isInToggleArea(MotionEvent event) {
        if (currentRightDrawable == null) {
            return false;
        }
        float toggleStartX = touchRegions[2];
        float toggleEndX = getWidth() - getCompoundPaddingRight() - rightIconPadding / 2 - 2;
        RectF clearRegion = new RectF(toggleEndX, 0, toggleStartX, touchRegions[3]);
        return clearRegion.contains(event.getX(), event.getY());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Full-height hit rectangle for the right-side icons, from left of rightIconPadding, the
     * compound right padding and the clear icon width (with 4px of slack) to the right edge; a new
     * array is made each call.
     */
    private void updateTouchRegions() {
        touchRegions = new float[4];
        float startX = getWidth() - rightIconPadding
                - getCompoundPaddingRight() - getRightIconWidth() - 4;
        float endX = getWidth();
        float endY = getHeight();
        touchRegions[0] = startX; // left
        touchRegions[1] = 0f; // top
        touchRegions[2] = endX; // right
        touchRegions[3] = endY; // bottom
    }

    /**
     * Returns false until updateTouchRegions has run once.
     */
    private boolean isInTouchRegion(MotionEvent event) {
        if (touchRegions == null) {
            return false;
        }
        RectF clearRegion = new RectF(touchRegions[0], touchRegions[1],
                touchRegions[2], touchRegions[3]);
        return clearRegion.contains(event.getX(), event.getY());
    }

    private int getRightIconWidth() {
        return rightIcon == null ? 0 : rightIcon.getWidth();
    }

    /**
     * Re-runs updateCompoundDrawables, so the drawable and rightIconPadding change together.
     */
    public void setRightCompoundDrawableVisibility(boolean visible) {
        rightCompoundDrawableVisible = visible;
        updateCompoundDrawables();
    }

    /**
     * The new drawable is installed only while rightCompoundDrawableVisible is true.
     */
    public void setToggleDrawable(Drawable toggleDrawable) {
        this.toggleDrawable = toggleDrawable;
        updateCompoundDrawables();
    }

    public void setOnRightCompoundDrawableListen(RightCompoundDrawableListener rightCompoundDrawableListener) {
        this.rightCompoundDrawableListener = rightCompoundDrawableListener;
    }

    /**
     * Receives this field when an UP lands in the toggle band.
     */
    public interface RightCompoundDrawableListener {
        void onClick(View v);
    }

}
