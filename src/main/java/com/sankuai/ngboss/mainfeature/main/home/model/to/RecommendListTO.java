package com.sankuai.ngboss.mainfeature.main.home.model.to;

import java.util.List;

/**
 * The services recommended on the home page.
 */
public class RecommendListTO {
    private List<RecommendTO> recommendIconList;

    public List<RecommendTO> getRecommendIconList() {
        return recommendIconList;
    }

    /**
     * One recommended service: its name, picture and pitch.
     */
    public static class RecommendTO {
        private String name;
        private String imgUrl;
        private String message;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getMessage() {
            return message;
        }
    }
}
