package com.meituan.epassport.base.ui.basedialog;

/**
 * How a BaseDialog presents itself.
 */
public enum DialogMode {
    NORMAL
}
