/*
 * setCustomGuideView supplies the guide's arrow, text and button, and setTargetView records the
 * target's screen rectangle; only after both does onDraw paint the shadow mask and call
 * layoutGuide. layoutGuide puts the guide below the target when the space above the bottom tab
 * area fits it, otherwise above when the top space fits, reordering the children by RelativeLayout
 * rules and flipping the arrow. If neither fits, it shrinks the recorded target height and retries
 * a limited number of times, then calls ExceptionListener.onFailure. The first successful
 * placement only sets positions; later ones make the guide visible.
 */
package com.sankuai.ngboss.ui.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.widgets.R;

/**
 * Guide view that dims the screen, cuts out the target area and places a guide next to it
 */

public class HomeCardGuideView extends RelativeLayout {

    /**
     * Rebuilt at canvas size on every draw and recycled right after it is painted, so it never
     * survives between frames.
     */
    private Bitmap maskBitmap;
    private Canvas maskCanvas;

    /**
     * Screen-pixel rectangle from setTargetView; layoutGuide may shrink its height on retries, and
     * the shrunk height persists into later masks and placements.
     */
    private Bounds targetBounds;
    /**
     * When set, its top marks where the bottom tab area starts; otherwise getBottomTabArea
     * estimates that area.
     */
    private Bounds tabBarBounds;

    private View targetView;

    private Paint maskPaint;
    private Bounds customGuideBounds;
    /**
     * Only width and height are filled, from the display metrics at construction.
     */
    private Bounds screenBounds;

    private View customGuideView;

    /**
     * Stays 0 until the first completed placement; each placement after that makes the guide
     * visible.
     */
    private int layoutPassCount;
    /**
     * Counts height-shrinking retries; it is never reset in this class, so the limit applies
     * across all draws.
     */
    private int retryCount;

    private Context context;
    private ClickListener clickListener;
    private CloseClickListener closeClickListener;
    private ExceptionListener exceptionListener;

    private WidenArea widenArea;

    private TextView titleText;
    private TextView subtitleText;
    private Button confirmButton;

    private int backgroundColor;

    private View textContainer;
    private View arrowView;

    protected HomeCardGuideView(Context context) {
        super(context);
        this.context = context;
        // The mask is drawn in onDraw, which a layout group skips unless this flag is cleared.
        setWillNotDraw(false);
        screenBounds = new Bounds();
        screenBounds.width = getResources().getDisplayMetrics().widthPixels;
        screenBounds.height = getResources().getDisplayMetrics().heightPixels;
    }

    public void setWiden(int wl, int wt, int wr, int wb) {
        widenArea = new WidenArea(wl, wt, wr, wb);
    }

