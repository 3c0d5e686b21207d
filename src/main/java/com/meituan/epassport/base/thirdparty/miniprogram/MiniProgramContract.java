package com.meituan.epassport.base.thirdparty.miniprogram;

public interface MiniProgramContract {

    /**
     * Opens the mini program at the page path; type 0 release, 1 test, 2 preview.
     */
    void launchMiniProgram(String miniProgramId, String path, int type);

    void destroy();
}
