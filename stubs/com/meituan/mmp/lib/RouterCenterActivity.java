/*
 * Stand-in for the mini-program (MMP) container's entry activity. The mini-program engine can't
 * be had here: the page says which mini-program link it was given and that it can't be opened.
 */
package com.meituan.mmp.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class RouterCenterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Mini program not available: " + getIntent().getData());
        setContentView(text);
    }
}
