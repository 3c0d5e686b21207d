/*
 * Holds one remark category: its type code, display name and ordered list of remark texts.
 */
package com.sankuai.ngboss.mainfeature.setting.model;

import java.util.List;

import lombok.Data;

/**
 * 备注管理-备注
 */
@Data
public class Comment {
    private String type;        // 备注类型
    private String name;        // 备注类型名
    private List<String> comments;
}
