package com.sankuai.ngboss.mainfeature.dish.parameters.model.bean.request;

import java.util.List;

import lombok.Data;

/**
 * The sides to delete.
 */
@Data
public class DeleteSideReqTO {
    private List<Long> ids;
}
