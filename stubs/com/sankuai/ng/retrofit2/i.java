/* Stand-in for the in-house Retrofit fork's Converter ("i"): i.a is the converter factory, i.b a converter that takes a log level. */
package com.sankuai.ng.retrofit2;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface i<F, T> {

    T b(F value) throws IOException;

    interface b<F, T> extends i<F, T> {
        void a(String level);
    }

    abstract class a {
        /** Response body converter for type, or null when this factory does not handle it. */
        public i<ac, ?> a(Type type, Annotation[] annotations, ad retrofit) {
            return null;
        }

        /** Request body converter for a @Body parameter of type, or null. */
        public i<?, y> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, ad retrofit) {
            return null;
        }
    }
}
