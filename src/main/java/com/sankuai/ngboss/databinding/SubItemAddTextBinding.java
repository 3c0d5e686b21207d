/*
 * Abstract binding that keeps a direct reference to the add text view inside a bound layout root,
 * set once by the constructor.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class SubItemAddTextBinding extends ViewDataBinding {

  public final TextView addText;

  protected SubItemAddTextBinding(final Object bindingComponent, final View root,
      final int localFieldCount, final TextView addText) {
    super(bindingComponent, root, localFieldCount);
    this.addText = addText;
  }
}
