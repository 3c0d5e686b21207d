/*
 * Stand-in for the MSI container API framework (see MsiSupport): a native method that JS calls
 * by name, with its request and response types and scope.
 */
package com.meituan.msi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MsiApiMethod {
    String name();

    Class<?> request() default Object.class;

    Class<?> response() default Object.class;

    String scope() default "default";

    boolean isCallback() default false;
}
