/* Stand-in for the IM UI's base of its views, each paired with a presenter of type P. */
package com.sankuai.xm.imui.base;

public interface BaseView<P> {
}
