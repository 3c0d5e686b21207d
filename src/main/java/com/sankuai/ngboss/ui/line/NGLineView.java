/*
 * Builds a form row entirely in code: a vertical layout holding a horizontal row, then a
 * description and a one-pixel divider below it. Within the row, the content view takes all the
 * width the fixed parts leave. Optional parts start GONE, and the setters show each one only for
 * non-empty text, a non-null drawable or listener, or a true flag. The content view comes from
 * createContentView, which the constructor calls. The editable flag is read by the wrapped click
 * listener at every tap, and the link text is made lazily on first use.
 */
package com.sankuai.ngboss.ui.line;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * One row of a form: a title (with a required mark, a tag, a question mark and a low-version
 * tag), the row's content, a unit, an icon and an arrow on the right, and a description below.
 * Subclasses put their content view (text, input, switch) into the row. The static methods are
 * the data-binding setters the layouts use.
 */
public class NGLineView extends LinearLayout {
    protected static final int TEXT_COLOR = Color.parseColor("#222222");
    protected static final int HINT_COLOR = Color.parseColor("#999999");
    /**
     * Content colour while the row is read-only. setEditable(true) puts TEXT_COLOR back, and a
     * later setTextColor overrides either colour.
     */
    protected static final int DISABLED_COLOR = Color.parseColor("#BBBBBB");

    protected final LinearLayout row;
    protected final TextView requiredView;
    protected final TextView titleView;
    protected final TextView tagView;
    protected final TextView questionView;
    protected final TextView lowVersionView;
    protected final TextView contentView;
    protected final TextView unitView;
    protected final ImageView rightIconView;
    protected final TextView arrowView;
    protected final TextView descriptionView;
    protected final View dividerView;
    /**
     * Read at each tap by the listener wrapped in setOnClickListener, so changing it after the
     * listener is set still takes effect.
     */
    protected boolean editable = true;
    /**
     * Set only by the two-argument setEditable; the one-argument form keeps whatever tip was
     * stored before.
     */
    private String notEditableTip;
    /**
     * When set, a tap on a read-only row goes here and the tip toast is skipped.
     */
    private OnClickListener limitClickListener;

    public NGLineView(Context context) {
        this(context, null);
    }

