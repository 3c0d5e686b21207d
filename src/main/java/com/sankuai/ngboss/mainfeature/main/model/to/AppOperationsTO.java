/*
 * Public list of the account's operation codes. It is null until it is set.
 */
package com.sankuai.ngboss.mainfeature.main.model.to;

import java.util.List;

/**
 * 当前账号在 App 上可用的操作码
 */
public class AppOperationsTO {

    public List<Integer> operations;
}
