/*
 * Request body for the config query, naming which config keys to fetch and for which organization
 * and store.
 */
package com.sankuai.ngboss.mainfeature.setting.model;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ConfigRequestBody {
    private List<String> configKeys;
    private Integer orgId;
    private Integer orgType;
    private Long poiId;
}
