/*
 * A view group whose visibility follows boolean props. Each condition setter turns its Dynamic
 * value into a boolean through MListExpressionManager and shows the view on true. The repeat,
 * replace-style and style setters take values but do nothing here.
 */
package com.meituan.android.mrn.component.list.item;

import android.content.Context;

import com.facebook.react.bridge.Dynamic;
import com.facebook.react.views.view.ReactViewGroup;

/**
 * Expression component
 */
public class MListExpression extends ReactViewGroup {

  public MListExpression(Context context) {
      super(context);
  }
  public void setRepeat(Dynamic value){}

  public void setReplaceStyle(Dynamic value){}

  public void setStyle(Dynamic value){}

  public void setCondition(Dynamic value){
    setVisibility(MListExpressionManager.converseDynamicToBoolean(value) ? VISIBLE : GONE);
  }

  public void setHiddenCondition(Dynamic value){
    // INVISIBLE rather than GONE, so a false value hides the view but keeps its space in the
    // layout.
    setVisibility(MListExpressionManager.converseDynamicToBoolean(value) ? VISIBLE : INVISIBLE);
  }

  public void setGoneCondition(Dynamic value){
    setVisibility(MListExpressionManager.converseDynamicToBoolean(value) ? VISIBLE : GONE);
  }

  public void setInversion(Dynamic value) {
    // The test is inverted: a value that converts to true hides the view with GONE, and false
    // shows it.
    setVisibility(!MListExpressionManager.converseDynamicToBoolean(value) ? VISIBLE : GONE);
  }

  @Override
  protected void onMeasure(int x, int y) {
    super.onMeasure(x, y);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
  }
}
