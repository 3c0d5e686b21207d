/*
 * A dialog with a title, a message, an image and one button, configured through a Builder. The
 * builder's setters collect values, create hands the builder to the constructor, and the
 * constructor inflates the binding and copies each value into its view. The button runs the
 * builder's listener when one is set and otherwise dismisses the dialog.
 */
package com.sankuai.ngboss.mainfeature.table.tablearea.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.sankuai.ngboss.databinding.TableBottomMsgDialogBinding;
import com.sankuai.ngboss.ui.wheel.dialog.WheelDialogBase;

public class TableAreaDialog extends WheelDialogBase {

    private TableBottomMsgDialogBinding binding;

    public TableAreaDialog(Context context, Builder builder) {
        super(context);
        binding = TableBottomMsgDialogBinding.inflate(LayoutInflater.from(context), null, true);
        // With a null builder the views keep their layout defaults and the button gets no click
        // listener.
        if (builder != null) {
            binding.titleText.setText(builder.title);
            binding.messageText.setText(builder.subtitle);
            // iconRes is 0 unless setIconRes was called.
            binding.contentImage.setImageResource(builder.iconRes);
            binding.confirmButton.setText(builder.buttonText);
            binding.confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A set listener replaces the dismiss entirely, so it has to close the dialog
                    // itself if that is wanted.
                    if (builder.buttonListener == null) {
                        dismiss();
                    } else {
                        builder.buttonListener.onClick(v);
                    }
                }
            });
        }
        // Runs whether or not a builder was given, so the inflated layout is always the content.
        setContentView(binding.getRoot());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private String title;
        private String subtitle;
        private int iconRes;
        private String buttonText;
        private View.OnClickListener buttonListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        /**
         * Each call builds a new dialog from the builder's current values; the same builder can
         * create several.
         */
        public TableAreaDialog create(Context context) {
            return new TableAreaDialog(context, this);
        }

    }

}
