/*
 * Mutable holder with one public text field and no behaviour.
 */
package com.sankuai.ng.common.network;

public class TextPayload {

    public String text;
}
