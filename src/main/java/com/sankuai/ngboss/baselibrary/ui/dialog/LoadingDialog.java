/*
 * Loading indicator dialog with an endlessly rotating image and a text line. It has no background
 * dimming and can be cancelled. The views and the animation exist only after the first show() has
 * run onCreate, so any text has to be set after showing. show and dismiss are both guarded by
 * isShowing, so repeated calls do nothing.
 */
package com.sankuai.ngboss.baselibrary.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.ngboss.baselibrary.R;
import com.sankuai.ngboss.baselibrary.log.ELog;

/**
 * 加载 dialog，显示旋转动画和提示文字
 */
public class LoadingDialog extends BaseDialog2 {

    private ImageView loadingImage;
    private TextView messageView;
    private RotateAnimation rotateAnimation;

    public LoadingDialog(Context context) {
        super(context);
        // A dim amount of zero leaves the screen behind the dialog undarkened.
        getWindow().setDimAmount(0.0F);
        this.setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ng_loading_dialog);

        loadingImage = (ImageView) findViewById(R.id.ng_loading_dialog_image);
        messageView = (TextView) findViewById(R.id.tv_loading);
        // 使用ImageView显示动画
        rotateAnimation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置单次旋转时长
        rotateAnimation.setDuration(1000);
        //设置重复模式为从头开始
        rotateAnimation.setRepeatMode(Animation.RESTART);
        //动画播放的次数，-1循环播放
        rotateAnimation.setRepeatCount(-1);
        loadingImage.setAnimation(rotateAnimation);
    }

    /**
     * show() runs first because messageView is created in onCreate during the first show; setting
     * the text before showing would use a null view.
     */
    public void showWithMessage(String message) {
        // 播放动画
        show();
        messageView.setText(message);
    }


    /**
     * Requires the dialog to have been shown at least once, because messageView is null until
     * onCreate runs.
     */
    public void setMessage(String message) {
        messageView.setText(message);
    }

    @Override
    public void show() {
        // Returning early keeps a second show() call from restarting the animation.
        if (isShowing()) return;

        // Any RuntimeException thrown while showing or starting the animation is logged and
        // swallowed, so the caller continues as if the dialog had not been shown.
        try {
            super.show();
            // 播放动画
            loadingImage.startAnimation(rotateAnimation);
        } catch (RuntimeException e) {
            ELog.error(e);
        }
    }

    @Override
    public void dismiss() {
        // Only a dialog that is showing is dismissed and has its animation cleared; other calls
        // are ignored.
        if (isShowing()) {
            super.dismiss();
            loadingImage.clearAnimation();
        }
    }
}
