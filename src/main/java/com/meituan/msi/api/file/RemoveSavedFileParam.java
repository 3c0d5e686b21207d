/*
 * Input for removing a saved file, which is identified only by its required file path.
 */
package com.meituan.msi.api.file;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
class RemoveSavedFileParam {
    @MsiParamChecker(required = true)
    public String filePath;
}
