/*
 * Shows a deprecated two-button dialog fragment whose title, message, button labels and click
 * listener come from a Builder. build() hands the builder to a new dialog, which reads it only in
 * onViewCreated, so builder changes made before the view exists still apply. Both buttons are
 * tinted with the theme's accent color and forward clicks to the listener, passing the dialog
 * along. show() resets DialogFragment's dismissal fields by reflection before adding the fragment.
 */
package com.meituan.epassport.base.dialog;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.appcompat.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.meituan.epassport.base.EpassportResIds;

import java.lang.reflect.Field;

/**
 * 自定义对话框。一个对话框最多有两个button。
 * <p>
 * builder用法：<br>
 * 内部类Builder用于创建SimpleDialog实例，可先创建Builder，再传入SimpleDialog setBuilder(Builder)
 * <p>
 * listener用法：外部调用setListener(ButtonListener),覆写onLeftClick
 * ，onRightClick使得用户点击按钮时执行对应的逻辑
 */
@Deprecated
public class SimpleDialog extends DialogFragment {

    private TextView titleView;
    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;
    private ButtonListener listener;
    /**
     * Held by reference and read in onViewCreated. When it is null, the texts keep their layout
     * defaults and no listener is set, so clicks do nothing.
     */
    private Builder builder;

    /**
     * 设置builder，用于初始化控件
     */
    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * 获得左边按钮
     */
    public TextView getLeftButton() {
        // Null until onViewCreated has bound the views.
        return leftButton;
    }

    /**
     * 获得右边按钮
     */
    public TextView getRightButton() {
        return rightButton;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Removes the dialog window's own title bar, leaving only the layout's title view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater
                .inflate(EpassportResIds.layout.epassport_dialog_simple, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        titleView = (TextView) view.findViewById(EpassportResIds.id.title);
        contentView = (TextView) view.findViewById(EpassportResIds.id.content);
        leftButton = (TextView) view.findViewById(EpassportResIds.id.left_btn);
        rightButton = (TextView) view.findViewById(EpassportResIds.id.right_btn);
        // Reads colorAccent from the current theme, falling back to black if it does not resolve.
        // The TypedArray is recycled once the color has been read.
        TypedArray ta = getContext().obtainStyledAttributes(new int[]{R.attr.colorAccent});
        int color = ta.getColor(0, Color.BLACK);
        leftButton.setTextColor(color);
        rightButton.setTextColor(color);
        ta.recycle();
        // The click listeners are attached even without a builder, because the handlers check for
        // a null listener.
        leftButton.setOnClickListener(v -> onLeftClick(v));
        rightButton.setOnClickListener(v -> onRightClick(v));
        if (builder != null) {//根据builder来初始化控件
            titleView.setText(builder.title);
            contentView.setText(builder.content);
            leftButton.setText(builder.leftButtonText);
            rightButton.setText(builder.rightButtonText);
            this.listener = builder.listener;
            //根据文本是否为空来决定控件的显示或隐藏
            titleView.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
            contentView
                    .setVisibility(TextUtils.isEmpty(builder.content) ? View.GONE : View.VISIBLE);
            // Any null or empty text hides its view. For example, a builder with only
            // leftButtonText set shows a single left button with no title or message.
            leftButton.setVisibility(
                    TextUtils.isEmpty(builder.leftButtonText) ? View.GONE : View.VISIBLE);
            rightButton.setVisibility(
                    TextUtils.isEmpty(builder.rightButtonText) ? View.GONE : View.VISIBLE);
        }
    }

    private void onLeftClick(View view) {
        if (listener != null) {
            listener.onLeftClick(view, this);
        }
    }

    private void onRightClick(View view) {
        if (listener != null) {
            listener.onRightClick(view, this);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Sets the same two flags that DialogFragment.show sets itself before adding, and this
        // override then adds the fragment with a plain commit().
        resetDismissState();
        manager.beginTransaction().add(this, tag).commit();
    }

    /**
     * 通过反射把父类的状态字段h置为false、字段i置为true，再添加到FragmentManager中显示
     */
    private void resetDismissState() {
        try {
            // The fields are looked up on DialogFragment itself because getDeclaredField does not
            // search other classes in the hierarchy, and setAccessible is needed because the
            // fields are not public.
            Field mDismissField = DialogFragment.class.getDeclaredField("mDismissed");
            mDismissField.setAccessible(true);
            mDismissField.set(this, false);
            Field mShownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
            mShownByMeField.setAccessible(true);
            mShownByMeField.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public interface ButtonListener {

        /**
         * dialog左按钮点击时触发
         */
        void onLeftClick(View view, DialogFragment dialog);

        /**
         * dialog右按钮点击时触发
         */
        void onRightClick(View view, DialogFragment dialog);
    }

    public static class Builder {

        public String title;
        public String content;
        public String leftButtonText;
        public String rightButtonText;
        /**
         * Private, but the enclosing SimpleDialog still reads it directly in onViewCreated.
         */
        private ButtonListener listener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftButtonText(String leftBtnText) {
            this.leftButtonText = leftBtnText;
            return this;
        }

        public Builder setRightButtonText(String rightBtnText) {
            this.rightButtonText = rightBtnText;
            return this;
        }

        public Builder setListener(ButtonListener listener) {
            this.listener = listener;
            return this;
        }

        public SimpleDialog build() {
            // The new dialog keeps this builder by reference, not as a copy.
            SimpleDialog dialog = new SimpleDialog();
            dialog.setBuilder(this);
            return dialog;
        }
    }

    /**
     * Delegates to the overridden show, so it also resets the dismissal fields.
     */
    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
