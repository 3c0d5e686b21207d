package com.sankuai.ngboss.baselibrary.qrcode;

/**
 * How the scanner page is opened: its title and tip, the privacy scene token for the camera, an
 * optional top-right link, whether the album may be used, and (for web pages) the action that
 * gets the result. Web pages send it as JSON.
 */
public class QRCodeBean {
    private String title;
    private String tips;
    private String sceneToken;
    private String topRightTitle;
    private String topRightDirectUrl;
    private boolean closeAfterRedirect;
    private boolean showAlbum = true;
    private String action;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getSceneToken() {
        return sceneToken;
    }

    public void setSceneToken(String sceneToken) {
        this.sceneToken = sceneToken;
    }

    public String getTopRightTitle() {
        return topRightTitle;
    }

    public String getTopRightDirectUrl() {
        return topRightDirectUrl;
    }

    public boolean isCloseAfterRedirect() {
        return closeAfterRedirect;
    }

    public boolean isShowAlbum() {
        return showAlbum;
    }

    public void setShowAlbum(boolean showAlbum) {
        this.showAlbum = showAlbum;
    }

    public String getAction() {
        return action;
    }
}