    public NGLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are in dp converted by dp(). At density 3, the 52 dp minimum height is 156 px and
        // the 16 dp side padding is 48 px.
        row.setMinimumHeight(dp(52));
        row.setPadding(dp(16), dp(8), dp(16), dp(8));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        requiredView = label("*", Color.parseColor("#FF4A4A"));
        titleView = label(null, TEXT_COLOR);
        tagView = label(null, Color.parseColor("#FF6000"));
        questionView = label(" ? ", HINT_COLOR);
        lowVersionView = label("需升级", Color.parseColor("#FF6000"));
        // Every optional part starts GONE, so an unconfigured row shows only the title and the
        // content.
        requiredView.setVisibility(GONE);
        tagView.setVisibility(GONE);
        questionView.setVisibility(GONE);
        lowVersionView.setVisibility(GONE);
        // Children are added to the row in this order, which is their left-to-right order on
        // screen.
        row.addView(requiredView);
        row.addView(titleView);
        row.addView(tagView);
        row.addView(questionView);
        row.addView(lowVersionView);
        // An override of createContentView runs here, from the base constructor, before the
        // subclass's own field initialisers, so it must not read those fields.
        contentView = createContentView(context);
        // Width 0 with weight 1 lets the content fill what the fixed-width parts leave, which
        // pushes the unit, icon and arrow to the right edge.
        row.addView(contentView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        unitView = label(null, TEXT_COLOR);
        unitView.setVisibility(GONE);
        row.addView(unitView);
        rightIconView = new ImageView(context);
        rightIconView.setVisibility(GONE);
        row.addView(rightIconView, new LinearLayout.LayoutParams(dp(24), dp(24)));
        arrowView = label(" ›", HINT_COLOR);
        arrowView.setVisibility(GONE);
        row.addView(arrowView);
        descriptionView = label(null, HINT_COLOR);
        descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // The 16 dp sides match the row's padding, so the description starts where the row's first
        // part does.
        descriptionView.setPadding(dp(16), 0, dp(16), dp(8));
        descriptionView.setVisibility(GONE);
        addView(descriptionView);
        dividerView = new View(context);
        dividerView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        dividerView.setVisibility(GONE);
        // The divider's height is a raw 1 px, whatever the density.
        addView(dividerView, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * The row's content; a text by default.
     */
    protected TextView createContentView(Context context) {
        TextView text = label(null, TEXT_COLOR);
        // End alignment keeps the content text next to the parts on the right.
        text.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        text.setHintTextColor(HINT_COLOR);
        return text;
    }

    /**
     * Every text part starts at 15 sp; a null text leaves the view empty.
     */
    protected TextView label(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return view;
    }

    protected int dp(float value) {
        // Rounds to the nearest pixel: 16 dp at density 2.75 is 44 px, and 0.5 dp at density 1
        // rounds to 1.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static void show(View view, boolean visible) {
        // Uses GONE rather than INVISIBLE, so a hidden part takes no room and the content's weight
        // absorbs the space.
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    // ---- the row ----

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public String getTitle() {
        // TextView keeps an empty text for null, so an unset title comes back as an empty string,
        // never null.
        return titleView.getText().toString();
    }

    public void setText(CharSequence text) {
        contentView.setText(text);
    }

    public void setContent(CharSequence text) {
        setText(text);
    }

    public String getText() {
        return contentView.getText().toString();
    }

    public String getContent() {
        return getText();
    }

    public void setHint(CharSequence hint) {
        contentView.setHint(hint);
    }

    public void setDescription(CharSequence description) {
        descriptionView.setText(description);
        // Null or empty text hides the description and its padding; any other text shows it.
        show(descriptionView, !TextUtils.isEmpty(description));
    }

    public CharSequence getDescription() {
        return descriptionView.getText();
    }

    public void setDescriptionClickListener(OnClickListener listener) {
        descriptionView.setOnClickListener(listener);
    }

    public void setTextBold(boolean bold) {
        // Changes only the title's typeface; the content text keeps its own.
        titleView.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    public void setTextColor(int color) {
        contentView.setTextColor(color);
    }

    public void setTextSize(float px) {
        // The size is taken in pixels: 42 px at density 3 shows as 14 sp at the default font
        // scale.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    public void setMaxLines(int lines) {
        contentView.setMaxLines(lines);
    }

    public void setRequired(boolean required) {
        show(requiredView, required);
    }

    public void setShowArrow(boolean visible) {
        show(arrowView, visible);
    }

    public void setIcon(Drawable icon) {
        setRightIcon(icon);
    }

    public void setRightIcon(Drawable icon) {
        rightIconView.setImageDrawable(icon);
        // A null drawable both clears the icon and hides it.
        show(rightIconView, icon != null);
    }

    public void setUnitText(CharSequence unit) {
        unitView.setText(unit);
        show(unitView, !TextUtils.isEmpty(unit));
    }

    public void setLowVersionTagVisible(boolean visible) {
        show(lowVersionView, visible);
    }

    public void setLowVersionTagClick(OnClickListener listener) {
        lowVersionView.setOnClickListener(listener);
    }

    public void setQuestionClick(OnClickListener listener) {
        questionView.setOnClickListener(listener);
        // Passing null removes the listener and hides the question mark.
        show(questionView, listener != null);
    }

    public void setQuestionMarkListener(OnClickListener listener) {
        setQuestionClick(listener);
    }

    /**
     * The low-version tag shows while a callback (for its tap) is set.
     */
    public void setVersionTagClickCallback(OnClickListener callback) {
        // Null hides the tag and clears its tap; any listener shows it.
        setLowVersionTagClick(callback);
        setLowVersionTagVisible(callback != null);
    }

    /**
     * false greys the content out and makes a tap show the tip (if any) instead of acting.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        // Colour and the content's enabled state move together. The row itself stays enabled, so
        // its wrapped listener still decides what a tap does.
        contentView.setTextColor(editable ? TEXT_COLOR : DISABLED_COLOR);
        contentView.setEnabled(editable);
    }

    public void setEditable(boolean editable, String tip) {
        // The tip is stored before the state changes, and it stays until the next two-argument
        // call.
        notEditableTip = tip;
        setEditable(editable);
    }

    public boolean isEditable() {
        return editable;
    }

    public void setTextLimit(OnClickListener listener) {
        limitClickListener = listener;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The wrapper replaces the given listener and is never null, so the row always becomes
        // clickable. A tap goes, in order, to the listener if the row is editable, else to the
        // limit listener, else to a toast of a non-empty tip, else nowhere.
        super.setOnClickListener(v -> {
            if (editable) {
                if (listener != null) {
                    listener.onClick(v);
                }
            } else if (limitClickListener != null) {
                limitClickListener.onClick(v);
            } else if (!TextUtils.isEmpty(notEditableTip)) {
                Toast.makeText(getContext(), notEditableTip, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ---- data-binding setters ----

    public static void setTitle(NGLineView view, String title) {
        view.setTitle(title);
    }

    public static void setText(NGLineView view, CharSequence text) {
        view.setText(text);
    }

    public static void setHint(NGLineView view, String hint) {
        view.setHint(hint);
    }

    public static void setDescription(NGLineView view, CharSequence description) {
        view.setDescription(description);
    }

    public static void setDescriptionColorColor(NGLineView view, int color) {
        view.descriptionView.setTextColor(color);
    }

    public static void setDesColor(NGLineView view, int color) {
        setDescriptionColorColor(view, color);
    }

    public static void setDesMaxWidth(NGLineView view, float px) {
        // The pixel width is rounded to an int: 120.6 becomes 121.
        view.descriptionView.setMaxWidth(Math.round(px));
    }

    public static void setTextBold(NGLineView view, boolean bold) {
        view.setTextBold(bold);
    }

    public static void setTextColor(NGLineView view, int color) {
        view.setTextColor(color);
    }

    public static void setTextSize(NGLineView view, float px) {
        view.setTextSize(px);
    }

    public static void setRequired(NGLineView view, boolean required) {
        view.setRequired(required);
    }

    public static void setTag(NGLineView view, String tag) {
        view.tagView.setText(tag);
        // A null or empty tag hides the tag view.
        show(view.tagView, !TextUtils.isEmpty(tag));
    }

    public static void setShowArrow(NGLineView view, boolean visible) {
        view.setShowArrow(visible);
    }

    public static void setArrowVisible(NGLineView view, boolean visible) {
        view.setShowArrow(visible);
    }

    public static void setArrowHidden(NGLineView view, boolean hidden) {
        // The flag is inverted: true hides the arrow.
        view.setShowArrow(!hidden);
    }

    public static void setShowDivider(NGLineView view, boolean visible) {
        show(view.dividerView, visible);
    }

    public static void setShowBottomLine(NGLineView view, boolean visible) {
        setShowDivider(view, visible);
    }

    public static void setContentIncenter(NGLineView view, boolean center) {
        // true centres the content horizontally; false returns to the default end alignment. Both
        // keep it vertically centred.
        view.contentView.setGravity((center ? Gravity.CENTER_HORIZONTAL : Gravity.END) | Gravity.CENTER_VERTICAL);
    }

    public static void setSelectable(NGLineView view, boolean selectable) {
        // Arrow and clickability go together. A later setOnClickListener makes the row clickable
        // again, since Android's setOnClickListener sets that flag.
        view.setShowArrow(selectable);
        view.setClickable(selectable);
    }

    public static void setEditable(NGLineView view, boolean editable) {
        view.setEditable(editable);
    }

    public static void setEditAble(NGLineView view, boolean editable, String tip) {
        view.setEditable(editable, tip);
    }

    public static void setEditAble(NGLineView view, boolean editable) {
        view.setEditable(editable);
    }

    public static void setControlEditable(NGLineView view, boolean editable, String tip) {
        view.setEditable(editable, tip);
    }

    /**
     * Whether the field may be changed, as the field control of the page's data says.
     */
    public void setControlEditable(boolean editable) {
        setEditable(editable);
    }

    public void setEditAble(boolean editable) {
        setEditable(editable);
    }

    public static void bindEditableState(NGLineView view, boolean editable) {
        view.setEditable(editable);
    }

    public static void setCanEdit(NGLineView view, boolean editable) {
        view.setEditable(editable);
    }

    public static void setEnable(NGLineView view, boolean enabled) {
        view.setEditable(enabled);
    }

    public static void setTextLimit(NGLineView view, OnClickListener listener) {
        view.setTextLimit(listener);
    }

    public static void setUnitText(NGLineView view, String unit) {
        view.setUnitText(unit);
    }

    public static void setRightIcon(NGLineView view, Drawable icon) {
        view.setRightIcon(icon);
    }

    public static void setShowRightIcon(NGLineView view, Boolean visible) {
        // A null Boolean counts as false. The drawable is left as it is, so showing the icon with
        // no drawable shows an empty 24 dp box.
        show(view.rightIconView, Boolean.TRUE.equals(visible));
    }

    public static void setIconClick(NGLineView view, OnClickListener listener) {
        view.rightIconView.setOnClickListener(listener);
    }

    public static void setIconEnabled(NGLineView view, Boolean enabled) {
        // Null counts as false, which disables the icon's taps.
        view.rightIconView.setEnabled(Boolean.TRUE.equals(enabled));
    }

    /**
     * Editable rows show the icon and hint; others neither.
     */
    public static void setIconEditable(NGLineView view, boolean editable, String hint, Drawable icon) {
        // Read-only rows lose the hint and the icon, because setRightIcon(null) hides it.
        view.setEditable(editable);
        view.setHint(editable ? hint : null);
        view.setRightIcon(editable ? icon : null);
    }

    public static void setQuestionClick(NGLineView view, OnClickListener listener) {
        view.setQuestionClick(listener);
    }

    public static void setQuestionVisible(NGLineView view, Boolean visible) {
        // Null counts as false. Unlike setQuestionClick, this leaves the listener as it is.
        show(view.questionView, Boolean.TRUE.equals(visible));
    }

    public static void setLowVersionTagVisible(NGLineView view, boolean visible) {
        view.setLowVersionTagVisible(visible);
    }

    public static void setShowLowVersionTag(NGLineView view, boolean visible) {
        view.setLowVersionTagVisible(visible);
    }

    public static void setLowVersionTag(NGLineView view, boolean visible) {
        view.setLowVersionTagVisible(visible);
    }

    public static void setLowVersion(NGLineView view, boolean visible) {
        view.setLowVersionTagVisible(visible);
    }

    public static void setUpgradeTagVisible(NGLineView view, boolean visible) {
        view.setLowVersionTagVisible(visible);
    }

    /**
     * A feature the store's version supports has no low-version tag.
     */
    public static void setVersionSupported(NGLineView view, boolean supported) {
        // The flag is inverted: supported true hides the tag, and false shows it.
        view.setLowVersionTagVisible(!supported);
    }

    public static void setVersionForbidden(NGLineView view, boolean forbidden) {
        // true shows the tag and makes the row read-only; false hides the tag and makes the row
        // editable again.
        view.setLowVersionTagVisible(forbidden);
        view.setEditable(!forbidden);
    }

    public static void setLowVersionText(NGLineView view, boolean visible) {
        view.setLowVersionTagVisible(visible);
    }

    public static void setLowVersionTagText(NGLineView view, String text) {
        // Replaces the tag's built-in text without changing whether it is shown.
        view.lowVersionView.setText(text);
    }

    public static void setLowVersionTagClick(NGLineView view, OnClickListener listener) {
        view.setLowVersionTagClick(listener);
    }

    // ---- the link text at the end of the row (more settings) ----

    private TextView linkView;

    protected TextView linkView() {
        // Made on the first call of any link setter and inserted at the arrow's current index, so
        // it sits just before the arrow. It starts GONE.
        if (linkView == null) {
            linkView = label(null, Color.parseColor("#FF6000"));
            linkView.setVisibility(GONE);
            row.addView(linkView, row.indexOfChild(arrowView));
        }
        return linkView;
    }

    public void setLinkText(CharSequence text) {
        linkView().setText(text);
        // The linkView() call above has made the field, so it is not null here. Empty text hides
        // the link.
        show(linkView, !TextUtils.isEmpty(text));
    }

    public void setLinkTextVisibility(boolean visible) {
        // true shows the link even with no text, as an empty view.
        show(linkView(), visible);
    }

    public void setLinkClickListener(OnClickListener listener) {
        linkView().setOnClickListener(listener);
    }

    /** A tap anywhere on the row. */
    public void setMOnLineClickListener(OnClickListener listener) {
        // Goes through the overridden setOnClickListener, so the editable check applies here too.
        setOnClickListener(listener);
    }

    public void setText(String text) {
        // The cast selects the CharSequence overload, so this method does not call itself.
        setText((CharSequence) text);
    }
}
