package com.sankuai.ngboss.mainfeature.dish.model.bean;

/**
 * 打印配置: one print configuration an item prints with, its id and its name.
 */
public class PrintInfo {
    private Long id;
    private String configName;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }
}
