/*
 * Plain public-field holder for share data: type, web URL, mini program ID and path, image, title
 * and content.
 */
package com.sankuai.ngboss.share;

public class MiniProgramBean {
    public int type = 0;
    //网页分享的路径
    public String url;
    //小程序的原始ID
    public String miniProgramId;
    public String image;
    public String title;
    public String content;
    //小程序的路径
    public String path;
}
