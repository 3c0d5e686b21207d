/*
 * Draws a white rounded card, centered in a frame parent, that holds the inflated loading layout
 * and an optional message line.
 */
package com.sankuai.ng.common.widget.loading;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.ng.common.widget.R;

class LoadingView extends CardView {

  private TextView mMsgTextView;

  public LoadingView(Context context) {
    this(context,null);
  }

  public LoadingView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView(){
    // Inflating with this as the root attaches the layout to the card and returns the card, so the
    // lookup finds the message view inside it.
    mMsgTextView = (TextView) LayoutInflater
        .from(getContext())
        .inflate(R.layout.widget_loading, this)
        .findViewById(R.id.widget_loading_des);

    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.CENTER;
    setLayoutParams(layoutParams);
    // Radius and elevation are given in pixels, not dp. Compat padding reserves room so the shadow
    // is drawn inside the card's bounds.
    setRadius(10);
    setCardElevation(10);
    setUseCompatPadding(true);
    setCardBackgroundColor(Color.WHITE);
  }

  public void setMessage(String msg){
    // Null or empty messages are ignored, leaving the text view as the layout set it.
    if(mMsgTextView != null && !TextUtils.isEmpty(msg)){
      mMsgTextView.setVisibility(VISIBLE);
      mMsgTextView.setText(msg);
    }
  }
}