    public void setCustomGuideView(View guideLayout) {
        customGuideView = guideLayout;
        // Must run before the first draw with a target set, since layoutGuide uses these children
        // directly; the guide layout has to contain views with all five IDs.
        arrowView = guideLayout.findViewById(R.id.ng_card_guide_arrow);
        textContainer = guideLayout.findViewById(R.id.ng_card_guide_text);
        confirmButton = guideLayout.findViewById(R.id.ng_card_guide_btn);
        titleText = guideLayout.findViewById(R.id.ng_card_guide_text_big);
        subtitleText = guideLayout.findViewById(R.id.ng_card_guide_text_small);
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setButtonText(final String buttonText) {
        if (confirmButton != null) {
            confirmButton.setText(buttonText);
        }
    }

    public void setButtonText(final String buttonText, ButtonStyle style) {
        if (confirmButton != null) {
            confirmButton.setText(buttonText);
            // GRAY gives white text on the gray background, YELLOW black text on the yellow one.
            if (style.equals(ButtonStyle.GRAY)) {
                confirmButton.setTextColor(Color.WHITE);
                confirmButton.setBackground(ContextCompat.getDrawable(context, R.drawable.ng_card_guide_btn_confirm_gray_bg));
            } else if (style.equals(ButtonStyle.YELLOW)) {
                confirmButton.setTextColor(Color.BLACK);
                confirmButton.setBackground(ContextCompat.getDrawable(context, R.drawable.ng_card_guide_btn_confirm_yellow_bg));
            }
        }
    }

    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    public void setCloseClickListener(CloseClickListener listener) {
        closeClickListener = listener;
    }

    public void setExceptionListener(ExceptionListener listener) {
        exceptionListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until setTargetView has run.
        if (targetView == null) {
            return;
        }

        // layoutGuide changes layout params, which requests a new layout; a later draw then
        // repeats it, which is how the guide gets its second, visible pass.
        drawMask(canvas);
        layoutGuide();
    }

    private void drawMask(Canvas canvas) {
        // createBitmap rejects a zero width or height, so a canvas that is not yet sized draws
        // nothing.
        if (canvas.getWidth() <= 0 || canvas.getHeight() <= 0) {
            return;
        }

        maskBitmap = Bitmap.createBitmap(
                canvas.getWidth(),
                canvas.getHeight(),
                Bitmap.Config.ARGB_8888);
        maskCanvas = new Canvas(maskBitmap);

        Paint newPaint = new Paint();
        if (backgroundColor != 0) {
            newPaint.setColor(backgroundColor);
        } else {
            newPaint.setColor(getResources().getColor(R.color.NGShadowColor));
        }
        maskCanvas.drawRect(
                0,
                0,
                maskCanvas.getWidth(),
                maskCanvas.getHeight(),
                newPaint);

        if (maskPaint == null) {
            maskPaint = new Paint();
        }

        // 镂空功能
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        maskPaint.setAntiAlias(true);

        // The cutout treats screen coordinates as bitmap coordinates, so it lines up only when
        // this view's top-left is at the screen's top-left; corners use a 20 px radius.
        RectF r = new RectF();
        r.left = targetBounds.left;
        r.top = targetBounds.top;
        r.right = targetBounds.left + targetBounds.width;
        r.bottom = targetBounds.top + targetBounds.height;
        // Clearing on the offscreen bitmap punches the hole only through the shadow layer, leaving
        // what lies beneath this view visible.
        maskCanvas.drawRoundRect(r, 20, 20, maskPaint);
        canvas.drawBitmap(maskBitmap, 0, 0, newPaint);
        maskBitmap.recycle();
    }

    private int getNavigationBarHeight() {
        // Reads the platform's navigation_bar_height dimension without checking whether a bar is
        // shown, and returns 0 when the resource is missing.
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    private void updateCustomGuideBounds() {
        // Only width and height are filled; left and top stay 0.
        customGuideBounds = new Bounds();
        customGuideBounds.width = customGuideView.getWidth();
        customGuideBounds.height = customGuideView.getHeight();
    }

    private int dpToPx(float dpValue) {
        // Rounds dp times density, e.g. 20 dp at density 2.75 gives 55 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return Math.round(dpValue * scale);
    }

    public void setTwoLines(final String topText, final String bottomText) {
        // Does nothing until setCustomGuideView has found both text views; it re-shows a subtitle
        // hidden by setOneLine.
        if (titleText != null && subtitleText != null) {
            titleText.setText(topText);
            subtitleText.setText(bottomText);
            subtitleText.setVisibility(VISIBLE);
        }
    }

    public void setOneLine(final String Text) {
        // Also sets the title to a normal typeface, and hides the subtitle with GONE so it takes
        // no space.
        if (titleText != null && subtitleText != null) {
            titleText.setText(Text);
            titleText.setTypeface(null, Typeface.NORMAL);
            subtitleText.setVisibility(GONE);
        }
    }

    private int getBottomTabArea() {
        // With a tab bar, the area runs from its top to the screen bottom. Without one it is the
        // navigation bar plus 30 dp and 44 dp, e.g. 0 + 90 + 132 = 222 px at density 3.
        return (tabBarBounds != null)
                ? screenBounds.height - tabBarBounds.top
                : getNavigationBarHeight() + dpToPx(30) + dpToPx(44);
    }

    private void layoutGuide() {
        // Gives up once five shrinking retries have been made.
        if (retryCount > 4) {
            exceptionListener.onFailure();
            return;
        }

        int customGuideViewWidth = customGuideView.getWidth();
        int customGuideViewHeight = customGuideView.getHeight();

        // The guide is not measured on early draws, so placement waits for a later draw.
        if (customGuideViewWidth <= 0 || customGuideViewHeight <= 0) {
            return;
        }
        updateCustomGuideBounds();

        int targetCenterX = targetBounds.left + targetBounds.width / 2;
        // leftSpace is the distance from the target centre to the right screen edge;
        // targetLeftSpace below takes the smaller of that and the distance to the left edge.
        int leftSpace = screenBounds.width - targetCenterX;
        int targetTopSpace = targetBounds.top;
        int targetBottomSpace = screenBounds.height - targetTopSpace - targetBounds.height;
        int avaliableSpace = targetBottomSpace - getBottomTabArea();

        int textContainerWidth = textContainer.getWidth();
        int halfTextWidth = textContainerWidth / 2;
        int targetLeftSpace = Math.min(targetCenterX, leftSpace);

        RelativeLayout.LayoutParams params = (LayoutParams) customGuideView.getLayoutParams();
        // Height the guide needs: its measured height minus its bottom margin.
        int customGuideBottomSpace = customGuideBounds.height - params.bottomMargin;

        centerArrowOnTarget(arrowView);

        // Example: screen 2000, target top 1500 and height 200, bottom area 222 gives 300 - 222 =
        // 78. A 400 px guide then does not fit below, but 1500 > 400 fits above, giving topMargin
        // 1500 - 400 - 24 = 1076 at density 3. Exact equality falls through to the retry branch.
        if (avaliableSpace > customGuideBottomSpace) {
            moveArrowAboveText();
            alignArrowToEdge(targetLeftSpace, halfTextWidth, targetCenterX);
            placeBelowTarget(customGuideView);
        } else if (avaliableSpace < customGuideBottomSpace && targetTopSpace > customGuideBottomSpace) {
            moveArrowBelowText();
            alignArrowToEdge(targetLeftSpace, halfTextWidth, targetCenterX);
            placeAboveTarget(customGuideView);
        } else {
            // Retry n cuts targetBounds.height to 1/n of the screen height, if it is at least that
            // tall, and runs the layout again recursively.
            if (targetBounds.height >= (screenBounds.height) / (retryCount + 1)) {
                targetBounds.height = screenBounds.height / (++retryCount);
                layoutGuide();
            } else {
                exceptionListener.onFailure();
                return;
            }
        }

        if (layoutPassCount == 0) {
            // 第一次布局只更新位置，之后才显示 customGuideView
            layoutPassCount++;

        } else {
            customGuideView.setVisibility(VISIBLE);
        }
    }

    private void alignArrowToEdge(int targetLeftSpace, int halfTextWidth, int targetCenterX) {
        // Text and button are centred on the target when half the text width fits on both sides of
        // its centre; otherwise they are pinned 20 dp from the edge whose side is too narrow.
        // Example: screen 1080, centre 100, text 600 px gives 100 < 300, so both go to the start.
        if (targetLeftSpace >= halfTextWidth) {
            centerArrowOnTarget(textContainer);
            centerArrowOnTarget(confirmButton);
        } else {
            if (targetCenterX < halfTextWidth) {
                alignViewToStart(textContainer);
                alignViewToStart(confirmButton);
            } else {
                alignViewToEnd(textContainer);
                alignViewToEnd(confirmButton);
            }
        }
    }

    private void centerArrowOnTarget(View view) {
        RelativeLayout.LayoutParams params;
        params = (LayoutParams) view.getLayoutParams();
        // Drops edge-pinning rules from alignViewToStart/End so the left margin alone positions
        // the view, e.g. target left 100, width 200, view width 40 gives leftMargin 180. The text
        // container and button are placed the same way.
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.removeRule(ALIGN_PARENT_LEFT);
        params.leftMargin = targetBounds.left + targetBounds.width / 2 - view.getWidth() / 2;
        view.setLayoutParams(params);
    }

    private void alignViewToStart(View view) {
        RelativeLayout.LayoutParams params;
        params = (LayoutParams) view.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.setMarginStart(dpToPx(20));
        view.setLayoutParams(params);
    }

    private void alignViewToEnd(View view) {
        RelativeLayout.LayoutParams params;
        params = (LayoutParams) view.getLayoutParams();
        params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMarginEnd(dpToPx(20));
        view.setLayoutParams(params);
    }

    private void placeAboveTarget(View view) {
        RelativeLayout.LayoutParams params;
        params = (LayoutParams) view.getLayoutParams();
        // The guide's bottom ends 8 dp above the target's top edge.
        params.topMargin = targetBounds.top - customGuideBounds.height - dpToPx(8);
        view.setLayoutParams(params);
    }

    private void moveArrowBelowText() {
        LayoutParams arrowParams = (LayoutParams) arrowView.getLayoutParams();
        LayoutParams containerParams = (LayoutParams) textContainer.getLayoutParams();
        LayoutParams buttonParams = (LayoutParams) confirmButton.getLayoutParams();

        // Top-to-bottom order becomes button, text, arrow, and the arrow is mirrored vertically
        // against its below-target orientation; addRule with BELOW replaces any earlier BELOW
        // anchor.
        arrowParams.addRule(RelativeLayout.BELOW, R.id.ng_card_guide_text);

        containerParams.addRule(RelativeLayout.BELOW, R.id.ng_card_guide_btn);

        buttonParams.removeRule(RelativeLayout.BELOW);

        arrowView.setLayoutParams(arrowParams);
        arrowView.setScaleY(-1);

        textContainer.setLayoutParams(containerParams);

        confirmButton.setLayoutParams(buttonParams);
    }

    private void moveArrowAboveText() {
        LayoutParams arrowParams;
        LayoutParams containerParams;
        LayoutParams buttonParams;
        arrowParams = (LayoutParams) arrowView.getLayoutParams();
        containerParams = (LayoutParams) textContainer.getLayoutParams();
        buttonParams = (LayoutParams) confirmButton.getLayoutParams();

        // Order becomes arrow, text, button, and any mirroring from moveArrowBelowText is undone;
        // each branch removes the BELOW rule the other one added, so switching sides leaves no
        // circular anchors.
        buttonParams.addRule(RelativeLayout.BELOW, R.id.ng_card_guide_text);

        containerParams.addRule(RelativeLayout.BELOW, R.id.ng_card_guide_arrow);

        arrowParams.removeRule(BELOW);
        arrowView.setScaleY(1);

        arrowView.setLayoutParams(arrowParams);
        textContainer.setLayoutParams(containerParams);
        confirmButton.setLayoutParams(buttonParams);
    }

    private void placeBelowTarget(View view) {
        RelativeLayout.LayoutParams lp = null;
        lp = (LayoutParams) view.getLayoutParams();
        // The guide's top starts 8 dp below the target's bottom edge, using the possibly shrunk
        // height.
        lp.topMargin = targetBounds.top + targetBounds.height
                + dpToPx(8);
        view.setLayoutParams(lp);
    }

    public void setTargetView(View v) {
        targetView = v;
        // Call after the target is laid out: position and size are read once, in screen pixels,
        // and later moves of the target are not followed.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        targetBounds = new Bounds();
        targetBounds.left = location[0];
        targetBounds.top = location[1];
        targetBounds.width = v.getWidth();
        targetBounds.height = v.getHeight();
    }

    public interface ClickListener {
    }

    public interface CloseClickListener {
    }

    public interface ExceptionListener {
        /**
         * 引导无法布局时回调
         */
        void onFailure();
    }

    public enum ButtonStyle {
        YELLOW,
        GRAY
    }

    /**
     * Pixel rectangle; screenBounds and customGuideBounds fill only width and height.
     */
    static class Bounds {
        /**
         * X 坐标
         */
        int left;

        /**
         * Y 坐标
         */
        int top;

        /**
         * View 宽度
         */
        int width;

        /**
         * View 高度
         */
        int height;
    }

    /**
     * Holds the four values passed together to setWiden.
     */
    static class WidenArea {
        /**
         * 扩展宽度
         */
        int left;

        /**
         * 扩展高度
         */
        int top;

        /**
         * 扩展宽度
         */
        int right;

        /**
         * 扩展高度
         */
        int bottom;

        public WidenArea() {
        }

        public WidenArea(int l, int t, int r, int b) {
            left = l;
            top = t;
            right = r;
            bottom = b;
        }
    }
}
