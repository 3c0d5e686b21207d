/*
 * Abstract binding for the ng_send_email_fragment layout. It holds the send button, the email
 * EditText and the clear icon, plus a bindable EmailBindFragment presenter. Subclasses implement
 * setPresenter. The static inflate methods inflate the layout through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.sankuai.ngboss.AppResources;
import com.sankuai.ngboss.mainfeature.codepay.view.EmailBindFragment;

public abstract class SendEmailFragmentBinding extends ViewDataBinding {
  public final Button sendButton;
  public final EditText emailInput;
  public final ImageView clearButton;
  /**
   * The click listeners read this at click time; while it is null, clicks on the send and clear
   * views do nothing.
   */
  @Bindable
  protected EmailBindFragment mPresenter;

  protected SendEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button sendButton, EditText emailInput, ImageView clearButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.emailInput = emailInput;
    this.clearButton = clearButton;
  }

  public abstract void setPresenter(EmailBindFragment Presenter);

  public static SendEmailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default binding component to the overload below.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendEmailFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (SendEmailFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, AppResources.LayoutIds.ng_send_email_fragment, root, attachToRoot, bindingComponent);
  }
}
