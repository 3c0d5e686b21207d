/*
 * Stand-in for the business-monitor SDK's host hook type (its obfuscated name kept, as the app's
 * settings name it); the app hands none.
 */
package com.sankuai.ng.business.common.monitor;

public interface a {
}
