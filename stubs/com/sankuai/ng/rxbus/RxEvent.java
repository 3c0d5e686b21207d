/* Stand-in for the maker's RxBus library event base class (com.sankuai.ng.rxbus.RxEvent). */
package com.sankuai.ng.rxbus;

public class RxEvent {
}
