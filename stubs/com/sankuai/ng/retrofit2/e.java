/* Stand-in for the in-house Retrofit fork's CallAdapter ("e"): e.a factories turn a call into the service method's return type. */
package com.sankuai.ng.retrofit2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface e<R, T> {

    /** The body type that the call converts to. */
    Type a();

    T a(d<R> call);

    abstract class a {
        /** An adapter for returnType, or null when this factory does not handle it. */
        public abstract e<?, ?> a(Type returnType, Annotation[] annotations, ad retrofit);
    }
}
