package com.sankuai.ng.common.push.handler;

/**
 * The common type of the push handlers.
 */
public interface BasePushHandler {
}
