package com.meituan.msi.api.router;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Which WeChat mini program to open: its id, page path and release type (0 release, 1 test, 2 preview).
 */
@MsiSupport
public class OpenWxMiniProgramParam {

    public String miniProgramId;

    public String path;

    public int type;
}
