/*
 * Swaps in the elder layout and restyles the inherited login screen. Tip text and color are chosen
 * from the tip mode and error code. At step 21 the hint names the phone number, and the link turns
 * grey on step 14 errors and is darkened again in the normal state. The step, error and
 * normal-state overrides call the parent first and then adjust the inherited views.
 */
package com.meituan.passport.login.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.meituan.passport.AppResources;
import com.meituan.passport.utils.Utils;
import com.sankuai.common.utils.BookDetailHelper;

public class ElderDynamicAccountLoginFragment extends DynamicAccountLoginFragment {

    @Override
    protected int getLayoutId() {
        return AppResources.layout.passport_fragment_elder_dynamiclogin;
    }

    @Override
    protected void onTipStateChanged(int mode, int errorCode) {
        // Returns early when there is no tip view, so none of the modes below touch a missing
        // view.
        if (tipView == null) {
            return;
        }
        switch (mode) {
            case 1:
                setTipText(getString(AppResources.string.passport_elder_sms_send_too_frequently));
                tipView.setTextColor(BookDetailHelper.parseColor("#FF2D19", Color.BLACK));
                break;
            case 2:
                // Error code 121008 picks the wrong-code message; any other code, such as 0, shows
                // the timeout message instead.
                setTipText(getString(errorCode == 121008
                        ? AppResources.string.passport_sms_code_error
                        : AppResources.string.passport_sms_code_timeout));
                tipView.setTextColor(BookDetailHelper.parseColor("#FF2D19", Color.BLACK));
                break;
            default:
                // Scene type 3 shows the auto sign-up hint
                if (sceneState.type == 3) {
                    setTipText(getString(AppResources.string.passport_auto_sign_up_tips));
                    tipView.setTextColor(Utils.getColor(getContext(), AppResources.color.passport_black3));
                } else {
                    // An empty tip hides the tip view rather than leaving blank text on screen.
                    setTipText("");
                }
        }
    }

    @Override
    protected void onStepChanged(int step) {
        super.onStepChanged(step);
        // This runs after super, so at step 21 (unless the current state is 32) it replaces any
        // hint the parent set with the message naming the phone number.
        if (step == 21 && getCurrentState() != 32) {
            //文案相关
            hintView.setText(getContext().getResources()
                    .getString(AppResources.string.passport_elder_sms_will_send_to_mobile, getPhoneNumber()));
        }
    }

    @Override
    protected void onErrorState(int step, int errorCode) {
        super.onErrorState(step, errorCode);
        // isAdded guards against touching views while the fragment is detached; only step 14
        // recolors the link, and other steps keep the parent's styling.
        if (isAdded() && linkView != null) {
            switch (step) {
                case 14:
                    linkView.setTextColor(BookDetailHelper.parseColor("#FF767676", Color.BLACK));
                    break;
            }
        }
    }

    @Override
    protected void onStateNormal(int step) {
        super.onStateNormal(step);
        if (isAdded() && linkView != null) {
            // Restores the darker link color that a step 14 error swaps for grey.
            linkView.setTextColor(BookDetailHelper.parseColor("#4d4d4d", Color.BLACK));
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so either one hides the view; any other text
     * makes the view visible and shows the text.
     */
    private void setTipText(String tip) {
        if (tipView == null) {
            return;
        }

        if (TextUtils.isEmpty(tip)) {
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(tip);
        }
    }
}
