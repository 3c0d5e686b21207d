/*
 * Builds a card-style dialog body as a vertical layout inflated from one layout resource. The
 * layout holds a title header with optional close and top-left corner icons, a message line, a
 * replaceable content area, a bottom row of positive and negative buttons, a full-width single
 * button, and a reminder slot above the bottom row. The constructors inflate the layout and cache
 * each child view, so every later setter only adjusts those cached views; most setters log an
 * error and return if their view was not found. The positive, negative and reminder setters show
 * the bottom row, while the single-button setter hides it. Touches that fall outside every
 * EditText in the content area are reported to an optional listener, and the title margin setters
 * share stored margin values.
 */
package com.sankuai.ng.common.posui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ng.common.posui.R;
import com.sankuai.ng.common.utils.ViewClickUtils;

import java.util.ArrayList;

/**
 * 标题以下，按钮以上的View ：
 * setContentView(View view) || setContentView(int layoutId)
 * 标题 ：
 * setTitleHeaderVisible || setTitle
 * 关闭按钮：
 * setCloseButtonVisible || setOnCloseClickListener
 * 底部按钮:
 * setBottomVisible(boolean visible)
 * 确认按钮：
 * setPositiveButton(int resId, View.OnClickListener listener)
 * 取消按钮：
 * setNegativeButton(int resId, View.OnClickListener listener)
 * 顶部标题左边按钮：
 * setLeftTopCornerButton
 * 底部按钮上边显示的提醒信息：
 * setBottomRemindView(int resId) || setBottomRemindView(View view)
 */
public class CommonBusinessDialogView extends MaxLinearLayout {
    /**
     * Context passed to the constructor, used to resolve string resources and to inflate the
     * content and reminder layouts.
     */
    private Context context;
    //content view 的容器
    private ViewGroup contentContainer;
    //关闭按钮
    private ImageView closeButton;
    private TextView singleButton;
    private TextView positiveButton;
    private TextView negativeButton;
    private TextView titleView;
    private TextView messageView;
    private ImageView leftTopCornerView;
    private ViewGroup bottomRemindContainer;
    private final String logTag = "CommonBusinessDialogView";
    /**
     * Whole header row, hidden or shown at once by setTitleHeaderVisible.
     */
    private View titleHeaderView;

    /**
     * Row holding the positive and negative buttons; setSingleButton hides it, while the positive,
     * negative and reminder setters show it.
     */
    private View bottomContainer;
    private OnTouchOutsideListener outsideTouchListener;
    /**
     * Reused by isPointInEditText so that intercepted touches do not allocate a new array or Rect
     * each time.
     */
    private int[] screenLocation = new int[2];
    private Rect editTextBounds = new Rect();
    /**
     * Title left margin used while the top-left corner icon is hidden; initView sets it from the
     * xn30 dimension.
     */
    private int defaultMargin = 0;
    private int defaultPadding = 0;
    /**
     * Title left margin used while the top-left corner icon is visible; it starts at 0 and is
     * changed only by setTitleBackMargin.
     */
    private int titleBackMargin = 0;

    public CommonBusinessDialogView(Context context) {
        super(context);
        initView(context);
    }

    public CommonBusinessDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonBusinessDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors, so each one ends with the same cached children and
     * background.
     */
    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // With attachToRoot true, inflate adds the layout's views under this view and returns this
        // view itself, so the next line gives this dialog WRAP_CONTENT params.
        View view = LayoutInflater.from(context).inflate(R.layout.posui_dialog_base_fragment, this, true);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Stored here because every later getString and inflate call goes through it.
        this.context = context;

        // Any id missing from the layout leaves its field null, and the setters' null checks
        // report that through logMissingView.
        titleHeaderView = view.findViewById(R.id.cl_title_header);
        titleView = view.findViewById(R.id.tv_title);
        contentContainer = view.findViewById(R.id.content);
        positiveButton = view.findViewById(R.id.btn_positive);
        negativeButton = view.findViewById(R.id.btn_negative);
        closeButton = view.findViewById(R.id.iv_close);
        messageView = view.findViewById(R.id.tv_message);
        bottomRemindContainer = view.findViewById(R.id.fl_bottom_remind);
        leftTopCornerView = view.findViewById(R.id.iv_left_top_corner);
        bottomContainer = view.findViewById(R.id.ll_bottom_container);
        singleButton = view.findViewById(R.id.btn_single_full);

