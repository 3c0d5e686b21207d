/*
 * Builds, shows and dismisses a modal dialog fragment whose title, subtitle, message, optional
 * custom view and buttons all come from one DialogParams object that Builder fills and attaches in
 * create(). onCreateView inflates a fixed layout and then runs setupTitle, setupMessage,
 * setupCustomView, setupButtons and adjustContentSpacing in that order, each reading params; if
 * params was never attached, the dialog dismisses itself on the next frame instead. onStart sizes
 * the window to full screen and places the root view inside it by gravity and layout style, and a
 * one-shot layout listener may then cap the height. Button clicks go through onButtonClicked, and
 * onDetach clears every view reference and params.
 */
package com.meituan.epassport.base.ui.basedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.epassport.base.R;
import com.meituan.epassport.base.utils.DisplayUtils;
import com.meituan.epassport.base.utils.LogUtils3;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Subclasses can supply extra content through onCreateCustomView and have Builder.createDialog
 * return their own type; everything else is driven by params.
 */
public class BaseDialog extends DialogFragment {

    /**
     * message attributes
     */
    private TextView contentView;
    private TextView subtitleView;
    /**
     * Replaced in setupButtons by either the vertical or the horizontal button panel layout, and
     * inflated on every view creation, even when there are no buttons.
     */
    private ViewStub buttonPanelStub;
    private LinearLayout parentPanel;
    private ViewGroup contentPanel;
    private RelativeLayout topPanel;
    private TextView titleView;
    /**
     * button attributes
     */
    private Button neutralButton, negativeButton, positiveButton;
    private View dividerView;
    private View scrollIndicator;
    /**
     * Fired from onStart only when the dialog is already showing, so it runs again each time the
     * fragment restarts; cleared in onDetach.
     */
    private OnShowListener onShowListener;
    private OnDismissListener onDismissListener;
    /**
     * params
     */
    protected DialogParams params;
    /**
     * vertical button panel
     */
    private LinearLayout verticalButtonPanel;
    /**
     * Holds verticalButtonPanel, to which setupMoreButtons appends every button past the third.
     */
    private NestedScrollView buttonScrollView;
    private View rootView;
    /**
     * Created and filled in onStart and read by the height-capping layout listener, which returns
     * early while it is still null.
     */
    private DisplayMetrics displayMetrics;

    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogStyle {
    }

    private DialogMode style = DialogMode.NORMAL;


