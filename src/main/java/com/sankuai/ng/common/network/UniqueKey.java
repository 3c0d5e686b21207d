/*
 * Retained at run time so it can be read by reflection from the API interface; it applies to types
 * only.
 */
package com.sankuai.ng.common.network;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 网络工厂标识：API 接口上的 key，NetworkManager.getService 按它找到注册的 NetworkFactory
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface UniqueKey {
    /**
     * The key of the registered NetworkFactory to use.
     */
    String value();
}
