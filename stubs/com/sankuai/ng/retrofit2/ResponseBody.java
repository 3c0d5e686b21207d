/* Stand-in for the in-house Retrofit fork's ResponseBody under its own name; every body that ac.a wraps is one. */
package com.sankuai.ng.retrofit2;

public abstract class ResponseBody extends ac {
}
