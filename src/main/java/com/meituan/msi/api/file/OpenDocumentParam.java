/*
 * Input for opening a document: a required file path, an optional file type and a menu flag.
 */
package com.meituan.msi.api.file;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
class OpenDocumentParam {
    @MsiParamChecker(required = true)
    public String filePath;
    public String fileType;
    /**
     * Primitive, so it starts as false unless the caller sets it.
     */
    public boolean showMenu;
}
