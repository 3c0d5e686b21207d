package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat open SDK: a shared image, by its address.
 */
public class WXImageObject implements WXMediaMessage.IMediaObject {

    public String imagePath;
}
