/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): a container's MSI context,
 * which a container may extend with its own settings (see SamplingContext).
 */
package com.meituan.msi.context;

public interface MsiContext {
}
