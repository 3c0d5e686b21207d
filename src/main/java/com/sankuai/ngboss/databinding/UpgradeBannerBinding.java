/*
 * Abstract binding that only holds the banner's close button, image and upgrade text views; a
 * subclass finds them, and the constructor stores them after ViewDataBinding's setup.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

public abstract class UpgradeBannerBinding extends ViewDataBinding {
  // views
  public final AppCompatImageView closeButton;
  public final AppCompatImageView imageView;
  public final AppCompatTextView upgradeText;
      
  protected UpgradeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatImageView closeButton
    , AppCompatImageView imageView
    , AppCompatTextView upgradeText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.imageView = imageView;
    this.upgradeText = upgradeText;
  }

}
