package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat open SDK: a message to share, its title and text over a link or image.
 */
public class WXMediaMessage {

    public String title;

    public String description;

    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** What the message carries. */
    public interface IMediaObject {
    }
}