    /**
     * STYLE_NO_TITLE drops the window's own title bar, so topPanel in the inflated layout is the
     * only title area.
     */
    public BaseDialog() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
    }

    /**
     * Subclass hook called from setupCustomView only when params has neither customViewRes nor
     * customView; returning null adds nothing, and contentPanel is passed so the view can be
     * inflated against it.
     */
    protected View onCreateCustomView(ViewGroup parent) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are looked up before the params check so the early-return path still returns a
        // usable root view.
        rootView = inflater.inflate(R.layout.epassport_basedialog_base_dialog, container, false);
        titleView = rootView.findViewById(R.id.title);
        subtitleView = rootView.findViewById(R.id.subtitle);
        contentView = rootView.findViewById(R.id.content);
        topPanel = rootView.findViewById(R.id.topPanel);
        contentPanel = rootView.findViewById(R.id.contentPanel);
        buttonPanelStub = rootView.findViewById(R.id.buttonPanel);
        scrollIndicator = rootView.findViewById(R.id.scrollIndicatorDown);
        parentPanel = rootView.findViewById(R.id.parentPanel);
        // Every setup step below dereferences params, so without it the view is returned bare and
        // the dismiss is posted to run after onCreateView has returned. A dialog reshown after
        // onDetach also lands here, because onDetach sets params to null.
        if (params == null) {
            // create() was not called
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    dismissAllowingStateLoss();
                }
            });
            return rootView;
        }

        // set title & subtitle
        setupTitle();
        // set content
        setupMessage();
        // set custom view
        setupCustomView();
        // set buttons
        setupButtons();

        // Must follow setupCustomView, because it decides the layout from contentPanel's child
        // count, and a custom view added there raises that count.
        adjustContentSpacing();

        // A backgroundRes of 0 means no override, so the module's default dialog background
        // drawable is used.
        if (params.backgroundRes == 0) {
            parentPanel.setBackgroundResource(R.drawable.epassport_biz_bg_base_dialog);
        } else {
            parentPanel.setBackgroundResource(params.backgroundRes);
        }
        // Applies to the DialogFragment, so it controls whether the back key and outside taps
        // close the dialog.
        setCancelable(params.cancelable);

        // The listener removes itself on its first call, so the cap below runs at most once per
        // view. It acts only when the fragment is attached, onStart has filled displayMetrics,
        // gravity is CENTER and layout style is 1001 or 1002.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);

                int height = rootView.getMeasuredHeight();
                boolean isRight = (params.layoutStyle == 1002 || params.layoutStyle == 1001);
                if (!isAdded() || displayMetrics == null || params.gravity != Gravity.CENTER
                        || !isRight) {
                    return;
                }

                // cap the dialog height
                if (height > getResources().getDimensionPixelOffset(R.dimen.dp_387)) {
                    // Example: a 1002 dialog measuring more than dp_387 becomes 270dp wide (810px
                    // at density 3.0) and exactly dp_387 tall. A 1001 dialog keeps the
                    // screen-width-minus-50 width that onStart gave it, but its height is capped
                    // the same way.
                    FrameLayout.LayoutParams currentAttr = (FrameLayout.LayoutParams) rootView
                            .getLayoutParams();
                    if (params.layoutStyle == 1002) {
                        currentAttr.width = (int) TypedValue
                                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, displayMetrics);
                    } else if (params.layoutStyle == 1001) {
                        currentAttr.width = displayMetrics.widthPixels - DisplayUtils
                                .dp2px(getActivity(), 50);
                    }
                    currentAttr.height = getResources().getDimensionPixelOffset(R.dimen.dp_387);
                    currentAttr.gravity = Gravity.CENTER;
                    rootView.setLayoutParams(currentAttr);

                    // Once the height is capped, the message gets margins of 20, 10, 10 and 20 and
                    // a right padding of 10, all taken from dimension resources, replacing the
                    // spacing set earlier.
                    LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentView
                            .getLayoutParams();
                    contentParams.setMargins(
                            getResources().getDimensionPixelOffset(R.dimen.dp_20),
                            getResources().getDimensionPixelOffset(R.dimen.dp_10),
                            getResources().getDimensionPixelOffset(R.dimen.dp_10),
                            getResources().getDimensionPixelOffset(R.dimen.dp_20));
                    contentView.setLayoutParams(contentParams);
                    contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                            getResources().getDimensionPixelOffset(R.dimen.dp_10), contentView.getPaddingBottom());
                }
            }
        });

        return rootView;
    }

    /**
     * Runs only for a title-only or message-only dialog and overrides padding set by setupTitle
     * and setupMessage. A TextView's line count is known only after layout, so the checks are
     * posted, and each posted block re-checks isAdded because it may run after the fragment is
     * gone.
     */
    private void adjustContentSpacing() {
        // A title with no message and a child count of one in contentPanel counts as title only.
        if (!TextUtils.isEmpty(params.title) && TextUtils.isEmpty(params.message)
                && contentPanel.getChildCount() == 1) {
            // just have title
            titleView.post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        if (titleView.getLineCount() == 1) {
                            // One line: topPanel becomes exactly 80dp tall with its text centered
                            // and no padding. Two or more lines: topPanel keeps its size and gets
                            // 20dp padding on all sides.
                            LinearLayout.LayoutParams topPanelParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    getResources().getDimensionPixelOffset(R.dimen.dp_80));
                            topPanel.setLayoutParams(topPanelParams);
                            topPanel.setPadding(0, 0, 0, 0);
                            topPanel.setGravity(Gravity.CENTER);
                        } else {
                            topPanel.setPadding(
                                    getResources().getDimensionPixelOffset(R.dimen.dp_20),
                                    getResources().getDimensionPixelOffset(R.dimen.dp_20),
                                    getResources().getDimensionPixelOffset(R.dimen.dp_20),
                                    getResources().getDimensionPixelOffset(R.dimen.dp_20));
                        }
                    }
                }
            });
        }
        // A message with no title. With one child in contentPanel the spacing depends on the line
        // count; otherwise only a 20dp top padding is set, right away.
        if (!TextUtils.isEmpty(params.message) && TextUtils.isEmpty(params.title)) {
            // just have message
            if (contentPanel.getChildCount() == 1) {
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded()) {
                            if (contentView.getLineCount() == 1) {
                                // One line: the message becomes a centered 80dp-tall block with no
                                // padding. Several lines: its vertical margins are zeroed and 20dp
                                // top and bottom padding is used instead.
                                LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        getResources().getDimensionPixelOffset(R.dimen.dp_80));
                                contentParams.gravity = Gravity.CENTER;
                                contentView.setLayoutParams(contentParams);
                                contentView.setPadding(0, 0, 0, 0);
                                contentView.setGravity(Gravity.CENTER);
                            } else {
                                LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                                contentParams.setMargins(contentParams.leftMargin, 0,
                                        contentParams.rightMargin, 0);
                                contentView.setPadding(0,
                                        getResources().getDimensionPixelOffset(R.dimen.dp_20), 0,
                                        getResources().getDimensionPixelOffset(R.dimen.dp_20));
                            }
                        }
                    }
                });
            } else {
                contentView.setPadding(0,
                        getResources().getDimensionPixelOffset(R.dimen.dp_20), 0, 0);
            }
        }

    }

    /**
     * Sources in priority order are customViewRes, then params.customView, then
     * onCreateCustomView. An inflated resource overwrites params.customView, so later view
     * creations reuse that same view object.
     */
    private void setupCustomView() {
        if (params.customViewRes != 0) {
            // Inflating against contentPanel without attaching gives the view layout params for
            // contentPanel; addView below does the attaching.
            params.customView = LayoutInflater.from(getActivity()).inflate(params.customViewRes, contentPanel, false);
        }

        if (params.customView != null) {
            // A view can have only one parent, and addView throws if it already has one. The view
            // is therefore removed from contentPanel and from any other parent before it is added
            // again, for example when a stored customView is reused after the view is recreated.
            contentPanel.removeView(params.customView);
            if (params.customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) params.customView.getParent()).removeView(params.customView);
            }
            contentPanel.addView(params.customView);
            // Zeroing the message's bottom margin puts the custom view directly under the message
            // text.
            LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            contentParams.setMargins(contentParams.leftMargin,
                    contentParams.topMargin, contentParams.rightMargin, 0);
        } else {
            View customView = onCreateCustomView(contentPanel);
            if (customView != null) {
                contentPanel.removeView(customView);
                if (customView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) customView.getParent()).removeView(customView);
                }
                contentPanel.addView(customView);
                LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
                contentParams.setMargins(contentParams.leftMargin,
                        contentParams.topMargin, contentParams.rightMargin, 0);
            }
        }
    }

    /**
     * The window itself is made full screen, anchored at the top with y set to 1. The visible
     * dialog box is rootView, positioned inside the window through its FrameLayout params. If the
     * activity is missing or detached, displayMetrics stays all zero and no sizing is done.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            displayMetrics = new DisplayMetrics();
            FragmentActivity activity = getActivity();
            if (activity != null && isAdded()) {
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.getDecorView().setFitsSystemWindows(true);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.gravity = Gravity.TOP;
                    lp.y = 1;
                    window.setAttributes(lp);

                    // The params are edited in place and then passed back through setLayoutParams
                    // so the new size and gravity trigger a fresh layout.
                    FrameLayout.LayoutParams currentAttr = (FrameLayout.LayoutParams) rootView.getLayoutParams();
                    if (params != null) {
                        // Only positive resource ids replace the window background, and layout
                        // style 1003 below overrides this with a transparent background.
                        if (params.windowBackgroundRes > 0) {
                            window.setBackgroundDrawableResource(params.windowBackgroundRes);
                        }
                        // BOTTOM gravity produces a full-width, content-height sheet at the bottom
                        // edge, and no layout style is applied.
                        if (params.gravity == Gravity.BOTTOM) {
                            currentAttr.gravity = Gravity.BOTTOM;
                            currentAttr.width = WindowManager.LayoutParams.MATCH_PARENT;
                            currentAttr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        } else {
                            // With a 1080px-wide screen, style 1001 takes 1080 minus the pixel
                            // value DisplayUtils.dp2px returns for 50, and style 1004 subtracts
                            // its value for 105. Style 1003 fills the whole window. Any other
                            // style is 270dp wide on devices whose isTablet boolean resource is
                            // false, and keeps the layout's width otherwise.
                            if (params.layoutStyle == 1001) {
                                currentAttr.width = displayMetrics.widthPixels - DisplayUtils
                                        .dp2px(getActivity(), 50);
                                currentAttr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            } else if(params.layoutStyle == 1003){
                                window.setBackgroundDrawableResource(R.color.biz_transparent);
                                currentAttr.width = WindowManager.LayoutParams.MATCH_PARENT;
                                currentAttr.height = WindowManager.LayoutParams.MATCH_PARENT;
                            } else if(params.layoutStyle == 1004){
                                currentAttr.width = displayMetrics.widthPixels - DisplayUtils
                                        .dp2px(getActivity(), 105);
                                currentAttr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            } else {
                                if (!getResources().getBoolean(R.bool.isTablet)) {
                                    // fixed width on phones
                                    currentAttr.width = (int) TypedValue
                                            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 270, displayMetrics);
                                }
                                currentAttr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            }
                            currentAttr.gravity = Gravity.CENTER;
                        }
                        rootView.setLayoutParams(currentAttr);
                    }
                }
            }
            // onStart runs on every fragment start, so the show callback fires again when the app
            // comes back to the foreground with the dialog still open.
            if (dialog.isShowing()) {
                if (onShowListener != null) {
                    onShowListener.onShow();
                }
            }
        }
    }

    /**
     * The superclass handles the dismissal first, then the plain no-argument listener is notified;
     * it receives no DialogInterface.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * After this, any use of the views or params on this instance needs a new onCreateView.
     * Showing the same instance again hits the missing-params branch and dismisses at once.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        parentPanel = null;
        negativeButton = neutralButton = positiveButton = null;
        titleView = subtitleView = contentView = null;
        topPanel = null;
        contentPanel = null;
        buttonPanelStub = null;
        buttonScrollView = null;
        onShowListener = null;
        onDismissListener = null;
        dividerView = null;
        scrollIndicator = null;
        verticalButtonPanel = null;
        params = null;
    }

    /**
     * Walks the ContextWrapper base-context chain until it reaches a FragmentActivity. If none is
     * found, it returns the innermost non-wrapper context, which then fails the cast in show.
     */
    private Context findFragmentActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }


    /**
     * Adds the fragment under the tag "dialog" in a normal commit and skips a finishing activity.
     * Any exception here, including the failed cast for a context with no FragmentActivity or a
     * commit after state is saved, is swallowed and nothing is shown.
     */
    public void show(Context context) {
        try {
            FragmentActivity activity = (FragmentActivity) findFragmentActivity(context);
            if (activity != null && !activity.isFinishing()) {
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                transaction.add(this, "dialog");
                transaction.commit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * A message resource replaces params.message and is written back, so adjustContentSpacing sees
     * the resolved text. An empty message hides the message view, and a messageGravity of 0 falls
     * back to CENTER.
     */
    private void setupMessage() {
        // set message
        if (params.messageRes != 0) {
            params.message = getText(params.messageRes).toString();
        }
        if (!TextUtils.isEmpty(params.message)) {
            contentView.setText(params.message);
            contentView.setMovementMethod(params.movementMethod);
        } else {
            contentView.setVisibility(View.GONE);
        }
        if (params.messageGravity != 0) {
            contentView.setGravity(params.messageGravity);
        } else {
            contentView.setGravity(Gravity.CENTER);
        }

        if (params.lineSpacing != 0) {
            // lineSpacing is extra spacing added to each line with a multiplier of 1, so it adds
            // to the normal line height rather than scaling it.
            contentView.setLineSpacing(params.lineSpacing, 1);
        }

        // Padding is always set from params, so these four values replace whatever padding the
        // layout defined for the message view.
        contentView.setPadding(params.messagePaddingLeft, params.messagePaddingTop,
                params.messagePaddingRight, params.messagePaddingBottom);
    }

    /**
     * String resources take priority over plain strings and are written back into params. topPanel
     * is hidden only when both the title and the subtitle end up empty.
     */
    private void setupTitle() {
        // set title
        if (params.titleRes != 0) {
            params.title = getText(params.titleRes).toString();
        }

        if (!TextUtils.isEmpty(params.title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(params.title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // set subtitle
        if (params.subtitleRes != 0) {
            params.subtitle = getText(params.subtitleRes).toString();
        }

        if (!TextUtils.isEmpty(params.subtitle)) {
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setText(params.subtitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(params.title) && TextUtils.isEmpty(params.subtitle)) {
            topPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Three or more buttons use the vertical panel layout; zero to two use the horizontal one. The
     * stub is inflated either way, so the button fields are read from whichever layout was chosen,
     * and ids missing from that layout give null.
     */
    private void setupButtons() {

        if((params.buttons != null) && (params.buttons.size() > 2)){
            buttonPanelStub.setLayoutResource(R.layout.buttonpanel_vertical_basedialog);
        } else{
            buttonPanelStub.setLayoutResource(R.layout.buttonpanel_horizontal_basedialog);
        }
        View buttonStub = buttonPanelStub.inflate();

        neutralButton = buttonStub.findViewById(R.id.button_neutral);
        negativeButton = buttonStub.findViewById(R.id.button_negative);
        positiveButton = buttonStub.findViewById(R.id.button_positive);
        dividerView = buttonStub.findViewById(R.id.view_divider);
        verticalButtonPanel = buttonStub.findViewById(R.id.linearlayout_button_vertical);
        buttonScrollView = buttonStub.findViewById(R.id.nestedScrollview_button);
        // A null or empty list hides the inflated panel and the scroll indicator, so a dialog
        // without buttons shows only its text and any custom view.
        if ((params.buttons == null) || (params.buttons.size() == 0)) {
            buttonPanelStub.setVisibility(View.GONE);
            scrollIndicator.setVisibility(View.GONE);
        } else {
            scrollIndicator.setVisibility(View.VISIBLE);
            setupButtonList();
        }
    }

    /**
     * List position decides the role of each button: index 0 is the positive button, 1 the
     * negative, 2 the neutral. Lists longer than three go to setupMoreButtons.
     */
    private void setupButtonList() {
        switch (params.buttons.size()) {
            case 3:
                setupThreeButton();
                break;
            case 2:
                setupTwoButton();
                break;
            case 1:
                setupOneButton();
                break;
            default:
                setupMoreButtons();
                break;
        }
    }

    /**
     * Each entry's text resource, if set, replaces its text and is written back. A null entry
     * stops setup at that point, so the remaining entries are not applied.
     */
    private void setupThreeButton() {
        buttonPanelStub.setVisibility(View.VISIBLE);
        neutralButton.setVisibility(View.VISIBLE);
        negativeButton.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
        final DialogParams.ButtonParams positive = params.buttons.get(0);
        if (positive == null) return;
        if (positive.textRes != 0) {
            positive.text = getText(positive.textRes).toString();
        }
        positiveButton.setText(positive.text);
        applyButtonStyle(positiveButton, positive.style);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(positive);
            }
        });

        final DialogParams.ButtonParams negative = params.buttons.get(1);
        if (negative == null) return;
        if (negative.textRes != 0) {
            negative.text = getText(negative.textRes).toString();
        }
        negativeButton.setText(negative.text);
        applyButtonStyle(negativeButton, negative.style);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(negative);
            }
        });
        final DialogParams.ButtonParams neutral = params.buttons.get(2);
        if (neutral == null) return;
        if (neutral.textRes != 0) {
            neutral.text = getText(neutral.textRes).toString();
        }
        neutralButton.setText(neutral.text);
        applyButtonStyle(neutralButton, neutral.style);
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(neutral);
            }
        });

        if(params.buttons.size() > 3){
            buttonScrollView.removeView(verticalButtonPanel);
            for (int i = 3; i < params.buttons.size(); i++) {
                final DialogParams.ButtonParams positiveParams = params.buttons.get(i);
                if (positiveParams == null) return;

                if (getActivity() == null || !isAdded()) {
                    return;
                }
                View mView = new View(getActivity());
                Drawable d = ContextCompat.getDrawable(getActivity(), R.color.color_E5E5E5);
                mView.setBackground(d);
                LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_0_5));
                mView.setLayoutParams(mLayoutParams);
                verticalButtonPanel.addView(mView);

                Button mButton = new Button(getContext());

                LinearLayout.LayoutParams mCenterButtonParam = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_50));
                mButton.setLayoutParams(mCenterButtonParam);
                mButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mButton.setGravity(Gravity.CENTER);
                if (positiveParams.textRes != 0) {
                    positiveParams.text = getText(positiveParams.textRes).toString();
                }
                mButton.setText(positiveParams.text);
                mButton.setBackground(null);
                applyButtonStyle(mButton, positiveParams.style);
                verticalButtonPanel.addView(mButton);
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onButtonClicked(positiveParams);
                    }
                });
            }
            buttonScrollView.addView(verticalButtonPanel);
        }
    }

    /**
     * Shows the positive and negative buttons with the divider between them, mapping list entries
     * 0 and 1.
     */
    private void setupTwoButton() {
        buttonPanelStub.setVisibility(View.VISIBLE);
        negativeButton.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.VISIBLE);
        final DialogParams.ButtonParams positive = params.buttons.get(0);
        if (positive == null) return;
        if (positive.textRes != 0) {
            positive.text = getText(positive.textRes).toString();
        }
        positiveButton.setText(positive.text);
        applyButtonStyle(positiveButton, positive.style);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(positive);
            }
        });

        final DialogParams.ButtonParams negative = params.buttons.get(1);
        if (negative == null) return;
        if (negative.textRes != 0) {
            negative.text = getText(negative.textRes).toString();
        }
        negativeButton.setText(negative.text);
        applyButtonStyle(negativeButton, negative.style);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(negative);
            }
        });
    }

    /**
     * With a single button only the positive button is shown, and the divider is hidden so nothing
     * is drawn beside it.
     */
    private void setupOneButton() {
        buttonPanelStub.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
        dividerView.setVisibility(View.GONE);
        final DialogParams.ButtonParams buttonParams = params.buttons.get(0);
        if (buttonParams == null) return;
        if (buttonParams.textRes != 0) {
            buttonParams.text = getText(buttonParams.textRes).toString();
        }
        positiveButton.setText(buttonParams.text);
        applyButtonStyle(positiveButton, buttonParams.style);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(buttonParams);
            }
        });
    }

    /**
     * Used for four or more buttons. The first three fill the fixed positive, negative and neutral
     * buttons, and every later entry becomes a separator plus a button row appended to
     * verticalButtonPanel.
     */
    private void setupMoreButtons() {
        buttonPanelStub.setVisibility(View.VISIBLE);
        neutralButton.setVisibility(View.VISIBLE);
        negativeButton.setVisibility(View.VISIBLE);
        positiveButton.setVisibility(View.VISIBLE);
        final DialogParams.ButtonParams positive = params.buttons.get(0);
        if (positive == null) return;
        if (positive.textRes != 0) {
            positive.text = getText(positive.textRes).toString();
        }
        positiveButton.setText(positive.text);
        applyButtonStyle(positiveButton, positive.style);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(positive);
            }
        });

        final DialogParams.ButtonParams negative = params.buttons.get(1);
        if (negative == null) return;
        if (negative.textRes != 0) {
            negative.text = getText(negative.textRes).toString();
        }
        negativeButton.setText(negative.text);
        applyButtonStyle(negativeButton, negative.style);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(negative);
            }
        });
        final DialogParams.ButtonParams neutral = params.buttons.get(2);
        if (neutral == null) return;
        if (neutral.textRes != 0) {
            neutral.text = getText(neutral.textRes).toString();
        }
        neutralButton.setText(neutral.text);
        applyButtonStyle(neutralButton, neutral.style);
        neutralButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClicked(neutral);
            }
        });
        // The panel is detached from buttonScrollView while rows are appended and reattached after
        // the loop; an early return inside the loop skips the reattach.
        buttonScrollView.removeView(verticalButtonPanel);
        // Example: with five buttons, indices 3 and 4 each add a 0.5dp separator followed by a
        // 50dp-tall, full-width button with centered 16sp text, in list order under the fixed
        // three.
        for (int i = 3; i < params.buttons.size(); i++) {
            // Declared final inside the loop, so each click listener captures its own entry rather
            // than the last one.
            final DialogParams.ButtonParams positiveParams = params.buttons.get(i);
            if (positiveParams == null) return;

            if (getActivity() == null || !isAdded()) {
                return;
            }
            View mView = new View(getActivity());
            Drawable d = ContextCompat.getDrawable(getActivity(), R.color.color_E5E5E5);
            mView.setBackground(d);
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_0_5));
            mView.setLayoutParams(mLayoutParams);
            verticalButtonPanel.addView(mView);

            Button mButton = new Button(getContext());

            LinearLayout.LayoutParams mCenterButtonParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp_50));
            mButton.setLayoutParams(mCenterButtonParam);
            mButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            mButton.setGravity(Gravity.CENTER);
            if (positiveParams.textRes != 0) {
                positiveParams.text = getText(positiveParams.textRes).toString();
            }
            mButton.setText(positiveParams.text);
            // The background is cleared so the appended rows show only text, colored and weighted
            // by applyButtonStyle like the fixed buttons.
            mButton.setBackground(null);
            applyButtonStyle(mButton, positiveParams.style);
            verticalButtonPanel.addView(mButton);
            mButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClicked(positiveParams);
                }
            });
        }
        buttonScrollView.addView(verticalButtonPanel);
    }

    /**
     * With dismissOnClick set, the dialog is dismissed before the listener runs, using the
     * state-loss variant so a click after state is saved does not throw. The listener is still
     * called afterwards and receives this dialog.
     */
    private void onButtonClicked(DialogParams.ButtonParams buttonParams) {
        if (params.dismissOnClick) {
            dismissAllowingStateLoss();
        }
        if (buttonParams.listener != null) {
            buttonParams.listener.onClick(this);
        }
    }

    /**
     * Style 0 is normal weight in plainButtonColor, and style 1 is fake bold in
     * emphasisButtonColor; both colors are resource ids resolved against the activity. Style 2
     * leaves the button as the layout made it. Any other value throws IllegalArgumentException out
     * of view creation. Nothing is styled when the fragment has no activity.
     */
    private void applyButtonStyle(Button button, int style) {
        if (getActivity() == null) return;
        switch (style) {
            case 0:
                button.getPaint().setFakeBoldText(false);
                button.setTextColor(ContextCompat.getColor(getActivity(), params.plainButtonColor));
                break;
            case 1:
                button.getPaint().setFakeBoldText(true);
                button.setTextColor(ContextCompat.getColor(getActivity(), params.emphasisButtonColor));
                break;
            case 2:
                break;
            default:
                throw new IllegalArgumentException("Button style does not exist");
        }
    }

    public interface OnShowListener {
        void onShow();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * The type parameter lets a listener added for a subclass dialog receive that subclass type;
     * onButtonClicked passes this.
     */
    public interface OnButtonClickListener<T extends BaseDialog> {
        void onClick(T dialog);
    }

    /**
     * The self-referencing type parameter lets chained setters on a subclass builder keep
     * returning that subclass; the casts to T are unchecked.
     */
    public static class Builder<T extends Builder> {
        protected DialogParams params;

        /**
         * Starting with an empty list means a builder with no addButton calls reaches the
         * hidden-panel branch of setupButtons rather than the null check.
         */
        public Builder() {
            params = new DialogParams();
            params.buttons = new ArrayList<>();
        }

        /**
         * Buttons are kept in call order, so the first call becomes the positive button, the
         * second the negative and the third the neutral. currentButton is left pointing at the
         * newest entry.
         */
        public T addButton(String text, int style, OnButtonClickListener listener) {
            params.currentButton = new DialogParams.ButtonParams();
            params.currentButton.setText(text);
            params.currentButton.setStyle(style);
            params.currentButton.setListener(listener);
            params.buttons.add(params.currentButton);
            return (T) this;
        }

        public T setTitle(String title) {
            params.title = title;
            return (T) this;
        }

        public T setMessage(String message) {
            params.message = message;
            return (T) this;
        }

        public T setMessageGravity(int gravity) {
            params.messageGravity = gravity;
            return (T) this;
        }

        /**
         * Subclass builders override this to return their own dialog type; create then attaches
         * the params.
         */
        protected <T extends BaseDialog> T createDialog() {
            return (T) new BaseDialog();
        }

        /**
         * The dialog gets this builder's DialogParams by reference, so dialogs created twice from
         * one builder share it, along with the resolved strings and customView that setup writes
         * back into it.
         */
        public <T extends BaseDialog> T create() {
            BaseDialog dialog = createDialog();
            dialog.params = params;
            return (T) dialog;
        }
    }

    /**
     * Any exception from the superclass dismiss is logged through LogUtils3 and not rethrown, so
     * callers never see a dismiss failure.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        }catch (Exception e){
            LogUtils3.logError("BaseDialog dismiss fail", e);
        }
    }

    /**
     * Same as dismiss, logging instead of throwing; this is the variant used by button clicks and
     * the self-dismiss in onCreateView.
     */
    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        }catch (Exception e){
            LogUtils3.logError("BaseDialog dismissAllowingStateLoss fail", e);
        }
    }
}
