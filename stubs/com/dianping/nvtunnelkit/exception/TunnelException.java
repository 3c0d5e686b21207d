/*
 * Stand-in for the tunnel SDK's checked exception: a message and the size or code it is about.
 */
package com.dianping.nvtunnelkit.exception;

public class TunnelException extends Exception {

    private final int code;

    public TunnelException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
