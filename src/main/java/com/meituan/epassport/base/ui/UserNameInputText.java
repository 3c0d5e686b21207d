/*
 * Username input built on PopWindowInputText that offers accounts stored in AccountDataStore and
 * can fill a linked password TextView. Layout attributes name that password view and turn
 * auto-fill on. After the first layout the view is located among the ancestors and filled for the
 * current text. Later picks from the history list fill it through historyListener, which stays
 * registered only while the view is attached.
 */
package com.meituan.epassport.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.meituan.epassport.base.EpassportResIds;
import com.meituan.epassport.base.datastore.AccountDataStore;
import com.meituan.epassport.base.datastore.HistoryAccountInfo;

import java.util.List;

/**
 * Desc: 带有输入历史的自动填写用户名输入框
 * <p>
 */
public class UserNameInputText extends PopWindowInputText {

    /**
     * When true, a stored account's saved password is copied into passwordView on first layout and
     * on each pick.
     */
    private boolean autoFillPwd;
    /**
     * A value of -1, the default when the attribute is missing, means no password view is looked
     * up.
     */
    private int passwordViewId;
    /**
     * Stays null until the first layout pass resolves it, and also when no matching TextView is
     * found.
     */
    private TextView passwordView;

    public UserNameInputText(final Context context) {
        super(context);
        readAttributes(context, null);
    }

    public UserNameInputText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public UserNameInputText(final Context context, final AttributeSet attrs,
                             final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(final Context context, final AttributeSet attrs) {
        // Reset first so a view built without attributes keeps auto-fill off until setAutoFillPwd
        // is called.
        autoFillPwd = false;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(
                    attrs, EpassportResIds.styleable.UserNameInputText);
            passwordViewId = a.getResourceId(
                    EpassportResIds.styleable.UserNameInputText_ep_passwordTextView, -1);
            autoFillPwd = a.getBoolean(
                    EpassportResIds.styleable.UserNameInputText_ep_autoFillPwd, false);
            // The TypedArray must be recycled once read so the framework can reuse it.
            a.recycle();
        }
        // 等UI渲染完成之后再处理
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                if (passwordViewId != -1) {
                    // The search starts at the parent, so the password view may be a sibling or
                    // sit anywhere under a higher ancestor.
                    passwordView = findPasswordView(getParent(), passwordViewId);
                }

                // Fills the password for whatever username is already in the field, such as one
                // prefilled from history.
                if (autoFillPwd) {
                    HistoryAccountInfo hai = AccountDataStore.getHistoryAccountInfo(
                            getText().toString());
                    if (hai != null && passwordView != null) {
                        passwordView.setText(hai.getPassword());
                    }
                }

                // Removing the listener makes this a one-time setup; otherwise every later layout
                // pass would overwrite the password field.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
        // Registered here as well; onAttachedToWindow removes it before adding it again so it is
        // never registered twice.
        addItemListener(historyListener);
    }

    @Override
    protected void setupEditorActionListener() {
        super.setupEditorActionListener();
        List<String> her = AccountDataStore.getAllHistoryAccounts();
        boolean hasData = her != null && !her.isEmpty();
        // The right icon shows only when at least one stored account exists.
        setRightCompoundDrawableVisibility(hasData);
        super.setupEditorActionListener();
        if (hasData) {
            setData(her);
        }
        // Unless clearContentFirstTime is set, the first history entry is written into the field.
        if (!clearContentFirstTime) {
            if (her != null && her.size() > 0) {
                // 显示用户最新输入的用户名
                setText(her.get(0));
            }
        }
    }

    @Override
    protected void onRightIconClicked() {
        // History is reloaded on every click so accounts stored after setup appear in the list.
        setData(AccountDataStore.getAllHistoryAccounts());
    }

    public void setAutoFillPwd(boolean autoFillPwd) {
        this.autoFillPwd = autoFillPwd;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeItemListener(historyListener);
        addItemListener(historyListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detached view stops reacting to picks; onAttachedToWindow registers the listener
        // again.
        removeItemListener(historyListener);
    }

    private OnItemSelectListener historyListener = new OnItemSelectListener() {
        @Override
        public void onItemSelected(final String item) {
            final HistoryAccountInfo hai = AccountDataStore.getHistoryAccountInfo(item);
            // All three conditions must hold (auto-fill on, a stored record for the chosen name, a
            // resolved password view); otherwise the password field is left alone.
            if (autoFillPwd && hai != null && passwordView != null) {
                passwordView.setText(hai.getPassword());
            }
        }
    };

    /**
     * Climbs one ancestor at a time and searches each ancestor's subtree by id. A match that is
     * not a TextView ends the search with null, and so does reaching a parent that is not a
     * ViewGroup, such as the view root.
     */
    private TextView findPasswordView(ViewParent parent, int pwdViewId) {
        if (parent instanceof ViewGroup) {

            View view = ((ViewGroup) parent).findViewById(pwdViewId);

            if (view != null) {
                if (view instanceof TextView) {
                    return (TextView) view;
                } else {
                    return null;
                }
            }

            return findPasswordView(parent.getParent(), pwdViewId);
        }

        return null;
    }
}
