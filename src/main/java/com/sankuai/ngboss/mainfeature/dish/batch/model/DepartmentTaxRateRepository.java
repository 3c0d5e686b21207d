package com.sankuai.ngboss.mainfeature.dish.batch.model;

/**
 * The department and tax-rate requests of the category and parameter editors; the editors ask
 * whether tax rates are on through DepartmentTaxRateViewModel, so nothing is asked here yet.
 */
public class DepartmentTaxRateRepository {
}
