/*
 * Stand-in for the MSI container API framework (see MsiEnvironment): marks a class of native
 * methods callable from the container's JS.
 */
package com.meituan.msi.api;

public interface IMsiApi {
}
