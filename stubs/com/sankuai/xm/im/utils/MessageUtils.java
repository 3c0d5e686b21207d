/* Stand-in for the IM SDK's message helpers: which session categories are public-service accounts. */
package com.sankuai.xm.im.utils;

public final class MessageUtils {

    /** Session categories: 1 a single chat, 2 a group chat, 3 a public-service account. */
    public static final int CATEGORY_PUB_SERVICE = 3;

    private MessageUtils() {
    }

    public static boolean isPubService(int category) {
        return category == CATEGORY_PUB_SERVICE;
    }
}
