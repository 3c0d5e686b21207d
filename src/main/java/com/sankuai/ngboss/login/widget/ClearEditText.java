/*
 * Wraps an EditText and a clear icon, both inflated from one layout, into a single compound view.
 * The icon is visible only while the field has focus and contains text. A text watcher and a focus
 * listener apply that rule, and tapping the icon empties the field. Two static setters limit
 * input, and each does nothing when its flag is false.
 */
package com.sankuai.ngboss.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sankuai.ngboss.baselibrary.utils.StringUtils;
import com.sankuai.ngboss.login.R;

/**
 * 1.带有清除输入功能的edittext
 */
public class ClearEditText extends RelativeLayout {

    /**
     * 输入框
     */
    private EditText contentView;

    /**
     * 清除文本的ICON
     */
    private ImageView clearIcon;

    /**
     * Both shorter constructors pass on to the three-argument one, so inflation and listener setup
     * always happen there.
     */
    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /**1.加载视图*/
        View view = LayoutInflater.from(context).inflate(R.layout.ng_clear_edit_text, this, false);
        // Because the layout is inflated with attachToRoot false, addView is needed to make its
        // root the single child of this RelativeLayout.
        addView(view);
        /**2.绑定视图*/
        bindViews(view);
    }

    /**
     * Both fields must be assigned before bindListeners runs, because every listener reads them.
     */
    private void bindViews(View view) {
        /**1.绑定视图*/
        clearIcon = (ImageView) view.findViewById(R.id.ng_clear_iv);
        contentView = (EditText) view.findViewById(R.id.ng_content_et);
        /**2.绑定监听器*/
        bindListeners();
    }

    private void bindListeners() {
        /**
         * 1.对输入框内容变化进行监听
         */
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The rule matches the focus listener, so text set by code while the field is
                // unfocused leaves the icon hidden.
                if (contentView.hasFocus()) {
                    if (StringUtils.isEmpty(contentView.getText().toString())) {
                        clearIcon.setVisibility(INVISIBLE);
                    } else {
                        clearIcon.setVisibility(VISIBLE);
                    }
                } else {
                    clearIcon.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
        /**
         * 2.对焦点变化进行监听。
         *      获取焦点且有内容时，显示清除文字的图标；
         *      失去焦点时，隐藏清除文字的图标
         */
        contentView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    clearIcon.setVisibility(INVISIBLE);
                } else {
                    if (StringUtils.isEmpty(contentView.getText().toString())) {
                        clearIcon.setVisibility(INVISIBLE);
                    } else {
                        clearIcon.setVisibility(VISIBLE);
                    }
                }
            }
        });
        /**
         * 3.对清除文本icon的点击
         */
        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the editable triggers the text watcher, and the watcher then hides the
                // icon because the text is empty.
                contentView.getEditableText().clear();
            }
        });
    }

    /**
     * 1.设置hint文本
     *
     * @param hint
     */
    public void setHint(String hint) {
        contentView.setHint(hint);
    }


    /**
     * 1.设置文本
     *
     * @param text
     */
    public void setText(String text) {
        // Text set here also goes through the watcher, so the icon can appear only if the field
        // currently has focus.
        contentView.setText(text);
    }

    /**
     * 1.返回输入框的文本
     */
    public String getText() {
        return contentView.getEditableText().toString();
    }

    /**
     * 1.返回输入框视图
     */
    public EditText getContentView() {
        return contentView;
    }

    /**
     * 设置输入框只输入数字
     *
     * @param clearEditText
     * @param isNumber
     */
    public static void setInputTypeNumber(ClearEditText clearEditText, boolean isNumber) {
        // A false flag leaves the current input type as it is; it does not restore an earlier
        // type.
        if (!isNumber) {
            return;
        }
        // Replaces whatever input type the layout had set with the plain number class.
        clearEditText.contentView.setInputType(
                InputType.TYPE_CLASS_NUMBER);
    }

    /**
     * 设置输入框只能输入数字和字母
     *
     * @param clearEditText
     * @param isNumberAndWord
     */
    public static void setInputTypeNumberAndWord(ClearEditText clearEditText, boolean isNumberAndWord) {
        if (!isNumberAndWord) {
            return;
        }
        /**只能输入数字和字母*/
        clearEditText.contentView.setKeyListener(DigitsKeyListener.getInstance(
                "0123456789"
                        +"abcdefghijklmnopqrstuvwxyz"
                        +"ABCDEFGHIJKLMNOPQRSTUVWXYZ_"));
    }

}
