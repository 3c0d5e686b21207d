/*
 * Stand-in for the MSI container API framework (see MsiSupport): the checks on a request field
 * (required, one of the allowed values, the element type of a list).
 */
package com.meituan.msi.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MsiParamChecker {
    boolean required() default false;

    String[] in() default {};

    Class<?> genericClass() default Object.class;
}
