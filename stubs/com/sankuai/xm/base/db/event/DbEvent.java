/* Stand-in for the IM SDK's database change event that the chat page hears; no IM database is kept here. */
package com.sankuai.xm.base.db.event;

public class DbEvent {
}
