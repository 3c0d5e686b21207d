/*
 * Holds the close and QR image views of a dialog layout and offers static inflate methods that
 * create the layout and return it already bound. The three-argument inflate passes the default
 * binding component to the deprecated four-argument one. That overload inflates the QR dialog
 * layout through ViewDataBinding.inflateInternal and casts the binding it returns.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sankuai.ngboss.AppResources;

public abstract class QrCodeDialogBinding extends ViewDataBinding {

  // views
  public final ImageView closeImage;
  public final ImageView qrImage;

  protected QrCodeDialogBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView closeImage, ImageView qrImage) {
    super(bindingComponent, root, localFieldCount);
    this.closeImage = closeImage;
    this.qrImage = qrImage;
  }

  public static QrCodeDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
    @Deprecated
    public static QrCodeDialogBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (QrCodeDialogBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_qr_code_dialog, root, attachToRoot, bindingComponent);
    }
}
