package com.sankuai.ngboss.mainfeature.main.home.model.to;

import java.util.List;

/**
 * The banners of the home page: share banners, with marketing reach banners joined in.
 */
public class ShareBannerListTO {
    private List<ShareBannerItemTO> bannerList;

    public List<ShareBannerItemTO> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<ShareBannerItemTO> bannerList) {
        this.bannerList = bannerList;
    }

    /**
     * One banner: its picture, where a tap leads, and where it came from.
     */
    public static class ShareBannerItemTO {
        private int id;
        private String imgUrl;
        private String redirectUrl;
        private int source;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }
    }
}
