/*
 * Exposes the confirm button, content image, message text and title text of the
 * ng_table_bottom_msg_dialog layout. The plain inflate overload picks up the default binding
 * component and delegates to the deprecated overload, which calls ViewDataBinding.inflateInternal
 * with the layout id and returns the typed binding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TableBottomMsgDialogBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final ImageView contentImage;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Called by the implementation with views already found in the inflated tree; it does no
     * lookups itself.
     */
    protected TableBottomMsgDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button confirmButton, ImageView contentImage, TextView messageText
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.contentImage = contentImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }
    public static TableBottomMsgDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TableBottomMsgDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<TableBottomMsgDialogBinding>inflateInternal(inflater, com.sankuai.ngboss.R.layout.ng_table_bottom_msg_dialog, root, attachToRoot, component);
    }

}
