package com.sankuai.ng.common.network;

/**
 * 网络工厂：按 uniqueKey 注册到 NetworkManager，为 API 接口提供实现
 */
public interface NetworkFactory {

    <T> T createService(Class<T> service);
}
