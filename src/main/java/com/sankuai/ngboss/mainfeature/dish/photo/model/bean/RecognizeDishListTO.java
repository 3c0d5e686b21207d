package com.sankuai.ngboss.mainfeature.dish.photo.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单识别结果: the dishes read off a menu photo, each with its name and price (fen), whether the
 * name repeats a dish of the store, and the check text the result page shows under it. The same
 * list, edited, is sent back to be saved.
 */
public class RecognizeDishListTO {
    private List<RecognizeItemTO> menuSpuList = new ArrayList<>();

    public List<RecognizeItemTO> getMenuSpuList() {
        return menuSpuList;
    }

    public void setMenuSpuList(List<RecognizeItemTO> menuSpuList) {
        this.menuSpuList = menuSpuList;
    }

    public static class RecognizeItemTO {
        private String name;
        private long price;
        private boolean nameRepeated;
        private transient DescriptionBean descrpitionBean;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public boolean isNameRepeated() {
            return nameRepeated;
        }

        public DescriptionBean getDescrpitionBean() {
            return descrpitionBean;
        }

        public void setDescrpitionBean(DescriptionBean descrpitionBean) {
            this.descrpitionBean = descrpitionBean;
        }
    }

    /** The check text of one row: what it says, whether the row may be saved, whether it shows. */
    public class DescriptionBean {
        private String text;
        private boolean valid;
        private boolean visible;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
