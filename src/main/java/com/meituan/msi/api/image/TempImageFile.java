/*
 * Entry for a picked image that pairs a temporary file path with its size.
 */
package com.meituan.msi.api.image;

import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class TempImageFile {
    public String path;
    public long size;
}
