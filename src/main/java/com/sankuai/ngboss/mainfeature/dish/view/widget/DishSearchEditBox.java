/*
 * Combines an inflated layout into one search box: a left icon, a text field and a clear button.
 * The constructor reads styling attributes into fields, and initViews then applies them. initViews
 * also wires two listeners on the text field. A TextWatcher feeds an RxJava stream that reports
 * trimmed queries to SearchCallback. An editor-action listener reports the raw text when the
 * configured IME action fires. The clear button's visibility follows both text changes and focus
 * changes, the latter routed through FocusListenerWrapper. Callbacks are plain fields that are
 * read at the moment each event arrives, so they can be set or replaced at any time after
 * construction.
 */
package com.sankuai.ngboss.mainfeature.dish.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.utils.DensityUtils;
import com.sankuai.ngboss.baselibrary.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 可搜索的编辑框
 */
public class DishSearchEditBox extends RelativeLayout {
    private static final int DEFAULT_LEFT_ICON_RES = AppResources.DrawableRes.ng_dish_edit_search;
    /**
     * IME action id treated as a search submit. bindEditorAction compares incoming actions against
     * it, and setImeOptions keeps it equal to the options given to the text field.
     */
    private int imeAction = EditorInfo.IME_ACTION_SEARCH;
    private ImageView leftIcon;
    private ImageView clearButton;
    private EditText editText;

    private SearchCallback searchCallback;
    private TextChangeCallback textChangeCallback;
    /**
     * These resource ids and the pixel size are read once in readAttributes and copied into the
     * views by initViews. Nothing reads them afterwards.
     */
    private int clearDrawableRes;
    private int backgroundRes;
    private int leftDrawableRes;
    private boolean showLeftDrawable;
    private int textColorRes;
    private int hintColorRes;
    private int textSizePx;

    /**
     * Created in the constructor, so the setOnFocusChangeListener override has a wrapper to hand
     * to the text field whenever it is called after construction.
     */
    private FocusListenerWrapper focusListener;

    public DishSearchEditBox(Context context) {
        this(context, null);
    }

    public DishSearchEditBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DishSearchEditBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, inflate returns this layout itself, so the background set in
        // initViews lands on the search box. readAttributes must run before initViews, because
        // initViews only copies the fields into the views.
        View root = LayoutInflater.from(context).inflate(
                AppResources.LayoutIds.ng_base_edit_box, this, true);
        readAttributes(context, attrs);
        createFocusListener();
        initViews(root);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        // Without a context every style field keeps its Java default of 0 or false. A null
        // attribute set still yields the defaults below.
        if (context == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attributeSet,
                AppResources.StyleableRes.NgBaseEditText);

        clearDrawableRes = ta.getResourceId(AppResources.StyleableRes.NgBaseEditText_ng_clearDrawable, AppResources.DrawableRes.ng_ic_text_delete);
        backgroundRes = ta.getResourceId(AppResources.StyleableRes.NgBaseEditText_ng_background, AppResources.DrawableRes.ng_search_box_bg);
        // leftDrawableRes is read only when the icon is shown. Otherwise it stays 0, and initViews
        // hides the icon without using it.
        showLeftDrawable = ta.getBoolean(AppResources.StyleableRes.NgBaseEditText_ng_showLeftDrawable, false);
        if (showLeftDrawable) {
            leftDrawableRes = ta.getResourceId(AppResources.StyleableRes.NgBaseEditText_ng_lefDrawable, DEFAULT_LEFT_ICON_RES);
        }
        textColorRes = ta.getResourceId(AppResources.StyleableRes.NgBaseEditText_ng_textColor, AppResources.ColorRes.NGTitleColor);
        hintColorRes = ta.getResourceId(AppResources.StyleableRes.NgBaseEditText_ng_textHintColor, AppResources.ColorRes.NGDisableTextColor);
        // The default is 14sp converted to pixels, which matches the COMPLEX_UNIT_PX unit used
        // when the size is applied.
        textSizePx = ta.getDimensionPixelSize(AppResources.StyleableRes.NgBaseEditText_ng_textSize, DensityUtils.sp2px(14.0F));

