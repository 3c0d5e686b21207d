/*
 * Loads a native library by name; may throw UnsatisfiedLinkError or SecurityException.
 */
package com.meituan.ijk.media.player;

public interface IjkLibLoader {
	public void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
