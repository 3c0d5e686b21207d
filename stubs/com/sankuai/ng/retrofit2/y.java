/* Stand-in for the in-house Retrofit fork's RequestBody ("y"): a() is the content type, b() the bytes to send. */
package com.sankuai.ng.retrofit2;

public abstract class y {

    public abstract String a();

    public abstract byte[] b();
}
