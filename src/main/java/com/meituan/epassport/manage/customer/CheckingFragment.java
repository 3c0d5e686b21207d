/*
 * Builds in code a centred message and a themed button saying the request was submitted and that
 * the review result comes by SMS.
 */
package com.meituan.epassport.manage.customer;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.epassport.base.BaseFragment2;
import com.meituan.epassport.base.theme.ThemeColors;

/**
 * The last page of the customer recovery: the request was submitted and is being reviewed; the
 * button leaves the flow.
 */
public class CheckingFragment extends BaseFragment2 {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView message = new TextView(getContext());
        message.setGravity(Gravity.CENTER);
        message.setText("申请已提交，审核结果将通过短信通知您");
        Button done = new Button(getContext());
        done.setText("我知道了");
        done.setBackgroundResource(ThemeColors.getButtonBackground());
        // The whole host activity is finished rather than one page popped, so the button leaves
        // the recovery flow entirely.
        done.setOnClickListener(v -> getActivity().finish());
        root.addView(message);
        root.addView(done);
        return root;
    }
}
