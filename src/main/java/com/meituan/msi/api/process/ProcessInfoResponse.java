package com.meituan.msi.api.process;

import com.meituan.msi.annotations.MsiSupport;

/**
 * The name of the current process.
 */
@MsiSupport
public class ProcessInfoResponse {

    public String processName;
}
