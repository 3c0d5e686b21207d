package com.meituan.epassport.base.thirdparty.miniprogram;

import android.support.v4.app.FragmentActivity;

/**
 * The page that opens a WeChat mini program.
 */
public interface MiniProgramView {

    FragmentActivity getHostActivity();
}
