/*
 * Input for a file-info request: a required file path plus an optional digest algorithm name.
 */
package com.meituan.msi.api.file;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
class GetFileInfoParam {
    @MsiParamChecker(required = true)
    public String filePath;
    public String digestAlgorithm;
}
