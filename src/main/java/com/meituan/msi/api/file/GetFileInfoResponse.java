/*
 * Result of a file-info request, holding a digest string and a size.
 */
package com.meituan.msi.api.file;

import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
class GetFileInfoResponse {
    public String digest;
    public long size;
}