        ViewCompat.setBackground(this, ContextCompat.getDrawable(context, R.drawable.posui_circle_corner_white_bg));

        // getDimension resolves the dimension to pixels, and the cast truncates it to an int; both
        // defaults get the same value.
        defaultPadding = defaultMargin = (int) getResources().getDimension(R.dimen.xn30);
        titleBackMargin = 0;
    }

    public void setTitle(String title) {
        if (titleView == null) {
            logMissingView("tvTitle");
            return;
        }
        titleView.setText(title);
    }

    public void setTitle(int titleResId) {
        setTitle(context.getString(titleResId));
    }

    /**
     * Null or empty text hides the message line instead of leaving a blank row, and non-empty text
     * shows it again, so repeated calls can toggle it.
     */
    public void setMessage(String messageStr) {
        if (messageView == null) {
            logMissingView("tvMessage");
            return;
        }
        if (TextUtils.isEmpty(messageStr)) {
            messageView.setVisibility(View.GONE);
            return;
        }
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(messageStr);
    }

    public void setMessage(int messageStrID) {
        setMessage(context.getString(messageStrID));
    }

    /**
     * Logs an error tagged with logTag, with the given view name prefixed to the message; the
     * calling setter then returns without changing anything.
     */
    private void logMissingView(String viewId) {
        LogHelper.error(logTag, viewId + " \u672a\u521d\u59cb\u5316\uff0c\u5fc5\u987b\u5728 onCreateView() \u7684 super.onCreateView() \u6267\u884c\u5b8c\u4ee5\u53ca\u4e4b\u540e\u7684\u58f0\u660e\u5468\u671f\u8c03\u7528");
    }

    /**
     * GONE removes the row from layout, so the dialog shrinks rather than leaving empty space.
     */
    public void setBottomVisible(boolean visible) {
        bottomContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleHeaderVisible(boolean isShowTitle) {
        titleHeaderView.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
    }

    /**
     * Values are pixels and replace all four existing paddings of the content container.
     */
    public void setContentViewPadding(int left, int top, int right, int bottom) {
        if (contentContainer == null) {
            logMissingView("content");
            return;
        }
        contentContainer.setPadding(left, top, right, bottom);
    }

    public void setCloseButtonVisible(boolean isVisible) {
        if (closeButton == null) {
            logMissingView("ivClose");
            return;
        }
        closeButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        if (closeButton == null) {
            logMissingView("ivClose");
            return;
        }
        closeButton.setOnClickListener(listener);
    }

    /**
     * Uses the same text color and background as setPositiveButton, so a lone button looks like a
     * positive one.
     */
    public void setSingleButton(String buttonName, View.OnClickListener listener) {
        setSingleButton(buttonName, listener, ContextCompat.getColorStateList(getContext(), R.color.posui_dailog_positive_btn_color),
                ContextCompat.getDrawable(getContext(), R.drawable.widget_positive_normal_btn_shape_bg));
    }

    /**
     * 设置单个按钮是否可用
     */
    public void setSingleBtnEnable(boolean isEnable) {
        if (singleButton == null) {
            logMissingView("btnSingleFull");
            return;
        }
        singleButton.setEnabled(isEnable);
    }

    /**
     * 设置单个按钮是否显示
     */
    public void setSingleBtnVisible(boolean isVisible) {
        if (singleButton == null) {
            logMissingView("btnSingleFull");
            return;
        }
        singleButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the full-width button and hides the two-button row. Calling a positive or negative
     * setter afterwards shows the row again but leaves this button visible.
     */
    public void setSingleButton(String buttonName, View.OnClickListener listener, ColorStateList singleButtonTextColor, Drawable customSingleButtonShapeBg) {
        if (singleButton == null) {
            logMissingView("btnSingleFull");
            return;
        }
        singleButton.setTextColor(singleButtonTextColor);
        ViewCompat.setBackground(singleButton, customSingleButtonShapeBg);
        singleButton.setText(buttonName);
        singleButton.setVisibility(View.VISIBLE);
        ViewClickUtils.setClickListener(singleButton, listener);
        bottomContainer.setVisibility(View.GONE);
    }

    public void setSingleButton(int buttonNameResId, View.OnClickListener listener) {
        setSingleButton(context.getString(buttonNameResId), listener);
    }

    public void setSingleButtonText(int buttonNameResId) {
        setSingleButtonText(context.getString(buttonNameResId));
    }

    public void setSingleButtonText(String buttonName) {
        if (singleButton == null) {
            logMissingView("btnSingleFull");
            return;
        }
        singleButton.setText(buttonName);
    }

    public void setSingleButtonListener(View.OnClickListener listener) {
        if (singleButton == null) {
            logMissingView("btnSingleFull");
            return;
        }
        ViewClickUtils.setClickListener(singleButton, listener);
    }

    public void setPositiveButton(String buttonName, View.OnClickListener listener) {
        setPositiveButton(buttonName, listener, ContextCompat.getColorStateList(getContext(), R.color.posui_dailog_positive_btn_color),
                ContextCompat.getDrawable(getContext(), R.drawable.widget_positive_normal_btn_shape_bg));
    }

    /**
     * Text, visibility, listener, color and background are all overwritten on every call, so the
     * two-argument form resets any earlier custom color or background to the defaults.
     */
    public void setPositiveButton(String buttonName, View.OnClickListener listener, ColorStateList positiveButtonTextColor, Drawable customPositiveButtonShapeBg) {
        if (positiveButton == null) {
            logMissingView("btnPositive");
            return;
        }
        positiveButton.setText(buttonName);
        positiveButton.setVisibility(View.VISIBLE);
        ViewClickUtils.setClickListener(positiveButton, listener);
        positiveButton.setTextColor(positiveButtonTextColor);
        ViewCompat.setBackground(positiveButton, customPositiveButtonShapeBg);
        bottomContainer.setVisibility(View.VISIBLE);
    }

    public void setPositiveButton(int buttonNameResId, View.OnClickListener listener) {
        setPositiveButton(context.getString(buttonNameResId), listener);
    }

    public void setPositiveText(int positiveResID) {
        setPositiveText(getResources().getString(positiveResID));
    }

    /**
     * Also shows the bottom row but does not change the button's own visibility, so a button
     * hidden with setPositiveButtonVisible(false) stays hidden.
     */
    public void setPositiveText(String positiveStr) {
        if (positiveButton == null) {
            logMissingView("btnPositive");
            return;
        }
        positiveButton.setText(positiveStr);
        setBottomVisible(true);
    }

    public void setPositiveListener(View.OnClickListener listener) {
        if (positiveButton == null) {
            logMissingView("btnPositive");
            return;
        }
        ViewClickUtils.setClickListener(positiveButton, listener);
    }

    /**
     * Showing the button also shows the row; hiding it leaves the row as it is, so the row can
     * stay visible with both buttons hidden.
     */
    public void setPositiveButtonVisible(boolean isVisible) {
        if (positiveButton == null) {
            logMissingView("btnPositive");
            return;
        }
        if (isVisible) {
            setBottomVisible(isVisible);
        }
        positiveButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setPositiveButtonEnable(boolean isEnable) {
        if (positiveButton == null) {
            logMissingView("btnPositive");
            return;
        }
        positiveButton.setEnabled(isEnable);
    }

    public void setNegativeButton(String buttonName, View.OnClickListener listener) {
        setNegativeButton(buttonName, listener, ContextCompat.getColorStateList(getContext(), R.color.posui_dailog_negative_btn_color),
                ContextCompat.getDrawable(getContext(), R.drawable.widget_negative_normal_btn_shape_bg));
    }

    public void setNegativeButton(int buttonNameResId, View.OnClickListener listener) {
        setNegativeButton(context.getString(buttonNameResId), listener);
    }

    public void setNegativeButton(String buttonName, View.OnClickListener listener, ColorStateList negativeButtonTextColor, Drawable customNegativeButtonShapeBg) {
        if (negativeButton == null) {
            logMissingView("btnNegative");
            return;
        }
        negativeButton.setText(buttonName);
        negativeButton.setVisibility(View.VISIBLE);
        ViewClickUtils.setClickListener(negativeButton, listener);
        negativeButton.setTextColor(negativeButtonTextColor);
        ViewCompat.setBackground(negativeButton, customNegativeButtonShapeBg);
        setBottomVisible(true);
    }

    /**
     * Same rule as the positive button: showing also shows the row, and hiding leaves the row
     * unchanged.
     */
    public void setNegativeButtonVisible(boolean isVisible) {
        if (negativeButton == null) {
            logMissingView("btnNegative");
            return;
        }
        if (isVisible) {
            setBottomVisible(isVisible);
        }
        negativeButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setNegativeButtonEnable(boolean isEnable) {
        negativeButton.setEnabled(isEnable);
    }

    public void setNegativeText(int negativeResID) {
        setNegativeText(getResources().getString(negativeResID));
    }

    public void setNegativeText(String negativeStr) {
        if (negativeButton == null) {
            logMissingView("btnNegative");
            return;
        }
        negativeButton.setText(negativeStr);
        setBottomVisible(true);
    }

    public void setNegativeListener(View.OnClickListener listener) {
        if (negativeButton == null) {
            logMissingView("btnNegative");
            return;
        }
        ViewClickUtils.setClickListener(negativeButton, listener);
    }

    /**
     * A drawable id of 0 returns early and leaves the icon, listener and title margin unchanged;
     * otherwise the icon is shown and the title margin switches to titleBackMargin.
     */
    public void setLeftTopCornerButton(int drawableId, View.OnClickListener listener) {
        if (leftTopCornerView == null) {
            logMissingView("ivLeftTopCorner");
            return;
        }
        if (drawableId == 0) {
            return;
        }
        leftTopCornerView.setImageResource(drawableId);
        ViewClickUtils.setClickListener(leftTopCornerView, listener);
        setLeftTopCornerButtonVisible(true);
    }

    public void setIvLeftTopCornerButtonListener(View.OnClickListener listener) {
        if (leftTopCornerView == null) {
            logMissingView("ivLeftTopCorner");
            return;
        }
        ViewClickUtils.setClickListener(leftTopCornerView, listener);
    }

    /**
     * Keeps the title offset in step with the icon: visible uses titleBackMargin and hidden uses
     * defaultMargin. With the initial values, showing the icon sets the title margin to 0 and
     * hiding it sets the margin to the xn30 pixel size.
     */
    public void setLeftTopCornerButtonVisible(boolean isVisible) {
        if (leftTopCornerView == null) {
            logMissingView("ivLeftTopCorner");
            return;
        }
        leftTopCornerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The cast requires the title's parent in the inflated layout to be a LinearLayout; any
        // other parent type throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        if (isVisible) {
            params.leftMargin = titleBackMargin;
            titleView.setLayoutParams(params);
        } else {
            params.leftMargin = defaultMargin;
            titleView.setLayoutParams(params);
        }

    }

    /**
     * Replaces any earlier reminder view and shows both the reminder slot and the bottom row. The
     * given view must not already have a parent, or addView throws IllegalStateException.
     */
    public void setBottomRemindView(View view) {
        if (bottomRemindContainer == null) {
            logMissingView("vgRemind");
            return;
        }
        setBottomVisible(true);
        bottomRemindContainer.setVisibility(VISIBLE);
        bottomRemindContainer.removeAllViews();
        bottomRemindContainer.addView(view);
    }

    public void setBottomRemindView(int resId) {
        if (bottomRemindContainer == null) {
            logMissingView("vgRemind");
            return;
        }
        setBottomVisible(true);
        bottomRemindContainer.setVisibility(VISIBLE);
        bottomRemindContainer.removeAllViews();
        // Inflates straight into the container, so the inflated root's layout params are resolved
        // against it.
        LayoutInflater.from(context).inflate(resId, bottomRemindContainer, true);
    }

    /**
     * May run for several events of one gesture, so the listener can be called more than once per
     * touch. It never changes the intercept decision and returns the default result.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Raw coordinates are relative to the screen, matching the getLocationOnScreen values used
        // in isPointInEditText.
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        if (!isPointInEditText(x, y)) {
            if (outsideTouchListener != null) {
                outsideTouchListener.onTouchOutside(ev);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Checks only the touchable views inside the content container and builds each EditText's
     * screen rectangle from its location and size. Example: an EditText at screen (100, 200) sized
     * 300x60 covers 100..400 by 200..260, so a touch at (250, 230) is inside and one at (250, 270)
     * is not. Rect.contains excludes the right and bottom edges.
     */
    private boolean isPointInEditText(int x, int y) {
        if (contentContainer == null) {
            return false;
        }
        ArrayList<View> list = contentContainer.getTouchables();
        for (View view : list) {
            if (view instanceof EditText) {//找到编辑框则看触摸位置是否在文本里面
                view.getLocationOnScreen(screenLocation);
                editTextBounds.left = screenLocation[0];
                editTextBounds.top = screenLocation[1];
                editTextBounds.right = screenLocation[0] + view.getWidth();
                editTextBounds.bottom = screenLocation[1] + view.getHeight();
                if (editTextBounds.contains(x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Holds a single listener; a later call replaces it, and null turns reporting off.
     */
    public void setTocuEditTextViewEvent(OnTouchOutsideListener listener) {
        this.outsideTouchListener = listener;
    }

    public interface OnTouchOutsideListener {
        void onTouchOutside(MotionEvent event);
    }

    /**
     * Inverts the flag: true makes the container non-focusable so focus can go to an input inside
     * it, and false makes the container focusable so it can take focus itself.
     */
    public void setShowKeyboardWhenOpenDialog(boolean isShow) {
        contentContainer.setFocusable(!isShow);
        contentContainer.setFocusableInTouchMode(!isShow);
    }

    /**
     * 设置宽高
     * width 必须
     * height 为 -1 或 -2 时不修改高度
     */
    public void setSuggestWidthAndHeight(int width, int height) {
        // Relies on initView having already given this view layout params.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Example: (600, -2) sets the width to 600 px and keeps the current height, while (600,
        // 400) sets both.
        if (height != ViewGroup.LayoutParams.WRAP_CONTENT && height != ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.height = height;
        }
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }

    /**
     * Replaces whatever the container held with the given view.
     */
    public void setContentView(View view) {
        contentContainer.removeAllViews();
        contentContainer.addView(view);
    }

    public void setContentView(@LayoutRes int layoutId) {
        if (contentContainer == null) {
            logMissingView("content");
            return;
        }
        contentContainer.removeAllViews();
        LayoutInflater.from(context).inflate(layoutId, contentContainer, true);
    }

    public ViewGroup getContentView() {
        return contentContainer;
    }

    /**
     * Returns the reminder container that setBottomRemindView fills.
     */
    public ViewGroup getSelfBottomContainer() {
        return bottomRemindContainer;
    }

    /**
     * The cast requires the corner icon's parent to be a ConstraintLayout. Width and height are
     * pixel values or layout constants, and the padding shrinks the drawn image inside them.
     */
    public void setLeftTopCornerSize(int viewWidth, int viewHeight, int left, int top, int right, int bottom) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) leftTopCornerView.getLayoutParams();
        layoutParams.width = viewWidth;
        layoutParams.height = viewHeight;
        leftTopCornerView.setLayoutParams(layoutParams);
        leftTopCornerView.setPadding(left, top, right, bottom);
    }

    /**
     * Aligns the title, close icon, content and button row to the same horizontal insets. The
     * title margin set here does not update defaultMargin or titleBackMargin, so a later corner
     * icon toggle puts the stored value back.
     */
    public void setMargins(int leftMargin, int rightMargin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.leftMargin = leftMargin;
        titleView.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) closeButton.getLayoutParams();
        // Subtracts the icon's own right padding so its visible image, not its touch area, sits at
        // the inset: a rightMargin of 30 with padding 10 gives a margin of 20.
        params.rightMargin = rightMargin - closeButton.getPaddingRight();
        closeButton.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) contentContainer.getLayoutParams();
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        contentContainer.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) bottomContainer.getLayoutParams();
        params.leftMargin = leftMargin;
        params.rightMargin = rightMargin;
        bottomContainer.setLayoutParams(params);
    }

    /**
     * Stores the value for later icon toggles and applies it at once, even while the corner icon
     * is hidden.
     */
    public void setTitleBackMargin(int titleBackMargin) {
        this.titleBackMargin = titleBackMargin;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.leftMargin = this.titleBackMargin;
        titleView.setLayoutParams(params);
    }

    /**
     * The size is in pixels because of COMPLEX_UNIT_PX, so pass a dimension already resolved to
     * pixels; the color is a resolved ARGB int, not a resource id.
     */
    public void setTitleColorAndSize(int titleColor, int titleTextSize) {
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
    }


}
