package com.sankuai.ngboss.mainfeature.dish.parameters.ui.vo;

/**
 * The store's side-dish setting as its page shows it, with the page's prompt texts.
 */
public class DishSideVO {

    private String titlePrompt;
    private String descPrompt;
    private String supplementPrompt;

    public void setTitlePrompt(String titlePrompt) {
        this.titlePrompt = titlePrompt;
    }

    public void setDescPrompt(String descPrompt) {
        this.descPrompt = descPrompt;
    }

    public void setSupplementPrompt(String supplementPrompt) {
        this.supplementPrompt = supplementPrompt;
    }
}
