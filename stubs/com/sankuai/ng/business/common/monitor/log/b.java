/*
 * Stand-in for the business-monitor SDK's logger type (its obfuscated name kept, as the app
 * implements it); the monitor calls none of its members here.
 */
package com.sankuai.ng.business.common.monitor.log;

public interface b {
}
