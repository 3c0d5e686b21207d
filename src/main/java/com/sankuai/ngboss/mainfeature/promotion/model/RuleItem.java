package com.sankuai.ngboss.mainfeature.promotion.model;

import java.util.List;

/**
 * One tier (element rule) of a tiered campaign rule, whose dishes are listed under it.
 */
public interface RuleItem {

    /** The ids of the tier's dishes; the rule editor adds and removes them in place. */
    List<Long> getDishList();

    /** Every field of the tier is filled in. */
    boolean isAllNotEmpty();

    /** No field of the tier is filled in. */
    boolean isEmpty();

    /** Two tiers with the same text repeat each other. */
    String getNotSameStr();
}
