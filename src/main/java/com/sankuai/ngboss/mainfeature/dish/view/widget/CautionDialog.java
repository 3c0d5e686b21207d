/*
 * Shows a caution dialog whose content comes from a nested Builder. The Builder collects the
 * title, caution and message texts and the click listeners, and build attaches the builder to a
 * new dialog. onCreate reads those values when the dialog is first created, so the builder must
 * already be attached by then. Each button passes the dialog to its listener when one is set, and
 * otherwise just dismisses the dialog.
 */
package com.sankuai.ngboss.mainfeature.dish.view.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.baselibrary.ui.dialog.BaseDialog2;
import com.sankuai.ngboss.baselibrary.ui.dialog.DialogClickListener;

public class CautionDialog extends BaseDialog2 {
    /**
     * onCreate reads every text and listener from here without a null check, so it must be set
     * before the dialog is created.
     */
    private Builder builder;

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * Private, so the only way to get a dialog is Builder.build, which always attaches the
     * builder.
     */
    private CautionDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private String title;
        private String caution;
        private String message;
        private DialogClickListener cancelListener;
        private DialogClickListener confirmListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCaution(String caution) {
            this.caution = caution;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setConfirmListener(DialogClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        /**
         * The dialog keeps a reference to this builder, not a copy of its values. Setters called
         * after build but before the dialog is created still change what onCreate shows.
         */
        public CautionDialog build(Context context) {
            CautionDialog dialog = new CautionDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutIds.ng_dish_caution_dialog);

        TextView title = findViewById(AppResources.ViewIds.ng_tv_dialog_title);
        // A null or empty value leaves the text the layout already gives this view. The same holds
        // for the caution and message views below.
        if (!TextUtils.isEmpty(builder.title)) {
            title.setText(builder.title);
        }
        TextView caution = findViewById(AppResources.ViewIds.ng_tv_dialog_caution);
        if (!TextUtils.isEmpty(builder.caution)) {
            caution.setText(builder.caution);
        }
        TextView message = findViewById(AppResources.ViewIds.ng_tv_dialog_message);
        if (!TextUtils.isEmpty(builder.message)) {
            message.setText(builder.message);
        }
        Button cacnel = findViewById(AppResources.ViewIds.ng_btn_dialog_cacnel);
        cacnel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is set, closing the dialog is up to that listener. Without one,
                // the click only dismisses.
                if (builder.cancelListener != null) {
                    builder.cancelListener.onDialogClick(CautionDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        Button confirm = findViewById(AppResources.ViewIds.ng_btn_dialog_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.confirmListener != null) {
                    builder.confirmListener.onDialogClick(CautionDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }
}
