/*
 * Result of picking images, given both as plain path strings and as entries that pair a path with
 * a size.
 */
package com.meituan.msi.api.image;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

@MsiSupport
public class ChooseImageResponse {
    @MsiParamChecker(genericClass = String.class)
    public List<String> tempFilePaths;

    @MsiParamChecker(genericClass = TempImageFile.class)
    public List<TempImageFile> tempFiles;
}
