/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): carries a native method's
 * response type to the one that answers it (an anonymous subclass keeps T in its superclass).
 */
package com.meituan.msi.api;

public abstract class ResponseHandler<T> {
}