        ta.recycle();
    }

    private void initViews(View root) {
        root.setBackgroundResource(backgroundRes);
        leftIcon = root.findViewById(AppResources.ViewIds.ng_iv_left_drawable);
        clearButton = root.findViewById(AppResources.ViewIds.ng_iv_clear);
        editText = root.findViewById(AppResources.ViewIds.ng_et_content);
        if (showLeftDrawable) {
            leftIcon.setVisibility(VISIBLE);
            leftIcon.setImageResource(leftDrawableRes);
        } else {
            leftIcon.setVisibility(GONE);
        }
        clearButton.setImageResource(clearDrawableRes);
        // Clearing sets empty text, which passes through the TextWatcher. The clear button hides,
        // and SearchCallback.onSearchCleared fires.
        clearButton.setOnClickListener(this::onClearClick);
        // getColor resolves the stored color resource ids into actual color values.
        editText.setHintTextColor(getResources().getColor(hintColorRes));
        editText.setTextColor(getResources().getColor(textColorRes));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);

        subscribeTextChanges();
        bindEditorAction();
    }

    private void onClearClick(View v) {
        if (editText != null) {
            editText.setText("");
        }
    }

    private void subscribeTextChanges() {
        // Each text change becomes one emission. The timed debounce runs on RxJava's computation
        // scheduler by default, so observeOn returns each query to the main thread before
        // handleQuery touches callbacks.
        Observable.create(this::bindTextWatcher)
                .debounce(0L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleQuery);
    }

    private void bindTextWatcher(ObservableEmitter emitter) throws Exception {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button shows whenever text is non-empty, regardless of focus. The focus
                // wrapper applies the stricter focused-and-non-empty rule.
                setClearVisible(s.length() > 0);
                emitter.onNext(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeCallback != null) {
                    // This path bypasses the Rx stream, so the callback runs synchronously with
                    // the full, untrimmed text.
                    textChangeCallback.onTextChanged(s.toString());
                }
            }
        });
    }

    private void handleQuery(Object query) throws Exception {
        // Empty and whitespace-only text both count as cleared. For example, "  ab " reports
        // onSearchChanged("ab"), while "   " reports onSearchCleared. Without a callback, nothing
        // is reported.
        if (searchCallback != null) {
            if (StringUtils.isNotEmpty(query.toString().trim()))
                searchCallback.onSearchChanged(query.toString().trim());
            else {
                searchCallback.onSearchCleared();
            }
        }
    }

    private void bindEditorAction() {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the configured action is consumed with true. Other actions return false and
                // are left to default handling. onAction receives the raw text, not trimmed.
                if (actionId == imeAction) {
                    if (searchCallback != null) {
                        searchCallback.onAction(editText.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // The listener goes to the inner text field rather than this layout, so focus events come
        // from the EditText. The wrapper updates the clear button first and then forwards to l,
        // which may be null.
        focusListener.setDelegate(l);
        editText.setOnFocusChangeListener(focusListener);
    }

    public void clearEditFocus() {
        editText.clearFocus();
    }

    public EditText getEditText() {
        return editText;
    }

    private void createFocusListener() {
        focusListener = new FocusListenerWrapper();
    }

    private class FocusListenerWrapper implements OnFocusChangeListener {
        private OnFocusChangeListener delegate;

        private void setDelegate(OnFocusChangeListener l) {
            this.delegate = l;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The button shows only while the field is focused and holds text, so losing focus
            // hides it even when text remains.
            setClearVisible(hasFocus && getTextLength() > 0);
            if (delegate != null) {
                delegate.onFocusChange(v, hasFocus);
            }
        }
    }

    public void setHintText(String hint) {
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    public void setText(String text) {
        if (editText != null) {
            editText.setText(text);
        }
    }

    public void setClearButtonVisible(boolean visible) {
        // A request to show is ignored while the field is empty. A request to hide always hides.
        setClearVisible(visible && getTextLength() > 0);
    }

    private void setClearVisible(boolean visible) {
        if (clearButton == null) {
            return;
        }
        if (visible) {
            clearButton.setVisibility(VISIBLE);
        } else {
            clearButton.setVisibility(GONE);
        }
    }

    public int getTextLength() {
        return editText == null ? 0 : editText.length();
    }

    public String getText() {
        return editText == null ? "" : editText.getText().toString();
    }

    public void setImeOptions(int option) {
        if (editText == null) {
            return;
        }
        // The stored action follows the new options, so bindEditorAction recognises it. For
        // example, passing IME_ACTION_DONE makes the Done key trigger onAction.
        imeAction = option;
        editText.setImeOptions(option);
    }

    public void setOnActionCallback(SearchCallback callback) {
        this.searchCallback = callback;
    }

    /**
     * Static forms taking the target view, delegating to the instance setters.
     */
    public static void setContentText(DishSearchEditBox view, String value) {
        view.setText(value);
    }

    public static void setHintText(DishSearchEditBox view, String value) {
        view.setHintText(value);
    }

    public interface TextChangeCallback {
        void onTextChanged(String text);
    }

    /**
     * onAction is the only method implementers must provide. The cleared and changed notifications
     * default to doing nothing.
     */
    public interface SearchCallback {
        void onAction(String keyword);

        default void onSearchCleared() {

        }

        default void onSearchChanged(String keyword) {

        }
    }

    public void setOnTextChangedCallback(TextChangeCallback callback) {
        this.textChangeCallback = callback;
    }
}
