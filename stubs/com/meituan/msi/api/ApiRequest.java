/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): one JS call as the
 * container hands it to a native method, with the context of the container it came from.
 */
package com.meituan.msi.api;

import com.meituan.msi.context.ContainerContext;

public class ApiRequest {

    private final ContainerContext containerContext;

    public ApiRequest(ContainerContext containerContext) {
        this.containerContext = containerContext;
    }

    public ContainerContext getContainerContext() {
        return containerContext;
    }
}
