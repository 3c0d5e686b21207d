/*
 * Builds its whole layout in code as a vertical column of icon, title, message and one button. The
 * icon and button stay hidden until they are set, and the title and message hide themselves when
 * given empty text. The chainable setters return the same dialog, and the several names for one
 * setter all lead to setTitle, message or setPositiveButton. Builder only stores values, and its
 * show() replays them on a new dialog and shows it. create() returns an unshown dialog that the
 * caller fills in and shows.
 */
package com.meituan.epassport.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.theme.ThemeColors;

/**
 * The SDK's message dialog: an optional icon or image, a title, a message and one confirming
 * button whose listener gets the dialog. create() returns the dialog to fill in place;
 * builder() collects the parts first.
 */
public class EPassportDialog extends Dialog {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView messageView;
    private final Button positiveView;

    public EPassportDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 20 dp converted to pixels and cast down: at density 2.75 this is 55 px on every side.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(0xFFFFFFFF);
        iconView = new ImageView(context);
        iconView.setVisibility(View.GONE);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xFF333333);
        titleView.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setTextColor(0xFF666666);
        positiveView = new Button(context);
        // The theme color is read once, here in the constructor.
        positiveView.setTextColor(ThemeColors.getThemeColor());
        positiveView.setVisibility(View.GONE);
        root.addView(iconView);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(positiveView);
        setContentView(root);
    }

    public static EPassportDialog create(Activity activity) {
        return new EPassportDialog(activity);
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    public EPassportDialog icon(int drawableRes) {
        iconView.setImageResource(drawableRes);
        iconView.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Resolves the string through the dialog's context; an empty string then hides the title.
     */
    public EPassportDialog title(int stringRes) {
        return setTitle(getContext().getString(stringRes));
    }

    public EPassportDialog setTitle(String title) {
        titleView.setText(title);
        // Empty or null text hides the view, so it takes no room in the column.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public EPassportDialog setTitleText(String title) {
        return setTitle(title);
    }

    public EPassportDialog messageRes(int stringRes) {
        return message(getContext().getString(stringRes));
    }

    /**
     * Takes a CharSequence, so styled text keeps its spans; the String setters below pass through
     * here.
     */
    public EPassportDialog message(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    public EPassportDialog setMessage(String message) {
        return message(message);
    }

    public EPassportDialog setMessageText(String message) {
        return message(message);
    }

    /**
     * Affects only the message view; the title keeps the centered gravity set in the constructor.
     */
    public EPassportDialog contentGravity(int gravity) {
        messageView.setGravity(gravity);
        return this;
    }

    public EPassportDialog cancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public EPassportDialog positiveButton(int stringRes, OnButtonClickListener listener) {
        return setPositiveButton(getContext().getString(stringRes), listener);
    }

    /**
     * The click listener gets this dialog and has to dismiss it itself; with a null listener a
     * click only dismisses. A second call replaces both the text and the click handler.
     */
    public EPassportDialog setPositiveButton(String text, OnButtonClickListener listener) {
        positiveView.setText(text);
        positiveView.setVisibility(View.VISIBLE);
        positiveView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this);
            } else {
                dismiss();
            }
        });
        return this;
    }

    public EPassportDialog setConfirmButton(String text, OnButtonClickListener listener) {
        return setPositiveButton(text, listener);
    }

    public interface OnButtonClickListener {
        void onClick(EPassportDialog dialog);
    }

    /**
     * Collects title, message, image and button, given as strings or resource ids, and makes
     * the dialog on show().
     */
    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private int imageRes;
        private String positiveText;
        private OnButtonClickListener positiveListener;

        /**
         * Package-private, so callers outside the package get a Builder through
         * EPassportDialog.builder.
         */
        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Resolves the resource at once through the activity; a later setTitle call replaces it.
         */
        public Builder setTitle(int stringRes) {
            return setTitle(activity.getString(stringRes));
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int stringRes) {
            return setMessage(activity.getString(stringRes));
        }

        public Builder setImage(int drawableRes) {
            this.imageRes = drawableRes;
            return this;
        }

        public Builder setPositiveButton(String text, OnButtonClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int stringRes, OnButtonClickListener listener) {
            return setPositiveButton(activity.getString(stringRes), listener);
        }

        /**
         * A null title or message hides that view, a zero imageRes keeps the icon hidden and a
         * null positiveText leaves no button, so each part appears only if it was set. Every call
         * makes and shows a new dialog.
         */
        public EPassportDialog show() {
            EPassportDialog dialog = new EPassportDialog(activity).setTitle(title).message(message);
            if (imageRes != 0) {
                dialog.icon(imageRes);
            }
            if (positiveText != null) {
                dialog.setPositiveButton(positiveText, positiveListener);
            }
            dialog.show();
            return dialog;
        }
    }
}
