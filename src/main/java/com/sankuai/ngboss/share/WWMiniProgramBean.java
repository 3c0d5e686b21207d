/*
 * Public-field holder for a mini program share: type, web URL, app ID, path, schema, image, title,
 * description, agent ID and user name, with no behaviour.
 */
package com.sankuai.ngboss.share;

public class WWMiniProgramBean {
    public int type = 0;

    // 网页分享的路径
    public String url;

    // 小程序的原始ID
    public String appId;

    // 小程序路径
    public String path;

    public String schema;

    public String image;

    public String title;

    public String description;

    public String agentId;

    // 小程序用户名
    public String username;
}
