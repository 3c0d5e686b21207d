/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): the container a call came
 * from, with its MSI context.
 */
package com.meituan.msi.context;

public interface ContainerContext {

    MsiContext getMsiContext();
}
