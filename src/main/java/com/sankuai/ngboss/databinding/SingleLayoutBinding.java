/*
 * Base for a layout binding that exposes no views or variables and only passes its arguments on to
 * ViewDataBinding.
 */
package com.sankuai.ngboss.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SingleLayoutBinding extends ViewDataBinding {

  protected SingleLayoutBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
}
